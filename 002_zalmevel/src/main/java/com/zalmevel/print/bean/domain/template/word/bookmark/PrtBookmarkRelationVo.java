/*
 * Response object for a template's bookmark configuration: the bookmarks found in the template,
 * the edit-table entity, and the saved bookmark relations as PrtBookmarkRelationDto entries for
 * redisplay. templateId is marked @JsonIgnore on both the field and its setter, so Jackson leaves
 * it out of the JSON. It is set only in Java code, through the one-argument constructor or the
 * setter.
 */
package com.zalmevel.print.bean.domain.template.word.bookmark;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.zalmevel.print.bean.domain.template.word.bookmark.edittable.PrtEditTableEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 打印书签关系返回数据对象
 */
@ApiModel("打印书签关系返回数据对象")
public class PrtBookmarkRelationVo implements Serializable{
	private static final long serialVersionUID = 8346791409631942565L;
	
	/** 打印模板Id */
	@JsonIgnore
	@ApiModelProperty("打印模板id")
	private Long templateId;
	
	/** editTable实体 */
	@ApiModelProperty("editTable实体对象")
	private PrtEditTableEntity editTableEntity;
	
	/** 书签列表 */
	@ApiModelProperty("书签列表")
	private List<PrtBookmark> bookMarkList;
	
	/** editTable回显数据 */
	@ApiModelProperty("editTable回显数据")
	private List<PrtBookmarkRelationDto> editTableDataList;

	public PrtBookmarkRelationVo() {
		// doing nothing
	}
	
	public PrtBookmarkRelationVo(final Long templateId) {
		this.templateId = templateId;
	}
	
	@Override
	public String toString() {
		// equals and hashCode come from Object, so two instances are equal only when they are the
		// same object, and toString prints the default Object form.
		return super.toString();
	}
	
	@Override
	public boolean equals(final Object obj) {
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	public Long getTemplateId() {
		return this.templateId;
	}

	public PrtEditTableEntity getEditTableEntity() {
		return this.editTableEntity;
	}

	public List<PrtBookmark> getBookMarkList() {
		return this.bookMarkList;
	}

	public List<PrtBookmarkRelationDto> getEditTableDataList() {
		return this.editTableDataList;
	}

	@JsonIgnore
	public void setTemplateId(final Long templateId) {
		this.templateId = templateId;
	}

	public void setEditTableEntity(final PrtEditTableEntity editTableEntity) {
		this.editTableEntity = editTableEntity;
	}

	public void setBookMarkList(final List<PrtBookmark> bookMarkList) {
		this.bookMarkList = bookMarkList;
	}

	public void setEditTableDataList(final List<PrtBookmarkRelationDto> editTableDataList) {
		this.editTableDataList = editTableDataList;
	}
}
