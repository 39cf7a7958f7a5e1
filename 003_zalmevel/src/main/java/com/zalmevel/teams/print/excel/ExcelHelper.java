/*
 * Static Apache POI helpers that fill an Excel print template in both .xls (HSSF) and .xlsx (XSSF)
 * form: they locate merged regions, size rows to fit text, place signature and image pictures, and
 * grow a placeholder row into one row per comment line. Merged-region lookups (isMergedRegion,
 * findCellInfo) feed the row-height calculation and every picture anchor. For a comment list,
 * handleOperationNodeComment calls shiftRowsForList, which shifts the rows below and adds copies
 * of the placeholder row whose template merges are repeated through margeCell; it then writes
 * content and signature rows. shiftRowsByNode runs afterwards over the same ExcelRowInfoConfig,
 * reading the per-row content map and the merge cache that those calls filled, so it must come
 * last. Pictures are read by file id, re-encoded when ImageIO can decode them, and placed with
 * client anchors.
 */
package com.zalmevel.teams.print.excel;

import cn.hutool.core.io.IoUtil;

import com.zalmevel.common.i18n.label.SystemEnv;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.common.print.util.common.excel.ExcelContentUtil;
import com.zalmevel.eteams.file.client.file.FileData;
import com.zalmevel.print.bean.domain.comment.PrtCommentData;
import com.zalmevel.teams.print.domain.CommonTable;
import com.zalmevel.teams.print.domain.FieldConversionConfig;
import com.zalmevel.teams.print.domain.PlaceholderType;
import com.zalmevel.teams.print.utils.PrintCoreFileUtil;
import com.zalmevel.teams.print.utils.PrintsHelper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFPatriarch;
import org.apache.poi.hssf.usermodel.HSSFPicture;
import org.apache.poi.hssf.usermodel.HSSFPictureData;
import org.apache.poi.hssf.usermodel.HSSFShape;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFPicture;
import org.apache.poi.xssf.usermodel.XSSFShape;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Excel帮助类
 */

public class ExcelHelper implements Serializable {
	private static final Logger log = LoggerFactory.getLogger(ExcelHelper.class);
	private static final long serialVersionUID = 6826914024653998302L;
	/**
	 * Keys of the map built by isMergedRegion; findCellInfo writes the same strings as literals,
	 * so saveImageInfo can read its map with these constants too.
	 */
	public static final String IS_MERGED = "isMerged";
	public static final String LAST_COLUMN = "lastColumn";
	public static final String FIRST_COLUMN = "firstColumn";

	/**
	 * 获取指定单元格所在的合并区域信息
	 */

	public static Map<String, Object> isMergedRegion(Sheet sheet, int row, int column) {
		// Scans every merged region in order and returns on the first one containing (row,
		// column), with IS_MERGED true plus its four bounds under the column constants and
		// "firstRow"/"lastRow". Otherwise the map holds only IS_MERGED false, so callers that read
		// FIRST_COLUMN get null for an unmerged cell and fall back to the cell's own index.
		int sheetMergeCount = sheet.getNumMergedRegions();
		Map<String, Object> map = new HashMap<>(4);
		for (int i = 0; i < sheetMergeCount; i++) {
			CellRangeAddress range = sheet.getMergedRegion(i);
			int firstRow = range.getFirstRow();
			int lastRow = range.getLastRow();
			if (row >= firstRow && row <= lastRow) {
				int firstColumn = range.getFirstColumn();
				int lastColumn = range.getLastColumn();
				if (column >= firstColumn && column <= lastColumn) {
					map.put(IS_MERGED, true);
					map.put(FIRST_COLUMN, firstColumn);
					map.put(LAST_COLUMN, lastColumn);
					map.put("firstRow", firstRow);
					map.put("lastRow", lastRow);
					return map;
				}
			}
		}
		map.put(IS_MERGED, false);
		return map;
	}

	/**
	 * 获取单元格的宽高及所在合并区域信息
	 * 
	 * @param cell
	 * @return
	 */
	private static Map<String, Object> findCellInfo(Cell cell) {
		Sheet sheet = cell.getSheet();
		int rowIndex = cell.getRowIndex();
		int columnIndex = cell.getColumnIndex();
		boolean isPartOfRegion = false;
		int firstColumn = 0;
		int lastColumn = 0;
		int firstRow = 0;
		int lastRow = 0;
		int sheetMergeCount = sheet.getNumMergedRegions();
		// The bound variables are overwritten on every pass, so when no region matches they keep
		// the last scanned region's bounds (0 only for a sheet with no merges), and those values
		// are still put into the returned map.
		for (int i = 0; i < sheetMergeCount; i++) {
			CellRangeAddress ca = sheet.getMergedRegion(i);
			firstColumn = ca.getFirstColumn();
			lastColumn = ca.getLastColumn();
			firstRow = ca.getFirstRow();
			lastRow = ca.getLastRow();
			if (rowIndex >= firstRow && rowIndex <= lastRow) {
				if (columnIndex >= firstColumn && columnIndex <= lastColumn) {
					isPartOfRegion = true;
					break;
				}
			}
		}
		Map<String, Object> map = new HashMap<>(4);
		// 计算宽,高 否,行列索引
		int width = 0;
		int height = 0;
		boolean isPartOfRowsRegion = false;
		// 计算宽与高
		if (isPartOfRegion) {
			for (int i = firstColumn; i <= lastColumn; i++) {
				width += sheet.getColumnWidth(i);
			}
			for (int i = firstRow; i <= lastRow; i++) {
				height += sheet.getRow(i).getHeight();
			}
			// Only a region spanning more than one row sets this flag; a region merged across
			// columns on a single row leaves it false, so calcAndSetRowHeight resizes just that
			// row.
			if (lastRow > firstRow) {
				isPartOfRowsRegion = true;
			}
		} else {
			width = sheet.getColumnWidth(columnIndex);
			height += cell.getRow().getHeight();
		}
		map.put("isPartOfRowsRegion", isPartOfRowsRegion);
		map.put("firstRow", firstRow);
		map.put("lastRow", lastRow);
		map.put("width", width);
		map.put("height", height);
		map.put("firstColumn", firstColumn);
		map.put("lastColumn", lastColumn);
		return map;
	}

