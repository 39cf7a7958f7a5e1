/*
 * Describes how one Word bookmark is filled: the bookmark's name, a field type id and the list of
 * field ids whose data go into it. Each field carries a Swagger annotation for the API. Getters
 * and setters are plain, and equals, hashCode and toString each read all three fields through the
 * getters in the same order.
 */
package com.zalmevel.print.bean.dto.word;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 填充书签
 */
public class WordBmDto implements Serializable {
    private static final long serialVersionUID = -40098829639634939L;

    @ApiModelProperty(name = "bookmarkName", dataType = "String", value = "书签名称")
    private String bookmarkName;

    @ApiModelProperty(name = "fieldTypeId", dataType = "String", value = "字段类型：moduleField, browserField, formField")
    private String fieldTypeId;

    @ApiModelProperty(name = "fieldIds", dataType = "List", value = "字段数据集合")
    private List<String> fieldIds;

    public String getBookmarkName() {
        return this.bookmarkName;
    }

    public String getFieldTypeId() {
        return this.fieldTypeId;
    }

    public List<String> getFieldIds() {
        return this.fieldIds;
    }

    public void setBookmarkName(final String bookmarkName) {
        this.bookmarkName = bookmarkName;
    }

    public void setFieldTypeId(final String fieldTypeId) {
        this.fieldTypeId = fieldTypeId;
    }

    /**
     * Keeps the given list reference as is, so the caller's later edits change this object's
     * equality and hash.
     */
    public void setFieldIds(final List<String> fieldIds) {
        this.fieldIds = fieldIds;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WordBmDto)) {
            return false;
        }
        final WordBmDto other = (WordBmDto)o;
        // Calling canEqual on the other object lets a subclass refuse equality with a plain
        // instance, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$bookmarkName = this.getBookmarkName();
        final Object other$bookmarkName = other.getBookmarkName();
        if (this$bookmarkName == null ? other$bookmarkName != null : !this$bookmarkName.equals(other$bookmarkName)) {
            return false;
        }
        final Object this$fieldTypeId = this.getFieldTypeId();
        final Object other$fieldTypeId = other.getFieldTypeId();
        if (this$fieldTypeId == null ? other$fieldTypeId != null : !this$fieldTypeId.equals(other$fieldTypeId)) {
            return false;
        }
        final Object this$fieldIds = this.getFieldIds();
        final Object other$fieldIds = other.getFieldIds();
        // List equality is ordered, so the same field ids listed in a different order make the
        // objects unequal.
        if (this$fieldIds == null ? other$fieldIds != null : !this$fieldIds.equals(other$fieldIds)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof WordBmDto;
    }

    @Override
    public int hashCode() {
        // Multiplies by 59 per field and adds 43 for null. Example: bookmarkName "a" (hash 97),
        // the other two null gives 1*59+97=156, then 156*59+43=9247, then 9247*59+43=545616.
        final int PRIME = 59;
        int result = 1;
        final Object $bookmarkName = this.getBookmarkName();
        result = result * PRIME + ($bookmarkName == null ? 43 : $bookmarkName.hashCode());
        final Object $fieldTypeId = this.getFieldTypeId();
        result = result * PRIME + ($fieldTypeId == null ? 43 : $fieldTypeId.hashCode());
        final Object $fieldIds = this.getFieldIds();
        result = result * PRIME + ($fieldIds == null ? 43 : $fieldIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // A null field prints as the text "null", and the list prints in its own toString form.
        return "WordBmDto(bookmarkName=" + this.getBookmarkName() + ", fieldTypeId=" + this.getFieldTypeId() + ", fieldIds=" + this.getFieldIds() + ")";
    }
}
