/*
 * Describes one column of an editable table: its heading, the key it reads from each row, the
 * configuration keys used to render it and its width, with accessors generated by Lombok.
 */
package com.zalmevel.print.bean.domain.template.word.bookmark.edittable;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 可编辑Table列对象
 *
 */
@Data
@ApiModel("可编辑Table列对象")
public class PrtEditTableColumn implements Serializable {

    private static final long serialVersionUID = 4820291788943793398L;

    @ApiModelProperty("名称")
    String title;

    @ApiModelProperty("索引")
    String dataIndex;

    @ApiModelProperty("渲染可编辑table的配置对象")
    List<String> comKey;

    @ApiModelProperty("宽度")
    String width;

    /**
     * Leaves every field null, so a column built this way needs its values set through the
     * generated setters.
     */
    public PrtEditTableColumn() {
    }

    /**
     * Each shorter constructor leaves the trailing fields null; here comKey and width stay null.
     */
    public PrtEditTableColumn(String title, String dataIndex) {
        this.title = title;
        this.dataIndex = dataIndex;
    }

    public PrtEditTableColumn(String title, String dataIndex, List<String> comKey) {
        this.title = title;
        this.dataIndex = dataIndex;
        this.comKey = comKey;
    }

    public PrtEditTableColumn(String title, String dataIndex, List<String> comKey, String width) {
        this.title = title;
        this.dataIndex = dataIndex;
        this.comKey = comKey;
        this.width = width;
    }

}
