package com.zalmevel.host.standin.print;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.host.data.HostData;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.water.mark.FormPrintWatermark;
import com.zalmevel.teams.print.remote.DefaultRemoteWatermarkServiceImpl;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the print server's watermark service (RPC group "print"), over the watermarks of the
 * host's data.
 */
@Component("printRemoteWatermarkService")
@RequiredArgsConstructor
public class WatermarkStandIn extends DefaultRemoteWatermarkServiceImpl {

    private final HostData hostData;

    @Override
    public FormPrintWatermark getWatermark(Long watermarkId, SimpleEmployee user) {
        JSONObject watermark = hostData.find("watermarks", watermarkId);
        return watermark == null ? null : watermark.toJavaObject(FormPrintWatermark.class);
    }
}
