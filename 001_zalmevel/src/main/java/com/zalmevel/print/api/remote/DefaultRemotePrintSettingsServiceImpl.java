/*
 * Implements the print-settings remote interface with fixed results that ignore every argument:
 * each object-returning query yields null, and the batch size is zero.
 */
package com.zalmevel.print.api.remote;

import com.zalmevel.print.bean.domain.setting.HtmlToPdfSetting;
import com.zalmevel.print.bean.dto.setting.PrintSettingsDto;
import com.zalmevel.print.bean.vo.PrtCommonSettingsVo;
import com.zalmevel.teams.domain.user.SimpleEmployee;

public class DefaultRemotePrintSettingsServiceImpl implements RemotePrintSettingsService {
    /**
     * 查询html转pdf设置
     *
     * @param settingsDto
     * @return
     */
    @Override
    public HtmlToPdfSetting findHtmlToPdfSetting(PrintSettingsDto settingsDto, SimpleEmployee simpleEmployee) {
        return null;
    }

    /**
     * 判断libreoffice引擎是否启用
     *
     * @return true:启用 false:不启用
     */
    @Override
    public Boolean checkLibreofficeEnabled(SimpleEmployee simpleEmployee) {
        // The return type is the boxed Boolean, so a caller that unboxes this null gets a
        // NullPointerException instead of false.
        return null;
    }

    @Override
    public PrtCommonSettingsVo getPrtCommonSettings(PrintSettingsDto settingsDto, SimpleEmployee simpleEmployee) {
        return null;
    }

    /**
     * 获取批量打印单次大小
     *
     * @param dto
     * @param employee
     * @return
     */
    @Override
    public int getBatchPrintSize(PrintSettingsDto dto, SimpleEmployee employee) {
        // A batch size of 0 reaches callers, so any division or chunking by this value has to
        // guard against zero.
        return 0;
    }
}
