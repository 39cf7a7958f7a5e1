/*
 * Implements the watermark remote interface by returning null for any watermark id and employee.
 */
package com.zalmevel.teams.print.remote;

import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.water.mark.FormPrintWatermark;

public class DefaultRemoteWatermarkServiceImpl implements RemoteWatermarkService {

	@Override
	public FormPrintWatermark getWatermark(Long watermarkId, SimpleEmployee emp) {
		return null;
	}
}
