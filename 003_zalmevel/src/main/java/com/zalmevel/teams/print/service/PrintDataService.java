package com.zalmevel.teams.print.service;

import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.util.List;
import java.util.Map;

/**
 * Fetches the sign-off comments of a node for printing. The newer overload picks the backend by
 * entity type and takes an employee, while the deprecated one takes a creator id.
 */
public interface PrintDataService {

    /**
     * 获取签字意见
     * @param requestId 流程requestId
     * @param nodeName 节点名称
     * @param creatorId 创建人
     * @param otherParams 其它参数
     * @return
     */
    @Deprecated
    List<Map<String,String>> queryCommentByPrintService(Long requestId, String nodeName, Long creatorId, Map<String, Object> otherParams);
    /**
     * 获取签字意见
     * @param appId appId
     * @param requestId 表单记录id
     * @param nodeName 节点名称
     * @param entityType 模块
     * @param otherParams 其他参数
     * @param simpleEmployee 员工
     * @return
     */
    List<Map<String,String>> queryCommentByPrintService(String appId, Long requestId, String nodeName, String entityType, Map<String, Object> otherParams, SimpleEmployee simpleEmployee);
}
