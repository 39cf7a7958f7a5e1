/*
 * Implements the batch-print remote interface without any behaviour. queryById returns null, and
 * both log-saving methods return at once, whatever batch id, file name, IP or employee is passed.
 */
package com.zalmevel.print.api.remote;

import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.batchPrint.FormPrintBatchPrintInfo;
import com.zalmevel.teams.print.domain.log.PrtLogDto;

/**
 * 批量打印对外接口
 *
 */
public class DefaultRemoteBatchPrintServiceImpl implements RemoteBatchPrintService {

    /**
     * 查询锁定批量打印数据
     */
    @Override
    public FormPrintBatchPrintInfo queryById(Long batchId, SimpleEmployee emp) {
        // Callers get null for any id.
        return null;
    }

    /**
     * 保存批量打印日志
     */
    @Override
    public void savePrintLogByBatchId(Long batchId, String downFileName, String downIp, SimpleEmployee emp) {
    }

    /**
     * 日志入库
     */
    @Override
    public void savePrintLog(PrtLogDto prtLogDto, SimpleEmployee emp) {
    }
}
