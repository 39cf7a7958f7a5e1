/*
 * Fills a spreadsheet template's placeholders with form data and returns the filled workbook. A
 * caller builds the object with a parameter map and usually the current employee, calls
 * openDocument to load the workbook and take its first sheet, then calls replaceAllTag.
 * replaceAllTag scans each row and cell, classifies each placeholder through
 * FieldConversionConfig, and writes sums, node comments, print dates, print counts, the printer's
 * name, linked data, plain values, sub-form rows and comment tables. Rows inserted along the way
 * push later rows down, so the scan bound, the recorded picture anchors and the row breaks held in
 * excelAnalysisConfig are updated as it goes. Pictures are re-anchored and page breaks rewritten
 * only after every row is done.
 */
package com.zalmevel.teams.print.excel;

import cn.hutool.core.util.ObjectUtil;

import com.zalmevel.common.form.component.base.ComponentConfig;
import com.zalmevel.common.form.component.base.ComponentType;
import com.zalmevel.common.i18n.label.SystemEnv;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.common.print.util.common.json.JsonUtil;
import com.zalmevel.print.bean.domain.comment.PrtCommentData;
import com.zalmevel.print.core.util.PrtAnalysisUtil;
import com.zalmevel.print.core.util.PrtEmployeeUtil;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.CommonTable;
import com.zalmevel.teams.print.domain.FieldConversionConfig;
import com.zalmevel.teams.print.domain.PlaceholderType;
import com.zalmevel.teams.print.domain.log.PrintConversionType;
import com.zalmevel.teams.print.utils.PrintsHelper;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFPicture;
import org.apache.poi.hssf.usermodel.HSSFPictureData;
import org.apache.poi.hssf.usermodel.HSSFShape;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFPicture;
import org.apache.poi.xssf.usermodel.XSSFShape;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.jsoup.Jsoup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Title:excel占位符解析填充</p>
 */
public class ExcelAnalysisAndFill implements Serializable {
    private static final Logger log = LoggerFactory.getLogger(ExcelAnalysisAndFill.class);
    private static final long serialVersionUID = 7334079870470420116L;
    // 参数信息
    private final Map<String, String> params;
    // 文档对象
    private Workbook workbook;
    /**
     * Always the first sheet of the workbook, set by openDocument. Every later step reads and
     * changes this sheet only.
     */
    private Sheet sheet;
    // 文档解析配置信息
    private final ExcelAnalysisConfig excelAnalysisConfig = new ExcelAnalysisConfig();
    // 当前用户信息
    private SimpleEmployee employee;


    /**
     * 构造方法,初始化用到的参数请放于参数Map内
     *
     * @param params 参数
     */
    @Deprecated
    public ExcelAnalysisAndFill(Map<String, String> params) {
        // This deprecated form leaves employee null, so the node-comment, print-count and
        // printer-name lookups later receive a null employee.
        this.params = params;
    }

    /**
     * 构造方法,初始化用到的参数请放于参数Map内
     *
     * @param params 参数
     */
    @Deprecated
    public ExcelAnalysisAndFill(String domainUrl, String formId, Map<String, String> params) {
        // domainUrl and formId are accepted but not stored. Only the parameter map is kept.
        this.params = params;
    }

    /**
     * 构造方法,初始化用到的参数请放于参数Map内
     *
     * @param params 参数
     */
    public ExcelAnalysisAndFill(Map<String, String> params, SimpleEmployee employee) {
        // The map is read by key: "fileObjName" for the file type, "prtOperateType" for the print
        // count, and each placeholder's field name for its value.
        this.params = params;
        this.employee = employee;
    }


    /**
     * 打开文书
     *
     * @param is 文档的inputStream
     */
    public void openDocument(InputStream is) {
        // Must run before replaceAllTag. If loading fails, the error is only logged and workbook
        // and sheet stay null. replaceAllTag then fails inside its own try block and returns that
        // null workbook.
        try {
            workbook = ExcelHelper.findWorkbook(is, params.get("fileObjName"));
            // Only sheet 0 is processed. Any other sheets in the workbook are returned untouched.
            sheet = workbook.getSheetAt(0);
            // Row breaks must be captured now, before any row is shifted, so that handlerRowBreaks
            // can remove the original positions later.
            initAnalysisConfig();
        } catch (Exception e) {
            log.error("err", e);
        }
    }

    /**
     * Copies the sheet's manual row breaks into a boxed list and hands that same list to the
     * config as both the original and the working set. shiftRows receives the config while rows
     * are inserted.
     */
    private void initAnalysisConfig(){
        int[] rowBreaks = sheet.getRowBreaks();
        // When the sheet has no row breaks, neither list is set. handlerRowBreaks then sees an
        // empty original list and returns without touching the sheet.
        if(PrintUtil.isNotEmpty(rowBreaks)){
            List<Integer> oldRowBreaks = Arrays.stream(rowBreaks).boxed().collect(Collectors.toList());
            excelAnalysisConfig.setOldRowBreaks(oldRowBreaks);
            excelAnalysisConfig.setTempRowBreaks(oldRowBreaks);
        }
    }

