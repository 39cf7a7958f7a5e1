package com.zalmevel.teams.print.remote;

import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.common.form.metadata.ModuleSource;
import com.zalmevel.common.form.metadata.subform.SubForm;
import com.zalmevel.common.form.param.FormParam;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.print.bean.domain.template.PrintStyle;
import com.zalmevel.print.bean.dto.file.DocConvertDto;
import com.zalmevel.print.bean.dto.file.FileConvertDto;
import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import com.zalmevel.print.bean.dto.log.PrtLogParam;
import com.zalmevel.print.bean.dto.template.PrtDeleteTemplateDto;
import com.zalmevel.print.bean.dto.template.PrtTemplateParams;
import com.zalmevel.print.bean.vo.copy.TemplateCopyVo;
import com.zalmevel.print.bean.vo.file.DocConvertVo;
import com.zalmevel.print.bean.vo.file.FileConvertVo;
import com.zalmevel.print.bean.vo.fill.PrintFillVo;
import com.zalmevel.print.bean.vo.log.PrtLogResult;
import com.zalmevel.print.bean.vo.template.PrtTemplateVo;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.copy.TemplateCopyDto;
import com.zalmevel.teams.print.domain.log.PrintConversionLog;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.domain.template.FormPrintTemplateInfo;
import com.zalmevel.teams.print.domain.template.SimpleExportTemplate;
import com.zalmevel.teams.print.domain.template.SimpleImportTemplate;
import com.zalmevel.teams.print.domain.template.TemplateTypeEnum;
import com.zalmevel.teams.print.exception.PrintException;

import java.util.List;
import java.util.Map;

/**
 * Every method takes the acting SimpleEmployee as its last parameter, so callers pass the current
 * user on each call. Only copyTemplate and deleteTemplate (PrintException) and docConvertToPdf
 * (Exception) declare checked exceptions. Failures from the other methods can reach callers only
 * as unchecked exceptions or inside the returned value, such as the WeaResult from
 * importPrintTemplate. copyTemplate is the non-deprecated counterpart of copyPrintTemplate with
 * the same parameters.
 */
public interface RemotePrintService {

	/**
	 * 验证模板
	 * @param printTemplateId
	 * @param source
	 * @param currentEmployee
	 * @return
	 */
    boolean checkAvailablePrintTemplate(Long printTemplateId, ModuleSource source, SimpleEmployee currentEmployee);

    /**
     * Unlike checkAvailablePrintTemplate, which answers for one template id, this takes its whole
     * filter from PrtTemplateParams and returns one PrtTemplateVo rather than a list.
     */
    PrtTemplateVo listAvailablePrtTemplate(PrtTemplateParams prtTemplateParams, SimpleEmployee currentEmployee);

    /**
     * 复制模板
     * @param param
     * @param currentEmployee
     * @return
     * @throws PrintException
     */
    TemplateCopyVo copyTemplate(TemplateCopyDto param, SimpleEmployee currentEmployee) throws PrintException;

    /**
     * 导出模板
     * @param templateIds
     * @param currentEmployee
     * @return
     */
    @Deprecated
    SimpleExportTemplate exportPrintTemplate(List<Long> templateIds, SimpleEmployee currentEmployee);

    /**
     * 导入模板
     * @param templateList
     * @param simpleImportTemplate
     * @param currentEmployee 当前登录人
     * @return
     */
    @Deprecated
    WeaResult<Map<String, String>> importPrintTemplate(SimpleExportTemplate templateList, SimpleImportTemplate simpleImportTemplate, SimpleEmployee currentEmployee);

    /**
     * 获取模板
     * @param id
     * @param source
     * @param currentEmployee
     * @return
     */
    FormPrintTemplate queryTemplateById(Long id, ModuleSource source, SimpleEmployee currentEmployee);

    /**
     * 获取打印次数
     * @param param
     * @param currentEmployee
     * @return
     */
    Integer queryPrintLogCountByEntity(PrintConversionLog param, SimpleEmployee currentEmployee);

    /**
     * @description
     *  批量获取打印记录数量
     * @param logParam
     * @return
     */
    PrtLogResult batchQueryPrintCount(PrtLogParam logParam, SimpleEmployee currentEmployee);


