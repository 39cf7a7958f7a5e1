/*
 * Carries the result of a print job for JSON responses: the generated file id, the image file ids,
 * and free-form extension and result maps. Numeric ids are written out as strings. fileId goes
 * through ToStringSerializer. The JSON key imageFileIdList is bound to the string list, while the
 * Long list itself is ignored. Code normally fills the Long list, and the string getter derives
 * its output from it.
 */
package com.zalmevel.print.mvc.dto.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.common.print.util.common.PrintUtil;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PrtDataDto implements Serializable {

    private static final long serialVersionUID = 4724661919613511576L;

    @JsonIgnore
    private List<Long> imageFileIdList;

    /**
     * Read on output only when the Long list is empty; otherwise the getter rebuilds the strings
     * from the Long list.
     */
    @JsonProperty("imageFileIdList")
    private List<String> imageFieldIdStrList;

    @JsonSerialize(using= ToStringSerializer.class)
    private Long fileId;

    @ApiModelProperty(name = "extParam", dataType = "Map", value = "自定义参数")
    private Map<String,Object> extParam ;

    @ApiModelProperty(name = "resultMap", dataType = "Map", value = "自定义返回参数")
    private Map<String,Object> resultMap ;

    public PrtDataDto() {
    }

    /**
     * Leaves resultMap and extParam null; the string id list is derived on demand, so it need not
     * be set.
     */
    public PrtDataDto(Long fileId, List<Long> imageFileIdList) {
        this.imageFileIdList = imageFileIdList;
        this.fileId = fileId;
    }

    public PrtDataDto(Long fileId, List<Long> imageFileIdList, Map<String, Object> resultMap) {
        this.imageFileIdList = imageFileIdList;
        this.fileId = fileId;
        this.resultMap = resultMap;
    }


    public Map<String, Object> getResultMap() {
        return resultMap;
    }

    public void setResultMap(Map<String, Object> resultMap) {
        this.resultMap = resultMap;
    }

    public List<Long> getImageFileIdList() {
        return imageFileIdList;
    }

    public void setImageFileIdList(List<Long> imageFileIdList) {
        this.imageFileIdList = imageFileIdList;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    /**
     * Gives the Long list priority: [12, 34] yields a new list ["12", "34"] on every call. Only
     * when PrintUtil reports the Long list empty is the stored string list returned, and that may
     * be null.
     */
    public List<String> getImageFieldIdStrList() {
        if (PrintUtil.isNotEmpty(imageFileIdList)) {
            return imageFileIdList.stream().map(Object::toString).collect(Collectors.toList());
        }
        return imageFieldIdStrList;
    }

    public void setImageFieldIdStrList(List<String> imageFieldIdStrList) {
        this.imageFieldIdStrList = imageFieldIdStrList;
    }

	public Map<String,Object> getExtParam() {
		return extParam;
	}

	public void setExtParam(Map<String,Object> extParam) {
		this.extParam = extParam;
	}


}
