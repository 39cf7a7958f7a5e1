package com.zalmevel.print.core.util.word;

import com.zalmevel.common.print.util.common.PrintUtil;

import java.io.Serializable;

/**
 * word类图片工具类
 *
 */
public class WordPictureUtil implements Serializable {

    private static final long serialVersionUID = -8073919425397661062L;

    /**
     * 获取word 图片的类型编号, 判断图片类型,并返回
     *
     * @param str 图片后缀
     * @return 图片类型编号, 未知或为空时返回 4
     * @Title: findPictureType
     */
    public static int findPictureType(final String str) {
        // Matching is case-sensitive and expects the suffix without a dot, so "JPG" or ".jpg"
        // returns 4, the same as null or empty.
        if (PrintUtil.isNotEmpty(str)) {
            switch (str) {
                case "dib":
                    return 7;
                case "emf":
                    return 2;
                case "wmf":
                    return 3;
                case "jpg":
                    return 5;
                // "jpeg" maps to the same number as "jpg".
                case "jpeg":
                    return 5;
                case "png":
                    return 6;
                case "gif":
                    return 8;
                case "bmp":
                    return 11;
                case "tiff":
                    return 9;
                default:
                    return 4;
            }
        }
        return 4;
    }
}