	/**
	 * 根据单元格类型获取字符串值
	 * 
	 * @param cell
	 * @return
	 */
	public static String getCellValue(Cell cell) {
		String cellValue;
		// NUMERIC goes through double concatenation, so 5 becomes "5.0". FORMULA cells are
		// switched to STRING type in place, which changes the cell itself, and any "#N/A" text is
		// removed; blank, error and other types give "".
		CellType cellType = cell.getCellType();
		if (cellType == CellType.NUMERIC) {
			cellValue = (cell.getNumericCellValue()) + "";
		} else if (cellType == CellType.STRING) {
			cellValue = cell.getStringCellValue();
		} else if (cellType == CellType.BOOLEAN) {
			cellValue = (cell.getBooleanCellValue()) + "";
		} else if (cellType == CellType.FORMULA) {
			cell.setCellType(CellType.STRING);
			cellValue = cell.getStringCellValue();
			if (cellValue != null) {
				cellValue = cellValue.replaceAll("#N/A", "").trim();
			}
		} else
			cellValue = "";
		return cellValue;
	}

	/**
	 * Compares the row's current height with the height the text needs and only ever grows it.
	 * Example: content width 7680 in a cell 5120 wide gives 1.5 rows, plus 1 for the single line
	 * from split("\n") gives 2.5; with an 11 pt font (220 twips) the text needs 550 twips, so a
	 * 300-twip row is raised to 550. Text without a newline still adds one row, because split
	 * returns one element.
	 */
	public static void calcAndSetRowHeight(String cellContent, Row sourceRow, Font font, Cell sourceCell) {
		if (PrintUtil.isEmpty(cellContent)) {
			return;
		}
		// 原始的高度
		double maxHeight = sourceRow.getHeight();
		// 获取单元格信息
		Map<String, Object> cellInfoMap = findCellInfo(sourceCell);
		// 获取单元格的宽度
		Integer cellWidth = (Integer) cellInfoMap.get("width");
		// 获取单元格的高度
		Integer cellHeight = (Integer) cellInfoMap.get("height");

		// A measured cell height of 0 leaves maxHeight at the row's own height; the last branch
		// then writes that height back to the row.
		if (cellHeight < 0) {
			cellHeight = 0;
		}
		if (cellHeight > maxHeight) {
			maxHeight = cellHeight;
		}
		// poi 中单位为 1/20 磅
		short fontHeight = font.getFontHeight();
		// poi 中为 磅
		short fontHeightInPoints = font.getFontHeightInPoints();
		// Find Length
		double cellContentWidth = ExcelContentUtil.findContentWidth(cellContent, fontHeightInPoints);
		// 根据String的宽度 和该列的宽度 算出需要的行数
		double stringNeedsRows = cellContentWidth / cellWidth;
		if (stringNeedsRows < 1) {
			stringNeedsRows = 1;
		}
		stringNeedsRows = stringNeedsRows + cellContent.split("\n").length;
		double stringNeedsHeight = fontHeight * stringNeedsRows;
		if (stringNeedsHeight > maxHeight) {
			maxHeight = Math.ceil(stringNeedsHeight);
            //处理单元格是合并行的情况
			Boolean isPartOfRowsRegion = (Boolean) cellInfoMap.get("isPartOfRowsRegion");
			if (isPartOfRowsRegion) {
				Integer firstRow = (Integer) cellInfoMap.get("firstRow");
				Integer lastRow = (Integer) cellInfoMap.get("lastRow");
				// In a row-merged region the missing height is spread evenly: a region of two rows
				// totalling 600 twips that needs 900 gives each row 150 more. The short casts drop
				// fractions.
				double addHeight = (maxHeight - cellHeight) / (lastRow - firstRow + 1);
				for (int i = firstRow; i <= lastRow; i++) {
					double rowsRegionHeight = sourceRow.getSheet().getRow(i).getHeight() + addHeight;
					sourceRow.getSheet().getRow(i).setHeight((short) rowsRegionHeight);
				}
			} else {
				// Here the unrounded value is used, so the cast truncates it, e.g. 550.4 becomes
				// 550.
				sourceRow.setHeight((short) stringNeedsHeight);
			}
		} else if (cellHeight == 0) {
			sourceRow.setHeight((short) maxHeight);
		}
	}

	/**
	 * 判断文本是否不是占位符：以dtb开头或被#包裹且内容非空时返回false
	 */

	public static boolean checkCellValue(String ckValue) {
		// Empty text, text without '#', and "##" (empty between the marks) count as
		// non-placeholders and give true. A "dtb" prefix gives false and is checked before
		// trimming, so leading spaces hide it. " #name# " trims to "#name#", whose non-empty inner
		// text gives false. Text holding '#' without wrapping in it, such as "a#b", falls through
		// to true.
		if (PrintUtil.isEmpty(ckValue)) {
			return true;
		}
		if (ckValue.startsWith("dtb")) {
			return false;
		}
		ckValue = ckValue.trim();
		if (PrintUtil.isNotEmpty(ckValue)) {

			if (!ckValue.contains("#")) {
				return true;
			}

			if (ckValue.startsWith("#") && ckValue.endsWith("#")) {

				ckValue = ckValue.substring(1, ckValue.length() - 1);

				return PrintUtil.isEmpty(ckValue);
			}
		} else {
			return true;
		}

		return true;
	}

	/**
	 * 获取sheet中的图片位置信息
	 * 
	 * @param sheet
	 * @param workbook
	 * @param isXlsx
	 * @return
	 */
	public static List<Map<String, Object>> getSheetPictures(Sheet sheet, Workbook workbook, boolean isXlsx) {
		// isXlsx must match the real sheet and workbook classes, or the casts throw
		// ClassCastException.
		if (isXlsx) {
			return getSheetPictures07((XSSFSheet) sheet);
		} else {
			return getSheetPictures03((HSSFSheet) sheet, (HSSFWorkbook) workbook);
		}

	}

	/**
	 * 保存签章图片
	 * 
	 * @param isXlsx
	 * @param signatureId
	 * @param cell
	 * @param patriarch
	 * @param fieldConversionConfig
	 * @param signatureName
	 */

