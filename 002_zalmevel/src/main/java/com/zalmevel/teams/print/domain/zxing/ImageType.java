package com.zalmevel.teams.print.domain.zxing;

/**
 * 图片格式
 */
public enum ImageType {
	//png jpg jpeg
	png,
	/**
	 * Lowercase names let name() read as a file extension. jpg and jpeg remain distinct constants.
	 */
	jpg,
	jpeg;
}
