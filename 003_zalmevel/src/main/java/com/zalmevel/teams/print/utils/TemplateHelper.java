/*
 * Checks whether an .xls template's first sheet refers to any form field whose component is an
 * image, and cleans tab characters out of field titles. checkExcelByXlsHasImg first maps each
 * field title to its component key. It then reads the workbook from the caller's stream and scans
 * every cell of sheet 0. For values that ExcelHelper.checkCellValue rejects, it strips the outer
 * characters and any prefix up to a dot, then looks the remaining name up in the map.
 */
package com.zalmevel.teams.print.utils;

import com.zalmevel.common.form.component.base.ComponentConfig;
import com.zalmevel.common.form.metadata.field.FormField;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.teams.print.excel.ExcelHelper;

import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 模板帮助类 */
public class TemplateHelper implements Serializable {
    private static final Logger log = LoggerFactory.getLogger(TemplateHelper.class);
    private static final long serialVersionUID = 4858903384869598749L;

    /**
     * 字段名称中的制表符替换为空格
     *
     * @param fieldName
     *            字段名
     * @return 替换后的字段名称
     */
    public static String checkFieldTitle(String fieldName) {
        // Empty input gives null, not an empty string; otherwise each tab becomes one space, so
        // "Unit\tPrice" becomes "Unit Price".
        if (PrintUtil.isNotEmpty(fieldName)) {
            return fieldName.replace("\t", " ");
        }
        return null;
    }

    /**
     * Returns false for a null or empty field list, when no cell matches, or when reading fails.
     * The stream is read here but not closed, so the caller keeps ownership of it.
     */
    public static boolean checkExcelByXlsHasImg(List<FormField> formFields, InputStream inputStream) {
        if (formFields == null || formFields.size() == 0) {
            return false;
        }
        // When two fields share a title, the later field's key overwrites the earlier one. The
        // initial capacity of 4 is only a starting size; the map grows as needed.
        Map<String, String> map = new HashMap<>(4);
        for (FormField field : formFields) {
            if (PrintUtil.isNotEmpty(field.getTitle()) && PrintUtil.isNotEmpty(field.getComponentKey())) {
                map.put(field.getTitle(), field.getComponentKey());
            }
        }
        try {
            HSSFWorkbook workBook = new HSSFWorkbook(inputStream);
            HSSFSheet sheet = workBook.getSheetAt(0);
            // getLastRowNum is the last row index itself, hence the inclusive bound; getRow gives
            // null for rows that were never created, so those are skipped.
            for (int r = 0; r <= sheet.getLastRowNum(); r++) {
                HSSFRow row = sheet.getRow(r);
                if (row != null) {
                    // getLastCellNum is one past the last cell index, hence the strict bound; it
                    // is -1 for a row with no cells, which skips the loop.
                    for (int c = 0; c < row.getLastCellNum(); c++) {
                        HSSFCell cell = row.getCell(c);
                        if (cell != null && cell.toString() != null) {
                            String cellValue = ExcelHelper.getCellValue(cell);
                            cellValue = cellValue.trim();
                            if (ExcelHelper.checkCellValue(cellValue) == false) {
                                // Drops the first and last characters, so a trimmed value such as
                                // "#t.Price#" becomes "t.Price" here and "Price" after the dot
                                // step below.
                                cellValue = cellValue.substring(1, cellValue.length() - 1);
                                // Only a dot after position 0 splits, and only at the first dot:
                                // "a.b.c" becomes "b.c", while ".x" is kept whole.
                                if (cellValue.indexOf(".") > 0) {
                                    cellValue = cellValue.substring(cellValue.indexOf(".") + 1);
                                }
                                String componentKey = map.get(cellValue);
                                if (PrintUtil.isNotEmpty(componentKey) && ComponentConfig.isImageComponent(componentKey)) {
                                    // The scan stops at the first image field found; later cells
                                    // are not read.
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a stream that is not a valid HSSF workbook, is logged, and
            // the method falls through to false.
            log.error("err", e);
        }
        return false;
    }
}
