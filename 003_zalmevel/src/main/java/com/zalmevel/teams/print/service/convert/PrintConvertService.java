package com.zalmevel.teams.print.service.convert;

import com.zalmevel.teams.domain.user.SimpleEmployee;

/**
 * 文件转换
 **/
@Deprecated
public interface PrintConvertService {

    /**
     * 查询转换工具
     * @return
     */
    @Deprecated
    String findConvertTool();

    /**
     * pdf文档
     * @param fileString 文件id
     * @param simpleEmployee 当前用户
     * @return
     */
    @Deprecated
    String findOfficialFileConvertDownloadUrl(String fileString, SimpleEmployee simpleEmployee);

    /**
     * pdf文档
     * @param fileString 文件id
     * @param simpleEmployee 当前用户
     * @return
     */
    @Deprecated
    String findOfficialFileConvertFileId(String fileString, SimpleEmployee simpleEmployee);
}
