/*
 * Pairs each date output pattern with the pattern used to parse input, the input length it expects
 * and a style category. Standard and customized constants share parse patterns and lengths at each
 * precision. The customized ones print Chinese year, month, day, hour and minute markers.
 */
package com.zalmevel.teams.print.util.date;

/**
 * yyyy→年
 * MM→月
 * dd→日
 * HH→小时
 * mm→分钟
 * DateType enum
 */
public enum DateType {
	STANDARD_YEAR("yyyy", 4, "yyyy", "standards"),
	STANDARD_MONTH("yyyy-MM", 7, "yyyy-MM", "standards"),
	STANDARD_DAY("yyyy-MM-dd", 10, "yyyy-MM-dd", "standards"),
	STANDARD_MINUTE("yyyy-MM-dd HH:mm", 16, "yyyy-MM-dd HH:mm", "standards"),
	CUSTOMIZED_YEAR("yyyy年", 4, "yyyy", "customized"),
	CUSTOMIZED_MONTH("yyyy年MM月", 7, "yyyy-MM", "customized"),
	CUSTOMIZED_DAY("yyyy年MM月dd日", 10, "yyyy-MM-dd", "customized"),
	CUSTOMIZED_MINUTE("yyyy年MM月dd日 HH时mm分", 16, "yyyy-MM-dd HH:mm", "customized");

	/**
	 * Output pattern, applied after the input has been parsed.
	 */
	private String type;
	/**
	 * Input pattern. Its length matches length for every constant, e.g. 'yyyy-MM-dd' has 10
	 * characters.
	 */
	private String converType;
	private int length;
	/**
	 * Either 'standards' or 'customized'. It is used to pick a replacement constant of the same
	 * style.
	 */
	private String category;

	private DateType(String type, int length, String converType, String category) {
		this.type = type;
		this.length = length;
		this.converType = converType;
		this.category = category;
	}

	public String getType() {
		return type;
	}

	public int getLength() {
		return length;
	}

	public String getConverType() {
		return converType;
	}

	public String getCategory() {
		return category;
	}

}
