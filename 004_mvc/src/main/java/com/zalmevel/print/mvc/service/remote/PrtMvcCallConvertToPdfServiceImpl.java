/*
 * Hands HTML-to-PDF conversion to the remote conversion REST service and returns its result
 * unchanged.
 */
package com.zalmevel.print.mvc.service.remote;

import com.zalmevel.convert.topdf.api.dto.htmltopdf.ConvertPdfResult;
import com.zalmevel.convert.topdf.api.dto.htmltopdf.HtmlConvertPdfParam;
import com.zalmevel.convert.topdf.api.rest.publicApi.WeaverConvertToPdfRest;
import com.zalmevel.framework.rpc.annotation.RpcReference;
import com.zalmevel.framework.spring.annotation.AopClass;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import org.springframework.stereotype.Service;

/**
 * 描述：调用转换为pdf服务
 */
@Service
@AopClass
public class PrtMvcCallConvertToPdfServiceImpl implements PrtMvcCallConvertToPdfService {
    /**
     * Injected by the RPC framework rather than as a local bean, and it is the class's only
     * collaborator.
     */
    @RpcReference
    private WeaverConvertToPdfRest weaverConvertToPdfRest;

    /**
     * Makes one remote call per request with the parameters and employee passed through untouched,
     * so any conversion options must already be set on the param.
     */
    @Override
    public ConvertPdfResult convertHtmlToPdf(HtmlConvertPdfParam pdfConvertParam, SimpleEmployee employee) {
        return weaverConvertToPdfRest.convertHtmlToPdf(pdfConvertParam, employee);
    }
}
