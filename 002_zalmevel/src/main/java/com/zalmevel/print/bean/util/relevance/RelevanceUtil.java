/*
 * Turns a relevance key such as "linkProject" into its display label by calling
 * SystemEnv.getHtmlLabelName with a numeric label id and a Chinese fallback text. Any key not
 * listed gives an empty string. The class holds no state, so callers use the static method
 * directly.
 */
package com.zalmevel.print.bean.util.relevance;

import com.zalmevel.common.i18n.label.SystemEnv;

import java.io.Serializable;

/**
 * 关联事务工具类
 */
public class RelevanceUtil implements Serializable {
    private static final long serialVersionUID = 2068657310856942887L;

    public RelevanceUtil() {
    }

    /**
     * The match is exact and case-sensitive, so "LinkProject" falls to the default branch. A null
     * key makes the String switch throw NullPointerException.
     */
    public static String findRelevanceInternalLanguage(String relevanceKey) {
        switch (relevanceKey) {
            case "linkProject":
                return SystemEnv.getHtmlLabelName(33195L, "关联项目");
            case "linkTask":
                return SystemEnv.getHtmlLabelName(35055L, "关联任务");
            case "linkDocument":
                return SystemEnv.getHtmlLabelName(35057L, "关联文档");
            case "linkCustomer":
                return SystemEnv.getHtmlLabelName(52141L, "关联客户");
            case "linkLead":
                return SystemEnv.getHtmlLabelName(2134L, "关联线索");
            case "linkOpportunity":
                return SystemEnv.getHtmlLabelName(35413L, "关联商机");
            case "linkContract":
                return SystemEnv.getHtmlLabelName(35414L, "关联合同");
            case "linkProduct":
                return SystemEnv.getHtmlLabelName(28059L, "关联产品");
            case "linkCompetitor":
                return SystemEnv.getHtmlLabelName(2135L, "关联对手");
            case "linkContact":
                return SystemEnv.getHtmlLabelName(52142L, "关联联系人");
            case "linkCampaign":
                return SystemEnv.getHtmlLabelName(2136L, "关联活动");
            case "linkApproval":
                return SystemEnv.getHtmlLabelName(35056L, "关联审批");
            case "linkEvent":
                return SystemEnv.getHtmlLabelName(35059L, "关联日程");
            case "linkData":
                return SystemEnv.getHtmlLabelName(2137L, "关联数据");
            case "linkForm":
                return SystemEnv.getHtmlLabelName(35416L, "关联表单");
            case "linkPerformance":
                return SystemEnv.getHtmlLabelName(35417L, "关联绩效");
            case "linkReport":
                return SystemEnv.getHtmlLabelName(19788L, "关联报告");
            // Unknown keys return an empty string, not null.
            default:
                return "";
        }
    }
}