    /**
     * 解析表单数据(标签内容转换和替换其中更特殊的数据)
     *
     * @return 处理后的文档对象
     */
    public Workbook replaceAllTag() {
        try {
            String fileObjName = params.get("fileObjName");
            // Only a name ending in "xls", in any case, selects the HSSF path. A missing name or an
            // "xlsx" name is handled as XSSF.
            boolean isXlsx = !PrintUtil.isNotEmpty(fileObjName) || !fileObjName.toLowerCase().endsWith("xls");
            // Records the anchors of the template's existing pictures before any row moves. Each
            // entry is a map whose keys row1, row2, col1, col2, dx1, dx2, oldRow1, oldRow2 and
            // change are read back later to find and move the same pictures.
            List<Map<String, Object>> imgList = ExcelHelper.getSheetPictures(sheet, workbook, isXlsx);
            // One drawing patriarch is shared by every image this method adds: linked-data images,
            // signatures, node-comment images and image-component pictures.
            Drawing<?> patriarch = sheet.createDrawingPatriarch();
            // rowSum is the loop bound, and it grows each time rows are inserted so the scan still
            // reaches template rows pushed further down. Example: rows 0..9 give rowSum 10;
            // inserting 3 detail rows makes it 13, so the old rows 7..9, now at 10..12, are still
            // visited.
            int rowSum = sheet.getLastRowNum() + 1;
            // 在最后一行之后预先创建一行
            ExcelHelper.createRow(sheet, sheet.getLastRowNum() + 1);
            // Collects the anchors of pictures inserted for image components. The XSSF pass at the
            // end uses them to set the bottom-right corner of those pictures.
            List<Map<String, Object>> insertImgList = new ArrayList<>();
            // 标签处理
            for (int r = 0; r < rowSum; r++) {
                // Rows missing from the sheet are skipped, along with their picture and node-row
                // handling.
                Row row1 = sheet.getRow(r);
                // Per-row state for sub-form fields. The first sub-form field in a row inserts
                // rows for its entries; a later field in the same row only adds rows when it has
                // more entries than dataTableRowNum.
                boolean isCreateFlag = true;
                // Stays 0 unless a sub-form field expanded this row. After the cell loop it
                // decides whether the recorded picture anchors below move down.
                int dataTableRowNum = 0;
                if (row1 != null) {
                    // 初始化将要用到的信息(节点批注、换页、印章、水印等)
                    ExcelRowInfoConfig excelRowInfoConfig = new ExcelRowInfoConfig(r, sheet);
                    // getLastCellNum is read again on each pass and is -1 for a row with no cells,
                    // so such a row runs no iterations.
                    for (int c = 0; c < row1.getLastCellNum(); c++) {
                        Cell cell = row1.getCell(c);
                        if (cell != null && cell.toString() != null) {
                            // 设置自动换行
                            cellSetWrapText(cell);
                            String cellValue = ExcelHelper.getCellValue(cell);
                            // Cells for which checkCellValue returns true keep their content
                            // unchanged. All placeholder handling below applies only to the other
                            // cells.
                            if (!ExcelHelper.checkCellValue(cellValue)) {
                                // 特殊处理隐藏数据源
                                if (cellValue.startsWith("dtb")) {
                                    row1.setZeroHeight(true);
                                } else {
                                    // The branches below are tried in order: sum, operation node,
                                    // print date, print count, printer, then ordinary field. The
                                    // first match decides how the cell is filled.
                                    FieldConversionConfig fieldConversionConfig = new FieldConversionConfig(cellValue, "EXCEL");
                                    // The row's cell count becomes the column limit the transverse
                                    // comment table wraps against.
                                    fieldConversionConfig.setMaxColumn(row1.getLastCellNum());
                                    if (fieldConversionConfig.isSum()) {
                                        // The total is computed from the parameter map for the
                                        // named table column, then formatted by findNumberCapital
                                        // before being written.
                                        String value = PrintsHelper.findDataTableSum(fieldConversionConfig.getCellValue(), params);
                                        value = PrintsHelper.findNumberCapital(value, fieldConversionConfig, null);
                                        // As in each branch below, the row height is adjusted for
                                        // the new text in the cell's own font before the value is
                                        // written.
                                        ExcelHelper.calcAndSetRowHeight(value, row1, workbook.getFontAt(cell.getCellStyle().getFontIndexAsInt()), cell);
                                        cell.setCellValue(value);
                                    }else if(PrtAnalysisUtil.isOperationNode(fieldConversionConfig)){
                                        List<PrtCommentData> commentDataList = PrintsHelper.queryNodeComment(params, fieldConversionConfig,employee);
                                        // The column is recorded so the helper knows which cell of
                                        // the row holds the node placeholder. Rows the helper
                                        // needs are added later by shiftRowsByNode.
                                        excelRowInfoConfig.setCellIndex(c);
                                        ExcelHelper.handleOperationNodeComment(excelAnalysisConfig, isXlsx, patriarch, fieldConversionConfig, commentDataList, sheet, excelRowInfoConfig);
                                    } else if (PrtAnalysisUtil.isPrintDate(fieldConversionConfig)) {
                                        String content = PrtAnalysisUtil.getPrintDateContent(fieldConversionConfig);
                                        ExcelHelper.calcAndSetRowHeight(content, row1, workbook.getFontAt(cell.getCellStyle().getFontIndexAsInt()), cell);
                                        cell.setCellValue(content);
                                    }else if (PrtAnalysisUtil.isPrintCount(fieldConversionConfig)){
                                        // The first argument is true only when "prtOperateType"
                                        // equals PRINT, ignoring case. The count is then formatted
                                        // like a number field.
                                        Integer printCount = PrintsHelper.queryPrintCount(PrintConversionType.PRINT.toString().equalsIgnoreCase(params.get("prtOperateType")),params,employee);
                                        String content = PrintsHelper.findNumberCapital(printCount.toString(),fieldConversionConfig,null);
                                        ExcelHelper.calcAndSetRowHeight(content, row1, workbook.getFontAt(cell.getCellStyle().getFontIndexAsInt()), cell);
                                        cell.setCellValue(content);
                                    }else if (PrtAnalysisUtil.isPrinter(fieldConversionConfig)){
                                        // 获取打印人
                                        String name = PrtEmployeeUtil.getI18nUserName(employee);
                                        ExcelHelper.calcAndSetRowHeight(name, row1, workbook.getFontAt(cell.getCellStyle().getFontIndexAsInt()), cell);
                                        cell.setCellValue(name);
                                    }else {
                                        // 处理普通表单字段
                                        cellValue = fieldConversionConfig.getCellValue();
                                        // The value is looked up by the field name parsed by
                                        // FieldConversionConfig, not by the raw cell text.
                                        String data = params.get(cellValue);
                                        if (PrtAnalysisUtil.isChainData(fieldConversionConfig)) {
                                            // 联动数据、数据链类型数据处理
                                            if(PlaceholderType.field_chain_data.equals(fieldConversionConfig.getPlaceholderType())){
                                                // For this placeholder type the parameter key is the
                                                // text before the first dot. Example: "field1.name"
                                                // reads the entry stored under "field1".
                                                int dotIndex = cellValue.indexOf(".");
                                                String filed = cellValue.substring(0,dotIndex);
                                                data = params.get(filed);
                                                // Only a JSON object is unwrapped. Its "content" is
                                                // kept only when it has a componentKey that
                                                // supportFiledChainData accepts; otherwise data
                                                // becomes the empty string. Non-JSON data is passed
                                                // on unchanged.
                                                if(JsonUtil.isJsonObj(data) && PrintUtil.isNotEmpty(data)){
                                                    JSONObject dataJson = JSONObject.fromObject(data);
                                                    String content = "";
                                                    if (ObjectUtil.isNotNull(dataJson) && dataJson.has("componentKey")) {
                                                        // 获取字段对应的控件类型
                                                        String componentKey = dataJson.getString("componentKey");
                                                        if (PrintUtil.isNotEmpty(componentKey) && PrintsHelper.supportFiledChainData(componentKey)) {
                                                            if (dataJson.has("content")) {
                                                                content = dataJson.getString("content");
                                                            }
                                                        }
                                                    }
                                                    data = content;
                                                }
                                            }
                                            // findChainData stores any produced image type and
                                            // bytes on fieldConversionConfig. The check below
                                            // reads them from there.
                                            PrintsHelper.findChainData(fieldConversionConfig, data);
                                            // With image data the picture is placed at this cell
                                            // through the shared patriarch and the placeholder
                                            // text is cleared. Otherwise linked field data leaves
                                            // the cell blank, and other chain types show a
                                            // localized notice with a fallback text.
                                            if (fieldConversionConfig.getImageType() != null && fieldConversionConfig.getImageByte() != null) {
                                                ExcelHelper.saveImageInfo(cell, patriarch, isXlsx, fieldConversionConfig);
                                                cell.setCellValue("");
                                            } else {
                                                if (PlaceholderType.field_chain_data.equals(fieldConversionConfig.getPlaceholderType())) {
                                                    cell.setCellValue("");
                                                } else {
                                                    cell.setCellValue(SystemEnv.getHtmlLabelName(212428L, "该数据未开启外部分享，无法生成二维码！"));
                                                }
                                            }
                                        } else if (PrintUtil.isNotEmpty(data)) {
                                            // JSON values carry a componentKey and content, or a
                                            // sub-form list. Any other non-empty value is written
                                            // as plain text in the last else below.
                                            if (JsonUtil.isJsonObj(data)) {
                                                // json对象处理
                                                JSONObject dataJson = JSONObject.fromObject(data);
                                                // 获取字段对应的控件类型
                                                String componentKey = "";
                                                if (dataJson.has("componentKey")) {
                                                    componentKey = dataJson.getString("componentKey");
                                                }
                                                // A sub-form field holds one entry per detail row in
                                                // "contentList". The rows under the template row are
                                                // expanded to fit, and the template row itself is
                                                // hidden.
                                                if (dataJson.has("isSubFormField") && dataJson.getBoolean("isSubFormField")) {
                                                    // 明细表字段处理(当数据行大于1时，自动扩展下方行数)
                                                    JSONArray array;
                                                    try {
                                                        array = JSONArray.fromObject(dataJson.getString("contentList"));
                                                    } catch (Exception e) {
                                                        log.error("err", e);
                                                        // When the list can't be parsed, the error is logged
                                                        // and the loop moves on to the next cell of the same
                                                        // row. This cell keeps its placeholder text.
                                                        continue;
                                                    }
                                                    // Detail rows start just below the template row.
                                                    // Entry t ends up in row r + 1 + t.
                                                    int rowI = r + 1;
                                                    if (PrintUtil.isNotEmpty(array)) {
                                                        if (isCreateFlag) {
                                                            // The first sub-form field of the row sets how many
                                                            // detail rows exist. Later fields compare against
                                                            // this count.
                                                            dataTableRowNum = array.size();
                                                            isCreateFlag = false;
                                                            // 下移空行
                                                            ExcelHelper.shiftRows(excelAnalysisConfig, sheet, r + 1, sheet.getLastRowNum(), array.size());
                                                            // The scan bound grows by the same amount so the
                                                            // moved template rows are still processed.
                                                            rowSum += array.size();
                                                            // 创建空行（包含样式）
                                                            for (int t = 0; t < array.size(); t++) {
                                                                Row tempRow = ExcelHelper.getRowOrCreate(sheet, rowI);
                                                                // New rows copy the template row's height so they
                                                                // match the template.
                                                                tempRow.setHeight(row1.getHeight());
                                                                int addRow = 1;
                                                                for (int cc = 0; cc < row1.getLastCellNum(); cc++) {
                                                                    Map<String, Object> mergedMap = ExcelHelper.isMergedRegion(sheet, r,cc);
                                                                    // A merged region under template cell cc is copied
                                                                    // onto the new row unless it starts at row r and
                                                                    // spans more than one row. Example: C–E merged on
                                                                    // row r alone gives firstRow equal to lastRow, so
                                                                    // C–E is merged on the new row; a region covering
                                                                    // rows r..r+1 is not copied.
                                                                    if ((Boolean) mergedMap.get("isMerged") && (mergedMap.get("firstRow") == null || mergedMap.get("lastRow") == null || (Integer) mergedMap.get("firstRow") != r ||
                                                                            ((Integer)mergedMap.get("firstRow"))>=( (Integer)mergedMap.get("lastRow")))) {
                                                                        ExcelHelper.cellRangeAddress(rowI, rowI, (int) mergedMap.get("firstColumn"), (int) mergedMap.get("lastColumn"), sheet);
                                                                    }
                                                                    Cell tempCell = tempRow.createCell(cc);
                                                                    // Styles come from the template row's cell in the
                                                                    // same column. Columns with no template cell get a
                                                                    // new cell with the default style.
                                                                    if (sheet.getRow(r).getCell(cc) != null) {
                                                                        CellStyle style = sheet.getRow(r).getCell(cc).getCellStyle();
                                                                        tempCell.setCellStyle(style);
                                                                    }
                                                                }
                                                                rowI += addRow;
                                                            }
                                                            // Resets the cursor to the first detail row for the
                                                            // filling loop below.
                                                            rowI = r + 1;
                                                        }
                                                        // A later sub-form field with more entries than the
                                                        // rows already made only adds the difference.
                                                        // Example: 2 rows exist and this field has 5, so 3
                                                        // rows are inserted starting at r + 3. With fewer
                                                        // entries nothing is added, and the extra rows stay
                                                        // blank for this column.
                                                        if (!isCreateFlag && dataTableRowNum < array.size()) {
                                                            // 下移空行
                                                            ExcelHelper.shiftRows(excelAnalysisConfig, sheet, r + 1 + dataTableRowNum, sheet.getLastRowNum(), array.size() - dataTableRowNum);
                                                            rowSum += array.size() - dataTableRowNum;
                                                            // New rows go directly after the ones already
                                                            // created for this template row.
                                                            rowI = r + 1 + dataTableRowNum;
                                                            // 创建空行（包含样式）
                                                            for (int t = 0; t < array.size() - dataTableRowNum; t++) {
                                                                Row tempRow = ExcelHelper.getRowOrCreate(sheet, rowI);
                                                                for (int cc = 0; cc < row1.getLastCellNum(); cc++) {
                                                                    Map<String, Object> mergedMap = ExcelHelper.isMergedRegion(sheet, r,cc);
                                                                    if ((Boolean) mergedMap.get("isMerged") && (mergedMap.get("firstRow") == null || mergedMap.get("lastRow") == null || (Integer) mergedMap.get("firstRow") != r ||
                                                                            ((Integer)mergedMap.get("firstRow"))>=( (Integer)mergedMap.get("lastRow")))) {
                                                                        ExcelHelper.cellRangeAddress(rowI, rowI, (int) mergedMap.get("firstColumn"), (int) mergedMap.get("lastColumn"), sheet);
                                                                    }
                                                                    Cell tempCell = tempRow.createCell(cc);
                                                                    if (sheet.getRow(r).getCell(cc) != null) {
                                                                        CellStyle style = sheet.getRow(r).getCell(cc).getCellStyle();
                                                                        tempCell.setCellStyle(style);
                                                                    }
                                                                }
                                                                rowI++;
                                                            }
                                                            rowI = r + 1;
                                                            // The row count becomes the larger entry count, so a
                                                            // third field only adds rows beyond it.
                                                            dataTableRowNum = array.size();
                                                        }
                                                        // 处理明细表数据行
                                                        row1.setZeroHeight(true);
                                                        // Each entry is written to the same column c in
                                                        // successive rows below the hidden template row.
                                                        for (int t = 0; t < array.size(); t++) {
                                                            Row tempRow = sheet.getRow(rowI);
                                                            // The cell exists because every created detail row
                                                            // has cells for all template columns, and column c
                                                            // is below the placeholder cell.
                                                            Cell tempCell = tempRow.getCell(c);
                                                            JSONObject object = array.getJSONObject(t);
                                                            // Without a componentKey the entry's content is
                                                            // ignored and the cell is left blank.
                                                            if (PrintUtil.isNotEmpty(componentKey)) {
                                                                if (ComponentConfig.isImageComponent(componentKey)) {
                                                                    //判断是否是附件组件或图片控件解析
                                                                    if (object.has("optionIds") && object.has("optionTypes")) {
                                                                        String imageIds = object.getString("optionIds");
                                                                        String imageTypes = object.getString("optionTypes");
                                                                        ExcelHelper.saveImageInfo(tempCell, sheet, tempRow, isXlsx, patriarch, workbook, rowI, c, imageIds, imageTypes, insertImgList);
                                                                    }
                                                                } else {
                                                                    // 填充数据到新创建的行中
                                                                    String tempContent = object.getString("content");
                                                                    if (StringUtils.isNotEmpty(tempContent)) {
                                                                        // Dates and numbers are formatted by the
                                                                        // placeholder's settings and the entry. A text-area
                                                                        // value that is HTML is reduced to its plain text
                                                                        // with Jsoup.
                                                                        if (ComponentConfig.isDateComponent(componentKey)) {
                                                                            tempContent = PrintsHelper.findDateContent(tempContent, fieldConversionConfig, object);
                                                                        }else if(PrintsHelper.checkIsNumType(componentKey)){
                                                                            tempContent = PrintsHelper.findNumberCapital(tempContent,fieldConversionConfig,object);
                                                                        }else if(ComponentType.TextArea.toString().equalsIgnoreCase(componentKey) && PrtAnalysisUtil.checkContentIsHtml(tempContent)){
                                                                            tempContent = Jsoup.parse(tempContent).text();
                                                                        }
                                                                        ExcelHelper.calcAndSetRowHeight(tempContent, tempRow, workbook.getFontAt(cell.getCellStyle().getFontIndexAsInt()), cell);
                                                                        tempCell.setCellValue(tempContent);
                                                                    } else {
                                                                        tempCell.setCellValue("");
                                                                    }
                                                                }
                                                            } else {
                                                                tempCell.setCellValue("");
                                                            }
                                                            rowI++;
                                                        }
                                                    }
                                                } else {
                                                    // Non-sub-form JSON: content defaults to the empty
                                                    // string when the key is absent.
                                                    String content = "";
                                                    if (dataJson.has("content")) {
                                                        content = dataJson.getString("content");
                                                    }
                                                    if (ComponentConfig.isImageComponent(componentKey)) {
                                                        // Image components are placed at the placeholder
                                                        // cell itself, row r and column c, and recorded in
                                                        // insertImgList.
                                                        ExcelHelper.saveImageInfo(cell, sheet, row1, isXlsx, patriarch, workbook, r, c, dataJson.getString("optionIds"), dataJson.getString("optionTypes"), insertImgList);
                                                    } else {
                                                        // 批注&数据填充为普通字段类型处理
                                                        if(PlaceholderType.commenttable.equals(fieldConversionConfig.getPlaceholderType())){
                                                            // A vertical comment table. Each comment with
                                                            // content gets its own row below the placeholder,
                                                            // plus one extra row for its signature image when it
                                                            // has a signatureId.
                                                            String commList = dataJson.getString("commList");
                                                            // 当数据行大于1时，自动扩展下方行数
                                                            // json转数组
                                                            JSONArray arrayList = JSONArray.fromObject(commList);
                                                            if(PrintUtil.isNotEmpty(arrayList)) {
                                                                // rowI marks where the next comment row goes. It
                                                                // starts just below the placeholder and moves down
                                                                // one per inserted row.
                                                                int rowI = r + 1;
                                                                for (int l = 0; l < arrayList.size(); l++) {
                                                                    JSONObject obj = JSONObject.fromObject(arrayList.getJSONObject(l));
                                                                    String commentContent = obj.getString("content");
                                                                    if (PrintUtil.isNotEmpty(commentContent)) {
                                                                        // Double quotes are removed from the comment text
                                                                        // before it is written.
                                                                        commentContent = commentContent.replace("\"", "");
                                                                        String signatureId = obj.getString("signatureId");
                                                                        // Rows from rowI to the end move down by one to open
                                                                        // a row for this comment. Each such insertion also
                                                                        // raises rowSum by one.
                                                                        ExcelHelper.shiftRows(excelAnalysisConfig,sheet, rowI, sheet.getLastRowNum()+1, 1);
                                                                        rowSum++;
                                                                        // 创建一行
                                                                        Row tempRwo = ExcelHelper.getRowOrCreate(sheet, rowI);
                                                                        // 创建空行（包含样式）
                                                                        for (int cc = 0; cc < row1.getLastCellNum(); cc++) {
                                                                            // Only template columns that hold a cell are
                                                                            // recreated in the new row, each with the template
                                                                            // cell's style.
                                                                            if(sheet.getRow(r) != null && sheet.getRow(r).getCell(cc) != null) {
                                                                                CellStyle style = sheet.getRow(r).getCell(cc).getCellStyle();
                                                                                tempRwo.createCell(cc).setCellStyle(style);
                                                                            }
                                                                        }
                                                                        // 合并单元格
                                                                        Map<String, Object> mergedMap = ExcelHelper.isMergedRegion(sheet, r, 0);
                                                                        // Only the merged region under column 0 of the
                                                                        // template row is copied onto the comment row.
                                                                        if ((Boolean)mergedMap.get("isMerged")) {
                                                                            ExcelHelper.cellRangeAddress(rowI, rowI, (int) mergedMap.get("firstColumn"), (int) mergedMap.get("lastColumn"), sheet);
                                                                        }
                                                                        // Column c always has a cell here, since the
                                                                        // template row's cell c is the placeholder that was
                                                                        // read.
                                                                        Cell tempCell = tempRwo.getCell(c);
                                                                        // Turns the two characters backslash and n into a
                                                                        // real line break. Example: "a\nb" written literally
                                                                        // becomes two lines, and the row height is computed
                                                                        // for both.
                                                                        commentContent = commentContent.replaceAll("\\\\n","\n");
                                                                        // 计算并设置行高
                                                                        ExcelHelper.calcAndSetRowHeight(commentContent, tempRwo, workbook.getFontAt(tempCell.getCellStyle().getFontIndexAsInt()), tempCell);
                                                                        tempCell.setCellValue(commentContent);
                                                                        rowI++;
                                                                        // A signature needs one more row, built like the
                                                                        // comment row but copying the merged region of each
                                                                        // template column.
                                                                        if(PrintUtil.isNotEmpty(signatureId)){
                                                                            // 扩展一行，用来存放签章
                                                                            ExcelHelper.shiftRows(excelAnalysisConfig,sheet, rowI, sheet.getLastRowNum()+1, 1);
                                                                            rowSum++;
                                                                            // 创建一行
                                                                            tempRwo = ExcelHelper.getRowOrCreate(sheet, rowI);
                                                                            // 创建空行（包含样式）
                                                                            for (int cc = 0; cc < row1.getLastCellNum(); cc++) {
                                                                                // 合并单元格
                                                                                mergedMap = ExcelHelper.isMergedRegion(sheet, r, cc);
                                                                                if ((Boolean)mergedMap.get("isMerged")) {
                                                                                    ExcelHelper.cellRangeAddress(rowI, rowI, (int) mergedMap.get("firstColumn"), (int) mergedMap.get("lastColumn"), sheet);
                                                                                }
                                                                                if (sheet.getRow(r).getCell(cc) != null) {
                                                                                    CellStyle style = sheet.getRow(r).getCell(cc).getCellStyle();
                                                                                    tempRwo.createCell(cc).setCellStyle(style);
                                                                                }
                                                                            }
                                                                            tempCell = tempRwo.getCell(c);
                                                                            // The signature image goes into column c of that row
                                                                            // through the shared patriarch, with ".png" as the
                                                                            // image extension.
                                                                            ExcelHelper.saveSignatureImg(isXlsx, signatureId, tempCell, patriarch, fieldConversionConfig,".png");
                                                                            rowI++;
                                                                        }
                                                                    }
                                                                }
                                                                // The placeholder row is hidden and its remaining
                                                                // cells are not processed, because the break leaves
                                                                // the cell loop.
                                                                row1.setZeroHeight(true);
                                                                break;
                                                            }
                                                            // Reached only when the comment list is empty. The
                                                            // placeholder text is then cleared.
                                                            cell.setCellValue("");
                                                        }else if(PlaceholderType.transverseCommentTable.equals(fieldConversionConfig.getPlaceholderType())){
                                                            String commList = dataJson.has("commList")?dataJson.getString("commList"):"";
                                                            JSONArray arrayList = JSONArray.fromObject(commList);
                                                            if(arrayList.size()>0) {
                                                                // rowI equal to r means no pair of rows has been
                                                                // made yet. That forces a new pair for the first
                                                                // comment with content.
                                                                int rowI = r;
                                                                // 获取占位符单元格合并单元格信息，按照合并区域的单元格数量对齐签章
                                                                Map<String, Object> mergedMap = ExcelHelper.isMergedRegion(sheet, r, c);
                                                                // 取占位符单元格样式用于扩展新增列
                                                                CellStyle style = sheet.getRow(r).getCell(c).getCellStyle();
                                                                if(style.getBorderLeft().getCode()>0){
                                                                    style.setBorderRight(style.getBorderLeft());
                                                                }else if(style.getBorderTop().getCode()>0){
                                                                    style.setBorderRight(style.getBorderTop());
                                                                    style.setBorderLeft(style.getBorderTop());
                                                                }
                                                                // Each comment is as wide as the merged placeholder.
                                                                // Example: a placeholder merged over columns C–E
                                                                // gives a width of 3; an unmerged one gives 1.
                                                                int placeholderMergedColumn = 1;
                                                                if ((Boolean)mergedMap.get("isMerged")) {
                                                                    placeholderMergedColumn = (int)mergedMap.get("lastColumn")-(int)mergedMap.get("firstColumn")+1;
                                                                }
                                                                // currentColumn points one past the last column
                                                                // filled. The current comment starts at
                                                                // currentColumn - placeholderMergedColumn.
                                                                int currentColumn = c;
                                                                boolean isHasSignatureId = false;
                                                                for (int l = 0; l < arrayList.size(); l++) {
                                                                    // 初始化信息
                                                                    CommonTable commonTable = new CommonTable(arrayList.getJSONObject(l), "EXCEL");
                                                                    if (PrintUtil.isNotEmpty(commonTable.getContent())) {
                                                                        // The column is advanced before the limit check.
                                                                        // Example: c = 2, width 3, limit 10: the first
                                                                        // comment takes 2–4 in a new pair, the second 5–7
                                                                        // (end 8 ≤ 10), and the third would end at 11 > 10,
                                                                        // so it starts a new pair at 2–4.
                                                                        currentColumn+=placeholderMergedColumn;
                                                                        // 默认不需要新增行
                                                                        boolean isNeedAddRow = false;
                                                                        // 判断当前批注已添加的列数和替换后的占位符所占的列数是否大于可添加的最大列数
                                                                        if(rowI==r||currentColumn>fieldConversionConfig.getMaxColumn()) {
                                                                            isNeedAddRow = true;
                                                                            currentColumn = c;
                                                                            currentColumn+=placeholderMergedColumn;
                                                                            if(!isHasSignatureId) {
                                                                                // On the first comment with content, rowI is still r. On a wrap
                                                                                // it is the previous pair's signature row, which is
                                                                                // hidden when no comment in that pair had a
                                                                                // signature.
                                                                                Row tempRwo = sheet.getRow(rowI);
                                                                                // 隐藏当前行
                                                                                tempRwo.setZeroHeight(true);
                                                                            }else{
                                                                                // The previous pair had a signature, so its
                                                                                // signature row stays visible. The flag is cleared
                                                                                // for the new pair.
                                                                                isHasSignatureId = false;
                                                                            }
                                                                        }
                                                                        if (isNeedAddRow) {
                                                                            // Two rows are inserted below the current position:
                                                                            // first the content row, then the signature row.
                                                                            // Each is shifted in like the other inserted rows
                                                                            // and counted in rowSum.
                                                                            rowI++;
                                                                            // 扩展一行，用来存放批注内容
                                                                            ExcelHelper.shiftRows(excelAnalysisConfig, sheet, rowI, sheet.getLastRowNum() + 1, 1);
                                                                            rowSum++;
                                                                            // 创建一行
                                                                            Row tempRwo = ExcelHelper.getRowOrCreate(sheet, rowI);
                                                                            tempRwo.setHeight(row1.getHeight());
                                                                            // 创建空行（包含样式）
                                                                            for (int cc = Math.max(tempRwo.getLastCellNum(), 0); cc<fieldConversionConfig.getMaxColumn() ; cc++) {
                                                                                tempRwo.createCell(cc).setCellStyle(style);
                                                                            }
                                                                            rowI++;
                                                                            // 扩展一行，用来存放签章
                                                                            ExcelHelper.shiftRows(excelAnalysisConfig, sheet, rowI, sheet.getLastRowNum() + 1, 1);
                                                                            rowSum++;
                                                                            // 创建一行
                                                                            tempRwo = ExcelHelper.getRowOrCreate(sheet, rowI);
                                                                            tempRwo.setHeight(row1.getHeight());
                                                                            // 创建空行（包含样式）
                                                                            for (int cc = Math.max(tempRwo.getLastCellNum(), 0); cc<fieldConversionConfig.getMaxColumn(); cc++) {
                                                                                tempRwo.createCell(cc).setCellStyle(style);
                                                                            }
                                                                        }

                                                                        // With a signature, the text goes in the content row
                                                                        // (rowI - 1) and the image in the signature row
                                                                        // (rowI). Each row is merged across the comment's
                                                                        // width when the placeholder was merged.
                                                                        if(PrintUtil.isNotEmpty(commonTable.getSignatureId())){
                                                                            isHasSignatureId = true;
                                                                            // 在占位符添加批注内容
                                                                            Row tempRwo = sheet.getRow(rowI-1);
                                                                            if ((Boolean)mergedMap.get("isMerged")) {
                                                                                ExcelHelper.cellRangeAddress(rowI-1, rowI-1,currentColumn-placeholderMergedColumn,currentColumn-1,sheet);
                                                                            }
                                                                            Cell tempCell = tempRwo.getCell(currentColumn-placeholderMergedColumn);
                                                                            ExcelHelper.calcAndSetRowHeight(commonTable.getContent(), tempRwo, workbook.getFontAt(style.getFontIndexAsInt()), tempCell);
                                                                            tempCell.setCellValue(commonTable.getContent());
                                                                            // 合并单元格
                                                                            if ((Boolean)mergedMap.get("isMerged")) {
                                                                                ExcelHelper.cellRangeAddress(rowI, rowI, currentColumn-placeholderMergedColumn, currentColumn-1, sheet);
                                                                            }
                                                                            // 插入签章
                                                                            tempRwo = sheet.getRow(rowI);
                                                                            tempCell = tempRwo.getCell(currentColumn-placeholderMergedColumn);
                                                                            ExcelHelper.saveSignatureImg(isXlsx, commonTable.getSignatureId(), tempCell, patriarch, fieldConversionConfig,".png");
                                                                        }else{
                                                                            // 在占位符添加批注内容
                                                                            Row tempRwo = sheet.getRow(rowI-1);
                                                                            // Without a signature, the text cell is merged down
                                                                            // over both rows of the pair and across the
                                                                            // comment's width, so the text fills the space where
                                                                            // a signature would be.
                                                                            ExcelHelper.cellRangeAddress(rowI-1, rowI, currentColumn-placeholderMergedColumn,currentColumn-1,sheet);
                                                                            Cell tempCell = tempRwo.getCell(currentColumn-placeholderMergedColumn);
                                                                            ExcelHelper.calcAndSetRowHeight(commonTable.getContent(), tempRwo, workbook.getFontAt(style.getFontIndexAsInt()), tempCell);
                                                                            tempCell.setCellValue(commonTable.getContent());
                                                                        }



                                                                    }
                                                                }
                                                                // The last pair's signature row is hidden when none
                                                                // of its comments had a signature. Its content row
                                                                // stays visible.
                                                                if(!isHasSignatureId) {
                                                                    Row tempRwo = sheet.getRow(rowI);
                                                                    // 隐藏最后一行
                                                                    tempRwo.setZeroHeight(true);
                                                                }
                                                                // 隐藏占位符所在行
                                                                row1.setZeroHeight(true);
                                                                // Leaves the cell loop of the placeholder row. The
                                                                // rest of that row's cells are not processed.
                                                                break;
                                                            }
                                                            // Reached only when the comment list is empty. The
                                                            // placeholder is cleared.
                                                            cell.setCellValue("");
                                                        } else {
                                                            // Same formatting as sub-form entries: number
                                                            // formatting, date formatting, or HTML stripped from
                                                            // text-area content. Other types are written as they
                                                            // are.
                                                            if(PrintsHelper.checkIsNumType(componentKey)){
                                                                content = PrintsHelper.findNumberCapital(content,fieldConversionConfig,dataJson);
                                                            }else if(ComponentConfig.isDateComponent(componentKey)) {
                                                                content = PrintsHelper.findDateContent(content, fieldConversionConfig, dataJson);
                                                            }else if(ComponentType.TextArea.toString().equalsIgnoreCase(componentKey) && PrtAnalysisUtil.checkContentIsHtml(content)){
                                                                content = Jsoup.parse(content).text();
                                                            }
                                                            ExcelHelper.calcAndSetRowHeight(content, row1, workbook.getFontAt(cell.getCellStyle().getFontIndexAsInt()), cell);
                                                            cell.setCellValue(content);
                                                        }
                                                    }
                                                }
                                            }else{
                                                // A non-JSON value is written unchanged, after the
                                                // row height is set for it.
                                                ExcelHelper.calcAndSetRowHeight(data, row1, workbook.getFontAt(cell.getCellStyle().getFontIndexAsInt()), cell);
                                                cell.setCellValue(data);
                                            }
                                        } else {
                                            // A placeholder with no value in the map, or an empty
                                            // one, is blanked, so no placeholder text is left in
                                            // the output.
                                            cell.setCellValue("");
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // 处理图片位置
                    if (PrintUtil.isNotEmpty(imgList) && dataTableRowNum > 0) {
                        // Once this row has added detail rows, each recorded picture whose
                        // original top row is at or below r moves down by that many rows and is
                        // flagged as changed. Example: r = 5, 3 detail rows, a picture at 8–10 is
                        // moved to 11–13. Rows added for comment tables or node comments do not
                        // move pictures here.
                        for (Map<String, Object> imgMap : imgList) {
                            if (imgMap.get("oldRow1") != null && imgMap.get("oldRow2") != null && r <= (int) imgMap.get("oldRow1")) {
                                imgMap.put("oldRow1", (int) imgMap.get("oldRow1") + dataTableRowNum);
                                imgMap.put("oldRow2", (int) imgMap.get("oldRow2") + dataTableRowNum);
                                imgMap.put("change", true);
                            }
                        }
                    }
                    // 根据节点信息下移行
                    ExcelHelper.shiftRowsByNode(excelRowInfoConfig);
                    // Node-comment rows are inserted after this row's cells, and the bound grows
                    // so the displaced rows are still scanned.
                    rowSum += excelRowInfoConfig.getAddRowNum();
                }
            }
            // 重新定位图片位置
            if(PrintUtil.isNotEmpty(imgList)){
                // XSSF pictures are found through the sheet's drawing parts. Template pictures are
                // matched on the anchor fields recorded before any insertion.
                if (isXlsx) {
                    for (POIXMLDocumentPart dr : ((XSSFSheet) sheet).getRelations()) {
                        if (dr instanceof XSSFDrawing) {
                            XSSFDrawing drawing = (XSSFDrawing) dr;
                            List<XSSFShape> shapes = drawing.getShapes();
                            for (XSSFShape shape : shapes) {
                                try {
                                    // Shapes that are not pictures fail this cast. The error is
                                    // logged for that shape, and the loop moves on to the next
                                    // one.
                                    XSSFPicture pic = (XSSFPicture) shape;
                                    XSSFClientAnchor anchor = pic.getClientAnchor();
                                    boolean isInsertImg = true;
                                    for (Map<String, Object> imgMap : imgList) {
                                        // Only pictures flagged by the per-row pass are moved; the
                                        // others keep their anchors.
                                        if (!(Boolean) imgMap.get("change")) {
                                            continue;
                                        }
                                        int row1 = (int) imgMap.get("row1");
                                        // Columns were recorded as short values and are read back
                                        // with that cast before the int comparison.
                                        int col1 = (short) imgMap.get("col1");
                                        // A match needs the same top row, start and end columns,
                                        // and horizontal offsets as recorded. The stored shifted
                                        // rows are then applied, and the picture is not treated as
                                        // a new insert.
                                        if (anchor.getRow1() == row1 && col1 == anchor.getCol1() && (short) imgMap.get("col2") == anchor.getCol2() && (int) imgMap.get("dx1") == anchor.getDx1() && (int) imgMap.get("dx2") == anchor.getDx2()) {
                                            anchor.setRow1((int) imgMap.get("oldRow1"));
                                            anchor.setRow2((int) imgMap.get("oldRow2"));
                                            isInsertImg = false;
                                            break;
                                        }
                                    }
                                    // A picture that matched no template entry is looked up among
                                    // those this method inserted, matched by top row, start column
                                    // and top offset. Its bottom-right corner is then set from the
                                    // stored values.
                                    if(isInsertImg && PrintUtil.isNotEmpty(insertImgList)) {
                                        for (Map<String, Object> imgMap : insertImgList) {
                                            int row1 = (int) imgMap.get("row1");
                                            int col1 = (short) imgMap.get("col1");
                                            if (anchor.getRow1() == row1 && col1 == anchor.getCol1() && (int) imgMap.get("dy1") == anchor.getDy1()) {
                                                anchor.setRow2((int) imgMap.get("row2"));
                                                anchor.setCol2((int)imgMap.get("col2"));
                                                anchor.setDx2(-50000);
                                                anchor.setDy2((int)imgMap.get("dy2"));
                                                break;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    log.error("err", e);
                                }
                            }
                        }
                    }

                } else {
                    // HSSF pictures are re-anchored only when the workbook holds picture data.
                    // This pass does not check the change flag and also requires the bottom row to
                    // match.
                    List<HSSFPictureData> pictures = ((HSSFWorkbook) workbook).getAllPictures();
                    if (PrintUtil.isNotEmpty(pictures)) {
                        // The patriarch exists because createDrawingPatriarch was called at the
                        // start of replaceAllTag.
                        for (HSSFShape shape : ((HSSFSheet) sheet).getDrawingPatriarch().getChildren()) {
                            try {
                                HSSFClientAnchor anchor = (HSSFClientAnchor) shape.getAnchor();
                                if (shape instanceof HSSFPicture) {
                                    for (Map<String, Object> imgMap : imgList) {
                                        int row1 = (int) imgMap.get("row1");
                                        int row2 = (int) imgMap.get("row2");
                                        int col1 = (short) imgMap.get("col1");
                                        if (anchor.getRow1() == row1 && row2 == anchor.getRow2() && col1 == anchor.getCol1() && (short) imgMap.get("col2") == anchor.getCol2() && (int) imgMap.get("dx1") == anchor.getDx1() && (int) imgMap.get("dx2") == anchor.getDx2()) {
                                            anchor.setRow1((int) imgMap.get("oldRow1"));
                                            anchor.setRow2((int) imgMap.get("oldRow2"));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                log.error("err", e);
                            }
                        }
                    }
                }
            }

            // 处理分页符
            handlerRowBreaks();
        } catch (Exception e) {
            // Any exception in the whole fill is only logged. The workbook is returned as far as
            // it got, so a failure can leave placeholders unfilled.
            log.error("err", e);
        }
        return workbook;
    }

    /**
     * Removes every row break found when the document was opened, then sets each break in the
     * working list. The working list comes from the config that shiftRows received during
     * insertions.
     */
    private void handlerRowBreaks(){
        if(PrintUtil.isEmpty(excelAnalysisConfig.getOldRowBreaks())){
            return;
        }
        // 新分页符集合
        List<Integer> tempRowBreaks = excelAnalysisConfig.getTempRowBreaks();
        List<Integer> oldRowBreaks = excelAnalysisConfig.getOldRowBreaks();
        // 删除根据文档初始化获取到的老的分页符
        for (Integer index:oldRowBreaks) {
            // Old breaks are removed first so a break whose row moved does not stay at its former
            // position.
            sheet.removeRowBreak(index);
        }
        // 重新添加新的分页符集合
        for (Integer index:tempRowBreaks) {
            sheet.setRowBreak(index);
        }
    }


    /**
     * 单元格文字自动换行
     *
     * @param cell 当前单元格
     */
    private static void cellSetWrapText(Cell cell) {
        // The style is changed in place. Because POI styles are shared workbook objects, every
        // cell using the same style also gets wrapping.
        if (cell.getCellStyle() != null) {
            CellStyle style = cell.getCellStyle();
            style.setWrapText(true);
            cell.setCellStyle(style);
        }
    }


}
