/*
 * Exposes three HTTP endpoints for aggregation printing: the fields for the HTML settings screen,
 * the code fields, and the print content. Each handler rejects a missing body or an empty module
 * with BAD_REQUEST before calling the service. Otherwise it passes the body and the user from
 * getCurrentUser to AggregationHtmlService and wraps the result in WeaResult.success. A
 * PrintException becomes a failure with code 500 and the true flag, while other exceptions are
 * reported differently by each handler. No state is shared between calls beyond the injected
 * service.
 */
package com.zalmevel.print.mvc.controller;

import com.zalmevel.common.authority.annotation.WeaPermission;
import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.common.base.enumeration.result.WeaResultCodeEnum;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlDataDto;
import com.zalmevel.print.bean.dto.aggregation.AggregationHtmlFieldDto;
import com.zalmevel.print.bean.vo.aggregation.AggregationHtmlDataVo;
import com.zalmevel.print.mvc.service.aggregation.html.AggregationHtmlService;
import com.zalmevel.teams.print.exception.PrintException;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * No handler here binds the {module} and {subModule} path segments; the module that is checked
 * comes from the request body. With no method attribute, each mapping accepts any HTTP method.
 */
@Api(value = "聚合打印HTML controller")
@RestController
@WeaPermission(publicPermission = true)
@RequestMapping({"/api/{module}/aggregation/html", "/api/{module}/{subModule}/aggregation/html"})
public class AggregationHtmlController extends PrintBaseController {
    private static final Logger log = LoggerFactory.getLogger(AggregationHtmlController.class);
    @Resource
    private AggregationHtmlService aggregationHtmlService;

    /**
     * 获取聚合打印 html设置界面支持的字段信息
     */
    @ApiOperation(value = "获取聚合打印 html设置界面支持的字段信息")
    @RequestMapping(value = "/listAggregationHtmlFile")
    public WeaResult<PrintBaseEntity> listAggregationHtmlFile(@RequestBody AggregationHtmlFieldDto aggregationHtmlFieldDto) {
        try {
            // A null body or empty module returns BAD_REQUEST with false and skips the service
            // call.
            if (aggregationHtmlFieldDto == null || PrintUtil.isEmpty(aggregationHtmlFieldDto.getModule())) {
                return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST, false);
            }
            return WeaResult.success(aggregationHtmlService.findAggregationHtmlFile(aggregationHtmlFieldDto, getCurrentUser()));
        } catch (PrintException printException) {
            log.error("AggregationHtmlController listAggregationHtmlFile printException error", printException);
            return WeaResult.fail(500, printException.getMessage(), true);
        } catch (Exception e) {
            log.error("AggregationHtmlController listAggregationHtmlFile error", e);
            // Unexpected errors here are reported as BAD_REQUEST carrying the exception.
            return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST, e);
        }
    }

    /**
     * 获取聚合打印二维码设置字段
     */
    @ApiOperation(value = "获取聚合打印二维码设置字段")
    @RequestMapping(value = "/listCodeField")
    public WeaResult<PrintBaseEntity> listCodeField(@RequestBody AggregationHtmlFieldDto aggregationHtmlFieldDto) {
        try {
            if (aggregationHtmlFieldDto == null || PrintUtil.isEmpty(aggregationHtmlFieldDto.getModule())) {
                return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST, false);
            }
            return WeaResult.success(aggregationHtmlService.listCodeField(aggregationHtmlFieldDto, getCurrentUser()));
        } catch (PrintException printException) {
            log.error("AggregationHtmlController listCodeField printException error", printException);
            return WeaResult.fail(500, printException.getMessage(), true);
        } catch (Exception e) {
            log.error("AggregationHtmlController listCodeField error", e);
            // Unlike the other two handlers, this one returns unexpected errors as code 500 with
            // the message.
            return WeaResult.fail(500, e.getMessage(), e);
        }
    }

    /**
     * 获取聚合打印内容
     */
    @ApiOperation(value = "获取聚合打印内容")
    @RequestMapping(value = "/findPrintData")
    public WeaResult<AggregationHtmlDataVo> findPrintData(@RequestBody AggregationHtmlDataDto dataDto) {
        try {
            if (dataDto == null || PrintUtil.isEmpty(dataDto.getModule())) {
                return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST, false);
            }
            return WeaResult.success(aggregationHtmlService.findPrintData(dataDto, getCurrentUser()));
        } catch (PrintException printException) {
            log.error("AggregationHtmlController findPrintData printException error", printException);
            // Uses toString rather than getMessage, so unless PrintException overrides it the text
            // begins with the fully qualified class name, followed by the message.
            return WeaResult.fail(500, printException.toString(), true);
        }catch (Exception e) {
            log.error("AggregationHtmlController findPrintData error", e);
            return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST, e);
        }
    }
}
