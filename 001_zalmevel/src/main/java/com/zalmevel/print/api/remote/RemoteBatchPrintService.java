package com.zalmevel.print.api.remote;

import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.batchPrint.FormPrintBatchPrintInfo;
import com.zalmevel.teams.print.domain.log.PrtLogDto;

/**
 * 批量打印对外接口
 */
public interface RemoteBatchPrintService {

    /**
     * 查询锁定批量打印数据
     *
     * @param id
     * @param emp
     * @return
     */
    FormPrintBatchPrintInfo queryById(Long id, SimpleEmployee emp);

    /**
     * 保存批量打印日志
     *
     * @param id
     * @param logInfo
     * @param zipName
     */
    void savePrintLogByBatchId(Long id, String logInfo, String zipName, SimpleEmployee emp);

    /**
     * 日志入库
     *
     * @param prtLogDto
     * @param emp
     */
    void savePrintLog(PrtLogDto prtLogDto, SimpleEmployee emp);
}
