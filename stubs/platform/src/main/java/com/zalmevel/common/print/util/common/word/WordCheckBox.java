package com.zalmevel.common.print.util.common.word;

import java.io.IOException;
import java.io.InputStream;
import lombok.extern.slf4j.Slf4j;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.XWPFRun;

/**
 * Stand-in for the platform's WordCheckBox: only the members that the print module calls.
 */
@Slf4j
public class WordCheckBox {

    private static final String CHECKED = "\u2611";
    private static final String UNCHECKED = "\u2610";
    private static final String SYMBOL_FONT = "Segoe UI Symbol";
    private static final int IMAGE_SIZE_POINTS = 10;

    /**
     * Writes a check box into the (empty) run. A checked box is the given PNG image of a ticked
     * box, 10 pt square, when there is one; without an image, or when it cannot be read, it is
     * the ballot-box character U+2611. An unchecked box is always the character U+2610. The
     * characters are set in a symbol font that has them. The stream is closed.
     */
    public static void addCheckBox(XWPFRun xWPFRun, InputStream inputStream, boolean flag) {
        try {
            if (flag && inputStream != null && addImage(xWPFRun, inputStream)) {
                return;
            }
            xWPFRun.setFontFamily(SYMBOL_FONT);
            xWPFRun.setText(flag ? CHECKED : UNCHECKED, 0);
        } finally {
            closeQuietly(inputStream);
        }
    }

    private static boolean addImage(XWPFRun run, InputStream image) {
        try {
            run.addPicture(image, Document.PICTURE_TYPE_PNG, "checkBox.png",
                    Units.toEMU(IMAGE_SIZE_POINTS), Units.toEMU(IMAGE_SIZE_POINTS));
            return true;
        } catch (IOException | InvalidFormatException | RuntimeException e) {
            log.warn("check box image could not be added, the character is used instead", e);
            return false;
        }
    }

    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            log.debug("closing the check box image failed", e);
        }
    }
}
