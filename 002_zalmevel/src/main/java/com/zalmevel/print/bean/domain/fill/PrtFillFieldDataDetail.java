/*
 * A detail entry for a detail-table checkbox that wraps a list of option values. The nested
 * Builder sets that list, and build() copies it onto a new instance.
 */
package com.zalmevel.print.bean.domain.fill;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/**
 * @Description : 表单填充字段明细数据
 **/
@Getter
@Setter
public class PrtFillFieldDataDetail implements Serializable {

    private static final long serialVersionUID = 6616779537602117328L;

    /** 字段选项数据 */
    private List<PrtFillFieldDataOption> optionDataList;

    public static final class Builder {
        private List<PrtFillFieldDataOption> optionDataList;

        private Builder() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public Builder optionDataList(List<PrtFillFieldDataOption> optionDataList) {
            this.optionDataList = optionDataList;
            return this;
        }

        /**
         * Each call returns a new object holding the list reference the builder was given. The
         * list is null if optionDataList was never called.
         */
        public PrtFillFieldDataDetail build() {
            PrtFillFieldDataDetail prtFillFieldDataDetail = new PrtFillFieldDataDetail();
            prtFillFieldDataDetail.setOptionDataList(optionDataList);
            return prtFillFieldDataDetail;
        }
    }
}
