package com.zalmevel.common.print.util.common;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import lombok.extern.slf4j.Slf4j;

/**
 * Stand-in for the platform's PrintUtil: only the members that the print module calls.
 */
@Slf4j
public class PrintUtil {

    /**
     * Whether the value holds nothing:
     * <ul>
     * <li>null, and the null objects of the JSON libraries;</li>
     * <li>text (any CharSequence) that is empty or only whitespace;</li>
     * <li>a number equal to zero: ids and codes start at 1, so 0 means "not set";</li>
     * <li>an empty collection, map or array.</li>
     * </ul>
     * Anything else (booleans, beans, documents, files) is empty only when null.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return isBlank((CharSequence) obj);
        }
        if (obj instanceof Number) {
            return isZero((Number) obj);
        }
        if (obj instanceof net.sf.json.JSONNull) {
            return true;
        }
        if (obj instanceof net.sf.json.JSONObject && ((net.sf.json.JSONObject) obj).isNullObject()) {
            return true;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Groups the elements by the key the function gives them. Keys and the elements under each
     * key keep the order of the list; a null key is allowed. A null list gives an empty map.
     */
    public static <T, K> Map<K, List<T>> listToMap(List<T> list, Function<? super T, ? extends K> function) {
        Map<K, List<T>> groups = new LinkedHashMap<>();
        if (list == null) {
            return groups;
        }
        for (T element : list) {
            groups.computeIfAbsent(function.apply(element), key -> new ArrayList<>()).add(element);
        }
        return groups;
    }

    /**
     * The text as a Long, ignoring surrounding whitespace; null for null, blank or text that is
     * not a whole number (a decimal such as "12.0" is accepted when it has no fraction).
     */
    public static Long parseLong(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String text = value.trim();
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            try {
                return new BigDecimal(text).longValueExact();
            } catch (NumberFormatException | ArithmeticException ignored) {
                log.debug("not a long: {}", value);
                return null;
            }
        }
    }

    /**
     * The value's text (BigDecimal without exponent), or null for null.
     */
    public static String parseString(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof BigDecimal) {
            return ((BigDecimal) obj).toPlainString();
        }
        return obj.toString();
    }

    /**
     * Consecutive sublists of {@code num} elements, the last one possibly shorter. Each sublist is
     * a new list, and so is the result. A null or empty list gives no sublists.
     *
     * @throws IllegalArgumentException when num is not positive
     */
    public static <T> List<List<T>> partition(List<T> list, int num) {
        if (num <= 0) {
            throw new IllegalArgumentException("partition size must be positive: " + num);
        }
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        List<List<T>> parts = new ArrayList<>((list.size() + num - 1) / num);
        for (int from = 0; from < list.size(); from += num) {
            parts.add(new ArrayList<>(list.subList(from, Math.min(from + num, list.size()))));
        }
        return parts;
    }

    private static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isZero(Number number) {
        if (number instanceof BigDecimal) {
            return ((BigDecimal) number).signum() == 0;
        }
        if (number instanceof BigInteger) {
            return ((BigInteger) number).signum() == 0;
        }
        if (number instanceof Double || number instanceof Float) {
            return number.doubleValue() == 0d;
        }
        return number.longValue() == 0L;
    }
}
