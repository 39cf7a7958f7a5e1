/*
 * Inserts the default locale's grouping separators into the integer part of a numeric string. The
 * part from the first dot onward is kept as written.
 */
package com.zalmevel.teams.print.util;

import java.io.Serializable;
import java.text.DecimalFormat;

public class NumberToDecimal implements Serializable {

	private static final long serialVersionUID = -8371139234496102529L;

	/**
	 * 数字转化类似 '3,080,000.00' 这种带逗号分割的格式
	 * @param content 数字字符串
	 * @return 整数部分带逗号分割的字符串
	 */

	public static String toDecimal(String content) {
		if (org.apache.commons.lang3.StringUtils.isNotEmpty(content)) {
			String integerStr;
			String decimalStr;
			// The text is split at the first dot. A dot at index 0 has no integer digits, so it is
			// handled by its own branch.
			if (content.indexOf(".") > 0) {
				// 整数部分
				integerStr = content.substring(0, content.indexOf("."));
				// 小数部分
				decimalStr = content.substring(content.indexOf("."));
			} else if (content.indexOf(".") == 0) {
				// A leading dot, e.g. ".5", reads as "0.5".
				integerStr = "0";
				decimalStr = content;
			} else {
				integerStr = content;
				decimalStr = "";
			}
			// The integer part is parsed as a double and re-formatted with grouping. For example,
			// '3080000.00' splits into '3080000' and '.00' and gives '3,080,000.00' under a
			// comma-grouping locale. A non-numeric integer part makes parseDouble throw.
			integerStr = DecimalFormat.getNumberInstance().format(Double.parseDouble(integerStr));
			return integerStr + decimalStr;
		} else {
			// Null or empty input is returned unchanged.
			return content;
		}
	}
}
