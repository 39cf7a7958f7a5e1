/*
 * Lowercase image file extensions, with no leading dot, for the picture formats the print code
 * names: png, dib, emf, jpg, jpeg, wmf, gif, tiff and bmp.
 */
package com.zalmevel.print.bean.constant;

import java.io.Serializable;

/**
 * @Description : 图片后缀
 **/
public class PrintImageTypeConstant implements Serializable {

    private static final long serialVersionUID = 3503128275416756907L;

    public static final String PICTURE_TYPE_PNG = "png";

    public static final String PICTURE_TYPE_DIB = "dib";

    public static final String PICTURE_TYPE_EMF = "emf";

    /**
     * jpg and jpeg are separate constants, so a string check against one spelling does not match
     * the other.
     */
    public static final String PICTURE_TYPE_JPG = "jpg";

    public static final String PICTURE_TYPE_JPEG = "jpeg";

    public static final String PICTURE_TYPE_WMF = "wmf";

    public static final String PICTURE_TYPE_GIF = "gif";

    public static final String PICTURE_TYPE_TIFF = "tiff";

    public static final String PICTURE_TYPE_BMP = "bmp";

}
