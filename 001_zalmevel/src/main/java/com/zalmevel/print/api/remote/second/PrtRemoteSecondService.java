/*
 * Declares the single operation for saving batch-print data exchanged with OA. It returns a save
 * result and may throw PrintException to signal failure.
 */
package com.zalmevel.print.api.remote.second;

import com.zalmevel.print.bean.param.batch.BatchPrintSaveParam;
import com.zalmevel.print.bean.result.batch.BatchPrintSaveResult;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.exception.PrintException;

public interface PrtRemoteSecondService {
    /**
     * 交互oa
     * 保存批量打印数据
     *
     * @param batchPrintSaveParam
     * @param simpleEmployee
     * @return
     * @throws PrintException
     */
    BatchPrintSaveResult saveBatchPrintData(BatchPrintSaveParam batchPrintSaveParam, SimpleEmployee simpleEmployee) throws PrintException;


}
