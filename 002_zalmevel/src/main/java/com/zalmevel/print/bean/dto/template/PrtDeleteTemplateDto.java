/*
 * Carries a request to delete templates: a list of target primary keys, plus the module name, the
 * source type and the shared parameters, all held in mutable fields behind plain getters and
 * setters. Equality, hashing and the text form each read the same four fields through the getters
 * in the same order. So two requests with equal field values match as map keys or set members, and
 * changing any field after insertion changes the hash.
 */
package com.zalmevel.print.bean.dto.template;

import com.zalmevel.print.bean.domain.shared.SharedParameters;

import java.io.Serializable;
import java.util.List;

public class PrtDeleteTemplateDto implements Serializable {
    private static final long serialVersionUID = 6677978853899311194L;
    //需要删除的主键集合
    private List<Long> targetIdList;
    //模块名称
    private String module;
    //来源类型
    private String sourceType;
    //共享参数
    private SharedParameters sharedParameters;

    public List<Long> getTargetIdList() {
        return this.targetIdList;
    }

    public String getModule() {
        return this.module;
    }

    public String getSourceType() {
        return this.sourceType;
    }

    public SharedParameters getSharedParameters() {
        return this.sharedParameters;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show through
     * this object and change its hash code.
     */
    public void setTargetIdList(final List<Long> targetIdList) {
        this.targetIdList = targetIdList;
    }

    public void setModule(final String module) {
        this.module = module;
    }

    public void setSourceType(final String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSharedParameters(final SharedParameters sharedParameters) {
        this.sharedParameters = sharedParameters;
    }

    @Override
    public boolean equals(final Object o) {
        // The same instance is always equal, so no fields are read.
        if (o == this) {
            return true;
        }
        if (!(o instanceof PrtDeleteTemplateDto)) {
            return false;
        }
        final PrtDeleteTemplateDto other = (PrtDeleteTemplateDto)o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // with a plain instance, which keeps equals symmetric across the hierarchy.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$targetIdList = this.getTargetIdList();
        final Object other$targetIdList = other.getTargetIdList();
        // Two nulls count as equal and a null on only one side fails; otherwise List.equals
        // decides, comparing elements pairwise in order, so the same ids in a different order do
        // not match.
        if (this$targetIdList == null ? other$targetIdList != null : !this$targetIdList.equals(other$targetIdList)) {
            return false;
        }
        final Object this$module = this.getModule();
        final Object other$module = other.getModule();
        if (this$module == null ? other$module != null : !this$module.equals(other$module)) {
            return false;
        }
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType)) {
            return false;
        }
        final Object this$sharedParameters = this.getSharedParameters();
        final Object other$sharedParameters = other.getSharedParameters();
        if (this$sharedParameters == null ? other$sharedParameters != null : !this$sharedParameters.equals(other$sharedParameters)) {
            return false;
        }
        // Reached only when all four fields matched.
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PrtDeleteTemplateDto;
    }

    @Override
    public int hashCode() {
        // Folds each field into the result with multiplier 59, using 43 for a null field, so
        // objects that are equal under equals get the same value. With every field null:
        // 1*59+43=102, 102*59+43=6061, 6061*59+43=357642, 357642*59+43=21100921; larger field
        // hashes may overflow int and wrap.
        final int PRIME = 59;
        int result = 1;
        final Object $targetIdList = this.getTargetIdList();
        result = result * PRIME + ($targetIdList == null ? 43 : $targetIdList.hashCode());
        final Object $module = this.getModule();
        result = result * PRIME + ($module == null ? 43 : $module.hashCode());
        final Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        final Object $sharedParameters = this.getSharedParameters();
        result = result * PRIME + ($sharedParameters == null ? 43 : $sharedParameters.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // A null field prints as "null"; the shared parameters and the list appear in their own
        // toString form.
        return "PrtDeleteTemplateDto(targetIdList=" + this.getTargetIdList() + ", module=" + this.getModule() + ", sourceType=" + this.getSourceType() + ", sharedParameters=" + this.getSharedParameters() + ")";
    }
}
