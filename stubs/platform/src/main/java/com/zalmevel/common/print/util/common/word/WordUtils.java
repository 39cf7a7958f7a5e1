package com.zalmevel.common.print.util.common.word;

import java.io.File;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBody;

/**
 * Stand-in for the platform's WordUtils: only the members that the print module calls.
 */
public class WordUtils {

    public static void addPagination(CTBody cTBody) {
        throw new UnsupportedOperationException("TODO");
    }

    public static void appendWordFile(WordMergeBean wordMergeBean) {
        throw new UnsupportedOperationException("TODO");
    }

    public static String getBodyXml(XWPFDocument xWPFDocument) {
        throw new UnsupportedOperationException("TODO");
    }

    public static String getXmlnsXml(XWPFDocument xWPFDocument) {
        throw new UnsupportedOperationException("TODO");
    }

    public static File mergeWordFile(WordMergeBean wordMergeBean) {
        throw new UnsupportedOperationException("TODO");
    }
}
