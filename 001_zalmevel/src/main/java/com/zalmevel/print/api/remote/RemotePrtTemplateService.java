package com.zalmevel.print.api.remote;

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
public interface RemotePrtTemplateService {

    /**
     * 批量删除或者更新模板
     * @param prtTemplateParams op=batchDel时删除模板，params为模板id
     * @param emp
     * @return
     */
    PrtTemplateResData batchSaveOrUpdate(PrtTemplateParams prtTemplateParams, SimpleEmployee emp);

    /**
     * 批量查询模板
     * @param prtTemplateParams params为模板id
     * @param emp
     * @return
     */
    PrtTemplateResData listTemplateByIds(PrtTemplateParams prtTemplateParams, SimpleEmployee emp);

    /**
     * 通过模板code，批量将模板升级为系统模板
     * @param targetIds 模板id集合
     * @param simpleEmployee
     */
    void batchUpdateTemplateToSysTemplate(List<Long> targetIds, SimpleEmployee simpleEmployee);
    /**
     * 通过目标id和源模块，获取模板另存id映射
     * 在批量导入时，因为模板另存后都生成了新的id，所以没法从导入包中找到模板另存映射表
     * 故提供该方法 获取模板的原始id与现有id的映射，用于解析导入包中formlayout的变化
     * @deprecated 批量导入改用 findTemplateSaveAsConfig
     * @param targetId 流程、审批id
     * @param moduleSource 流程、审批
     * @param emp
     */
    @Deprecated
    Map<String, String> findTemplateSaveAsIdMap(Long targetId, ModuleSource moduleSource, SimpleEmployee emp);

    /**
     * 通过目标id和源模块，获取模板另存 产生的前后映射关系数据
     * 在批量导入时，因为模板另存后都生成了新的id，所以没法从导入包中找到模板另存映射表
     * 故提供该方法获取 获取模板的原始id与现有id的映射，用于解析导入包中formlayout的变化
     *
     * @param targetId 流程、审批id
     * @param moduleSource 流程、审批
     * @param emp
     */
    CopyTemplateConfig findTemplateSaveAsConfig (Long targetId, ModuleSource moduleSource, SimpleEmployee emp);


    /**
     * 通过模板id获取打印模板信息
     * @param templateId
     */
    PrtPageConfigVo queryByTemplateId(Long templateId, SimpleEmployee simpleEmployee);
}