    /**
     * 根据targetIds查询模板信息
     * @param targetIds
     * @param currentEmployee
     * @return
     */
    Map<String, FormPrintTemplateInfo> queryTempInfoAuthByTargetIds(List<Long> targetIds, SimpleEmployee currentEmployee);

    /**
     * 查询自定义参数
     * @param requestParam
     * @param currentEmployee
     * @return
     */
    Map<String, String> queryCustomParamByIds(List<Long> requestParam, SimpleEmployee currentEmployee);

    /**
     * 校验是否为新表单
     *
	 * @param formParam 表单参数对象。
	 * @param currentEmployee 当前用户对象。
	 * @return 返回校验结果。
     */
    Boolean checkNewForm(FormParam formParam, SimpleEmployee currentEmployee);

    /**
     * 根据formCode / formId获取子表列表
     *
	 * @param formCode 表单编码。
	 * @param formId 表单id。
	 * @param position 子表状态。
	 * @param currentEmployee 用户对象。
	 * @return 子表列表。
     */
    List<SubForm> getSubFormListByStatus(String formCode, Long formId, int position, SimpleEmployee currentEmployee);

    /**
     * 获取字段明细
     *
	 * @param formCode 表单编码。
	 * @param formId 表单id。
	 * @param currentEmployee 用户对象。
	 * @return 字段明细。
     */
    Map<String, String> getFormFieldDetailMap(String formCode, Long formId, SimpleEmployee currentEmployee);

    /**
     * 获取formId
     *
	 * @param formCode 表单编码。
	 * @param formId 表单id。
	 * @param currentEmployee 用户对象。
	 * @return 表单id。
     */
    String getFormId(String formCode, Long formId, SimpleEmployee currentEmployee);

    /**
     * 根据模板id查询打印样式
     * @param templateId
     * @param currentEmployee
     * @return
     */
    PrintStyle queryByTemplateId(Long templateId, SimpleEmployee currentEmployee);

    /**
     * Deprecated. It returns nothing and declares no checked exception, so callers get no result
     * to check after the update.
     */
    @Deprecated
    void updatePrintTemplateLayout(FormPrintTemplate update, SimpleEmployee currentEmployee);

    /**
     * 填充数据并转为pdf
     *
     * @param originParam 参数
     * @param templateType 参数
     * @param currentEmployee 参数
     * @return FileObj
     */
    FileObj fillDataAndConvertPdf(Map<String, String> originParam, TemplateTypeEnum templateType, SimpleEmployee currentEmployee);

    /**
     * PrintException is checked here, so every caller must catch or rethrow it. The return type is
     * void, so success is signalled only by returning normally.
     */
    void deleteTemplate(PrtDeleteTemplateDto deleteTemplateDto, SimpleEmployee currentEmployee) throws PrintException;

    /**
     * Unlike deleteTemplate, this declares no checked exception, so the outcome of the bookmark
     * fill comes back in PrintFillVo.
     */
    PrintFillVo fillWordFileByBookmark(PrintFillDto printFillDto, SimpleEmployee currentEmployee);

    /**
     * 复制模板
     * @param param
     * @param currentEmployee
     * @return
     */
    @Deprecated
    TemplateCopyVo copyPrintTemplate(TemplateCopyDto param, SimpleEmployee currentEmployee);


    /**
     * 模板附件转pdf
     * @param fileId
     * @param creatorId
     * @return
     */
    @Deprecated
    FileObj convertToPdfFile(Long fileId, Long creatorId, SimpleEmployee currentEmployee);


    /**
     * @description 文件转为pdf
     * @param convertDto
     * @param currentEmployee
     * @return
     */
    FileConvertVo convertFilesToPdf(FileConvertDto convertDto, SimpleEmployee currentEmployee);

    /**
     * @description 按类型转换文件
     * @param convertDto
     * @param currentEmployee
     * @return
     */
    FileConvertVo convertFilesByType(FileConvertDto convertDto, SimpleEmployee currentEmployee);

    /**
     * @description 下载/预览指定文件，返回pdf格式文件链接
     *
     * @param docConvertDto 下载/预览dto
     * @param currentEmployee 当前用户
     * @return com.zalmevel.print.bean.vo.file.DocConvertVo
     */
    DocConvertVo docConvertToPdf(DocConvertDto docConvertDto, SimpleEmployee currentEmployee) throws Exception;
}
