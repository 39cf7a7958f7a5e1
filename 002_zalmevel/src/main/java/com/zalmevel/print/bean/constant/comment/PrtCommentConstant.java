/*
 * Option values for printing comment traces. They choose which records to take (the last, the
 * first or all comments and replies) and which parts to show (user, time, content or signature).
 */
package com.zalmevel.print.bean.constant.comment;

import java.io.Serializable;

/**
 * @Description : 痕迹常量
 **/
public class PrtCommentConstant implements Serializable {

    private static final long serialVersionUID = 2650327976446893522L;

    /**
     * 取最后一个批注/回复
     */
    public static final String LAST_RECORDER = "last";

    /**
     * 取第一个批注/回复
     */
    public static final String FIRST_RECORDER = "first";

    /**
     * 取所有批注/回复
     */
    public static final String ALL_RECORDER = "all";

    /**
     * 显示批注人
     */
    public static final String SHOW_TYPE_USER = "user";

    /**
     * 显示批注时间
     */
    public static final String SHOW_TYPE_TIME = "time";

    /**
     * 显示批注内容
     */
    public static final String SHOW_TYPE_CONTENT = "content";

    /**
     * 显示签章
     */
    public static final String SHOW_TYPE_SIGNATURE = "signature";
}
