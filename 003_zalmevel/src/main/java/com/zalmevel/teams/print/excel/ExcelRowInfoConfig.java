/*
 * Carries the working state for one row while a sheet is processed. The constructor fixes the
 * starting row index and the sheet. Callers then move the current row index, count the rows added
 * because of repeated rows, and fill maps for added-row columns, merge data and added-row text
 * through the getters and add methods.
 */
package com.zalmevel.teams.print.excel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;

/**
 * 
 * 行数据配置
 *
 */

public class ExcelRowInfoConfig implements Serializable{
	private static final long serialVersionUID = 1080019305475322046L;
	// 行下标
	private int rowIndex;
	//当前操作行
	private int nowRwoIndex;
	// 增行行数，统计重复行所造成的新增行数。
	private int addRowNum = 0;
	// 列下标
	private int cellIndex;
	// 新增行中需要循环处理的列
	private Map<Integer, Boolean> addRowCellIndex = new HashMap<Integer, Boolean>(
			4);
	/**
	 * Merge data grouped under string keys; the starting capacity of 4 only sizes the map, which
	 * grows as entries arrive.
	 */
	private Map<String, Map<String, Object>> mergeCellMap = new HashMap<String, Map<String, Object>>(
			4);
	/**
	 * Two-level map from an integer key to another integer key to text; the getter hands out this
	 * same map, and the setter replaces it whole.
	 */
	private Map<Integer, Map<Integer, String>> addRowContentMap = new HashMap<Integer, Map<Integer, String>>(
			4);
	private Sheet sheet;

	
	/**
	 * The current row starts at the starting row and addRowNum starts at 0. rowIndex has no
	 * setter, so it stays fixed while nowRwoIndex moves.
	 */
	public ExcelRowInfoConfig(int rowIndex, Sheet sheet) {
		this.rowIndex = rowIndex;
		this.nowRwoIndex = rowIndex;
		this.sheet = sheet;
	}

	public int getRowIndex() {
		return rowIndex;
	}

	public int getAddRowNum() {
		return addRowNum;
	}

	public void setAddRowNum(int addRowNum) {
		this.addRowNum = addRowNum;
	}

	/**
	 * Returns the live map, so entries a caller adds or removes here change this object's state.
	 */
	public Map<Integer, Boolean> getAddRowCellIndex() {
		return addRowCellIndex;
	}

	/**
	 * A second call with the same column index replaces the earlier flag and does not add a second
	 * entry.
	 */
	public void addRwoCellIndex(int cellIndex, boolean isHandle) {
		this.addRowCellIndex.put(cellIndex, isHandle);
	}

	public int getCellIndex() {
		return cellIndex;
	}

	public void setCellIndex(int cellIndex) {
		this.cellIndex = cellIndex;
	}

	public int getNowRwoIndex() {
		return nowRwoIndex;
	}

	public void setNowRwoIndex(int nowRwoIndex) {
		this.nowRwoIndex = nowRwoIndex;
	}

	public Map<String, Map<String, Object>> getMergeCellMap() {
		return mergeCellMap;
	}

	/**
	 * Putting under an existing key replaces that key's earlier merge map.
	 */
	public void addMergeCellMap(String key, Map<String, Object> mergedMap) {
		this.mergeCellMap.put(key, mergedMap);
	}

	public Sheet getSheet() {
		return sheet;
	}

	public void setSheet(Sheet sheet) {
		this.sheet = sheet;
	}

	public Map<Integer, Map<Integer, String>> getAddRowContentMap() {
		return addRowContentMap;
	}

	public void setAddRowContentMap(
			Map<Integer, Map<Integer, String>> addRowContentMap) {
		this.addRowContentMap = addRowContentMap;
	}
}
