/*
 * Maps an image file suffix to the picture type constant of Apache POI's XWPF Document, falling
 * back to the PICT type for anything not listed.
 */
package com.zalmevel.print.core.util.word;

import com.zalmevel.common.print.util.common.PrintUtil;

import java.io.Serializable;

import org.apache.poi.xwpf.usermodel.Document;

/**
 * word类图片工具类
 *
 */
public class WordPictureUtil implements Serializable {

    private static final long serialVersionUID = -8073919425397661062L;

    /**
     * 获取word 图片的类型编号, 判断图片类型,并返回
     *
     * @param suffix 图片后缀
     * @return 图片类型编号, 未知或为空时返回 4
     * @Title: findPictureType
     */
    public static int findPictureType(final String suffix) {
        // A switch on a null String throws NullPointerException, so the suffix must pass this
        // check first.
        if (PrintUtil.isNotEmpty(suffix)) {
            // Suffixes compare exactly, so "JPG" or ".png" match no case and return PICT; callers
            // must pass lowercase text without the dot.
            switch (suffix) {
                case "dib":
                    return Document.PICTURE_TYPE_DIB;
                case "emf":
                    return Document.PICTURE_TYPE_EMF;
                case "wmf":
                    return Document.PICTURE_TYPE_WMF;
                case "jpg":
                    return Document.PICTURE_TYPE_JPEG;
                case "jpeg":
                    return Document.PICTURE_TYPE_JPEG;
                case "png":
                    return Document.PICTURE_TYPE_PNG;
                case "gif":
                    return Document.PICTURE_TYPE_GIF;
                case "bmp":
                    return Document.PICTURE_TYPE_BMP;
                case "tiff":
                    return Document.PICTURE_TYPE_TIFF;
                default:
                    return Document.PICTURE_TYPE_PICT;
            }
        }
        return Document.PICTURE_TYPE_PICT;
    }
}
