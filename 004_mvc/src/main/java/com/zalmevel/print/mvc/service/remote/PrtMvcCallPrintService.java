package com.zalmevel.print.mvc.service.remote;

import com.zalmevel.print.bean.domain.template.PrintStyle;
import com.zalmevel.print.bean.dto.file.FileConvertDto;
import com.zalmevel.print.bean.dto.setting.PrintSettingsDto;
import com.zalmevel.print.bean.vo.file.FileConvertVo;
import com.zalmevel.print.bean.vo.template.config.PrtPageConfigVo;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.batchPrint.FormPrintBatchPrintInfo;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.domain.water.mark.FormPrintWatermark;

/**
 * Local facade over the remote print services, where each method delegates to a single remote
 * call.
 */
public interface PrtMvcCallPrintService {

    /**
     * Returns the configured HTML-to-PDF plugin type, or "WkHtmlToPdf" when no setting exists.
     */
    String findHtmlToPdfPluginType(PrintSettingsDto printSettingDto, SimpleEmployee employee);

    /**
     * Looks up a print template by id for the given employee.
     */
    FormPrintTemplate getPrintTemplateById(Long id, SimpleEmployee employee);

    /**
     * 更新打印模板布局信息
     *
     * @param template
     * @param user
     */
    @Deprecated
    void updateTemplateLayout(FormPrintTemplate template, SimpleEmployee user);

    /**
     * 根据批量打印历史id，批量获取信息
     *
     * @param id
     * @param employee
     * @return
     */
    FormPrintBatchPrintInfo getBatchPrintInfoById(Long id, SimpleEmployee employee);

    /**
     * 通过批量打印id保存打印日志
     *
     * @param id
     * @param ip
     * @param module
     * @param employee
     */
    void savePrintLogByBatchId(Long id, String ip, String module, SimpleEmployee employee);

    /**
     * 获取水印信息
     *
     * @param id
     * @param employee
     * @return
     */
    FormPrintWatermark getWaterMarkById(Long id, SimpleEmployee employee);

    /**
     * 获取打印样式
     *
     * @param templateId
     * @param employee
     * @return
     */
    PrintStyle getPrintStyleByTempId(Long templateId, SimpleEmployee employee);

    /**
     * 转类型文件
     *
     * @param fileConvertDto
     * @param user
     */
    FileConvertVo convertFilesByType(FileConvertDto fileConvertDto, SimpleEmployee user);

    /**
     * 获取分页配置信息
     *
     * @param templateId
     * @param employee
     * @return
     */
    PrtPageConfigVo queryByTemplateId(Long templateId, SimpleEmployee employee);
}
