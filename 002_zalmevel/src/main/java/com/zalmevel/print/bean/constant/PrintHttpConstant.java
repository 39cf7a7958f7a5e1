/*
 * Holds the HTTP status code 200, named as the success code for print HTTP requests.
 */
package com.zalmevel.print.bean.constant;

import java.io.Serializable;

/**
 * @Description : 请求常量
 **/
public class PrintHttpConstant implements Serializable {
    private static final long serialVersionUID = -3347298165486549144L;

    /**
     * Http请求成功
     */
    public static final int HTTP_SUCCESS_CODE = 200;
}
