package com.zalmevel.common.print.util.common.pattern;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the platform's PatternUtil: only the members that the print module calls.
 * The first argument is always the regular expression, the second the text searched.
 */
public class PatternUtil {

    private static final Map<String, Pattern> PATTERNS = new ConcurrentHashMap<>();

    /**
     * Whether the expression occurs anywhere in the text; false for null text.
     */
    public static boolean matcherHasRule(String value, String value2) {
        if (value == null || value2 == null) {
            return false;
        }
        return compile(value).matcher(value2).find();
    }

    /**
     * Every occurrence of the expression in the text, in order (whole matches); an empty list for
     * null text.
     */
    public static List<String> matcherToList(String value, String value2) {
        List<String> matches = new ArrayList<>();
        if (value == null || value2 == null) {
            return matches;
        }
        Matcher matcher = compile(value).matcher(value2);
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches;
    }

    private static Pattern compile(String regex) {
        return PATTERNS.computeIfAbsent(regex, Pattern::compile);
    }
}
