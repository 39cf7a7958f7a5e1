/*
 * Serializable holder pairing a content string with an in-data-table flag; both constructors start
 * the flag false, and the no-argument one starts content as an empty string.
 */
package com.zalmevel.teams.print.word;

import java.io.Serializable;

public class TagInfo implements Serializable {
    private static final long serialVersionUID = -1302235514598906433L;
    private String content;
    private Boolean isInDataTable;

    public TagInfo() {
        this.content = "";
        this.isInDataTable = false;
    }

    public TagInfo(String content) {
        this.content = content;
        this.isInDataTable = false;
    }

    public Boolean getInDataTable() {
        return isInDataTable;
    }

    public void setInDataTable(Boolean inDataTable) {
        isInDataTable = inDataTable;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
