/*
 * Implements the template remote interface with results that depend on no argument. The save,
 * list, save-as config and page-config lookups return null, the system-template upgrade does
 * nothing, and the deprecated id-map lookup returns an empty map.
 */
package com.zalmevel.print.api.remote;

import cn.hutool.core.map.MapUtil;

import com.zalmevel.common.form.metadata.ModuleSource;
import com.zalmevel.print.api.bean.CopyTemplateConfig;
import com.zalmevel.print.bean.dto.template.PrtTemplateParams;
import com.zalmevel.print.bean.vo.template.PrtTemplateResData;
import com.zalmevel.print.bean.vo.template.config.PrtPageConfigVo;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.util.List;
import java.util.Map;

/**
 * 打印模板对外接口
 */
public class DefaultRemotePrtTemplateServiceImpl implements RemotePrtTemplateService {

    @Override
    public PrtTemplateResData batchSaveOrUpdate(PrtTemplateParams prtTemplateParams, SimpleEmployee emp) {
        return null;
    }

    @Override
    public PrtTemplateResData listTemplateByIds(PrtTemplateParams prtTemplateParams, SimpleEmployee emp) {
        return null;
    }

    /**
     * 通过模板code，批量将模板升级为系统模板
     */
    @Override
    public void batchUpdateTemplateToSysTemplate(List<Long> targetIds, SimpleEmployee simpleEmployee) {

    }

    /**
     * 通过目标id和源模块，获取模板另存id映射
     *
     * @param targetId     流程、审批id
     * @param moduleSource 流程、审批
     * @param emp
     */
    @Override
    @Deprecated
    public Map<String, String> findTemplateSaveAsIdMap(Long targetId, ModuleSource moduleSource, SimpleEmployee emp) {
        // Hutool's MapUtil.empty() gives an immutable empty map, so callers can iterate it without
        // a null check, but any put on it throws UnsupportedOperationException.
        return MapUtil.empty();
    }

    @Override
    public CopyTemplateConfig findTemplateSaveAsConfig(Long targetId, ModuleSource moduleSource, SimpleEmployee emp) {
        // Unlike the deprecated map lookup, this replacement yields null, so callers must check
        // for null before reading the map or the list.
        return null;
    }

    /**
     * 通过模板id获取打印模板信息
     *
     * @param templateId
     */
    @Override
    public PrtPageConfigVo queryByTemplateId(Long templateId, SimpleEmployee simpleEmployee) {
        return null;
    }
}
