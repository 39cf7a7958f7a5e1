/*
 * Returns the total number of print log entries for each target id, created through the nested
 * Builder or the setters.
 */
package com.zalmevel.print.bean.vo.log;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Map;

/**
 * description: 打印日志 结果类
 *
 */
@Getter
@Setter
public class PrtLogResult implements Serializable {

    private static final long serialVersionUID = 2970853009782025886L;

    /**
     * key_targetId
     * value_总打印日志数量
     */
    private Map<Long, Integer> logDataCountMap;

    /**
     * Public with an implicit public constructor, so it is created with new
     * PrtLogResult.Builder().
     */
    public static class Builder {

        /**
         * key_targetId
         * value_总打印日志数量
         */
        private Map<Long, Integer> logDataCountMap;

        public Builder logDataCountMap(Map<Long, Integer> logDataCountMap) {
            this.logDataCountMap = logDataCountMap;
            return this;
        }

        /**
         * Passes the map reference through as is, so if no map was given the result holds null,
         * not an empty map.
         */
        public PrtLogResult build() {
            PrtLogResult prtLogResult = new PrtLogResult();
            prtLogResult.setLogDataCountMap(logDataCountMap);
            return prtLogResult;
        }

    }

}
