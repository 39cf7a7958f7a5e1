/*
 * Carries a list of custom print log parameters between modules, with Lombok generating the
 * getters and setters.
 */
package com.zalmevel.print.bean.vo.log;

import com.zalmevel.teams.print.domain.log.PrintLogCustomParam;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/**
 * description: 跨模块数据传输VO
 *
 */
@Getter
@Setter
public class PrtLogRpcVo implements Serializable {

    private static final long serialVersionUID = -6286148093821283100L;

    /**
     * 打印日志自定义参数集合
     */
    private List<PrintLogCustomParam> logCustomParamList;

    /**
     * The no-arg constructor lets a deserializer create an instance before setting the list.
     */
    public PrtLogRpcVo() {
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public PrtLogRpcVo(List<PrintLogCustomParam> logCustomParamList) {
        this.logCustomParamList = logCustomParamList;
    }

}
