/*
 * Serves the advanced web print designer: each handler validates the request body, passes it with
 * the current user from getCurrentUser to DesignExcelService, and wraps the service's return value
 * in WeaResult.success. Missing identifiers produce a BAD_REQUEST result before the service is
 * reached. Exceptions a handler catches are logged and returned as failure results instead of
 * being rethrown. The controller keeps no state beyond the injected service and imposes no call
 * order of its own.
 */
package com.zalmevel.print.mvc.controller;

import com.alibaba.fastjson.JSONArray;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.zalmevel.common.authority.annotation.WeaPermission;
import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.common.base.enumeration.result.WeaResultCodeEnum;
import com.zalmevel.common.form.dto.relate.FormViewAttrDto;
import com.zalmevel.common.form.dto.subform.SubFormConfigAttrDto;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.common.print.util.lang.Assert;
import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedDto;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedVO;
import com.zalmevel.print.bean.domain.web.TemplateLayoutDto;
import com.zalmevel.print.bean.domain.web.design.CommentVo;
import com.zalmevel.print.mvc.service.design.excel.DesignExcelService;
import com.zalmevel.teams.core.orm.mybatis.Page;
import com.zalmevel.teams.domain.comment.Comment;
import com.zalmevel.teams.print.domain.designExcel.PrintCommentDto;
import com.zalmevel.teams.print.exception.PrintException;

import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Both URL patterns route to the same handlers; the apiModule and type path segments are matched
 * by the pattern, but no handler here binds them.
 */
@RestController
@WeaPermission(publicPermission = true)
@RequestMapping(value = { "/api/{apiModule}/designExcel",
        "/api/{apiModule}/{type}/designExcel" })
public class DesignExcelController extends PrintBaseController {
    private static final Logger log = LoggerFactory.getLogger(DesignExcelController.class);

    // Injected by the container through @Resource, which resolves by name before falling back to
    // type.
    @Resource
    private DesignExcelService designExcelService;

