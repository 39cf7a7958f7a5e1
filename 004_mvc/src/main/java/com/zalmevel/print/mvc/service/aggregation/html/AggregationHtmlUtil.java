/*
 * Stateless static helpers for aggregated HTML printing. parseLayout turns a layout JSON string
 * into PrintFieldInfo objects. findDataForDate fills a PrintBaseEntity with text for date-style
 * field ids, each resolved by findDateContentByFieldId against the current system clock.
 */
package com.zalmevel.print.mvc.service.aggregation.html;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.common.print.util.common.pattern.PatternUtil;
import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.domain.field.PrintFieldInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * <p><b>类名称：</b>AggregationHtmlUtil</p>
 */

public class AggregationHtmlUtil implements Serializable {

    private static final long serialVersionUID = -2469353398397292910L;


    /**
     * 解析layout
     *
     * @param layout
     * @return
     */
    public static List<PrintFieldInfo> parseLayout(String layout) {
        // Returns null, not an empty list, when the layout is empty or has no layoutFieldList key,
        // so callers must check for null; an empty array yields an empty list.
        if (PrintUtil.isNotEmpty(layout)) {
            JSONObject tempLayoutJson = JSONObject.parseObject(layout);
            if (tempLayoutJson.containsKey("layoutFieldList")) {
                JSONArray layoutFieldList = tempLayoutJson.getJSONArray("layoutFieldList");
                List<PrintFieldInfo> fieldInfoList = new ArrayList<>();
                for (int i = 0; i < layoutFieldList.size(); i++) {
                    JSONObject fieldJson = layoutFieldList.getJSONObject(i);
                    // Each element is re-serialized and parsed again so fastjson maps its keys
                    // onto PrintFieldInfo.
                    fieldInfoList.add(JSONObject.parseObject(fieldJson.toJSONString(), PrintFieldInfo.class));
                }
                return fieldInfoList;
            }
        }
        return null;
    }


    /**
     * 获取日期相关数据
     *
     * @param dateList
     * @return
     */
    public static PrintBaseEntity findDataForDate(Set<String> dateList) {
        PrintBaseEntity entity = new PrintBaseEntity();
        // Every id is stored under itself, and ids that are not recognised map to an empty string.
        if (PrintUtil.isNotEmpty(dateList)) {
            dateList.forEach(str -> {
                entity.put(str, findDateContentByFieldId(str));
            });
        }
        return entity;
    }


    /**
     * 获取日期相关内容
     *
     * @param fieldId
     * @return
     */
    public static String findDateContentByFieldId(String fieldId) {
        if (PrintUtil.isNotEmpty(fieldId)) {
            // DateUtil.today() gives the current date as yyyy-MM-dd, the same format the offset
            // branches use.
            if ("date".equals(fieldId)) {
                return DateUtil.today();
            } else if (PatternUtil.matcherHasRule("date:+(.[0-9]+)", fieldId)) {
                if (fieldId.contains("+")) {
                    String[] split = fieldId.split("\\+");
                    if (split.length > 1) {
                        return DateUtil.format(DateUtil.offsetDay(new Date(), Integer.parseInt(split[1])), "yyyy-MM-dd");
                    }
                } else if (fieldId.contains("-")) {
                    String[] split = fieldId.split("-");
                    if (split.length > 1) {
                        return DateUtil.format(DateUtil.offsetDay(new Date(), -Integer.parseInt(split[1])), "yyyy-MM-dd");
                    }
                }
            } else if ("year".equals(fieldId)) {
                return DateUtil.year(new Date()) + "";
            } else if ("month".equals(fieldId)) {
                return com.zalmevel.common.print.util.common.date.DateUtil.month();
            } else if ("time".equals(fieldId)) {
                return DateUtil.formatTime(new Date());
            }
        }
        // Empty or unrecognised ids, and offset ids with nothing after the sign, all fall through
        // to an empty string.
        return "";
    }

}
