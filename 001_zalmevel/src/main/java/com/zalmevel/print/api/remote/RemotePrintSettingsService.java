/*
 * Declares the print-settings operations offered to other modules: looking up HTML-to-PDF
 * settings, checking whether the LibreOffice engine is enabled, and reading how many items one
 * batch print handles.
 */
package com.zalmevel.print.api.remote;

import com.zalmevel.print.bean.domain.setting.HtmlToPdfSetting;
import com.zalmevel.print.bean.dto.setting.PrintSettingsDto;
import com.zalmevel.print.bean.vo.PrtCommonSettingsVo;
import com.zalmevel.teams.domain.user.SimpleEmployee;

public interface RemotePrintSettingsService {

    /**
     * 查询html转pdf设置
     * @param settingsDto
     * @return
     */
    HtmlToPdfSetting findHtmlToPdfSetting(PrintSettingsDto settingsDto, SimpleEmployee simpleEmployee);

    /**
     * 判断libreoffice引擎是否启用
     *
     * @return true:启用 false:不启用
     */
    Boolean checkLibreofficeEnabled(SimpleEmployee simpleEmployee);

    /**
     * Reads the common print settings for the given request and employee.
     */
    PrtCommonSettingsVo getPrtCommonSettings(PrintSettingsDto settingsDto, SimpleEmployee simpleEmployee);

    /**
     * 获取批量打印单次大小
     *
     * @param dto
     * @param employee
     * @return
     */
    int getBatchPrintSize(PrintSettingsDto dto, SimpleEmployee employee);
}
