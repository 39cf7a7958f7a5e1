/*
 * Names under which the three HTML-to-PDF conversion plugins are stored: wkhtmltopdf, a headless
 * browser given a file, and a headless browser given a URL.
 */
package com.zalmevel.print.bean.constant;

import java.io.Serializable;

/**
 * @Description : Html转pdf存的插件名字
 **/
public class HtmlToPdfPluginConstant implements Serializable {

    private static final long serialVersionUID = 1328666060746982781L;

    /** wkhtmltopdf */
    public static final String WK_HTML_TO_PDF = "WkHtmlToPdf";

    /** 无头浏览器文件方案 */
    public static final String HEADLESS_BROWSER_FILE = "HeadLessBrowserOfFile";

    /**
     * 通过转成url的版本请求
     */
    public static final String HEADLESS_BROWSER_URL = "HeadLessBrowserOfUrl";

}
