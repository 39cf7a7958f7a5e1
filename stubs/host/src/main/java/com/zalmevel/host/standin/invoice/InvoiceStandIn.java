package com.zalmevel.host.standin.invoice;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.host.data.HostData;
import com.zalmevel.inc.biz.api.rest.BizServiceForThirdRest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the e-invoice service: the files of the invoices under "invoices" in the host's
 * data (each invoice with its file ids); an unknown invoice has no entry in the answer.
 */
@Component
@RequiredArgsConstructor
public class InvoiceStandIn implements BizServiceForThirdRest {

    private final HostData hostData;

    @Override
    public WeaResult<Map<Long, List<String>>> getInvoiceFilesIds(Long[] invoiceIds) {
        Map<Long, List<String>> files = new LinkedHashMap<>();
        for (Long invoiceId : invoiceIds) {
            JSONObject invoice = hostData.find("invoices", invoiceId);
            if (invoice != null) {
                files.put(invoiceId, invoice.getJSONArray("fileIds").toJavaList(String.class));
            }
        }
        return WeaResult.success(files);
    }
}
