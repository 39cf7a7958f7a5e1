package com.zalmevel.host.core;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.print.core.service.PrtCommonService;
import com.zalmevel.print.core.service.installer.PrtInstallerHandleCoreService;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * C8 and C9: the tenant's common print settings, and the installer hook that marks templates as
 * system templates, both on the print server.
 */
class PrintSettingsTest extends HostContextTest {

    @Autowired
    private PrtCommonService commonService;
    @Autowired
    private PrtInstallerHandleCoreService installerService;

    /**
     * Each tenant reads its own settings (an unset one is null), and a second read comes from the
     * tenant's cache, not from the print server.
     */
    @Test
    void readsEachTenantsSettingsThroughItsCache() {
        assertThat(commonService.checkMobilePrintEnable(null, user(1002L, "t1"))).isTrue();
        assertThat(commonService.getGenerateDocument(null, user(1002L, "t1"))).isFalse();
        assertThat(commonService.checkMobilePrintEnable(null, user(1002L, "t2"))).isFalse();
        assertThat(commonService.getGenerateDocument(null, user(1002L, "t2"))).isNull();
        JSONObject stored = hostData.root().getJSONObject("settings").getJSONObject("t1").getJSONObject("common");
        stored.put("enableMobilePrint", false);
        try {
            assertThat(commonService.checkMobilePrintEnable(null, user(1002L, "t1"))).isTrue();
        } finally {
            stored.put("enableMobilePrint", true);
        }
    }

    @Test
    void marksTheInstallersTemplatesAsSystemTemplates() {
        installerService.updateTemplateSystemTemplate(Map.of("form_print_other", List.of(Map.of("id", 8301L))), user(1002L, "t1"));
        assertThat(hostData.find("templates", 8301).getIntValue("sysTemplate")).isZero();
        installerService.updateTemplateSystemTemplate(Map.of("form_print_template",
                List.of(Map.of("id", 8301L), Map.of("id", "8302"))), user(1002L, "t1"));
        assertThat(hostData.find("templates", 8301).getIntValue("sysTemplate")).isEqualTo(1);
        assertThat(hostData.find("templates", 8302).getIntValue("sysTemplate")).isEqualTo(1);
    }
}
