package com.zalmevel.host.standin.form;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.datasource.FormdataTemplateDetails;
import com.zalmevel.form.api.rest.RemoteDataSourcesService;
import com.zalmevel.host.data.HostData;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.ArrayList;
import java.util.List;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the form service's option lists: the options of a data source of the host's data
 * ("dataSources"), all on the first level and none deleted; only those of the given value keys,
 * when keys are given.
 */
@Component
@RequiredArgsConstructor
public class DataSourcesStandIn implements RemoteDataSourcesService {

    private final HostData hostData;

    @Override
    public List<FormdataTemplateDetails> queryDetailsByValueKeysAndTemplateId(Long id, List<String> valueKeys, boolean flag, SimpleEmployee simpleEmployee) {
        List<FormdataTemplateDetails> details = new ArrayList<>();
        JSONObject dataSource = hostData.find("dataSources", id);
        if (dataSource == null) {
            return details;
        }
        for (JSONObject option : dataSource.getJSONArray("options").toJavaList(JSONObject.class)) {
            if (valueKeys == null || valueKeys.contains(option.getString("id"))) {
                FormdataTemplateDetails detail = new FormdataTemplateDetails();
                detail.setValueKey(option.getString("id"));
                detail.setName(option.getString("content"));
                detail.setDetailsLevel("1");
                detail.setIsDelete(false);
                details.add(detail);
            }
        }
        return details;
    }
}
