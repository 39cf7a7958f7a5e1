/*
 * Serializable holder for the basic details of one file: two ids, name, size and load URL. A
 * fluent Builder fills the fields, and convertFileData turns an instance into the file client's
 * FileData and FileObj pair.
 */
package com.zalmevel.print.core.domain.file;

import com.zalmevel.eteams.file.client.file.FileData;
import com.zalmevel.eteams.file.client.file.FileObj;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 文件信息 FileData (简化)
 */
public class PrtSimpleFile implements Serializable {

    /**
     * Fixed serial version so serialized instances stay readable across rebuilds that leave the
     * fields compatible.
     */
    private static final long serialVersionUID = -8006796415955957871L;

    @ApiModelProperty(name = "id",dataType = "String", value = "文件ID")
    private Long id;
    @ApiModelProperty(name = "fileId",dataType = "String", value = "文件ID")
    private Long fileId;
    @ApiModelProperty(name = "name",dataType = "String", value = "文件名称")
    private String name;
    @ApiModelProperty(name = "size",dataType = "Long", value = "文件大小")
    private Long size;
    @ApiModelProperty(name = "loadUrl",dataType = "String", value = "文件加载Url")
    private String loadUrl;


    /**
     * 把传入的文件对象组装成 FileData
     * @return
     */
    public static  FileData convertFileData(PrtSimpleFile file){
        // The argument must not be null, since its getters are called directly; loadUrl goes on
        // the outer FileData and the other four fields go on a nested FileObj.
        FileData fileData = new FileData();
        fileData.setLoadUrl(file.getLoadUrl());

        FileObj fileObj = new FileObj();
        // fileId maps to FileObj's setFileid (lower-case i), kept separate from the id copied
        // below.
        fileObj.setFileid(file.getFileId());
        fileObj.setName(file.getName());
        fileObj.setSize(file.getSize());
        fileObj.setId(file.getId());
        fileData.setFileObj(fileObj);
        return fileData;
    }

    //******************* getter and setter ***********************************************


    public Long getId() {
        return id;
    }

    public Long getFileId() {
        return fileId;
    }

    public String getName() {
        return name;
    }

    public Long getSize() {
        return size;
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setFileId(final Long fileId) {
        this.fileId = fileId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setSize(final Long size) {
        this.size = size;
    }

    public void setLoadUrl(final String loadUrl) {
        this.loadUrl = loadUrl;
    }

    //******************* builder ***********************************************
    public static class Builder {

        /**
         * Mirror the outer class's fields one for one; each setter method below returns this so
         * calls can be chained.
         */
        private Long id;
        private Long fileId;
        private String name;
        private Long size;
        private String loadUrl;

        public Builder id(Long id){
            this.id = id;
            return this;
        }
        public Builder fileId(Long fileId){
            this.fileId = fileId;
            return this;
        }
        public Builder name(String name){
            this.name = name;
            return this;
        }
        public Builder size(Long size){
            this.size = size;
            return this;
        }
        public Builder loadUrl(String loadUrl){
            this.loadUrl = loadUrl;
            return this;
        }

        /**
         * Each call creates a new PrtSimpleFile from the current builder values, so one builder
         * can produce several files; any field never set stays null.
         */
        public PrtSimpleFile build(){
            PrtSimpleFile file = new PrtSimpleFile();
            file.setId(this.id);
            file.setFileId(this.fileId);
            file.setName(this.name);
            file.setSize(this.size);
            file.setLoadUrl(this.loadUrl);
            return file;
        }
    }
}
