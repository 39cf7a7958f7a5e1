/*
 * Fetches the signature comments for a form record's approval node by calling a remote
 * WfcPrintRest service. Two references to that service are held, one for the workflow group and
 * one for the odoc group. The newer overload picks between them by entity type. The older overload
 * always uses the workflow one. Before each call, the downgrade type in WeaverSentinelContext is
 * switched off. A remote RpcException is logged and turned into a null result instead of being
 * thrown.
 */
package com.zalmevel.teams.print.service;

import com.zalmevel.context.WeaverSentinelContext;
import com.zalmevel.framework.rpc.annotation.RpcReference;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.workflow.common.util.OrgUtil;
import com.zalmevel.workflow.core.api.rest.print.WfcPrintRest;

import java.util.List;
import java.util.Map;

import org.apache.dubbo.rpc.RpcException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PrintDataServiceImpl implements PrintDataService {

    private static final Logger log = LoggerFactory.getLogger(PrintDataServiceImpl.class);
    /**
     * Remote client bound to the workflow group; it serves the old overload and the workflow and
     * ebuildercard entity types.
     */
    @RpcReference(group = "workflow")
    protected WfcPrintRest wfcPrintRest;
    /**
     * Same interface bound to the odoc group, used only when entityType is odoc.
     */
    @RpcReference(group = "odoc")
    protected WfcPrintRest odocWfcPrintRest;


    /**
     * 获取签字意见
     * @param requestId 流程requestId
     * @param nodeName 节点名称
     * @param creatorId 创建人
     * @param otherParams 其它参数
     * @return
     */
    @Override
    public List<Map<String, String>> queryCommentByPrintService(Long requestId, String nodeName, Long creatorId, Map<String, Object> otherParams) {
        try {
            //取消熔断限流
            WeaverSentinelContext.setDowngradeType(false);
            // Set before the remote call so that the call made right after runs with it. The
            // creator id is turned into a user through OrgUtil.getUser, and that user is sent with
            // the fixed true flag.
            return wfcPrintRest.nodeCommentPrint(requestId, nodeName, true, otherParams, OrgUtil.getUser(creatorId));
        } catch (RpcException re) {
            // Only RpcException is caught here, so any other runtime failure, such as from
            // OrgUtil.getUser, still reaches the caller.
            log.error("err", re);
            return null;
        }
    }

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
    @Override
    public List<Map<String,String>> queryCommentByPrintService(String appId, Long requestId, String nodeName, String entityType, Map<String, Object> otherParams, SimpleEmployee simpleEmployee) {
        try {
            //取消熔断限流
            WeaverSentinelContext.setDowngradeType(false);
            // The match ignores case, so "Workflow" or "EBUILDERCARD" also go to the workflow
            // group. simpleEmployee must be non-null on these branches, because its id is read and
            // only RpcException is caught.
            if ("workflow".equalsIgnoreCase(entityType) || "ebuildercard".equalsIgnoreCase(entityType)) {
                return wfcPrintRest.nodeCommentPrint(requestId, nodeName, true, otherParams, OrgUtil.getUser(simpleEmployee.getId()));
            } else if ("odoc".equalsIgnoreCase(entityType)) {
                return odocWfcPrintRest.nodeCommentPrint(requestId, nodeName, true, otherParams, OrgUtil.getUser(simpleEmployee.getId()));
            }
            // Any other entity type, null included, returns null without any remote call.
            return null;
        } catch (RpcException re){
            log.error("err", re);
            return null;
        }
    }
}
