/*
 * Holds two lists of integer row positions for automatic page breaks, one for the original
 * template and one for the temporary template, read and written through plain getters and setters.
 */
package com.zalmevel.teams.print.excel;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * excel 分析配置
 *
 */

public class ExcelAnalysisConfig implements Serializable{
	private static final long serialVersionUID = -5494372784032053185L;
	
	// 原模板中的自动换页设置
	private List<Integer> oldRowBreaks;
	// 临时模板中的自动换页设置
	private List<Integer> tempRowBreaks;
	
	public List<Integer> getOldRowBreaks() {
		return oldRowBreaks;
	}
	public List<Integer> getTempRowBreaks() {
		return tempRowBreaks;
	}
	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list show
	 * through getOldRowBreaks.
	 */
	public void setOldRowBreaks(List<Integer> oldRowBreaks) {
		this.oldRowBreaks = oldRowBreaks;
	}
	public void setTempRowBreaks(List<Integer> tempRowBreaks) {
		this.tempRowBreaks = tempRowBreaks;
	}
}
