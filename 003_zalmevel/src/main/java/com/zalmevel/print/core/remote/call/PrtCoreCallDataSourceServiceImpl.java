/*
 * Fetches a template's form data source details and turns them into print fill options. Details
 * are read first from a form Redis hash; on a miss they come over RPC from the form service and
 * are written back with the KEY_EXPIRE_TIME_EIGHT_HOUR expiry. The list is then filtered to
 * undeleted level "1" entries and capped at 20 options.
 */
package com.zalmevel.print.core.remote.call;

import com.zalmevel.common.form.datasource.FormdataTemplateDetails;
import com.zalmevel.common.form.redis.FormRedisGenericCacheManager;
import com.zalmevel.common.form.redis.RedisCacheKey;
import com.zalmevel.common.form.redis.RedisConstant;
import com.zalmevel.common.i18n.tool.util.I18nLanguageUtil;
import com.zalmevel.form.api.rest.RemoteDataSourcesService;
import com.zalmevel.framework.rpc.annotation.RpcReference;
import com.zalmevel.print.bean.domain.fill.PrtFillFieldDataOption;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * remote 调用 form
 */
@Service
public class PrtCoreCallDataSourceServiceImpl implements PrtCoreCallDataSourceService {

    @RpcReference
    private RemoteDataSourcesService remoteDataSourcesService;

    @Resource
    private FormRedisGenericCacheManager formCacheManager;

    @Override
    @SuppressWarnings("unchecked")
    public List<PrtFillFieldDataOption> queryDetailsByValueKeysAndTemplateId(Long templateId, SimpleEmployee employee) {

        // Needs a non-null employee; the language id is part of the hash field, so each language
        // gets its own cache entry.
        int languageId = I18nLanguageUtil.getLangId(employee.getId());
        Object[] params = new Object[]{templateId, true, languageId};
        String field = new RedisCacheKey(this.getClass().getName(), "queryDetailsByValueKeysAndTemplateId", params).toString();
        // One hash per template, so the entries for every language of a template sit under the
        // same key.
        String key = "form:hash:option:common:key:" + templateId;

        List<FormdataTemplateDetails> list = formCacheManager.hgetGeneric(key, field);
        if (list == null){
            list = remoteDataSourcesService.queryDetailsByValueKeysAndTemplateId(templateId, null, true, employee);
            if (list == null) {
                // A null remote result becomes an empty list, which is then cached like any other
                // result.
                list = new ArrayList<>();
            }
            formCacheManager.hsetGeneric(key, field, list, RedisConstant.KEY_EXPIRE_TIME_EIGHT_HOUR);
        }

        //数据封装 模版表单字段选中 数据结构
        if (CollectionUtils.isNotEmpty(list)){
            List<PrtFillFieldDataOption> resultList = new ArrayList<>();

            for (FormdataTemplateDetails detail : list) {
                // Skips entries with no delete flag and entries whose level is not "1"
                // (case-insensitive); a null level is skipped too, because equalsIgnoreCase(null)
                // is false.
                if (detail.getIsDelete() == null || !"1".equalsIgnoreCase(detail.getDetailsLevel())){
                    continue;
                }
                //过滤删除的数据
                if (detail.getIsDelete()){
                    continue;
                }
                //选项最多 20 条
                if (resultList.size() >= 20){
                    // Once 20 options are collected the loop stops, and later entries are not
                    // examined.
                    break;
                }

                // Each option takes the detail's valueKey and uses its name as the content.
                resultList.add(PrtFillFieldDataOption.Builder.builder()
                        .valueKey(detail.getValueKey())
                        .content(detail.getName())
                        .build());
            }

            return resultList;
        }

        // Null comes back only when the list itself is empty; a non-empty list whose entries were
        // all filtered out gives an empty list instead.
        return null;
    }
}
