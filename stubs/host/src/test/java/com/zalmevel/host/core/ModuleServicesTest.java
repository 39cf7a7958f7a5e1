package com.zalmevel.host.core;

import static org.assertj.core.api.Assertions.assertThat;

import com.zalmevel.common.form.metadata.Form;
import com.zalmevel.print.bean.domain.template.word.bookmark.PrtOnlineWordDto;
import com.zalmevel.print.bean.dto.form.PrtFormDto;
import com.zalmevel.print.core.remote.word.PrtOnlineWordAssistService;
import com.zalmevel.print.core.service.assist.PrtFormAssistService;
import com.zalmevel.teams.print.PrintAssistService;
import com.zalmevel.teams.print.domain.field.CustomDataParam;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * C10: the remote services of the modules that the assist services' tables name.
 */
class ModuleServicesTest extends HostContextTest {

    @Autowired
    private PrintAssistService printAssistService;
    @Autowired
    private PrtFormAssistService formAssistService;
    @Autowired
    private PrtOnlineWordAssistService onlineWordAssistService;

    private List<Long> formIds(String module, String appId) {
        CustomDataParam param = new CustomDataParam(new ArrayList<>(List.of(5001L, 5002L, 42L)), module);
        return printAssistService.buildFreePrintTemplateService(module, appId).findCustomData(param, user())
                .getFormList().stream().map(Form::getId).collect(java.util.stream.Collectors.toList());
    }

    @Test
    void buildsTheModulesServicesThatAnswerTheirCalls() {
        assertThat(formIds("workflow", null)).containsExactly(5001L, 5002L);
        assertThat(formIds("document", "app1")).containsExactly(5001L, 5002L);
        assertThat(formAssistService.buildService("biaoge").findFormIds(new PrtFormDto(), user())).containsExactly(5001L, 5002L);
        PrtOnlineWordDto word = new PrtOnlineWordDto();
        word.setDataId(7001L);
        word = onlineWordAssistService.buildService("BIAOGE").findOnlineWordData(word, user());
        assertThat(word.getDataTitle()).isEqualTo("Laptops for the sales team");
        assertThat(word.getFormIds()).containsExactly(5001L);
    }

    /**
     * A module outside a table, or one whose group no deployed module serves, gets no service.
     */
    @Test
    void modulesWithoutAServiceGetNone() {
        assertThat(printAssistService.buildFreePrintTemplateService("task")).isNull();
        assertThat(printAssistService.buildFreePrintTemplateService("nope")).isNull();
        assertThat(formAssistService.buildService("workflow")).isNull();
        assertThat(formAssistService.buildService("odoc")).isNotNull();
        assertThat(onlineWordAssistService.buildService("odoc")).isNull();
    }
}
