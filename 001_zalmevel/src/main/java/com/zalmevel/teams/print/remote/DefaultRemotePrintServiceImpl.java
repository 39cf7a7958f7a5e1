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
 * 外部dubbo接口类，其他的模块可以进行调用
 */
public class DefaultRemotePrintServiceImpl implements RemotePrintService {

    /**
     * Always false, so every caller sees no usable print template for any form.
     */
    @Override
    public boolean checkAvailablePrintTemplate(Long formId, ModuleSource moduleSource, SimpleEmployee simpleEmployee) {
        return false;
    }

    /**
     * Returns null, not an empty PrtTemplateVo.
     */
    @Override
    public PrtTemplateVo listAvailablePrtTemplate(PrtTemplateParams prtTemplateParams, SimpleEmployee simpleEmployee) {
        return null;
    }

    /**
     * 按照对应的表单id 以及模板id复制相应的信息
     *
     * @param copyDto 复制模板所需要的信息
     * @param emp
     * @return 返回复制的结果
     */
    @Override
    public TemplateCopyVo copyPrintTemplate(TemplateCopyDto copyDto, SimpleEmployee emp) {
        // Returns null, so a caller cannot tell whether the copy succeeded.
        return null;
    }

    /**
     * 导出打印模板
     *
     * @param targetIds 流程Id、审批Id
     * @return
     */
    @Override
    public SimpleExportTemplate exportPrintTemplate(List<Long> targetIds, SimpleEmployee simpleEmployee) {
        // Returns null even for an empty targetIds list.
        return null;
    }

    /**
     * 导入打印模板
     *
     * @param exportTemplate       导出的模板实体模型
     * @param simpleImportTemplate 导入目标模块id
     * @param simpleEmployee
     * @return
     */
    @Override
    public WeaResult<Map<String, String>> importPrintTemplate(SimpleExportTemplate exportTemplate, SimpleImportTemplate simpleImportTemplate, SimpleEmployee simpleEmployee) {
        // Returns null rather than a WeaResult, so a result check fails with NullPointerException.
        return null;
    }

    /**
     * 通过id 模块查询打印信息
     *
     * @param id
     * @param moduleSource
     * @param simpleEmployee
     * @return
     */
    @Override
    public FormPrintTemplate queryTemplateById(Long id, ModuleSource moduleSource, SimpleEmployee simpleEmployee) {
        // Returns null for any id and module.
        return null;
    }

    @Override
    public Integer queryPrintLogCountByEntity(PrintConversionLog searchEntity, SimpleEmployee emp) {
        // This is a boxed null. Unboxing it into an int throws NullPointerException.
        return null;
    }

    /**
     * 批量查询转换日志打印的总次数
     *
     * @param logParam
     * @return
     */
    @Override
    public PrtLogResult batchQueryPrintCount(PrtLogParam logParam, SimpleEmployee simpleEmployee) {
        // Returns null rather than a result with zero counts.
        return null;
    }

    /**
     * 通过id 模块查询打印信息
     *
     * @param targetIds
     * @param emp
     * @return
     */
    @Override
    public Map<String, FormPrintTemplateInfo> queryTempInfoAuthByTargetIds(List<Long> targetIds, SimpleEmployee emp) {
        // Returns null, not an empty map, for any id list.
        return null;
    }

    /**
     * 批量查询自定义大字段内容值
     *
     * @param ids
     * @param simpleEmployee
     * @return
     */
    @Override
    public Map<String, String> queryCustomParamByIds(List<Long> ids, SimpleEmployee simpleEmployee) {
        // Returns null, not an empty map.
        return null;
    }

    /**
     * 是否为新版表单
     *
     * @param formParam
     * @param simpleEmployee
     * @return
     */
    @Override
    public Boolean checkNewForm(FormParam formParam, SimpleEmployee simpleEmployee) {
        // This is a boxed null. Unboxing it into a boolean throws NullPointerException.
        return null;

    }

    /**
     * 通过数据库id查询子表
     *
     * @param module         模块标识
     * @param id             模块id
     * @param status         1 可用 0不可用
     * @param simpleEmployee
     * @return 非新版表单返回null，否则返回相应表单内部id及子表下拉
     */
    @Override
    public List<SubForm> getSubFormListByStatus(String module, Long id, int status, SimpleEmployee simpleEmployee) {
        // The documented null for old-style forms is returned for every form, so callers cannot
        // tell the two cases apart.
        return null;

    }

