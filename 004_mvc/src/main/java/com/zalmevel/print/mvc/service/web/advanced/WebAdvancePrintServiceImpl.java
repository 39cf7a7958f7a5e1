/*
 * Implements the deprecated advanced PC print interface, but each of its nine public methods
 * returns null without reading its arguments or fields, and so do three of its four private
 * helpers; the fourth, addIsMoreDropProperty, has an empty body. Five form services are marked for
 * injection with javax @Resource, and two remote print services are bound through the framework's
 * RpcReference annotation in group "print". Callers of any method here get null rather than an
 * empty collection or object, so they need a null check before using the result.
 */
package com.zalmevel.print.mvc.service.web.advanced;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.zalmevel.common.form.builder.entity.FormFieldComponentEntity;
import com.zalmevel.common.form.builder.existfield.FormFieldExistService;
import com.zalmevel.common.form.dto.relate.FormViewAttrDto;
import com.zalmevel.common.form.dto.subform.SubFormConfigAttrDto;
import com.zalmevel.common.form.fieldmanage.service.FormFieldManageService;
import com.zalmevel.common.form.layout.FormLayoutVersionService;
import com.zalmevel.common.form.relate.subform.SubFormConfigService;
import com.zalmevel.common.form.relate.view.FormViewRelateConfigService;
import com.zalmevel.ebuilder.common.module.designer.entity.PageLayoutEntity;
import com.zalmevel.framework.rpc.annotation.RpcReference;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedDto;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedVO;
import com.zalmevel.print.bean.domain.web.design.CommentVo;
import com.zalmevel.print.core.service.web.PrintWebAdvancedService;
import com.zalmevel.teams.core.orm.mybatis.Page;
import com.zalmevel.teams.print.domain.designExcel.PrintCommentDto;
import com.zalmevel.teams.print.exception.PrintException;
import com.zalmevel.teams.print.remote.RemotePrintService;
import com.zalmevel.teams.print.remote.RemoteWatermarkService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

/**
 * 高级打印服务
 */
@Deprecated
public class WebAdvancePrintServiceImpl implements WebAdvancePrintService {

    /**
     * 包名
     */
    private final static String PRINT_PACKAGE = "@weapp/print";

    /**
     * 系统字段目录
     */
    private final static String SYSTEM_FIELD_CATEGORY = "0";

    @Resource
    FormViewRelateConfigService formViewRelateConfigService;

    @Resource
    FormLayoutVersionService formLayoutVersionService;

    @Resource
    FormFieldExistService formFieldExistService;

    @Resource
    SubFormConfigService subFormConfigService;

    @Resource
    FormFieldManageService formFieldManageService;

    /**
     * Bound through the framework's RpcReference annotation with group "print", as is the
     * watermark reference below, so both are resolved as remote print services.
     */
    @RpcReference(group = "print")
    RemotePrintService remotePrintService;

    @RpcReference(group = "print")
    RemoteWatermarkService remoteWatermarkService;

    @Override
    public List<PageLayoutEntity> getDefaultLayout(String module, PrintWebAdvancedDto printWebAdvancedDto, PrintWebAdvancedService printWebAdvancedService) {
        // Returns null for any module and request, not an empty list, so iterating the result
        // without a check throws NullPointerException.
        return null;
    }

    @Override
    public FormViewAttrDto initLayoutFields(String module, PrintWebAdvancedDto printWebAdvancedDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException {
        // Returns null without consulting the module, the request or the document-type service
        // passed in, and the declared PrintException is not thrown.
        return null;
    }

    @Override
    public List<PageLayoutEntity> initLayout(String module, PrintWebAdvancedDto printWebAdvancedDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException {
        // Returns null regardless of arguments, like the two sub-form methods and the field-config
        // lookup that follow.
        return null;
    }

    @Override
    public SubFormConfigAttrDto initSubFormConfig(PrintWebAdvancedDto printWebAdvancedDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException {
        return null;
    }

    @Override
    public SubFormConfigAttrDto initSubFormLayout(PrintWebAdvancedDto printWebAdvancedDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException {
        return null;
    }

    @Override
    public Map<String, Object> listFormFieldConfigsByFieldIds(PrintWebAdvancedDto printWebAdvancedDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException {
        return null;
    }

    /**
     * 获取打印字段设计器查找打印字段
     */
    @Override
    public JSONArray findPrintFields(String module, PrintWebAdvancedDto printWebAdvancedDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException, JsonProcessingException {
        // Returns null, so neither declared exception, PrintException or JsonProcessingException,
        // can arise from this body.
        return null;
    }

    @Override
    public PrintWebAdvancedVO findPrintData(String module, PrintWebAdvancedDto printWebAdvancedDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException {
        // Returns null for every module and request, so callers get no PrintWebAdvancedVO to read.
        return null;
    }

    @Override
    public Page<CommentVo> findPrintCommentData(PrintCommentDto printCommentDto, PrintWebAdvancedService printWebAdvancedService) throws PrintException {
        // Returns null rather than an empty Page, so page size or record fields cannot be read
        // from the result without a null check.
        return null;
    }

    /**
     * 获取系统字段配置（pc）
     */
    private String getSystemFieldConfigPc(FormFieldComponentEntity formFieldComponentEntity) {
        // Returns null for any component entity passed in, including null.
        return null;
    }

    /**
     * 明细表属性适配，前端组件下拉等属性字段命名与原E面属性命名有差异,转换处理
     *
     * @param pageLayoutEntityList 待转换的明细维护表布局数据
     * @return 转换后的数据
     */
    @Deprecated
    private List<PageLayoutEntity> detailTablePropertiesAdapt(List<PageLayoutEntity> pageLayoutEntityList) {
        // Returns null, not the input list, whatever layout list is passed.
        return null;
    }

    /**
     * 获取关联字段内部语言字段值
     */
    private String getRelevanceInternalLanguage(String relevanceKey) {
        // Returns null for any relevance key, including null.
        return null;
    }

    /**
     * 添加是否多下拉属性
     */
    private void addIsMoreDropProperty(JSONObject jsonObject) {
    }

}
