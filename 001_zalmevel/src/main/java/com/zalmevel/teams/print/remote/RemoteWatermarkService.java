/*
 * Declares a single lookup that returns the form print watermark for a given watermark id, on
 * behalf of the current employee.
 */
package com.zalmevel.teams.print.remote;

import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.water.mark.FormPrintWatermark;

public interface RemoteWatermarkService {

    /**
     * 根据模板id查询水印
     * @param watermarkId
     * @param currentEmployee
     * @return
     */
    FormPrintWatermark getWatermark(Long watermarkId, SimpleEmployee currentEmployee);
}
