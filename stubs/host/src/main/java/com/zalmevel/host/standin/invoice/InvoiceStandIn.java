package com.zalmevel.host.standin.invoice;

import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.inc.biz.api.rest.BizServiceForThirdRest;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the e-invoice service.
 */
@Component
public class InvoiceStandIn implements BizServiceForThirdRest {

    @Override
    public WeaResult<Map<Long, List<String>>> getInvoiceFilesIds(Long[] longs) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }
}