	public static void saveSignatureImg(boolean isXlsx, String signatureId, Cell cell, Drawing<?> patriarch,
			FieldConversionConfig fieldConversionConfig, String signatureName) {
		Sheet sheet = cell.getSheet();
		// For an unmerged cell the map has no column keys, so the picture spans only the cell's
		// own column.
		Map<String, Object> mergedMap = ExcelHelper.isMergedRegion(sheet, cell.getRowIndex(), cell.getColumnIndex());
		int firstColumn = (mergedMap.get(ExcelHelper.FIRST_COLUMN) != null
				? (int) mergedMap.get(ExcelHelper.FIRST_COLUMN)
				: cell.getColumnIndex());
		int lastColumn = (mergedMap.get(ExcelHelper.LAST_COLUMN) != null
				? (int) mergedMap.get(ExcelHelper.LAST_COLUMN)
				: cell.getColumnIndex());
		lastColumn = getLastColumnIndex(fieldConversionConfig, sheet, firstColumn, lastColumn);
		if (isXlsx) {
			// For comment-table placeholders the row height in twips is imgHeight times 15 for
			// xlsx and times 12 for xls.
			if (PlaceholderType.commenttable.equals(fieldConversionConfig.getPlaceholderType())) {
				cell.getRow().setHeight(Integer.valueOf(fieldConversionConfig.getImgHeight() * 15).shortValue());
			}
			// 图片锚点
			XSSFClientAnchor anchor = new XSSFClientAnchor(50 * 1000, 50 * 1000, -50 * 1000, -50 * 1000, firstColumn,
					cell.getRowIndex(), lastColumn + 1, cell.getRowIndex() + 1);
			// The file is fetched with signatureName as its type, and the picture is always
			// registered as PNG; handleOperationNodeComment passes ".png", which findByteArrayOut
			// reduces to "png".
			patriarch.createPicture(anchor,
					sheet.getWorkbook().addPicture(
							findByteArrayOut(signatureName, PrintUtil.parseLong(signatureId)).toByteArray(),
							findWorkbookImgType("png")));
		} else {
			if (PlaceholderType.commenttable.equals(fieldConversionConfig.getPlaceholderType())) {
				cell.getRow().setHeight(Integer.valueOf(fieldConversionConfig.getImgHeight() * 12).shortValue());
			}
			// HSSF offsets are in fractions of a cell (dx in 1/1024 of a column width, dy in 1/256
			// of a row height), so 5,5 is a small inset at the top-left, and the zero end offsets
			// stop the picture at the start of column lastColumn + 1.
			HSSFClientAnchor anchor = new HSSFClientAnchor(5, 5, 0, 0, (short) firstColumn, cell.getRowIndex(),
					(short) (lastColumn + 1), cell.getRowIndex() + 1);
			// 插入图片
			patriarch.createPicture(anchor,
					sheet.getWorkbook().addPicture(
							findByteArrayOut(signatureName, PrintUtil.parseLong(signatureId)).toByteArray(),
							findWorkbookImgType("png")));
		}
	}

	/**
	 * 获取签章的终止列
	 * @param fieldConversionConfig
	 * @param sheet
	 * @param firstColumn
	 * @param lastColumn
	 * @return
	 */
	private static int getLastColumnIndex(FieldConversionConfig fieldConversionConfig, Sheet sheet, int firstColumn,
										  int lastColumn) {
		// For comment tables, narrows the picture to the first column at which the cumulative
		// width reaches imgWidth * 37. Assigning lastColumn = t also ends the loop, because the
		// loop bound is lastColumn. Example: imgWidth 100 gives a target of 3700; with columns
		// 1..3 each 2048 wide the sum reaches 4096 at column 2, so 2 is returned. If the target is
		// never reached, or for any other placeholder type, the input lastColumn is returned
		// unchanged.
		if (PlaceholderType.commenttable.equals(fieldConversionConfig.getPlaceholderType())) {
            int targetWidth = fieldConversionConfig.getImgWidth() * 37;
            int widthSum = 0;
            for (int t = firstColumn; t <= lastColumn; t++) {
                widthSum = widthSum + sheet.getColumnWidth(t);
                if (widthSum >= targetWidth) {
                    lastColumn = t;
                }
            }
		}
		return lastColumn;
	}

