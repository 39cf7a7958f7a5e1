/*
 * Enum of parameter key prefixes, each a lowercase-starting name ending in a dot, returned by
 * getNodeTitle.
 */
package com.zalmevel.teams.print.domain.field;

public enum PrintParamKeyEnum {

    FlowOperationNode("operationNode."), ProductionDtb("productionDtb."), OrderFormDtb(
        "orderformDtb.");

    private final String nodeTitle;

    private PrintParamKeyEnum(String nodeTitle) {
        this.nodeTitle = nodeTitle;
    }

    public String getNodeTitle() {
        return nodeTitle;
    }

}
