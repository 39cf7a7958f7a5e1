/*
 * Holds a module's custom print parameters as one record: target and data ids, the module, a
 * customParam string, and the creator, creation time, tenant key and delete flag. The fields are
 * set and read through getters and setters, and a Jackson annotation on the two Long ids changes
 * how they are written to JSON.
 */
package com.zalmevel.teams.print.domain.customParam;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.common.form.metadata.ModuleSource;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.base.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel("打印模板自定义参数DTO")
public class PrintModuleCustomParam extends BaseEntity {
    /**
     * Adds its own serialVersionUID, so serialized forms of this subclass have a version separate
     * from the base entity's.
     */
    private static final long serialVersionUID = -5696842679588313656L;

    /**
     * ToStringSerializer writes the id as a JSON string instead of a number, so ids above 2^53
     * keep every digit in JavaScript clients.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty(name = "targetId", dataType = "Long", value = "模块标识Id")
    private Long targetId;

    @ApiModelProperty(name = "module", dataType = "ModuleSource", value = "模块标识")
    private ModuleSource module;

    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty(name = "dataId", dataType = "Long", value = "数据Id")
    private Long dataId;

    /**
     * Declared as one String rather than a map, so any structure inside it must be encoded and
     * decoded by the callers.
     */
    @ApiModelProperty(name = "customParam", dataType = "String", value = "各模块需传递的自定义参数")
    private String customParam;

    @ApiModelProperty(name = "creator", dataType = "SimpleEmployee", value = "创建人")
    private SimpleEmployee creator;

    @ApiModelProperty(name = "createTime", dataType = "Date", value = "创建时间")
    private Date createTime;

    @ApiModelProperty(name = "tenantKey", dataType = "String", value = "租户Key")
    private String tenantKey;

    @ApiModelProperty(name = "deleteType", dataType = "Boolean", value = "删除标识")
    private Boolean deleteType;


    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public ModuleSource getModule() {
        return module;
    }

    public void setModule(ModuleSource module) {
        this.module = module;
    }

    public Long getDataId() {
        return dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public String getCustomParam() {
        return customParam;
    }

    public void setCustomParam(String customParam) {
        this.customParam = customParam;
    }

    public SimpleEmployee getCreator() {
        return creator;
    }

    public void setCreator(SimpleEmployee creator) {
        this.creator = creator;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getTenantKey() {
        return tenantKey;
    }

    /**
     * This overrides the BaseEntity setter but stores the key in the field declared in this class,
     * which hides the inherited tenantKey field of the same name.
     */
    @Override
    public void setTenantKey(String tenantKey) {
        this.tenantKey = tenantKey;
    }

    /**
     * Boxed Boolean that stays null until it is set.
     */
    public Boolean getDeleteType() {
        return deleteType;
    }

    public void setDeleteType(Boolean deleteType) {
        this.deleteType = deleteType;
    }
}