	/**
	 * 操作节点意见的处理
	 * @param config 占位符信息
	 * @param isXlsx isXlsx
	 * @param patriarch patriarch
	 * @param fieldConversionConfig fieldConversionConfig
	 * @param commentList commentList
	 * @param sheet sheet
	 * @param excelRowInfoConfig excelRowInfoConfig
	 */
	public static void handleOperationNodeComment(ExcelAnalysisConfig config, boolean isXlsx, Drawing<?> patriarch, FieldConversionConfig fieldConversionConfig,
			List<PrtCommentData> commentList, Sheet sheet, ExcelRowInfoConfig excelRowInfoConfig) {
		// Registers the placeholder column as one filled per comment; shiftRowsByNode later leaves
		// the columns of this index map unmerged in its second phase.
		excelRowInfoConfig.addRwoCellIndex(excelRowInfoConfig.getCellIndex(), true);
        if (PrintUtil.isNotEmpty(commentList)) {//意见存在的时候
            String showType = fieldConversionConfig.getShowType();
            if (StringUtils.isEmpty(showType)) {//意见正文和日期
            	// With content and date/signature shown, each comment takes two rows and the
            	// placeholder row holds the first, so 3 comments need 5 added rows; a single-part
            	// display needs one row per comment, minus the placeholder row.
            	shiftRowsForList(config, sheet, excelRowInfoConfig, commentList.size() * 2 - 1);
            } else {//仅显示意见正文/仅显示日期和签章
            	shiftRowsForList(config, sheet, excelRowInfoConfig, commentList.size() - 1);
            }
            //判断当前的单元格是否是合并单元格
            String key = excelRowInfoConfig.getRowIndex() + "_" + excelRowInfoConfig.getCellIndex();
            Map<String, Object> mergedMap;
            if (excelRowInfoConfig.getMergeCellMap().containsKey(key)){
                mergedMap = excelRowInfoConfig.getMergeCellMap().get(key);
            }else {
                mergedMap = ExcelHelper.isMergedRegion(excelRowInfoConfig.getSheet(), excelRowInfoConfig.getRowIndex(), excelRowInfoConfig.getCellIndex());
            }

            // The other columns of a multi-column merge are recorded with false, so they stay out
            // of the column merges in shiftRowsByNode's second phase.
            if ((boolean) mergedMap.get(ExcelHelper.IS_MERGED) && ((int) mergedMap.get(ExcelHelper.LAST_COLUMN)) - ((int) mergedMap.get(ExcelHelper.FIRST_COLUMN)) > 0) {
                //本次循环前列含有合并列
                for (int i = ((int) mergedMap.get(ExcelHelper.FIRST_COLUMN)) + 1; i <= ((int) mergedMap.get(ExcelHelper.LAST_COLUMN)); i++) {
                    //将剩余列添加到乱序（rowCellIndex）中,不是第一行和最后一行
                    excelRowInfoConfig.addRwoCellIndex(i, false);
                }
            }
            // nowRowIndex walks down from the placeholder row. With showType empty, comment k
            // writes content to row r + 2k and its signature to r + 2k + 1. With "signature" only
            // signature rows are written, and with any other value only content rows.
            int nowRowIndex = excelRowInfoConfig.getRowIndex();
            excelRowInfoConfig.setNowRwoIndex(excelRowInfoConfig.getRowIndex());
            for (PrtCommentData comment : commentList) {
                CommonTable commonTable = new CommonTable(comment, fieldConversionConfig.getCommentConfig());
                Row row = sheet.getRow(nowRowIndex);
                 Cell cell = row.getCell(excelRowInfoConfig.getCellIndex());
                if (!"signature".equals(showType)) {
                    // The row height is measured with the font of the cell's own style before the
                    // text is written.
                    ExcelHelper.calcAndSetRowHeight(commonTable.getContent(), row, sheet.getWorkbook().getFontAt(cell.getCellStyle().getFontIndexAsInt()), cell);
                   //将本行需要改变的单元格放到MAP（addMapRowCellIndex）中,第一行
                    if (!excelRowInfoConfig.getAddRowContentMap().containsKey(nowRowIndex)) {
                        Map<Integer, String> map = new HashMap<>(4);
                        map.put(excelRowInfoConfig.getCellIndex(), commonTable.getContent());
                        excelRowInfoConfig.getAddRowContentMap().put(nowRowIndex, map);
                    } else {
                        excelRowInfoConfig.getAddRowContentMap().get(nowRowIndex).put(excelRowInfoConfig.getCellIndex(), commonTable.getContent());
                    }
                    cell.setCellValue(commonTable.getContent());
                    nowRowIndex++;
                }
                if (StringUtils.isEmpty(showType) || "signature".equals(showType)) {
                        row = sheet.getRow(nowRowIndex);
                        cell = row.getCell(excelRowInfoConfig.getCellIndex());
                        // The signature row's text is cleared and the signature id is recorded
                        // even when empty, so shiftRowsByNode can see the row has no signature and
                        // merge or hide it.
                        cell.setCellValue("");
                        //将本行需要改变的单元格放到MAP（addMapRowCellIndex）中,签章行
                        if (!excelRowInfoConfig.getAddRowContentMap().containsKey(nowRowIndex)) {
                            Map<Integer, String> map = new HashMap<>(4);
                            map.put(excelRowInfoConfig.getCellIndex(), commonTable.getSignatureId());
                            excelRowInfoConfig.getAddRowContentMap().put(nowRowIndex, map);
                        } else {
                            excelRowInfoConfig.getAddRowContentMap().get(nowRowIndex).put(excelRowInfoConfig.getCellIndex(), commonTable.getSignatureId());
                        }
                    if (PrintUtil.isNotEmpty(commonTable.getSignatureId())) {
                        saveSignatureImg(isXlsx, commonTable.getSignatureId(), cell, patriarch, fieldConversionConfig, ".png");
                    }
                    nowRowIndex++;
                }

            }
        }else {
            // Without comments, only the placeholder cell's text is cleared and no rows are added.
            Cell cell = sheet.getRow(excelRowInfoConfig.getRowIndex()).getCell(excelRowInfoConfig.getCellIndex());
            cell.setCellValue("");
        }
	}

	/**
	 * 根据行内容信息进行Excel渲染
	 * @param excelRowInfoConfig
	 */
	public static void shiftRowsByNode(ExcelRowInfoConfig excelRowInfoConfig) {
		// Runs after every placeholder in the row has been filled; nothing happens without a
		// config or with an empty content map.
		if (excelRowInfoConfig != null && !excelRowInfoConfig.getAddRowContentMap().isEmpty()) {
			Sheet sheet = excelRowInfoConfig.getSheet();
			int r = excelRowInfoConfig.getRowIndex();
			//======================================= 第一阶段 ===========================================================
			for (Integer rowIndex : excelRowInfoConfig.getAddRowContentMap().keySet()) {
				// Only rows at an odd distance below the placeholder row are handled (r+1, r+3,
				// ...), which with two rows per comment are the signature rows.
				if (rowIndex > r && ((rowIndex - r) % 2 == 1)) {//如果新增的行大于该标签所在行数
					Map<Integer, String> rowMap = excelRowInfoConfig.getAddRowContentMap().get(rowIndex);
					boolean isHideRow = true;//是否隐藏行
					if (!rowMap.isEmpty()) {
						for (Integer cellIndex : rowMap.keySet()) {
							//判断如果有一个为空一个不为空就不隐藏
							if (PrintUtil.isEmpty(rowMap.get(cellIndex))) {
								String key = excelRowInfoConfig.getRowIndex() + "_" + cellIndex;
								Map<String, Object> mergedMap = excelRowInfoConfig.getMergeCellMap().get(key);
								if (mergedMap != null && !mergedMap.isEmpty()) {
									//如果该值为空但是所在列为合并列，则将本行合并列中的单元格合并
									ExcelHelper.cellRangeAddress(rowIndex - 1, rowIndex, (int) mergedMap.get(FIRST_COLUMN), (int) mergedMap.get(LAST_COLUMN), sheet);
								} else {
									//如果该值为空但是所在列为不合并列，则将本行所在列的单元格合并
									ExcelHelper.cellRangeAddress(rowIndex - 1, rowIndex, cellIndex, cellIndex, sheet);
								}
							} else {
								if (isHideRow) {
									isHideRow = false;
								}
							}
						}
					}
					//将新增列全部为空的行全部隐藏
					if (isHideRow) {
						sheet.getRow(rowIndex).setZeroHeight(true);
					}
				}
			}
			//=============================== 第二阶段 ==============================================================
			//对于不在新添加行对应的列和该标签所在的列，将其合并（就是将所有动态加的单元格合并）
			if (excelRowInfoConfig.getAddRowCellIndex() != null) {
				// Each column of the placeholder row not filled per comment is merged down over
				// all added rows (r to r + addRowNum), stretching static template cells beside the
				// list. Merges that POI rejects, such as ones overlapping an earlier merge, are
				// dropped by cellRangeAddress.
				for (int i = 0; i < sheet.getRow(r).getLastCellNum(); i++) {//遍历该单元标签格所在行中所有单元格
					if (!excelRowInfoConfig.getAddRowCellIndex().containsKey(i)) {//如果该单元在新添加行对应的列中找不到，说明该列需要合并
						//判断当前的单元格是否是合并单元格
						Map<String, Object> mergedMap = ExcelHelper.isMergedRegion(sheet, r, i);
						if ((boolean) mergedMap.get(IS_MERGED)) {
							//当前遍历的单元格为合并单元格则合并该列（注意：应该先行合并再列合并 ）
							ExcelHelper
									.cellRangeAddress(r, excelRowInfoConfig.getAddRowNum() + r, (int) mergedMap.get(FIRST_COLUMN), (int) mergedMap.get(LAST_COLUMN), sheet);
						} else {
							//当前遍历的单元格不会合并单元格则合并该列（注意：应该先行合并再列合并 ）
							ExcelHelper.cellRangeAddress(r, excelRowInfoConfig.getAddRowNum() + r, i, i, sheet);
						}
					}
				}
			}
		}
	}

