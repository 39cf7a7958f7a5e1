/*
 * Provides print-data endpoints for single and batch printing and for header/footer rich-text
 * fields, all delegating to PrtDataService with the current user. Each handler converts exceptions
 * into failure results. getPrintData also forwards a PrintException's own code and message when
 * one is set.
 */
package com.zalmevel.print.mvc.controller;

import com.zalmevel.common.authority.annotation.WeaPermission;
import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.common.base.enumeration.result.WeaResultCodeEnum;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlFieldDto;
import com.zalmevel.print.mvc.dto.data.PrtDataDto;
import com.zalmevel.print.mvc.dto.data.PrtDataParam;
import com.zalmevel.print.mvc.service.data.PrtDataService;
import com.zalmevel.teams.print.exception.PrintException;
import com.zalmevel.teams.print.util.log.PrintLogUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api("数据打印controller")
@RestController
@WeaPermission(publicPermission = true)
@RequestMapping(value = {"/api/{module}/print/data", "/api/{module}/{subModule}/print/data"})
public class PrtDataController extends PrintBaseController {
    private static final Logger log = LoggerFactory.getLogger(PrtDataController.class);

    @Resource
    private PrtDataService prtDataService;

    @ApiOperation("获取打印数据")
    @RequestMapping("/getPrintData")
    public WeaResult<PrtDataDto> getPrintData(@RequestBody PrtDataParam param) {
        try {
            return WeaResult.success(prtDataService.getPrintData(param, getCurrentUser()));
        } catch (PrintException e) {
            // A PrintException that carries a code is returned with that code and its message and
            // is not logged. One without a code falls back to the message-based failure. Any other
            // exception is logged and returned as a generic ERROR.
            if (PrintUtil.isNotEmpty(e.getCode())) {
                return WeaResult.fail(e.getCode(), e.getMessage(), true);
            }
            return WeaResult.fail(e.getMessage(), e);
        } catch (Exception e) {
            log.error("PrtDataController getPrintData error", e);
            return WeaResult.fail(WeaResultCodeEnum.ERROR, true);
        }
    }

    @ApiOperation("批量打印接口")
    @RequestMapping("/batchPrintData")
    public WeaResult<PrtDataDto> batchPrintData(@RequestBody PrtDataParam param, HttpServletRequest request) {
        try {
            // The client IP is taken from the servlet request and stored on the parameter object
            // before the batch call, so the service receives it together with the other inputs.
            param.setIp(PrintLogUtils.getIpAddr(request));
            return WeaResult.success(prtDataService.batchPrintData(param, getCurrentUser()));
        } catch (Exception e) {
            log.error("PrtDataController getPrintData error", e);
            return WeaResult.fail(WeaResultCodeEnum.ERROR, true);
        }
    }


    @ApiOperation("获取页眉页脚富文本组件支持的字段")
    @RequestMapping("/listHeaderFooterField")
    public WeaResult<PrintBaseEntity> listHeaderFooterField(@RequestBody AggregationHtmlFieldDto dto) {
        try {
            // A null body is rejected before getModule is called, which avoids a
            // NullPointerException. An empty module also returns BAD_REQUEST without reaching the
            // service.
            if (dto == null || PrintUtil.isEmpty(dto.getModule())) {
                return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST, false);
            }
            return WeaResult.success(prtDataService.listHeaderFooterField(dto, getCurrentUser()));
        } catch (Exception e) {
            log.error("PrtDataController listHeaderFooterField error", e);
            return WeaResult.fail(WeaResultCodeEnum.ERROR, e);
        }
    }
}
