/*
 * Forwards print-related calls to remote services in the RPC group "print" and caches only the
 * common settings per tenant. Template promotion and print-count queries pass the caller's
 * arguments straight through. Common settings are read from a Redis hash keyed by tenant, whose
 * field is derived from this class, the method and a version prefix. On a miss the remote service
 * is called and its result is written back, so later calls for that tenant reuse it.
 */
package com.zalmevel.print.core.service.remote.call;

import com.zalmevel.framework.rpc.annotation.RpcReference;
import com.zalmevel.framework.spring.annotation.AopClass;
import com.zalmevel.print.api.remote.RemotePrintSettingsService;
import com.zalmevel.print.api.remote.RemotePrtTemplateService;
import com.zalmevel.print.bean.dto.log.PrtLogParam;
import com.zalmevel.print.bean.dto.setting.PrintSettingsDto;
import com.zalmevel.print.bean.vo.PrtCommonSettingsVo;
import com.zalmevel.print.bean.vo.log.PrtLogResult;
import com.zalmevel.print.core.redis.PrtRedisCacheKey;
import com.zalmevel.print.core.redis.PrtRedisCacheManager;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.remote.RemotePrintService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 打印服务 RPC 接口实现
 */
@AopClass
@Component
public class PrtCoreCallPrintServiceImpl implements PrtCoreCallPrintService {

    @RpcReference(group = "print")
    private RemotePrtTemplateService remotePrtTemplateService;

    @RpcReference(group = "print")
    private RemotePrintService remotePrintService;

    @RpcReference(group = "print")
    private RemotePrintSettingsService remotePrintSettingsService;

    private static final String CURRENT_CLASS_SIMPLE_NAME = PrtCoreCallPrintServiceImpl.class.getSimpleName();

    @Resource
    private PrtRedisCacheManager cacheManager;

    /**
     * 更新为系统模板
     *
     * @param templateIds 模板ID列表
     * @param user        当前操作人
     */
    @Override
    public void batchUpdateTemplateToSysTemplate(List<Long> templateIds, SimpleEmployee user) {
        remotePrtTemplateService.batchUpdateTemplateToSysTemplate(templateIds, user);
    }


    /**
     * 获取通用设置，优先读取租户缓存
     *
     * @param printSettingsDto 设置参数
     * @param user             当前用户
     * @return 通用设置
     */
    @Override
    public PrtCommonSettingsVo getPrtCommonSettings(PrintSettingsDto printSettingsDto, SimpleEmployee user) {
        // The version is one of the key arguments, so changing it yields a new field and leaves
        // earlier cached entries unread.
        String version = "v1:";
        // 构建安全key
        String safeKey = PrtRedisCacheKey.generateSecureKey(CURRENT_CLASS_SIMPLE_NAME, "getPrtCommonSettings", new Object[]{version, user.getTenantKey()});
        // The hash is per tenant and the field is the derived key; a null result is treated as a
        // cache miss.
        PrtCommonSettingsVo prtCommonSettingsCache = cacheManager.hgetGeneric("print:setting:commonSettings:key:" + user.getTenantKey(), safeKey);
        if (prtCommonSettingsCache!= null) {
            return prtCommonSettingsCache;
        }
        // The settings argument is not forwarded, and the key depends only on version and tenant,
        // so all calls from one tenant share one entry.
        PrtCommonSettingsVo result = remotePrintSettingsService.getPrtCommonSettings(null, user);
        cacheManager.hsetGeneric("print:setting:commonSettings:key:" + user.getTenantKey(), safeKey, result);
        return result;
    }

    /**
     * 批量查询打印次数
     *
     * @param prtLogParam 查询参数
     * @param currentUser 当前用户
     * @return 打印次数结果
     */
    @Override
    public PrtLogResult batchQueryPrintCount(PrtLogParam prtLogParam, SimpleEmployee currentUser) {
        return remotePrintService.batchQueryPrintCount(prtLogParam, currentUser);
    }
}