	/**
	 * 是否需要插入行
	 * 
	 * @param addRowNum
	 */
	public static void shiftRowsForList(ExcelAnalysisConfig excelAnalysisConfig, Sheet sheet, ExcelRowInfoConfig excelRowInfoConfig, int addRowNum) {
		// Rows are only ever added: addRowNum holds the most rows any placeholder in this row has
		// needed, so a later placeholder needing fewer rows reuses them.
		if (excelRowInfoConfig.getAddRowNum() < addRowNum) {
			//本次需要新增的行数
            int addRow = addRowNum - excelRowInfoConfig.getAddRowNum();
            //新增的行数应该在该占位符行数下方（加上之前新增的行）
            int startRow = excelRowInfoConfig.getRowIndex() + excelRowInfoConfig.getAddRowNum() + 1;
			shiftRows(excelAnalysisConfig, sheet, startRow, sheet.getLastRowNum(), addRow);
			//添加新行
            for (int i = 1; i <= addRow; i++) {
                // margeCell merges on nowRwoIndex, so it is advanced before each new row is
                // styled; it points at the new row only if it held rowIndex + addRowNum before the
                // call.
                excelRowInfoConfig.setNowRwoIndex(excelRowInfoConfig.getNowRwoIndex() + 1);
                //创建新行
                Row newRow = ExcelHelper.createRow(sheet, excelRowInfoConfig.getRowIndex() + excelRowInfoConfig.getAddRowNum() + i);
                //复制占位符所在行的样式来修饰新加行
                ExcelHelper.copyRowStyle(sheet.getRow(excelRowInfoConfig.getRowIndex()), newRow, excelRowInfoConfig);
            }
            excelRowInfoConfig.setAddRowNum(addRowNum);
        }
	}

	/**
	 * 处理每一行合并单元格
	 * @param excelRowInfoConfig excelRowInfoConfig
	 * @param cellIndex cellIndex
	 */
	public static void margeCell(ExcelRowInfoConfig excelRowInfoConfig, int cellIndex) {
		// Repeats the template's horizontal merge on the current added row (nowRwoIndex), covering
		// one row and the same column span.
		String key = excelRowInfoConfig.getRowIndex() + "_" + cellIndex;
        Map<String, Object> mergedMap;
        if (excelRowInfoConfig.getMergeCellMap().containsKey(key)){
            mergedMap = excelRowInfoConfig.getMergeCellMap().get(key);
        }else {
            mergedMap = ExcelHelper.isMergedRegion(excelRowInfoConfig.getSheet(), excelRowInfoConfig.getRowIndex(), cellIndex);
        }
		// A template merge one column wide becomes a single-cell range here, which POI refuses;
		// cellRangeAddress ignores the failure.
		if (mergedMap != null && (boolean) mergedMap.get(IS_MERGED)) {
			//当前遍历的单元格为合并单元格则合并该列（注意：应该先行合并再列合并 ）
            ExcelHelper.cellRangeAddress(excelRowInfoConfig.getNowRwoIndex(), excelRowInfoConfig.getNowRwoIndex(), (int) mergedMap.get(FIRST_COLUMN), (int) mergedMap.get(LAST_COLUMN), excelRowInfoConfig.getSheet());
			//将本列是否又合并记录在MAP缓存中
            excelRowInfoConfig.addMergeCellMap(key, mergedMap);
			// The other columns of the region are cached with a null map, so when copyRowStyle
			// reaches them the cached null skips the merge, and each region is merged once per row
			// rather than once per column.
			if ((boolean) mergedMap.get(ExcelHelper.IS_MERGED) && ((int) mergedMap.get(ExcelHelper.LAST_COLUMN)) - ((int) mergedMap.get(ExcelHelper.FIRST_COLUMN)) > 0) {
				//本次循环前列含有合并列
				for (int i = ((int) mergedMap.get(ExcelHelper.FIRST_COLUMN)) + 1; i <= ((int) mergedMap.get(ExcelHelper.LAST_COLUMN)); i++) {
					//将合并区域内其余列记录到合并缓存中
					excelRowInfoConfig.addMergeCellMap(excelRowInfoConfig.getRowIndex() + "_" + i, null);
				}
			}
		}
	}

	/**
	 * 复制CELL样式和行样式
	 * @param oldRow oldRow
	 * @param newRow newRow
	 * @param excelRowInfoConfig excelRowInfoConfig
	 */
	public static void copyRowStyle(Row oldRow, Row newRow, ExcelRowInfoConfig excelRowInfoConfig) {
		// Copies row style and height, then styles every cell up to the template row's last cell
		// number; getLastCellNum is -1 for a row without cells, so nothing is copied then.
		if (oldRow.getRowStyle() != null) newRow.setRowStyle(oldRow.getRowStyle());
		newRow.setHeight(oldRow.getHeight());
		for (int i = 0; i < oldRow.getLastCellNum(); i++) {
			Cell newCell = newRow.getCell(i);
			if (newCell == null) {
				newCell = newRow.createCell(i);
			}
			copyCellStyle(oldRow.getCell(i), newCell);
			// 在这里设置合并单元格，因为一些合并的单元格有和占位符名不一致的也会被合并
            margeCell(excelRowInfoConfig, i);
		}

	}

	/**
	 * 处理从获取的每一行标签所在行的每一列的样式
	 * @param oldCell oldCell
	 * @param newCell newCell
	 */

