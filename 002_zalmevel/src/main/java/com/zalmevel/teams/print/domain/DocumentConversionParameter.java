/*
 * Collects the shared constants for document conversion. These are the EXCEL and WORD type names
 * that callers compare with docType, the $[ ]$ placeholder delimiters, the maximum image width and
 * height, and keywords for montage, display and rich-text rendering options.
 */
package com.zalmevel.teams.print.domain;

import java.io.Serializable;

public class DocumentConversionParameter implements Serializable {
    private static final long serialVersionUID = -4238410321041259258L;
    public static final String EXCEL_TYPE = "EXCEL";
    public static final String WORD_TYPE = "WORD";

    public static final String DETAIL_LIST = "detailList";

    // 大小写参数
    public static final String CASE_TYPE_CASE = "case";
    /**
     * PROPERTY_START and PROPERTY_END are compile-time constants, so this forward reference
     * resolves to "$[case]$". In the same way, the capital placeholder is "$[capital]$".
     */
    public static final String CASE_PLACEHOLDER = DocumentConversionParameter.PROPERTY_START + CASE_TYPE_CASE + DocumentConversionParameter.PROPERTY_END;

    // 大写参数
    public static final String CASE_TYPE_CAPITAL = "capital";
    public static final String CAPITAL_PLACEHOLDER = DocumentConversionParameter.PROPERTY_START + CASE_TYPE_CAPITAL + DocumentConversionParameter.PROPERTY_END;

    public static final String PROPERTY_START = "$[";
    public static final String PROPERTY_END = "]$";

    public static final int MAX_IMAGE_WIDTH = 800;
    public static final int MAX_IMAGE_HEIGHT = 1000;

    public static final String MONTAGE_WRAP = "wrap";
    public static final String MONTAGE_EMPTY = "empty";

    public static final String DISPLAY_OPTION_ALL = "all";

    // 富文本的渲染方式
    public static final String RENDERING_METHOD_RICH = "rich";
}
