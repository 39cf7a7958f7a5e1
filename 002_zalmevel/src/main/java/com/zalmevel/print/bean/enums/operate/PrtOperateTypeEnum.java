/*
 * Lists four print operation kinds, each pairing a Chinese display name with a Long code, read
 * through getName and getOperatorType.
 */
package com.zalmevel.print.bean.enums.operate;

/**
 * 打印操作类型枚举
 */
public enum PrtOperateTypeEnum {
    ADD("新增", 208677L),
    UPDATE("修改", 208678L),
    MODIFY("更新", 29540L),
    DELETE("删除", 208676L);

    private final String name;
    private final Long operatorType;

    PrtOperateTypeEnum(final String name, final Long operatorType) {
        this.name = name;
        this.operatorType = operatorType;
    }

    public String getName() {
        return name;
    }

    public Long getOperatorType() {
        return operatorType;
    }
}
