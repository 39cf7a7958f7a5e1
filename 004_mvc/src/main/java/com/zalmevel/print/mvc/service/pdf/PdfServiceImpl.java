/*
 * Lists the attachment-type fields of the forms behind a print target, each as an id plus a title
 * tagged with its main or sub-form name. getFormIdList resolves the form ids and falls back to the
 * print assist service's custom data when the module's design service throws. listAttachmentField
 * then loads each form's translated fields, keeps those of an attachment component type and builds
 * one PrintFieldInfo per kept field.
 */
package com.zalmevel.print.mvc.service.pdf;

import cn.hutool.core.collection.CollectionUtil;

import com.zalmevel.common.form.FreeFormService;
import com.zalmevel.common.form.component.base.ComponentType;
import com.zalmevel.common.form.dto.field.i18n.FormFieldI18nDto;
import com.zalmevel.common.form.metadata.Form;
import com.zalmevel.common.i18n.label.SystemEnv;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.print.bean.domain.field.PrintFieldInfo;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedDto;
import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import com.zalmevel.print.core.service.template.AttachmentConfigUtil;
import com.zalmevel.print.mvc.service.design.excel.DesignExcelModuleService;
import com.zalmevel.print.mvc.util.BeanInitUtils;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.PrintAssistService;
import com.zalmevel.teams.print.domain.field.CustomDataParam;
import com.zalmevel.teams.print.domain.field.PrintTemplateCustomData;
import com.zalmevel.teams.print.exception.PrintException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Deprecated
@Service
public class PdfServiceImpl implements PdfService {

    @Resource
    private PrintAssistService printAssistService;
    @Resource(name = "freeFormService")
    private FreeFormService freeFormService;


    @Override
    public List<PrintFieldInfo> listAttachmentField(PrintFillDto printFillDto, SimpleEmployee employee) throws PrintException {
        // The id list may be null as well as empty, and both cases end the method with an empty
        // list.
        List<Long> formIdList = getFormIdList(printFillDto, employee);
        List<PrintFieldInfo> listPrintFieldInfo = new ArrayList<>();
        if (CollectionUtil.isEmpty(formIdList)) {
            return listPrintFieldInfo;
        }
        List<FormFieldI18nDto> formFields = new ArrayList<>();

        for (Long formId : formIdList) {
            // Fields are fetched form by form, and a form with no fields is skipped, so the merged
            // list follows form-id order.
            List<FormFieldI18nDto> formFieldsByFormId = freeFormService.listAllFormFieldByFormIdWithI18n(formId, 0, employee);
            if (CollectionUtil.isEmpty(formFieldsByFormId)) {
                continue;
            }
            // Keeps a field only if its component key, converted through ComponentType.valueOf, is
            // in the attachment component type set.
            formFields.addAll(formFieldsByFormId.stream().filter(formField -> AttachmentConfigUtil.ATTACHMENT_COMPONENT_TYPE_SET.contains(ComponentType.valueOf(formField.getComponentKey()))).collect(Collectors.toList()));
        }

        if (CollectionUtil.isEmpty(formFields)) {
            return listPrintFieldInfo;
        }

        for (FormFieldI18nDto formField : formFields) {
            Long fieldId = formField.getId();
            String fieldTitle = PrintUtil.isEmpty(formField.getTitleI18n()) ? formField.getTitle() : formField.getTitleI18n();
            // A non-null sub-form id marks a field of a detail table, which is labelled with that
            // table's title; every other field is labelled as a main-table field.
            if (formField.getSubFormId() != null) {
                String subFormTitle = PrintUtil.isEmpty(formField.getSubFormTitleI18n()) ? formField.getSubFormTitle() : formField.getSubFormTitleI18n();
                if(PrintUtil.isEmpty(subFormTitle)) {
                    // Neither sub-form title is present, so a localized generic label with a
                    // built-in default is used.
                    subFormTitle = SystemEnv.getHtmlLabelName(173907L,"明细表");
                }
                // Title and label are joined with full-width parentheses, so field Contract in
                // sub-form Items gives Contract（Items）, and the numeric id becomes the string key.
                listPrintFieldInfo.add(new PrintFieldInfo(fieldId.toString(), fieldTitle+"（"+subFormTitle+"）"));
            } else {
                String fieldTitleAlias = SystemEnv.getHtmlLabelName(173906L,"主表");
                listPrintFieldInfo.add(new PrintFieldInfo(fieldId.toString(),fieldTitle+"（"+fieldTitleAlias+"）"));
            }
        }

        return listPrintFieldInfo;
    }

    private List<Long> getFormIdList(PrintFillDto printFillDto, SimpleEmployee employee) throws PrintException {
        List<Long> formIdList = null;
        try {
            // The design service is chosen by module, and any exception in this block, whether in
            // the lookup or in the query, switches to the fallback below.
            DesignExcelModuleService designExcelModuleService = BeanInitUtils.getDesignExcelModuleService(printFillDto.getModule());
            PrintWebAdvancedDto printWebAdvancedDto = new PrintWebAdvancedDto();
            printWebAdvancedDto.setTargetId(printFillDto.getTargetId());
            formIdList = designExcelModuleService.queryFormIds(printWebAdvancedDto, employee);
        } catch (Exception e) {
            // 查询失败时再从适配处进行获取
            CustomDataParam customDataParam = new CustomDataParam();
            customDataParam.getTargetIdList().add(printFillDto.getTargetId());
            // The fallback asks the print assist service built for the module and app for custom
            // data covering only this target, then collects the ids of its forms.
            PrintTemplateCustomData customData = printAssistService.buildFreePrintTemplateService(printFillDto.getModule(),printFillDto.getAppId()).findCustomData(customDataParam, employee);
            List<Form> formList = customData.getFormList();
            if(PrintUtil.isNotEmpty(formList)){
                formIdList = new ArrayList<>();
                for (Form form : formList) {
                    formIdList.add(form.getId());
                }
            }
        }
        // Null when the fallback finds no forms or when queryFormIds itself returned null, since a
        // null query result does not trigger the fallback.
        return formIdList;
    }
}
