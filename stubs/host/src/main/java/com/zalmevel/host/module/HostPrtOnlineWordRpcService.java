package com.zalmevel.host.module;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.data.FormData;
import com.zalmevel.host.data.HostData;
import com.zalmevel.host.standin.form.FormDataStandIn;
import com.zalmevel.print.bean.domain.template.word.bookmark.PrtOnlineWordDto;
import com.zalmevel.print.core.remote.word.PrtOnlineWordRpcServiceImpl;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.List;
import lombok.RequiredArgsConstructor;

/**
 * Stand-in for a business module's online Word hooks (PrtOnlineWordRpcService, reached over RPC by
 * the module's group): the content of a record of the host's data (its title, form and values);
 * the other hooks keep the project's defaults.
 */
@RequiredArgsConstructor
public class HostPrtOnlineWordRpcService extends PrtOnlineWordRpcServiceImpl {

    private final HostData hostData;
    private final FormDataStandIn formDataService;

    @Override
    public PrtOnlineWordDto findOnlineWordData(PrtOnlineWordDto prtOnlineWordDto, SimpleEmployee employee) {
        JSONObject record = hostData.record(prtOnlineWordDto.getDataId());
        if (record == null) {
            return null;
        }
        FormData formData = formDataService.toFormData(record);
        prtOnlineWordDto.setDataTitle(record.getString("title"));
        prtOnlineWordDto.setFormIds(List.of(formData.getForm().getId()));
        prtOnlineWordDto.setFormDataDetailList(formData.getDataDetails());
        return prtOnlineWordDto;
    }
}
