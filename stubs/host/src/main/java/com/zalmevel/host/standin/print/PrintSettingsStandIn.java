package com.zalmevel.host.standin.print;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.host.data.HostData;
import com.zalmevel.print.api.remote.DefaultRemotePrintSettingsServiceImpl;
import com.zalmevel.print.bean.dto.setting.PrintSettingsDto;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.print.bean.domain.setting.HtmlToPdfSetting;
import com.zalmevel.print.bean.vo.PrtCommonSettingsVo;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the print server's settings service (RPC group "print"): the settings stored per
 * tenant under "settings" in the host's data.
 */
@Component("printRemotePrintSettingsService")
@RequiredArgsConstructor
public class PrintSettingsStandIn extends DefaultRemotePrintSettingsServiceImpl {

    private final HostData hostData;

    private JSONObject settings(SimpleEmployee user) {
        JSONObject settings = hostData.root().getJSONObject("settings");
        String tenantKey = user == null || user.getTenantKey() == null ? hostData.tenantKey() : user.getTenantKey();
        return settings == null ? null : settings.getJSONObject(tenantKey);
    }

    @Override
    public HtmlToPdfSetting findHtmlToPdfSetting(PrintSettingsDto settingsDto, SimpleEmployee user) {
        JSONObject settings = settings(user);
        return settings == null ? null : settings.getObject("htmlToPdf", HtmlToPdfSetting.class);
    }

    @Override
    public PrtCommonSettingsVo getPrtCommonSettings(PrintSettingsDto settingsDto, SimpleEmployee user) {
        JSONObject settings = settings(user);
        return settings == null ? null : settings.getObject("common", PrtCommonSettingsVo.class);
    }
}
