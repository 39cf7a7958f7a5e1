package com.zalmevel.host.standin.print;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.host.data.HostData;
import com.zalmevel.print.api.remote.DefaultRemotePrtTemplateServiceImpl;
import com.zalmevel.print.bean.vo.template.config.PrtPageConfigVo;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.List;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the print server's template management service (RPC group "print"), over the
 * templates of the host's data and their page configs (header, footer, paper).
 */
@Component("printRemotePrtTemplateService")
@RequiredArgsConstructor
public class PrtTemplateStandIn extends DefaultRemotePrtTemplateServiceImpl {

    private final HostData hostData;

    /**
     * Marks the listed templates as system templates.
     */
    @Override
    public void batchUpdateTemplateToSysTemplate(List<Long> templateIds, SimpleEmployee user) {
        templateIds.stream().map(id -> hostData.find("templates", id))
                .filter(template -> template != null).forEach(template -> template.put("sysTemplate", 1));
    }

    /**
     * The page config stored with the template, or null.
     */
    @Override
    public PrtPageConfigVo queryByTemplateId(Long templateId, SimpleEmployee user) {
        JSONObject template = hostData.find("templates", templateId);
        return template == null ? null : template.getObject("pageConfig", PrtPageConfigVo.class);
    }
}