	public static void copyCellStyle(Cell oldCell, Cell newCell) {
		if(oldCell!=null) {
			// The same CellStyle object is assigned, which works because both cells are in the
			// same workbook; setCellType copies only the type, not the value.
			newCell.setCellStyle(oldCell.getCellStyle());
			newCell.setCellType(oldCell.getCellType());
		}else {
			// A missing template cell leaves the new cell with the default style.
			log.info("cell 为空");
		}
		
	}

	/**
	 * Maps a format name to a POI picture type; anything unlisted, including "png" and "jpg", maps
	 * to PNG.
	 */
	private static int findWorkbookImgType(String type) {
		if (PrintUtil.isEmpty(type)) {
			return Workbook.PICTURE_TYPE_PNG;
		}
		int result = Workbook.PICTURE_TYPE_PNG;
		switch (type) {
		case "jpeg":
			result = Workbook.PICTURE_TYPE_JPEG;
			break;
		case "pict":
			result = Workbook.PICTURE_TYPE_PICT;
			break;
		case "wmf":
			result = Workbook.PICTURE_TYPE_WMF;
			break;
		case "emf":
			result = Workbook.PICTURE_TYPE_EMF;
			break;
		default:
		}
		return result;
	}

	/**
	 * 控件类型 公共图片处理
	 *
	 * @param cell
	 * @param patriarch
	 * @param isXlsx
	 * @param fieldConversionConfig
	 */

	public static void saveImageInfo(Cell cell, Drawing<?> patriarch, boolean isXlsx,
			FieldConversionConfig fieldConversionConfig) {
		// Unlike saveSignatureImg, the anchor runs to the region's last row, so the image fills
		// the whole merged region rather than one row; column width is narrowed by
		// getLastColumnIndex as for signatures.
		Sheet sheet = cell.getSheet();
		Map<String, Object> mergedMap = ExcelHelper.isMergedRegion(sheet, cell.getRowIndex(), cell.getColumnIndex());
		int firstColumn = (mergedMap.get(ExcelHelper.FIRST_COLUMN) != null
				? (int) mergedMap.get(ExcelHelper.FIRST_COLUMN)
				: cell.getColumnIndex());
		int lastColumn = (mergedMap.get(ExcelHelper.LAST_COLUMN) != null
				? (int) mergedMap.get(ExcelHelper.LAST_COLUMN)
				: cell.getColumnIndex());
		int lastRow = (mergedMap.get("lastRow") != null ? (int) mergedMap.get("lastRow") : cell.getRowIndex());
		lastColumn = getLastColumnIndex(fieldConversionConfig, sheet, firstColumn, lastColumn);
		if (isXlsx) {
			// 图片锚点
			XSSFClientAnchor anchor = new XSSFClientAnchor(50 * 1000, 50 * 1000, -50 * 1000, -50 * 1000, firstColumn,
					cell.getRowIndex(), lastColumn + 1, lastRow + 1);
			// The picture bytes and type come straight from the field config, with no file lookup
			// or re-encoding.
			patriarch.createPicture(anchor,
					sheet.getWorkbook().addPicture(fieldConversionConfig.getImageByte(),
							findWorkbookImgType(fieldConversionConfig.getImageType().toString())));
		} else {
			HSSFClientAnchor anchor = new HSSFClientAnchor(5, 5, 0, 0, (short) firstColumn, cell.getRowIndex(),
					(short) (lastColumn + 1), lastRow + 1);
			// 插入图片
			patriarch.createPicture(anchor,
					sheet.getWorkbook().addPicture(fieldConversionConfig.getImageByte(),
							findWorkbookImgType(fieldConversionConfig.getImageType().toString())));
		}
	}

	/**
	 * 保存多附件和多图片
	 * 
	 * @param tempCell
	 * @param sheet
	 * @param tempRow
	 * @param isXlsx
	 * @param patriarch
	 * @param workbook
	 * @param rowI
	 * @param c
	 * @param imageIds
	 * @param imageTypes
	 * @param insertImgList
	 */

	public static void saveImageInfo(Cell tempCell, Sheet sheet, Row tempRow, Boolean isXlsx, Drawing<?> patriarch,
			Workbook workbook, int rowI, int c, String imageIds, String imageTypes,
			List<Map<String, Object>> insertImgList) {
		// 从一个以逗号分隔的字符串生成一个 String 对象的数组
		String[] options = PrintsHelper.getArrayByString(imageIds);
		String[] optionTypes = PrintsHelper.getArrayByString(imageTypes);
		// Both lists must be present, and the type list must be at least as long as the id list,
		// because optionTypes[o] is read for each id.
		if (options == null || optionTypes == null) {
			return;
		}

		// height is the whole merged region's height in twips, or the cell's row height when
		// unmerged; bounds are read from cellInfoMap only when the cell is merged, where both
		// scans find the same first region.
		Map<String, Object> cellInfoMap = findCellInfo(tempCell);
		int height = cellInfoMap.get("height") != null ? (int) cellInfoMap.get("height") : 0;
		Map<String, Object> mergedMap = ExcelHelper.isMergedRegion(sheet, rowI, c);
		int firstColumn = (mergedMap.get(ExcelHelper.FIRST_COLUMN) != null
				? (int) cellInfoMap.get(ExcelHelper.FIRST_COLUMN)
				: 0);
		int lastColumn = (mergedMap.get(ExcelHelper.LAST_COLUMN) != null
				? (int) cellInfoMap.get(ExcelHelper.LAST_COLUMN)
				: 0);
		int firstRow = (mergedMap.get("firstRow") != null
				? (int) cellInfoMap.get("firstRow")
				: 0);
		int lastRow = (mergedMap.get("lastRow") != null ? (int) cellInfoMap.get("lastRow")
				: 0);
		if (options.length > 0) {
			// 如果有多个附件/图片 需要修改掉行的高度
			if (mergedMap.get(ExcelHelper.IS_MERGED) != null && (boolean) mergedMap.get(ExcelHelper.IS_MERGED)) {
				// Every row of a multi-row region is multiplied by the image count, e.g. two
				// images over rows of 300 twips make each row 600; the short cast means a result
				// above 32767 wraps.
				if (lastRow > firstRow) {
					for (int f = 0; f < (lastRow - firstRow + 1); f++) {
						Row rowT = sheet.getRow(f + firstRow);
						if (rowT != null) {
							rowT.setHeight((short) (rowT.getHeight() * options.length));
						}
					}

				} else {
					tempRow.setHeight((short) ((height) * options.length));
				}
			} else {
				tempRow.setHeight((short) ((height) * options.length));
			}
			// 找到总体的距离即将图片的 上下平均分配
			int height1 = ((height / 20) * options.length);
			for (int o = 0; o < options.length; o++) {
				if (isXlsx) {
					String optionId = options[o];
					String type = PrintsHelper.findImageType(optionId, optionTypes[o]); // 获取文件类型
					double topOffset = 0;
					double bottomOffset = 0;
					// The images are stacked top to bottom in equal bands. For example, with
					// height 400 and 2 images, height1 is 40 and each band is 20. Image 0 gets a top
					// offset of 5 and a bottom offset of 25, and image 1 gets 30 and 5.
					if (o > 0) {
						topOffset = 0 + (((height1 / options.length) * o) * 1.25) + 5;
					} else {
						topOffset = 0 + 5;
					}

					if (o == options.length - 1) {
						bottomOffset = 5;
					} else {
						bottomOffset = (height1 / options.length) * (options.length - o - 1)
								+ (((height1 / options.length) * 0.25));
					}
					Map<String, Object> imgMap = new HashMap<>(4);
					// The (int) cast applies to topOffset before the multiply.
					imgMap.put("dy1", (int) topOffset * 10000);
					imgMap.put("dy2", -(int) bottomOffset * 10000);

					if (mergedMap.get(ExcelHelper.IS_MERGED) != null
							&& (boolean) mergedMap.get(ExcelHelper.IS_MERGED)) {
						ExcelHelper.addPicture(patriarch, workbook, firstColumn, lastColumn, firstRow, lastRow,
								PrintUtil.parseLong(optionId), type, (int) topOffset, (int) bottomOffset, imgMap);
					} else {
						ExcelHelper.addPicture(patriarch, workbook, c, c, rowI, rowI, PrintUtil.parseLong(optionId),
								type, (int) topOffset, (int) bottomOffset, imgMap);
					}
					tempCell.setCellValue(""); // 对单元格进行赋值
					insertImgList.add(imgMap);
				} else {
					// For .xls the cell gets a localized "not supported" label for each id instead
					// of a picture, although the rows were already enlarged.
					tempCell.setCellValue(SystemEnv.getHtmlLabelName(212429L, "暂不支持图片!"));
				}
			}
		}
	}

