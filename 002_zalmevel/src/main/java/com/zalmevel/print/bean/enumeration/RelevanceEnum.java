/*
 * Lists seventeen link kinds, each paired with a camel-case string beginning with "link" that
 * getValue returns.
 */
package com.zalmevel.print.bean.enumeration;

/**
 * 关联类型枚举
 */
public enum RelevanceEnum {
    LINK_PROJECT("linkProject"),
    LINK_TASK("linkTask"),
    LINK_DOCUMENT("linkDocument"),
    LINK_CUSTOMER("linkCustomer"),
    LINK_LEAD("linkLead"),
    LINK_OPPORTUNITY("linkOpportunity"),
    LINK_CONTRACT("linkContract"),
    LINK_PRODUCT("linkProduct"),
    LINK_COMPETITOR("linkCompetitor"),
    LINK_CONTACT("linkContact"),
    LINK_CAMPAIGN("linkCampaign"),
    LINK_APPROVAL("linkApproval"),
    LINK_EVENT("linkEvent"),
    LINK_DATA("linkData"),
    LINK_FORM("linkForm"),
    LINK_PERFORMANCE("linkPerformance"),
    LINK_REPORT("linkReport");

    /**
     * Set once in the constructor, so renaming a string changes what getValue yields for that
     * constant everywhere.
     */
    private final String value;

    RelevanceEnum(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
