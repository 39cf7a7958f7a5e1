package com.zalmevel.host.standin.print;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.host.data.HostData;
import com.zalmevel.print.api.remote.DefaultRemoteBatchPrintServiceImpl;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.batchPrint.FormPrintBatchPrintInfo;
import java.util.Date;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the print server's batch print service (RPC group "print"), over the batches of the
 * host's data; the print logs it saves are kept under "batchLogs".
 */
@Component("printRemoteBatchPrintService")
@RequiredArgsConstructor
public class BatchPrintStandIn extends DefaultRemoteBatchPrintServiceImpl {

    private final HostData hostData;

    @Override
    public FormPrintBatchPrintInfo queryById(Long batchId, SimpleEmployee user) {
        JSONObject batch = hostData.find("batches", batchId);
        return batch == null ? null : batch.toJavaObject(FormPrintBatchPrintInfo.class);
    }

    @Override
    public void savePrintLogByBatchId(Long batchId, String logInfo, String zipName, SimpleEmployee user) {
        JSONObject log = new JSONObject();
        log.put("batchId", batchId);
        log.put("logInfo", logInfo);
        log.put("zipName", zipName);
        log.put("employeeId", user == null ? null : user.getEmployeeId());
        log.put("time", new Date());
        hostData.list("batchLogs").add(log);
    }
}