	/**
	 * 具体处理图片
	 * 
	 * @param patriarch
	 * @param workbook
	 * @param firstColumn
	 * @param lastColumn
	 * @param firstRow
	 * @param lastRow
	 * @param fileId
	 * @param type
	 * @param topOffset
	 * @param bottomOffset
	 * @param imgMap
	 */
	private static void addPicture(Drawing<?> patriarch, Workbook workbook, int firstColumn, int lastColumn,
			int firstRow, int lastRow, Long fileId, String type, int topOffset, int bottomOffset, Map<String, Object> imgMap) {
		// 图片锚点
		XSSFClientAnchor anchor = new XSSFClientAnchor(70 * 1000, (topOffset + 4) * 10000, -70 * 1000, -bottomOffset * 10000, firstColumn,
				firstRow, lastColumn + 1, lastRow + 1);
		// 插入图片
		patriarch.createPicture(anchor,
				workbook.addPicture(findByteArrayOut(type, fileId).toByteArray(), findWorkbookImgType(type)));
		// Records the anchor cells in imgMap; row2 and col2 are the exclusive ends, one past the
		// last row and column. The top inset used in the anchor adds 4 to topOffset before
		// scaling, so it sits 40000 EMU below the dy1 stored in imgMap.
		imgMap.put("row1", firstRow);
		imgMap.put("row2", lastRow + 1);
		imgMap.put("col1", firstColumn);
		imgMap.put("col2", lastColumn + 1);
	}

	/**
	 * 根据文件ID读取文件，能识别为图片时按指定类型重新写出，否则原样输出字节
	 * 
	 * @param type
	 * @param fileId
	 * @return
	 */

	private static ByteArrayOutputStream findByteArrayOut(String type, Long fileId) {
		// Returns an empty stream instead of throwing: any failure, including a null fileData, is
		// logged and whatever was written so far is returned.
		log.info("findByteArrayOut  type==> {}",type);
		log.info("findByteArrayOut  fileId==> {}",fileId);
		ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();
		// Normalises the type to a bare format name: empty gives "jpg", and ".png" or "a.b.png"
		// gives "png".
		if (PrintUtil.isEmpty(type)) {
			type = "jpg";
		} else {
			if (type.lastIndexOf(".") > -1) {
				type = type.substring(type.lastIndexOf(".") + 1);
			}
		}
		InputStream inputStream = null;
		FileData fileData = null;
		try {
			fileData = PrintCoreFileUtil.findFileDataByFileId(fileId,null);
			inputStream = fileData.getInputStream();
			if (inputStream != null) {
				// Held in memory, so that a file the image reader refuses is copied from its start.
				inputStream = new ByteArrayInputStream(IoUtil.readBytes(inputStream));
				BufferedImage bufferImg = ImageIO.read(inputStream);
				if (bufferImg == null) {
					inputStream.reset();
					byte[] buffer = new byte[4096];
					int n = 0;
					while ((n = inputStream.read(buffer)) != -1) {
						byteArrayOut.write(buffer, 0, n);
					}
				} else {
					// The decoded image is re-encoded in the requested format, e.g. a JPEG source
					// with type "png" is written as PNG; if ImageIO has no writer for that name it
					// returns false and the output stays empty.
					ImageIO.write(bufferImg, type, byteArrayOut);
				}
			}
		} catch (Exception e) {
			log.error("err", e);
		} finally {
			// Both the buffered copy and the file's own stream are closed on every path.
			if (inputStream != null) {
				IoUtil.close(inputStream);
			}
			if (fileData != null) {
				fileData.closeStream();
			}
		}
		return byteArrayOut;
	}

	/**
	 * 根据文件名后缀创建对应版本（xls/xlsx）的工作簿
	 *
	 * @return
	 */
	public static Workbook findWorkbook(InputStream in, String fileName) throws IOException {
		// Matching is case-insensitive; a name ending "xlsx" does not end with "xls", so the
		// checks don't overlap, and any other ending returns null.
		Workbook workbook = null;
		fileName = fileName.toLowerCase();
		if (fileName.endsWith("xls")) {
			workbook = new HSSFWorkbook(in);// xls
		} else if (fileName.endsWith("xlsx")) {
			workbook = new XSSFWorkbook(in);// xlsx
		}
		return workbook;
	}

