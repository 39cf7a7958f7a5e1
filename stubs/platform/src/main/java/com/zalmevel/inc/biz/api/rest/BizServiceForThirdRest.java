package com.zalmevel.inc.biz.api.rest;

import com.zalmevel.common.base.entity.result.WeaResult;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's BizServiceForThirdRest: only the members that the print module calls.
 */
public interface BizServiceForThirdRest {

    WeaResult<Map<Long, List<String>>> getInvoiceFilesIds(Long[] longs);
}
