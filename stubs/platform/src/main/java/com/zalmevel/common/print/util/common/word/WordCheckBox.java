package com.zalmevel.common.print.util.common.word;

import java.io.InputStream;
import org.apache.poi.xwpf.usermodel.XWPFRun;

/**
 * Stand-in for the platform's WordCheckBox: only the members that the print module calls.
 */
public class WordCheckBox {

    public static void addCheckBox(XWPFRun xWPFRun, InputStream inputStream, boolean flag) {
        throw new UnsupportedOperationException("TODO");
    }
}
