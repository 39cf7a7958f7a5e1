/*
 * Holds the request parameters for a fill operation as a mutable, serializable bean. Jackson
 * converts it to and from JSON, with every Long id written as a JSON string, and the Swagger
 * annotations describe the fields in the API docs. equals, hashCode and toString all cover the
 * same 21 fields. A nested Builder sets only a subset of those fields. Each instance can also hold
 * a list of further instances of the same type, and all three object methods walk into that list.
 */
package com.zalmevel.print.bean.dto.fill;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.common.form.data.FormData;
import com.zalmevel.common.form.layout.FormLayoutVersion;
import com.zalmevel.eteams.file.client.param.FileWatermarkParamVo;
import com.zalmevel.print.bean.domain.shared.SharedParameters;
import com.zalmevel.print.bean.domain.template.word.bookmark.PrtBookmarkRelation;
import com.zalmevel.print.bean.domain.template.word.bookmark.PrtBookmarkRelationDto;
import com.zalmevel.print.bean.dto.DataMergeDto;
import com.zalmevel.print.bean.dto.PrintBaseDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @ClassName PrintFillDto
 * @Description 打印模板填充入参dto
 */
@ApiModel("打印转化入参dto ")
public class PrintFillDto implements Serializable {

    /**
     * A fixed value keeps Java serialization of this class stable while its fields stay the same.
     * Changing it makes streams written with the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1056072608361690103L;

    /**
     * ToStringSerializer writes the Long as a JSON string, so 1234567890123456789 is sent as
     * "1234567890123456789". A JavaScript client then keeps every digit, although its numbers are
     * exact only up to 2^53.
     */
    @ApiModelProperty(name = "templateId", dataType = "Long", value = "打印模板Id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long templateId;

    /**
     * Written as a JSON string for the same reason as templateId, so a large id keeps its exact
     * value on the client side.
     */
    @ApiModelProperty(name = "targetId", dataType = "Long", value = "打印绑定id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long targetId;

    /**
     * Written as a JSON string like the other Long ids, so a large id such as 1234567890123456789
     * keeps all its digits.
     */
    @ApiModelProperty(name = "dataId", dataType = "Long", value = "数据ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long dataId;

    @ApiModelProperty(name = "module", dataType = "String", value = "模块")
    private String module;

    /**
     * A nested parameter object. equals, hashCode and toString use its own methods, so equality
     * here depends on how PrintBaseDto defines equality.
     */
    @ApiModelProperty(name = "customParam", dataType = "map", value = "自定义参数")
    private PrintBaseDto customParam;

    /**
     * As a primitive this is false when never set or when absent from the JSON. It can never be
     * null, so equals compares it with != rather than a null check.
     */
    @ApiModelProperty(name = "convertPdf", dataType = "boolean", value = "转化为pdf")
    private boolean convertPdf;

    /**
     * The initialiser makes this true on every new instance, including ones made by
     * Builder.build(), which never sets it. A JSON body that leaves the field out keeps true, so
     * only an explicit false or setCreateDoc(false) turns it off.
     */
    @ApiModelProperty(name = "createDoc", dataType = "boolean", value = "是否创建知识文档")
    private boolean createDoc = true;

    @ApiModelProperty(value = "模板库ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long libraryId;

    /**
     * Compared with List.equals, so two lists with the same elements in a different order make the
     * whole object unequal.
     */
    @ApiModelProperty(value = "书签关联关系数据列表")
    private List<PrtBookmarkRelation> bookmarkRelationList;

    /**
     * Kept apart from bookmarkRelationList and compared on its own, with the same order-sensitive
     * list equality.
     */
    @ApiModelProperty(value = "书签关联关系数据列表")
    private List<PrtBookmarkRelationDto> bmRelationDtoList;

    /**
     * Written as a JSON string like the other Long ids.
     */
    @ApiModelProperty(name = "formId", dataType = "Long", value = "表单ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long formId;

    @ApiModelProperty(name = "formData", dataType = "FormData", value = "表单数据")
    private FormData formData;

    @ApiModelProperty(name = "formLayout", dataType = "FormLayoutVersion", value = "表单布局")
    private FormLayoutVersion formLayout;

    /**
     * String-to-String pairs. Map.equals ignores insertion order, so two maps with the same
     * entries compare equal whatever their map type.
     */
    @ApiModelProperty(name = "dataMap", dataType = "Map", value = "打印数据详情")
    private Map<String,String> dataMap;

    /**
     * Values are plain Objects, so whether two instances are equal depends on the equals of
     * whatever values are stored here.
     */
    @ApiModelProperty(name = "otherMap", dataType = "Map", value = "其他数据配置")
    private Map<String,Object> otherMap;

    @ApiModelProperty(name = "fillFileName", dataType = "String", value = "填充后文件名称")
    private String fillFileName;

    /**
     * Holds further instances of this same class. equals, hashCode and toString descend into each
     * element. The list must therefore not contain this instance, directly or through a nested
     * list, or those calls recurse until the stack overflows.
     */
    @ApiModelProperty(name = "fillDtoList", dataType = "List", value = "批量转化")
    private List<PrintFillDto> fillDtoList;

    @ApiModelProperty(name = "dataMergeDto", dataType = "DataMergeDto", value = "数据合并对象")
    private DataMergeDto dataMergeDto;

    /**
     * Carries no Swagger annotation, but it still takes part in equals, hashCode and toString like
     * every other field.
     */
    private FileWatermarkParamVo fileWatermarkParam;

    /**
     * A plain String with no annotations; it is part of equality and of the hash.
     */
    private String appId;
    /**
     * The last field that equals checks; its comparison alone decides the final result.
     */
    private SharedParameters sharedParameters;

    public Long getTemplateId() {
        return templateId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public Long getDataId() {
        return dataId;
    }

    public String getModule() {
        return module;
    }

    public PrintBaseDto getCustomParam() {
        return customParam;
    }

    public boolean isConvertPdf() {
        return convertPdf;
    }

    public boolean isCreateDoc() {
        return createDoc;
    }

    public Long getLibraryId() {
        return libraryId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes this
     * object and its hash.
     */
    public List<PrtBookmarkRelation> getBookmarkRelationList() {
        return bookmarkRelationList;
    }

    public List<PrtBookmarkRelationDto> getBmRelationDtoList() {
        return bmRelationDtoList;
    }

    public Long getFormId() {
        return formId;
    }

    public FormData getFormData() {
        return formData;
    }

    public FormLayoutVersion getFormLayout() {
        return formLayout;
    }

    /**
     * Returns the stored map itself, so changes made through it show in later equals, hashCode and
     * toString calls.
     */
    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public Map<String, Object> getOtherMap() {
        return otherMap;
    }

    public String getFillFileName() {
        return fillFileName;
    }

    public List<PrintFillDto> getFillDtoList() {
        return fillDtoList;
    }

    public DataMergeDto getDataMergeDto() {
        return dataMergeDto;
    }

    public FileWatermarkParamVo getFileWatermarkParam() {
        return fileWatermarkParam;
    }

    public String getAppId() {
        return appId;
    }

    public SharedParameters getSharedParameters() {
        return sharedParameters;
    }

    /**
     * Like every setter here, this stores the given reference as is, with no copy and no null
     * check, so null is accepted.
     */
    public void setTemplateId(final Long templateId) {
        this.templateId = templateId;
    }

    public void setTargetId(final Long targetId) {
        this.targetId = targetId;
    }

    public void setDataId(final Long dataId) {
        this.dataId = dataId;
    }

    public void setModule(final String module) {
        this.module = module;
    }

    public void setCustomParam(final PrintBaseDto customParam) {
        this.customParam = customParam;
    }

    /**
     * A primitive setter, so this field can only hold true or false, never null.
     */
    public void setConvertPdf(final boolean convertPdf) {
        this.convertPdf = convertPdf;
    }

    /**
     * The only way to turn createDoc off, since the initialiser sets it to true and the Builder
     * never touches it.
     */
    public void setCreateDoc(final boolean createDoc) {
        this.createDoc = createDoc;
    }

    public void setLibraryId(final Long libraryId) {
        this.libraryId = libraryId;
    }

    /**
     * The caller keeps a live reference to the list, so changing it later also changes this
     * object.
     */
    public void setBookmarkRelationList(final List<PrtBookmarkRelation> bookmarkRelationList) {
        this.bookmarkRelationList = bookmarkRelationList;
    }

    public void setBmRelationDtoList(final List<PrtBookmarkRelationDto> bmRelationDtoList) {
        this.bmRelationDtoList = bmRelationDtoList;
    }

    public void setFormId(final Long formId) {
        this.formId = formId;
    }

    public void setFormData(final FormData formData) {
        this.formData = formData;
    }

    public void setFormLayout(final FormLayoutVersion formLayout) {
        this.formLayout = formLayout;
    }

    public void setDataMap(final Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    public void setOtherMap(final Map<String, Object> otherMap) {
        this.otherMap = otherMap;
    }

    public void setFillFileName(final String fillFileName) {
        this.fillFileName = fillFileName;
    }

    /**
     * The given list is stored by reference; the recursion rule on the fillDtoList field applies
     * to anything put here.
     */
    public void setFillDtoList(final List<PrintFillDto> fillDtoList) {
        this.fillDtoList = fillDtoList;
    }

    public void setDataMergeDto(final DataMergeDto dataMergeDto) {
        this.dataMergeDto = dataMergeDto;
    }

    public void setFileWatermarkParam(final FileWatermarkParamVo fileWatermarkParam) {
        this.fileWatermarkParam = fileWatermarkParam;
    }

    public void setAppId(final String appId) {
        this.appId = appId;
    }

    public void setSharedParameters(final SharedParameters sharedParameters) {
        this.sharedParameters = sharedParameters;
    }

    /**
     * Returns at the first field that differs. It checks identity first, then the type through
     * instanceof, which also rejects null. Then come the two primitive flags, and then each object
     * field in a fixed order with a null-safe test.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PrintFillDto)) {
            return false;
        }
        final PrintFillDto other = (PrintFillDto) o;
        // Asking the other object whether it accepts this one keeps equals symmetric. A subclass
        // whose canEqual requires its own type answers false here, so a base instance and a
        // subclass instance are never equal in either direction.
        if (!other.canEqual(this)) {
            return false;
        }
        // The primitive flags come first because they are cheap to compare and need no null
        // handling.
        if (this.isConvertPdf() != other.isConvertPdf()) {
            return false;
        }
        if (this.isCreateDoc() != other.isCreateDoc()) {
            return false;
        }
        final Object this$templateId = this.getTemplateId();
        final Object other$templateId = other.getTemplateId();
        // Leaving the labeled block with break means the field matches, and falling through to
        // return false means it does not. For example, both null breaks, this null but other set
        // returns false, and this set and equal to other breaks.
        templateIdCheck: {
            if (this$templateId == null) {
                if (other$templateId == null) {
                    break templateIdCheck;
                }
            }
            else if (this$templateId.equals(other$templateId)) {
                break templateIdCheck;
            }
            // Reached when exactly one side is null, or both are set but not equal.
            return false;
        }
        final Object this$targetId = this.getTargetId();
        final Object other$targetId = other.getTargetId();
        targetIdCheck: {
            if (this$targetId == null) {
                if (other$targetId == null) {
                    break targetIdCheck;
                }
            }
            else if (this$targetId.equals(other$targetId)) {
                break targetIdCheck;
            }
            return false;
        }
        final Object this$dataId = this.getDataId();
        final Object other$dataId = other.getDataId();
        dataIdCheck: {
            if (this$dataId == null) {
                if (other$dataId == null) {
                    break dataIdCheck;
                }
            }
            else if (this$dataId.equals(other$dataId)) {
                break dataIdCheck;
            }
            return false;
        }
        final Object this$libraryId = this.getLibraryId();
        final Object other$libraryId = other.getLibraryId();
        libraryIdCheck: {
            if (this$libraryId == null) {
                if (other$libraryId == null) {
                    break libraryIdCheck;
                }
            }
            else if (this$libraryId.equals(other$libraryId)) {
                break libraryIdCheck;
            }
            return false;
        }
        final Object this$formId = this.getFormId();
        final Object other$formId = other.getFormId();
        formIdCheck: {
            if (this$formId == null) {
                if (other$formId == null) {
                    break formIdCheck;
                }
            }
            else if (this$formId.equals(other$formId)) {
                break formIdCheck;
            }
            return false;
        }
        final Object this$module = this.getModule();
        final Object other$module = other.getModule();
        moduleCheck: {
            if (this$module == null) {
                if (other$module == null) {
                    break moduleCheck;
                }
            }
            else if (this$module.equals(other$module)) {
                break moduleCheck;
            }
            return false;
        }
        final Object this$customParam = this.getCustomParam();
        final Object other$customParam = other.getCustomParam();
        customParamCheck: {
            if (this$customParam == null) {
                if (other$customParam == null) {
                    break customParamCheck;
                }
            }
            else if (this$customParam.equals(other$customParam)) {
                break customParamCheck;
            }
            return false;
        }
        final Object this$bookmarkRelationList = this.getBookmarkRelationList();
        final Object other$bookmarkRelationList = other.getBookmarkRelationList();
        bookmarkRelationListCheck: {
            if (this$bookmarkRelationList == null) {
                if (other$bookmarkRelationList == null) {
                    break bookmarkRelationListCheck;
                }
            }
            else if (this$bookmarkRelationList.equals(other$bookmarkRelationList)) {
                break bookmarkRelationListCheck;
            }
            return false;
        }
        final Object this$bmRelationDtoList = this.getBmRelationDtoList();
        final Object other$bmRelationDtoList = other.getBmRelationDtoList();
        bmRelationDtoListCheck: {
            if (this$bmRelationDtoList == null) {
                if (other$bmRelationDtoList == null) {
                    break bmRelationDtoListCheck;
                }
            }
            else if (this$bmRelationDtoList.equals(other$bmRelationDtoList)) {
                break bmRelationDtoListCheck;
            }
            return false;
        }
        final Object this$formData = this.getFormData();
        final Object other$formData = other.getFormData();
        formDataCheck: {
            if (this$formData == null) {
                if (other$formData == null) {
                    break formDataCheck;
                }
            }
            else if (this$formData.equals(other$formData)) {
                break formDataCheck;
            }
            return false;
        }
        final Object this$formLayout = this.getFormLayout();
        final Object other$formLayout = other.getFormLayout();
        formLayoutCheck: {
            if (this$formLayout == null) {
                if (other$formLayout == null) {
                    break formLayoutCheck;
                }
            }
            else if (this$formLayout.equals(other$formLayout)) {
                break formLayoutCheck;
            }
            return false;
        }
        final Object this$dataMap = this.getDataMap();
        final Object other$dataMap = other.getDataMap();
        dataMapCheck: {
            if (this$dataMap == null) {
                if (other$dataMap == null) {
                    break dataMapCheck;
                }
            }
            else if (this$dataMap.equals(other$dataMap)) {
                break dataMapCheck;
            }
            return false;
        }
        final Object this$otherMap = this.getOtherMap();
        final Object other$otherMap = other.getOtherMap();
        otherMapCheck: {
            if (this$otherMap == null) {
                if (other$otherMap == null) {
                    break otherMapCheck;
                }
            }
            else if (this$otherMap.equals(other$otherMap)) {
                break otherMapCheck;
            }
            return false;
        }
        final Object this$fillFileName = this.getFillFileName();
        final Object other$fillFileName = other.getFillFileName();
        fillFileNameCheck: {
            if (this$fillFileName == null) {
                if (other$fillFileName == null) {
                    break fillFileNameCheck;
                }
            }
            else if (this$fillFileName.equals(other$fillFileName)) {
                break fillFileNameCheck;
            }
            return false;
        }
        final Object this$fillDtoList = this.getFillDtoList();
        final Object other$fillDtoList = other.getFillDtoList();
        fillDtoListCheck: {
            if (this$fillDtoList == null) {
                if (other$fillDtoList == null) {
                    break fillDtoListCheck;
                }
            }
            else if (this$fillDtoList.equals(other$fillDtoList)) {
                break fillDtoListCheck;
            }
            return false;
        }
        final Object this$dataMergeDto = this.getDataMergeDto();
        final Object other$dataMergeDto = other.getDataMergeDto();
        dataMergeDtoCheck: {
            if (this$dataMergeDto == null) {
                if (other$dataMergeDto == null) {
                    break dataMergeDtoCheck;
                }
            }
            else if (this$dataMergeDto.equals(other$dataMergeDto)) {
                break dataMergeDtoCheck;
            }
            return false;
        }
        final Object this$fileWatermarkParam = this.getFileWatermarkParam();
        final Object other$fileWatermarkParam = other.getFileWatermarkParam();
        fileWatermarkParamCheck: {
            if (this$fileWatermarkParam == null) {
                if (other$fileWatermarkParam == null) {
                    break fileWatermarkParamCheck;
                }
            }
            else if (this$fileWatermarkParam.equals(other$fileWatermarkParam)) {
                break fileWatermarkParamCheck;
            }
            return false;
        }
        final Object this$appId = this.getAppId();
        final Object other$appId = other.getAppId();
        appIdCheck: {
            if (this$appId == null) {
                if (other$appId == null) {
                    break appIdCheck;
                }
            }
            else if (this$appId.equals(other$appId)) {
                break appIdCheck;
            }
            return false;
        }
        final Object this$sharedParameters = this.getSharedParameters();
        final Object other$sharedParameters = other.getSharedParameters();
        // The last field returns its result directly instead of breaking out. true here means all
        // 21 fields matched.
        if (this$sharedParameters == null) {
            if (other$sharedParameters == null) {
                return true;
            }
        }
        else if (this$sharedParameters.equals(other$sharedParameters)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any PrintFillDto or subclass instance. A subclass that adds fields can
     * override this so that equals keeps working in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PrintFillDto;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same 21 fields as equals, so equal objects always get equal
        // hashes. Each field multiplies the running value by 59 and then adds 79 or 97 for a
        // boolean, 43 for null, or the field's own hash. The arithmetic wraps around on int
        // overflow, which is harmless for hashing.
        final int PRIME = 59;
        int result = 1;
        // For a fresh instance, convertPdf is false, so result = 1*59+97 = 156. createDoc is true,
        // so result = 156*59+79 = 9283. A null templateId then gives 9283*59+43 = 547740.
        result = result * PRIME + (this.isConvertPdf() ? 79 : 97);
        result = result * PRIME + (this.isCreateDoc() ? 79 : 97);
        // Every field here can be changed through its setter. An instance stored as a HashMap key
        // or in a HashSet must not be changed afterwards, or lookups will miss it.
        final Object $templateId = this.getTemplateId();
        result = result * PRIME + (($templateId == null) ? 43 : $templateId.hashCode());
        final Object $targetId = this.getTargetId();
        result = result * PRIME + (($targetId == null) ? 43 : $targetId.hashCode());
        final Object $dataId = this.getDataId();
        result = result * PRIME + (($dataId == null) ? 43 : $dataId.hashCode());
        final Object $libraryId = this.getLibraryId();
        result = result * PRIME + (($libraryId == null) ? 43 : $libraryId.hashCode());
        final Object $formId = this.getFormId();
        result = result * PRIME + (($formId == null) ? 43 : $formId.hashCode());
        final Object $module = this.getModule();
        result = result * PRIME + (($module == null) ? 43 : $module.hashCode());
        final Object $customParam = this.getCustomParam();
        result = result * PRIME + (($customParam == null) ? 43 : $customParam.hashCode());
        final Object $bookmarkRelationList = this.getBookmarkRelationList();
        result = result * PRIME + (($bookmarkRelationList == null) ? 43 : $bookmarkRelationList.hashCode());
        final Object $bmRelationDtoList = this.getBmRelationDtoList();
        result = result * PRIME + (($bmRelationDtoList == null) ? 43 : $bmRelationDtoList.hashCode());
        final Object $formData = this.getFormData();
        result = result * PRIME + (($formData == null) ? 43 : $formData.hashCode());
        final Object $formLayout = this.getFormLayout();
        result = result * PRIME + (($formLayout == null) ? 43 : $formLayout.hashCode());
        final Object $dataMap = this.getDataMap();
        result = result * PRIME + (($dataMap == null) ? 43 : $dataMap.hashCode());
        final Object $otherMap = this.getOtherMap();
        result = result * PRIME + (($otherMap == null) ? 43 : $otherMap.hashCode());
        final Object $fillFileName = this.getFillFileName();
        result = result * PRIME + (($fillFileName == null) ? 43 : $fillFileName.hashCode());
        // Nested instances hash recursively through List.hashCode, so a deep or large fillDtoList
        // makes every hash call walk the whole tree.
        final Object $fillDtoList = this.getFillDtoList();
        result = result * PRIME + (($fillDtoList == null) ? 43 : $fillDtoList.hashCode());
        final Object $dataMergeDto = this.getDataMergeDto();
        result = result * PRIME + (($dataMergeDto == null) ? 43 : $dataMergeDto.hashCode());
        final Object $fileWatermarkParam = this.getFileWatermarkParam();
        result = result * PRIME + (($fileWatermarkParam == null) ? 43 : $fileWatermarkParam.hashCode());
        final Object $appId = this.getAppId();
        result = result * PRIME + (($appId == null) ? 43 : $appId.hashCode());
        final Object $sharedParameters = this.getSharedParameters();
        result = result * PRIME + (($sharedParameters == null) ? 43 : $sharedParameters.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, including the full contents of the maps, lists
        // and nested instances. The text can grow large when dataMap, formData or fillDtoList
        // carry much data.
        return "PrintFillDto(templateId=" + this.getTemplateId() + ", targetId=" + this.getTargetId() + ", dataId=" + this.getDataId() + ", module=" + this.getModule() + ", customParam=" + this.getCustomParam() + ", convertPdf=" + this.isConvertPdf() + ", createDoc=" + this.isCreateDoc() + ", libraryId=" + this.getLibraryId() + ", bookmarkRelationList=" + this.getBookmarkRelationList() + ", bmRelationDtoList=" + this.getBmRelationDtoList() + ", formId=" + this.getFormId() + ", formData=" + this.getFormData() + ", formLayout=" + this.getFormLayout() + ", dataMap=" + this.getDataMap() + ", otherMap=" + this.getOtherMap() + ", fillFileName=" + this.getFillFileName() + ", fillDtoList=" + this.getFillDtoList() + ", dataMergeDto=" + this.getDataMergeDto() + ", fileWatermarkParam=" + this.getFileWatermarkParam() + ", appId=" + this.getAppId() + ", sharedParameters=" + this.getSharedParameters() + ")";
    }

    /**
     * Sets only 11 of the 21 fields. dataId, customParam, libraryId, both bookmark lists,
     * otherMap, appId and sharedParameters stay null, convertPdf stays false and createDoc stays
     * true. Any of those must be set through the setters after build().
     */
    public static final class Builder {
        private Long templateId;
        private Long targetId;
        private String module;
        private String fillFileName;
        private Long formId;
        private FormData formData;
        private FormLayoutVersion formLayout;
        private Map<String, String> dataMap;
        private List<PrintFillDto> fillDtoList;
        private DataMergeDto dataMergeDto;
        private FileWatermarkParamVo fileWatermarkParam;

        /**
         * The private constructor leaves the static builder() method as the only way to get a
         * Builder.
         */
        private Builder() {
        }

        /**
         * Each call returns a fresh Builder with every field null, so builders never share state
         * with each other.
         */
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Each builder method stores its value and returns this so calls can be chained. Calling
         * the same method twice keeps the last value.
         */
        public Builder templateId(Long templateId) {
            this.templateId = templateId;
            return this;
        }

        public Builder targetId(Long targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder module(String module) {
            this.module = module;
            return this;
        }

        public Builder fillFileName(String fillFileName) {
            this.fillFileName = fillFileName;
            return this;
        }

        public Builder formId(Long formId) {
            this.formId = formId;
            return this;
        }

        public Builder formData(FormData formData) {
            this.formData = formData;
            return this;
        }

        public Builder formLayout(FormLayoutVersion formLayout) {
            this.formLayout = formLayout;
            return this;
        }

        /**
         * The map is kept by reference and handed on as is by build(), so the built object and
         * anyone holding the map share it.
         */
        public Builder dataMap(Map<String, String> dataMap) {
            this.dataMap = dataMap;
            return this;
        }

        /**
         * The list is passed on by reference. Instances built from the same Builder share it, so
         * adding to it affects all of them.
         */
        public Builder fillDtoList(List<PrintFillDto> fillDtoList) {
            this.fillDtoList = fillDtoList;
            return this;
        }

        public Builder dataMergeDto(DataMergeDto dataMergeDto) {
            this.dataMergeDto = dataMergeDto;
            return this;
        }

        public Builder fileWatermarkParam(FileWatermarkParamVo fileWatermarkParam) {
            this.fileWatermarkParam = fileWatermarkParam;
            return this;
        }

        /**
         * Each call makes a new PrintFillDto through the no-arg constructor, so the createDoc
         * initialiser runs and leaves it true. It then copies the builder's fields through the
         * public setters.
         */
        public PrintFillDto build() {
            PrintFillDto printFillDto = new PrintFillDto();
            printFillDto.setTemplateId(templateId);
            printFillDto.setTargetId(targetId);
            printFillDto.setModule(module);
            printFillDto.setFillFileName(fillFileName);
            printFillDto.setFormId(formId);
            printFillDto.setFormData(formData);
            printFillDto.setFormLayout(formLayout);
            printFillDto.setDataMap(dataMap);
            printFillDto.setFillDtoList(fillDtoList);
            printFillDto.setDataMergeDto(dataMergeDto);
            printFillDto.setFileWatermarkParam(fileWatermarkParam);
            // Only the reference fields are shared; the instance itself is new each time, so
            // build() can be called again to get another one with the same values.
            return printFillDto;
        }
    }
}
