package com.zalmevel.common.print.util.common.excel;

/**
 * Stand-in for the platform's ExcelContentUtil: only the members that the print module calls.
 */
public class ExcelContentUtil {

    /** Font size, in points, that a column width of one character is measured in. */
    private static final double BASE_FONT_POINTS = 11d;

    /** A column width unit is 1/256 of a character. */
    private static final double UNITS_PER_CHARACTER = 256d;

    /**
     * The width the text takes on one line, in the units of a POI column width (1/256 of a
     * character of the default 11 pt font), scaled to the given font size. Wide characters (CJK
     * and full-width forms) count two characters, narrow ASCII punctuation and thin letters count
     * half of one, everything else one. Line breaks take no width: the text is measured as if its
     * lines were joined. Null or empty text, or a non-positive font size, measures 0.
     */
    public static double findContentWidth(String value, short value2) {
        if (value == null || value.isEmpty() || value2 <= 0) {
            return 0d;
        }
        double characters = 0d;
        for (int i = 0; i < value.length(); ) {
            int codePoint = value.codePointAt(i);
            characters += characterWidth(codePoint);
            i += Character.charCount(codePoint);
        }
        return characters * UNITS_PER_CHARACTER * (value2 / BASE_FONT_POINTS);
    }

    private static double characterWidth(int codePoint) {
        if (codePoint == '\n' || codePoint == '\r') {
            return 0d;
        }
        if (isWide(codePoint)) {
            return 2d;
        }
        if (codePoint < 0x80 && " .,:;'!|ijlI()[]{}\"`".indexOf(codePoint) >= 0) {
            return 0.5d;
        }
        return 1d;
    }

    private static boolean isWide(int codePoint) {
        Character.UnicodeScript script = Character.UnicodeScript.of(codePoint);
        if (script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                || script == Character.UnicodeScript.KATAKANA || script == Character.UnicodeScript.HANGUL) {
            return true;
        }
        Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
        return block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS && codePoint < 0xFF61
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS;
    }
}
