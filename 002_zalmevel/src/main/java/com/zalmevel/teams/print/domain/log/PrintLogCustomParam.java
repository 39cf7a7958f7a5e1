/*
 * Holds the custom parameters attached to one print log entry. The entry is keyed by target id,
 * data id and module, and linked to the log through printLogId. The named custom slots are a
 * title, a text and two custom ids, and anything else goes into otherMap. Objects come from either
 * the empty constructor followed by setters, or the three-key constructor followed by setters for
 * the remaining fields. The Long ids are serialized as JSON strings.
 */
package com.zalmevel.teams.print.domain.log;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.common.form.metadata.ModuleSource;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.base.BaseEntity;

import java.util.Date;
import java.util.Map;

/**
 * <p>打印日志自定义参数数据</p>
 *
 */
public class PrintLogCustomParam extends BaseEntity{
	private static final long serialVersionUID = -8231380327494049407L;

	/**
	 * The no-argument form lets Jackson build an instance during deserialization before filling
	 * fields through setters.
	 */
	public PrintLogCustomParam() {
    }

    /**
     * Sets only the three lookup keys. printLogId, the custom slots, otherMap, creator and
     * createTime stay null until their setters are called.
     */
    public PrintLogCustomParam(Long targetId, Long dataId, ModuleSource moduleSource) {
        this.targetId = targetId;
        this.dataId = dataId;
        this.moduleSource = moduleSource;
    }

    /**
     * Like the other annotated Long ids in this class, it is written as a JSON string to keep full
     * precision on clients that parse numbers as doubles.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long targetId;

    /**
     * 实际数据id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long dataId;

    /**
     * 打印日志Id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long printLogId;

    /**
     * 模块
     */
    private ModuleSource moduleSource;

    /**
     * 标题
     */
    private String customTitle;

    /**
     * 文本
     */
    private String customText;

    /**
     * 自定义id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long customIdFirst;
    /**
     * The second custom id slot. It is serialized as a string, the same way as customIdFirst.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long customIdSecond;

    /**
     * 其他
     */
    private Map<String, Object> otherMap;

    /**
     * 创建人
     */
    private SimpleEmployee creator;

    /**
     * 创建时间
     */
    private Date createTime;

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public Long getDataId() {
        return dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public Long getPrintLogId() {
        return printLogId;
    }

    public void setPrintLogId(Long printLogId) {
        this.printLogId = printLogId;
    }

    public ModuleSource getModuleSource() {
        return moduleSource;
    }

    public void setModuleSource(ModuleSource moduleSource) {
        this.moduleSource = moduleSource;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public String getCustomText() {
        return customText;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }

    public Long getCustomIdFirst() {
        return customIdFirst;
    }

    public void setCustomIdFirst(Long customIdFirst) {
        this.customIdFirst = customIdFirst;
    }

    public Long getCustomIdSecond() {
        return customIdSecond;
    }

    public void setCustomIdSecond(Long customIdSecond) {
        this.customIdSecond = customIdSecond;
    }

    /**
     * Returns the stored map itself, not a copy. It is null unless setOtherMap was called.
     */
    public Map<String, Object> getOtherMap() {
        return otherMap;
    }

    public void setOtherMap(Map<String, Object> otherMap) {
        this.otherMap = otherMap;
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

}
