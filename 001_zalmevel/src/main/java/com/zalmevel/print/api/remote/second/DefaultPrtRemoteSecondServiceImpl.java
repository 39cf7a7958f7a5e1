/*
 * Implements the batch-print saving interface by returning null for every call; it declares
 * PrintException but never throws it, so callers receive no saved batch result.
 */
package com.zalmevel.print.api.remote.second;

import com.zalmevel.print.bean.param.batch.BatchPrintSaveParam;
import com.zalmevel.print.bean.result.batch.BatchPrintSaveResult;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.exception.PrintException;

public class DefaultPrtRemoteSecondServiceImpl implements PrtRemoteSecondService {
    @Override
    public BatchPrintSaveResult saveBatchPrintData(BatchPrintSaveParam batchPrintSaveParam, SimpleEmployee simpleEmployee) throws PrintException {
        return null;
    }
}
