package com.zalmevel.host.standin.file;

import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.eteams.file.client.file.FileCapabilityParam;
import com.zalmevel.eteams.file.client.file.FileCapabilityResult;
import com.zalmevel.eteams.file.client.remote.OfficialFileConvertService;
import java.util.List;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the office conversion service.
 */
@Component
public class OfficialFileConvertStandIn implements OfficialFileConvertService {

    @Override
    public WeaResult<FileCapabilityResult> capabilityFile(FileCapabilityParam fileCapabilityParam) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }

    @Override
    public WeaResult<List<FileCapabilityResult>> capabilityFile(List<FileCapabilityParam> list) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }
}
