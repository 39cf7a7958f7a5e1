/*
 * Lists the attachment fields available for a print target by delegating to PdfService with the
 * current user. Input is checked before the service call, and service failures come back as ERROR
 * results carrying the exception message.
 */
package com.zalmevel.print.mvc.controller;

import com.zalmevel.common.authority.annotation.WeaPermission;
import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.common.base.enumeration.result.WeaResultCodeEnum;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.print.bean.domain.field.PrintFieldInfo;
import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import com.zalmevel.print.mvc.service.pdf.PdfService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Marked deprecated at class level. It is reachable under two route shapes, with or without a
 * subModule segment that no handler reads.
 */
@Deprecated
@RestController
@Api(tags = "excel和word获取PDF的Controller")
@WeaPermission(publicPermission = true)
@RequestMapping(value = {"/api/{apiModule}/printPdf", "/api/{apiModule}/{subModule}/printPdf"})
public class PrintPdfController extends PrintBaseController {
    private final static Logger log = LoggerFactory.getLogger(PrintPdfController.class);

    @Resource
    PdfService pdfService;

    @ApiOperation(value = "获取支持的附件字段")
    @PostMapping("/listAttachmentField")
    public WeaResult<List<PrintFieldInfo>> listAttachmentField(@RequestBody PrintFillDto printFillDTO) {
        // Both checks run outside the try, and each names the missing value in its message. For
        // example, a body with a targetId but no module returns BAD_REQUEST with "module is
        // empty." and never calls the service.
        if (PrintUtil.isEmpty(printFillDTO.getTargetId())) {
            return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST.getCode(), "targetId is empty.", false);
        }
        if (PrintUtil.isEmpty(printFillDTO.getModule())) {
            return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST.getCode(), "module is empty.", false);
        }
        try {
            List<PrintFieldInfo> listPrintField = pdfService.listAttachmentField(printFillDTO, getCurrentUser());
            return WeaResult.success(listPrintField);
        } catch (Exception e) {
            log.error("formFields获取异常", e);
            return WeaResult.fail(WeaResultCodeEnum.ERROR.getCode(), e.getMessage(), e);
        }
    }
}
