/*
 * Answers print-setting switch queries by fetching the common print settings through the core
 * print call service and reading one Boolean property from them. checkMobilePrintEnable and
 * getGenerateDocument differ only in the getter they pass to the shared helper, so each query
 * costs one settings fetch.
 */
package com.zalmevel.print.core.service;

import com.zalmevel.print.bean.dto.setting.PrintSettingsDto;
import com.zalmevel.print.bean.vo.PrtCommonSettingsVo;
import com.zalmevel.print.core.service.remote.call.PrtCoreCallPrintService;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.util.function.Function;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 打印通用方法
 **/
@Service
public class PrtCommonServiceImpl implements PrtCommonService {

    /**
     * Supplies a PrtCommonSettingsVo for a settings DTO and employee; it is called once per query
     * and nothing is cached here.
     */
    @Resource
    private PrtCoreCallPrintService coreCallPrintService;

    /**
     * 判断移动打印的开关
     *
     * @param printSettingsDto
     * @param employee
     * @return
     */
    @Override
    public Boolean checkMobilePrintEnable(PrintSettingsDto printSettingsDto, SimpleEmployee employee) {
        return this.getCommonSettingEnableStatus(printSettingsDto, PrtCommonSettingsVo::getEnableMobilePrint, employee);
    }

    /**
     * 判断生成文档的开关
     *
     * @param printSettingsDto
     * @param employee
     * @return
     */
    @Override
    public Boolean getGenerateDocument(PrintSettingsDto printSettingsDto, SimpleEmployee employee) {
        return this.getCommonSettingEnableStatus(printSettingsDto, PrtCommonSettingsVo::getGenerateDocument, employee);
    }

    /**
     * A further switch can be exposed by passing another PrtCommonSettingsVo getter to this
     * helper. The value the getter yields is returned with no default applied.
     */
    private Boolean getCommonSettingEnableStatus(PrintSettingsDto printSettingsDto, Function<PrtCommonSettingsVo, Boolean> getPropertyFunc, SimpleEmployee employee) {
        PrtCommonSettingsVo settings = this.coreCallPrintService.getPrtCommonSettings(printSettingsDto, employee);
        return getPropertyFunc.apply(settings);
    }

}
