/*
 * Names the 18 link-type keys as constants, each carrying its key string; the first 17 match
 * RELEVANCE_LIST in order, and LINK_ATTACHMENTS adds "linkAttachments".
 */
package com.zalmevel.print.mvc.constant;

public enum  RelevanceEnum {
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
    LINK_REPORT("linkReport"),
    LINK_ATTACHMENTS("linkAttachments");

    private final String value;

    RelevanceEnum(String value) {
        this.value = value;
    }

    /**
     * Returns the key such as "linkTask"; valueOf expects the constant name LINK_TASK instead.
     */
    public String getValue() {
        return value;
    }
}
