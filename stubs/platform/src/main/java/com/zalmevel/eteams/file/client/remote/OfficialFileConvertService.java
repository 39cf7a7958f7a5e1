package com.zalmevel.eteams.file.client.remote;

import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.eteams.file.client.file.FileCapabilityParam;
import com.zalmevel.eteams.file.client.file.FileCapabilityResult;
import java.util.List;

/**
 * Stand-in for the platform's OfficialFileConvertService: only the members that the print module calls.
 */
public interface OfficialFileConvertService {

    WeaResult<FileCapabilityResult> capabilityFile(FileCapabilityParam fileCapabilityParam);

    WeaResult<List<FileCapabilityResult>> capabilityFile(List<FileCapabilityParam> list);
}