    // Needs a non-null targetId and a non-empty module. Only PrintException and
    // JsonProcessingException are caught here, so any other runtime exception leaves the method
    // and reaches Spring's own error handling.
    @ApiOperation(value = "网页高级版获取左侧字段")
    @PostMapping("/findPrintFields")
    public WeaResult<JSONArray> findPrintFields(@RequestBody PrintWebAdvancedDto printWebAdvancedDto) {
        try {
            Long targetId = printWebAdvancedDto.getTargetId();
            // A request with targetId null returns BAD_REQUEST at once, so the service never sees
            // a missing target.
            if (targetId == null || PrintUtil.isEmpty(printWebAdvancedDto.getModule())) {
                return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST, false);
            }
            // getCurrentUser gives a fresh SimpleEmployee carrying only selected identity fields,
            // or null when the context has no user; that null is passed to the service unchanged.
            JSONArray printFields = designExcelService.findPrintFields(printWebAdvancedDto, getCurrentUser());
            return WeaResult.success(printFields);
        } catch (PrintException e) {
            log.error("网页高级版左侧菜单字段获取异常webAdvancePrintService.findPrintFields", e);
            return WeaResult.fail(WeaResultCodeEnum.ERROR, e);
        } catch (JsonProcessingException e) {
            log.error("网页高级版左侧菜单字段序列化异常webAdvancePrintService.findPrintFields", e);
            return WeaResult.fail(WeaResultCodeEnum.ERROR, e);
        }
    }

    // Every exception is caught here, and a service failure is reported as BAD_REQUEST rather than
    // ERROR. Callers therefore cannot tell bad input from a server-side fault by code alone.
    @ApiOperation(value = "网页高级版获取默认布局")
    @PostMapping("/defaultLayout")
    public WeaResult<TemplateLayoutDto> getDefaultLayout(@RequestBody PrintWebAdvancedDto printWebAdvancedDto) {
        try {
            Long targetId = printWebAdvancedDto.getTargetId();
            if (targetId == null || PrintUtil.isEmpty(printWebAdvancedDto.getModule())) {
                return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST, false);
            }
            TemplateLayoutDto templateLayoutDto = designExcelService.findDefaultLayout(printWebAdvancedDto, getCurrentUser());
            return WeaResult.success(templateLayoutDto);
        } catch (Exception e) {
            log.error("webAdvancePrintService.findDefaultLayout默认布局获取异常", e);
            return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST, e);
        }
    }

    // Unlike the other handlers, the parameter check runs through Assert.notEmpty inside the try.
    // If that check throws, the catch below turns it into an ERROR result rather than a
    // BAD_REQUEST early return.
    @ApiOperation(value = "网页高级版获取初始化布局")
    @Deprecated
    @PostMapping("/init/layout")
    public WeaResult<TemplateLayoutDto> initLayout(@RequestBody PrintWebAdvancedDto printWebAdvancedDto) {
        try {
            Assert.notEmpty("Params is error.", printWebAdvancedDto.getTargetId(), printWebAdvancedDto.getModule());
            TemplateLayoutDto templateLayoutDto = designExcelService.initLayout(printWebAdvancedDto, getCurrentUser());
            return WeaResult.success(templateLayoutDto);
        } catch (Exception e) {
            log.error("webAdvancePrintService.initLayout布局获取异常", e);
            // The three-argument fail puts the exception's message into the result explicitly,
            // next to the exception itself.
            return WeaResult.fail(WeaResultCodeEnum.ERROR.getCode(), e.getMessage(), e);
        }
    }

    // Only PrintException is caught, so unchecked exceptions from the service propagate out of
    // this handler.
    @ApiOperation(value = "网页高级版获取初始化的字段配置信息")
    @PostMapping("/init/fields")
    public WeaResult<FormViewAttrDto> initLayoutFields(@RequestBody PrintWebAdvancedDto printWebAdvancedDto) {
        try {
            Long targetId = printWebAdvancedDto.getTargetId();
            if (targetId == null || PrintUtil.isEmpty(printWebAdvancedDto.getModule())) {
                return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST, false);
            }
            FormViewAttrDto formViewAttrDto = designExcelService.initLayoutFields(printWebAdvancedDto, getCurrentUser());
            return WeaResult.success(formViewAttrDto);
        } catch (PrintException e) {
            log.error("webAdvancePrintService.initLayoutFields获取异常", e);
            return WeaResult.fail(WeaResultCodeEnum.ERROR, e);
        }
    }

    // This handler catches every Exception, unlike its sibling initSubFormLayout below, which
    // catches only PrintException.
    @ApiOperation(value = "网页高级版初始化明细子表配置")
    @PostMapping("/init/subForm/config")
    public WeaResult<SubFormConfigAttrDto> initSubFormConfig(@RequestBody PrintWebAdvancedDto printWebAdvancedDto) {
        try {
            Long targetId = printWebAdvancedDto.getTargetId();
            if (targetId == null || PrintUtil.isEmpty(printWebAdvancedDto.getModule())) {
                return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST, false);
            }
            SubFormConfigAttrDto subFormConfigAttrDto = designExcelService.initSubFormConfig(printWebAdvancedDto, getCurrentUser());
            return WeaResult.success(subFormConfigAttrDto);
        } catch (Exception e) {
            log.error("webAdvancePrintService.initSubFormConfig获取异常", e);
            return WeaResult.fail(WeaResultCodeEnum.ERROR, e);
        }
    }

    @ApiOperation(value = "网页高级版初始化明细子表布局")
    @PostMapping("/init/subForm/layout")
    public WeaResult<SubFormConfigAttrDto> initSubFormLayout(@RequestBody PrintWebAdvancedDto printWebAdvancedDto) {
        try {
            Long targetId = printWebAdvancedDto.getTargetId();
            if (targetId == null || PrintUtil.isEmpty(printWebAdvancedDto.getModule())) {
                return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST, false);
            }
            SubFormConfigAttrDto subFormConfigAttrDto = designExcelService.initSubFormLayout(printWebAdvancedDto, getCurrentUser());
            return WeaResult.success(subFormConfigAttrDto);
        } catch (PrintException e) {
            log.error("webAdvancePrintService.initSubFormLayout获取异常", e);
            return WeaResult.fail(WeaResultCodeEnum.ERROR, e);
        }
    }

    @ApiOperation(value = "网页高级版初始化明细子表设置")
    @PostMapping("/init/subForm/settings")
    public WeaResult<Map<String, Object>> initSubFormSetting(@RequestBody PrintWebAdvancedDto printWebAdvancedDto) {
        try {
            Long targetId = printWebAdvancedDto.getTargetId();
            // Besides targetId and module, this endpoint also requires fieldManageParam; a body
            // without it gets BAD_REQUEST before the service runs.
            if (targetId == null || PrintUtil.isEmpty(printWebAdvancedDto.getModule()) || printWebAdvancedDto.getFieldManageParam() == null) {
                return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST, false);
            }
            Map<String, Object> formFieldConfigMap = designExcelService.initSubFormSetting(printWebAdvancedDto, getCurrentUser());
            return WeaResult.success(formFieldConfigMap);
        } catch (PrintException e) {
            log.error("webAdvancePrintService.initSubFormLayout获取异常", e);
            return WeaResult.fail(WeaResultCodeEnum.ERROR, e);
        }
    }

    @ApiOperation(value = "网页高级版获取打印数据")
    @PostMapping("/findPrintData")
    public WeaResult<PrintWebAdvancedVO> findPrintData(@RequestBody PrintWebAdvancedDto printWebAdvancedDto) {
        try {
            // Printing data needs the record as well as the target, so dataId is a third required
            // value here.
            if (printWebAdvancedDto.getDataId() == null || printWebAdvancedDto.getTargetId() == null
                    || PrintUtil.isEmpty(printWebAdvancedDto.getModule())) {
                return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST, false);
            }
            PrintWebAdvancedVO printData = designExcelService.findPrintData(printWebAdvancedDto, getCurrentUser());
            return WeaResult.success(printData);
        } catch (PrintException e) {
            log.error("网页高级版数据查询异常", e);
            return WeaResult.fail(WeaResultCodeEnum.ERROR, e);
        }
    }

    @ApiOperation(value = "网页高级版获取打印评论数据")
    @PostMapping("/findCommentList")
    public WeaResult<Page<CommentVo>> findPrintCommentData(@RequestBody PrintCommentDto printCommentDto) {
        try {
            // The whole DTO is logged at info level through string concatenation, which calls its
            // toString, before validation runs.
            log.info("PrintWebAdvancedController.findPrintCommentData前端入参：" + printCommentDto);
            // Module is compared only against null rather than through PrintUtil.isEmpty. An
            // empty-string module therefore passes this check and reaches the service.
            if (printCommentDto.getDataId() == null || printCommentDto.getModule() == null) {
                return WeaResult.fail(WeaResultCodeEnum.BAD_REQUEST, false);
            }

            Page<CommentVo> printCommentData = designExcelService.findPrintCommentData(printCommentDto, getCurrentUser());
            return WeaResult.success(printCommentData);
        } catch (Exception e) {
            log.error("webAdvancePrintService.findPrintCommentData异常", e);
            return WeaResult.fail(WeaResultCodeEnum.ERROR, e);
        }
    }

    // Shares its operation description with findCommentList, but returns raw Comment pages wrapped
    // in a PrintBaseEntity instead of a Page of CommentVo.
    @ApiOperation(value = "网页高级版获取打印评论数据")
    @PostMapping("/findCommentData")
    public WeaResult<PrintBaseEntity> findCommentData(@RequestBody PrintCommentDto printCommentDto) {
        try {
            log.info("PrintWebAdvancedController.findPrintCommentData前端入参：" + printCommentDto);
            // Module and dataId go through Assert.notEmpty, so a failed check is handled by the
            // generic catch and comes back as ERROR, not BAD_REQUEST.
            Assert.notEmpty("Params is error.", printCommentDto.getModule(), printCommentDto.getDataId());

            Page<Comment> commentData = designExcelService.findCommentData(printCommentDto, getCurrentUser());
            PrintBaseEntity printBaseEntity = new PrintBaseEntity();
            // Clients read the page from the result under the key "page"; renaming this key
            // changes the response shape.
            printBaseEntity.put("page", commentData);
            return WeaResult.success(printBaseEntity);
        } catch (Exception e) {
            log.error("webAdvancePrintService.findPrintCommentData异常", e);
            return WeaResult.fail(WeaResultCodeEnum.ERROR, e);
        }
    }

    @ApiOperation("网页高级版重置布局")
    @PostMapping("/reset/layout")
    public WeaResult<PrintWebAdvancedVO> resetLayout(@RequestBody PrintWebAdvancedDto printWebAdvancedDto) {
        try {
            log.info("PrintWebAdvancedController.resetLayout前端入参：" + printWebAdvancedDto);
            // Reset needs printTemplateId as well as module and targetId, all checked in one
            // assertion.
            Assert.notEmpty("Params is error.", printWebAdvancedDto.getModule(), printWebAdvancedDto.getTargetId(), printWebAdvancedDto.getPrintTemplateId());
            return WeaResult.success(designExcelService.resetLayout(printWebAdvancedDto, getCurrentUser()));
        } catch (Exception e) {
            log.error("webAdvancePrintService.resetLayout error", e);
            return WeaResult.fail(WeaResultCodeEnum.ERROR, e);
        }
    }
}