	/**
	 * 获取excel 中所有模板样式中的图片列表 （xls）
	 */
	@SuppressWarnings("deprecation")
	private static List<Map<String, Object>> getSheetPictures03(HSSFSheet sheet, HSSFWorkbook workbook) {
		List<Map<String, Object>> list = new ArrayList<>();
		// Only runs when the workbook has pictures and the sheet has a drawing; each picture's
		// anchor cells, offsets and picture data are collected.
		List<HSSFPictureData> pictures = workbook.getAllPictures();
		HSSFPatriarch drawingPatriarch = sheet.getDrawingPatriarch();
		if (CollectionUtils.isNotEmpty(pictures) && drawingPatriarch != null) {
			for (HSSFShape shape : sheet.getDrawingPatriarch().getChildren()) {
				try {
					// The anchor is cast before the picture check, so a shape without a client
					// anchor throws here; the exception is logged and that shape skipped.
					HSSFClientAnchor anchor = (HSSFClientAnchor) shape.getAnchor();
					if (shape instanceof HSSFPicture) {
						Map<String, Object> map = new HashMap<>(4);
						HSSFPicture pic = (HSSFPicture) shape;
						findPictureMap(map, anchor.getRow1(), anchor.getRow2(), anchor.getCol1(), anchor.getCol2(),
								anchor.getDx1(), anchor.getDx2());
						map.put("dy1", anchor.getDy1());
						map.put("dy2", anchor.getDy2());
						map.put("pictureData", pic.getPictureData());
						list.add(map);
					}
				} catch (Exception e) {
					log.error("err", e);
				}
			}
		}
		return list;
	}

	/**
	 * 记录图片位置
	 * 
	 * @param map
	 * @param row1
	 * @param row2
	 * @param col1
	 * @param col2
	 * @param dx1
	 * @param dx2
	 */
	private static void findPictureMap(Map<String, Object> map, int row1, int row2, short col1, short col2, int dx1,
			int dx2) {
		// Row bounds are stored twice, as row1/row2 and as oldRow1/oldRow2, with equal values at
		// this point.
		map.put("row1", row1);
		map.put("row2", row2);
		map.put("oldRow1", row1);
		map.put("oldRow2", row2);
		map.put("col1", col1);
		map.put("col2", col2);
		map.put("dx1", dx1);
		map.put("dx2", dx2);
	}

	/**
	 * 获取excel 中模板样式中的图片列表 （xlsx）
	 */

	private static List<Map<String, Object>> getSheetPictures07(XSSFSheet sheet) {
		List<Map<String, Object>> list = new ArrayList<>();
		// Only drawing relations are read; each shape is cast to XSSFPicture, so other shapes
		// throw, are logged and are skipped. Unlike the xls version, no dy offsets or picture data
		// are stored, and "change" starts false.
		for (POIXMLDocumentPart dr : sheet.getRelations()) {
			if (dr instanceof XSSFDrawing) {
				XSSFDrawing drawing = (XSSFDrawing) dr;
				List<XSSFShape> shapes = drawing.getShapes();
				for (XSSFShape shape : shapes) {
					try {
						Map<String, Object> map = new HashMap<>(4);
						XSSFPicture pic = (XSSFPicture) shape;
						XSSFClientAnchor anchor = pic.getClientAnchor();
						findPictureMap(map, anchor.getRow1(), anchor.getRow2(), anchor.getCol1(), anchor.getCol2(),
								anchor.getDx1(), anchor.getDx2());
						map.put("change", false);
						list.add(map);
					} catch (Exception e) {
						log.error("err", e);
					}
				}
			}
		}
		return list;
	}

	/**
	 * 合并单元格，失败时忽略
	 * 
	 * @param firstRow 合并起始行
	 * @param lastRow  合并结束行
	 * @param firstCol 合并起始列
	 * @param lastCol  合并结束列
	 * @param sheet    sheet
	 */
	public static void cellRangeAddress(int firstRow, int lastRow, int firstCol, int lastCol, Sheet sheet) {
		// Every exception is swallowed, so callers can attempt merges that POI refuses, such as
		// overlapping or single-cell ranges, without checking first.
		try {
			// 参数1、2为起止行，参数3、4为起止列
			CellRangeAddress region = new CellRangeAddress(firstRow, lastRow, firstCol, lastCol);
			sheet.addMergedRegion(region);
		} catch (Exception e) {

		}
	}

	/**
	 * 直接创建行 无差别
	 * 
	 * @param sheet
	 * @param rowIndex
	 * @return
	 */
	public static Row createRow(Sheet sheet, int rowIndex) {
		// sheet.createRow replaces any row already at that index, which is why shiftRowsForList
		// shifts the rows below before creating the new ones.
		return sheet.createRow(rowIndex);
	}

	/**
	 * 在sheet中找行 不存在就创建
	 * 
	 * @param sheet
	 * @param rowIndex
	 * @return
	 */
	public static Row getRowOrCreate(Sheet sheet, int rowIndex) {
		Row row = sheet.getRow(rowIndex);
		if (row == null) {
			row = createRow(sheet, rowIndex);
		}
		return row;
	}

	/**
	 * 向excel中插入行（行从startRow 以后自动往下移动），并同步调整分页符位置
	 * 
	 * @param config
	 * @param sheet
	 * @param startRow 插入位置
	 * @param endRow
	 * @param n        插入的行数
	 */

	public static void shiftRows(ExcelAnalysisConfig config, Sheet sheet, int startRow, int endRow, int n) {
		// Rows are shifted with their heights (copyRowHeight true). Stored page breaks at or below
		// startRow - 1 move down by n: startRow 12, n 2 and breaks [5, 11, 20] give [5, 13, 22].
		// Only the config's list is updated here.
		sheet.shiftRows(startRow, endRow, n, true, false);
		List<Integer> tempRowBreaks = config.getTempRowBreaks();
		if (PrintUtil.isNotEmpty(tempRowBreaks)) {
			int beginRow = startRow - 1;
			List<Integer> newRowBreaks = new ArrayList<>();
			for (Integer tempRowBreak : tempRowBreaks) {
				if (beginRow <= tempRowBreak) {
					newRowBreaks.add(tempRowBreak + n);
				} else {
					newRowBreaks.add(tempRowBreak);
				}
			}
			config.setTempRowBreaks(newRowBreaks);
		}

	}
}