    /**
     * 获取表单字段明细
     *
     * @param module         模块标识
     * @param id             模块id
     * @param simpleEmployee
     * @return 非新版表单返回null，否则返回相应表单字段内部id及字段明细
     */
    @Override
    public Map<String, String> getFormFieldDetailMap(String module, Long id, SimpleEmployee simpleEmployee) {
        // Returns null, which callers cannot tell apart from the old-style form case.
        return null;
    }

    /**
     * 获取表单内部id
     *
     * @param module         模块标识
     * @param id             模块id
     * @param simpleEmployee
     * @return 非新版表单返回null，否则返回相应的表单内部id
     */
    @Override
    public String getFormId(String module, Long id, SimpleEmployee simpleEmployee) {
        // Returns null, the same as the documented old-style form result.
        return null;
    }

    /**
     * 通过id 转换为pdf文件
     *
     * @param fileId          文件id
     * @param printSettingsId 关联的打印模板id
     * @return
     */
    @Deprecated
    @Override
    public FileObj convertToPdfFile(Long fileId, Long printSettingsId, SimpleEmployee employee) {
        // Returns null for any file and settings id.
        return null;
    }

    /**
     * 将多个文件集合转换为pdf
     *
     * @param fileConvertDto 需要转换的文件集合
     * @param employee       操作人
     * @return 转换成功后的文件id集合
     */
    @Override
    public FileConvertVo convertFilesToPdf(FileConvertDto fileConvertDto, SimpleEmployee employee) {
        // Returns null, not an empty id collection.
        return null;
    }

    /**
     * 复制打印模板设置
     *
     * @param copyDto
     * @param emp
     * @return
     * @throws PrintException
     */
    @Override
    public TemplateCopyVo copyTemplate(TemplateCopyDto copyDto, SimpleEmployee emp) throws PrintException {
        // Declares PrintException but never throws it. It returns null.
        return null;
    }

    /**
     * 获取模板详细信息
     *
     * @param prtTemplateId 模板id
     * @param simpleEmployee :
     * @return PrintStyle
     */
    @Override
    public PrintStyle queryByTemplateId(Long prtTemplateId, SimpleEmployee simpleEmployee) {
        // Returns null for every template id.
        return null;
    }

    /**
     * 更新布局
     *
     * @param template:
     * @param simpleEmployee :
     * @return void
     */
    @Deprecated
    @Override
    public void updatePrintTemplateLayout(FormPrintTemplate template, SimpleEmployee simpleEmployee) {

    }

    /**
     * 填充数据并转换为pdf文件
     *
     * @param originParam      key 参数名，value 参数值
     * @param templateTypeEnum 文档模板类型
     * @return FileObj 文档对象
     */
    @Override
    public FileObj fillDataAndConvertPdf(Map<String, String> originParam, TemplateTypeEnum templateTypeEnum, SimpleEmployee employee) {
        // Returns null for any parameters and template type.
        return null;
    }

    /**
     * @param deleteTemplateDto
     * @param employee
     */
    @Override
    public void deleteTemplate(PrtDeleteTemplateDto deleteTemplateDto, SimpleEmployee employee) throws PrintException {

    }

    /**
     * docx 文档书签替换
     *
     * @param fillDto 书签参数
     * @param simpleEmployee
     * @return PrintFillVo
     */
    @Override
    public PrintFillVo fillWordFileByBookmark(PrintFillDto fillDto, SimpleEmployee simpleEmployee) {
        // Returns null, not an empty PrintFillVo.
        return null;
    }

    /**
     * Because this declares Exception, callers must catch Exception even though the body only
     * returns null.
     */
    @Override
    public DocConvertVo docConvertToPdf(DocConvertDto docConvertDto, SimpleEmployee employee)
            throws Exception {
        return null;
    }

    /**
     * pdf 转word
     *
     * @param fileConvertDto
     * @param employee
     * @return
     */
    @Override
    public FileConvertVo convertFilesByType(FileConvertDto fileConvertDto, SimpleEmployee employee) {
        // Returns null for any conversion request.
        return null;
    }
}
