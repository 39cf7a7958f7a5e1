/*
 * Reformats a date string into a DateType's output pattern. When the string is shorter than the
 * requested type expects, it falls back to a type chosen by exact input length. Dynamic fields are
 * parsed with the type's input pattern. Fixed fields first try the Date.toString() form and then
 * that input pattern. Any failure is logged and yields an empty string.
 */
package com.zalmevel.teams.print.util.date;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * yyyy→年
 * MM→月
 * dd→日
 * HH→小时
 * mm→分钟
 * fieldType 区分日期的输出格式和静态日期的输出格式差别
 * 	  fixed(静态日期) 和其他值(动态日期)
 */
public class DateUtils implements Serializable {
	private static final Logger log = LoggerFactory.getLogger(DateUtils.class);
	private static final long serialVersionUID = -1782208102958720375L;
	private static final String DATE_CATEGORY_CUSTOMIZED = "customized";
	public static final String FIXED = "fixed";

	public final static int DATE_YEAR_SIZE = 4;

	public final static int DATE_MONTH_SIZE = 7;

	public final static int DATE_DAY_SIZE = 10;

	public final static int DATE_MINUTE_SIZE = 16;


	/**
	 * 日期格式转换
	 *
	 * @param content   日期字符串
	 * @param type      日期格式枚举对象
	 * @param fieldType 静态日期或是动态日期
	 * @return 返回日期字符串
	 */
	public static String findDateContent(String content, DateType type, String fieldType) {
		try {
			if (!StringUtils.isNotEmpty(content))
				return "";

			// With no type, fixed fields default to STANDARD_DAY and any other field is returned
			// unformatted.
			if (type == null) {
				if (FIXED.equalsIgnoreCase(fieldType)) {
					type = DateType.STANDARD_DAY;
				} else {
					return content;
				}
			}
			int typeLength = type.getLength();
			String category = type.getCategory();
			if (StringUtils.isEmpty(category))
				category = DATE_CATEGORY_CUSTOMIZED;
			//如果日期字符串长度小于日期枚举类型对着的格式
			if (typeLength > content.length()) {
				// A shorter input gets a type of the same category matched by its exact length.
				// For example, '2023-05' (7 characters) requested as CUSTOMIZED_DAY becomes
				// CUSTOMIZED_MONTH and prints '2023年05月'. A length other than 4, 7, 10 or 16
				// leaves type null.
				type = null;
				if (content.length() == DATE_YEAR_SIZE) {
					if (DATE_CATEGORY_CUSTOMIZED.equalsIgnoreCase(category))
						type = DateType.CUSTOMIZED_YEAR;
					else
						type = DateType.STANDARD_YEAR;
				} else if (content.length() == DATE_MONTH_SIZE) {
					if (DATE_CATEGORY_CUSTOMIZED.equalsIgnoreCase(category))
						type = DateType.CUSTOMIZED_MONTH;
					else
						type = DateType.STANDARD_MONTH;
				} else if (content.length() == DATE_DAY_SIZE) {
					if (DATE_CATEGORY_CUSTOMIZED.equalsIgnoreCase(category))
						type = DateType.CUSTOMIZED_DAY;
					else
						type = DateType.STANDARD_DAY;
				} else if (content.length() == DATE_MINUTE_SIZE) {
					if (DATE_CATEGORY_CUSTOMIZED.equalsIgnoreCase(category))
						type = DateType.CUSTOMIZED_MINUTE;
					else
						type = DateType.STANDARD_MINUTE;
				}
			}
			// A null type here means no length matched, so the result is empty.
			if (type == null)
				return "";
			String dateResult;
			if (!FIXED.equalsIgnoreCase(fieldType)) {
				SimpleDateFormat fd = new SimpleDateFormat(type.getConverType());
				SimpleDateFormat ft = new SimpleDateFormat(type.getType());
				dateResult = ft.format(fd.parse(content));
			} else {
				try {
					// Matches the text that Date.toString() produces, with month and weekday names
					// parsed in English.
					SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
					Date date = sdf.parse(content);
					SimpleDateFormat ft = new SimpleDateFormat(type.getType());
					dateResult = ft.format(date);
				} catch (Exception e) {
					SimpleDateFormat fd = new SimpleDateFormat(type.getConverType());
					SimpleDateFormat ft = new SimpleDateFormat(type.getType());
					dateResult = ft.format(fd.parse(content));
				}
			}

			return dateResult;
		} catch (Exception e) {
			// A failure from the fallback parse, or from the dynamic parse, ends here and an empty
			// string is returned.
			log.error("err", e);
		}
		return "";
	}
}
