/*
 * Records one batch-print result: the generated PDF address, template type, serialized print data,
 * group count, batch ID, creator, creation time and tenant key. Lombok's @Data generates the
 * remaining accessors. The tenant key accessors are written out because a supertype already
 * declares them. Jackson writes batchId as a JSON string.
 */
package com.zalmevel.teams.print.domain.batchPrint;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.base.BaseEntity;

import java.util.Date;

import lombok.Data;

/**
 * <p>批量打印记录表实体类</p>
 */
@Data
public class FormPrintBatchPrintInfo extends BaseEntity {

    private static final long serialVersionUID = 7032635448761836377L;

    /**
     * pdf地址
     */
    private String pdfUrl;

    /**
     * 打印模板类型
     */
    private String printType;

    /**
     * 打印数据
     */
    private String dataList;

    /**
     * 数量
     */
    private Integer groupQty;

    /**
     * 批次ID
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long batchId;

    /**
     * 创建人
     */
    private SimpleEmployee creator;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 租户Key
     */
    private String tenantKey;

    public FormPrintBatchPrintInfo() {
        super();
    }

    /**
     * @param printType 打印类型
     * @param dataList  打印数据
     */
    public FormPrintBatchPrintInfo(String printType, String dataList) {
        // Every other field stays null until a setter fills it, including pdfUrl, batchId and
        // tenantKey.
        this.printType = printType;
        this.dataList = dataList;
    }

    public FormPrintBatchPrintInfo(String pdfUrl, String printType, String dataList, Integer groupQty, Long batchId, SimpleEmployee creator, Date createTime, String tenantKey) {
        this.pdfUrl = pdfUrl;
        this.printType = printType;
        this.dataList = dataList;
        this.groupQty = groupQty;
        this.batchId = batchId;
        this.creator = creator;
        this.createTime = createTime;
        this.tenantKey = tenantKey;
    }

    public FormPrintBatchPrintInfo(Long id, String pdfUrl, String printType, String dataList, Integer groupQty, Long batchId, SimpleEmployee creator, Date createTime, String tenantKey) {
        // id is inherited from the base entity, and this is the only constructor here that assigns
        // it.
        this.id = id;
        this.pdfUrl = pdfUrl;
        this.printType = printType;
        this.dataList = dataList;
        this.groupQty = groupQty;
        this.batchId = batchId;
        this.creator = creator;
        this.createTime = createTime;
        this.tenantKey = tenantKey;
    }

    public String getTenantKey() {
        return tenantKey;
    }

    @Override
    public void setTenantKey(String tenantKey) {
        this.tenantKey = tenantKey;
    }
}
