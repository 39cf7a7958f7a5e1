package com.zalmevel.host.module;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.host.data.HostData;
import com.zalmevel.print.bean.dto.form.PrtFormDto;
import com.zalmevel.print.core.remote.form.PrtFormRpcService;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.List;
import java.util.stream.Collectors;
import lombok.RequiredArgsConstructor;

/**
 * Stand-in for a business module's form lookup (PrtFormRpcService, reached over RPC by the module's
 * group): every form of the host's data may be created by its users.
 */
@RequiredArgsConstructor
public class HostPrtFormRpcService implements PrtFormRpcService {

    private final HostData hostData;

    @Override
    public List<Long> findFormIds(PrtFormDto formDto, SimpleEmployee employee) {
        return hostData.list("forms", JSONObject.class).stream().map(form -> form.getLong("id")).collect(Collectors.toList());
    }
}
