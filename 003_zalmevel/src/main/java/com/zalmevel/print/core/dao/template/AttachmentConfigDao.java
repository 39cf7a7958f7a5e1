/*
 * MyBatis mapper for attachment configuration rows tied to a print template and tenant, with calls
 * to list rows by template, insert in bulk, and write a delete type by one template or by several
 * template ids.
 */
package com.zalmevel.print.core.dao.template;

import com.zalmevel.print.bean.domain.template.AttachmentConfig;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 废弃
 */
@Mapper
@Deprecated
public interface AttachmentConfigDao {


    /**
     * 根据模板id 获取数据
     * @param templateId
     * @param tenantKey
     * @return
     */
     List<AttachmentConfig> listByByTemplateId(@Param("templateId") Long templateId, @Param("tenantKey") String tenantKey);

    /**
     * 批量insert
     * @param entities
     * @return
     */
    int insertBatch(@Param("entities") List<AttachmentConfig> entities);

    /**
     * 更新 deleteType
     * @return
     */
    int updateDeleteTypeByTemplateId(@Param("templateId") Long templateId, @Param("deleteType") int deleteType, @Param("tenantKey") String tenantKey);

    /**
     * Scopes the operation by the whole employee object instead of a tenant key, so the mapper
     * statement reads it under the parameter name "employee".
     */
    void deleteByTemplateIds(@Param("templateIds") List<Long> templateIds, @Param("deleteType") int deleteType, @Param("employee") SimpleEmployee employee);
}
