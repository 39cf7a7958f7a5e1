/*
 * Static helpers for Word templates: a lookup of component keys against a fixed set of component
 * types, and table-row utilities built on POI's XWPF model. insertNewTableRow, copyTableRow and
 * copyTableCell clone row, cell, paragraph and run properties from a source into a target while
 * leaving all text empty, so a template row can be repeated and then filled. The copy goes row,
 * cell, paragraph, run; each level clears the target before rebuilding it from the source.
 * mergeCellsHorizontally marks a span of cells in one row as a horizontal merge.
 */
package com.zalmevel.teams.print.word;

import com.zalmevel.common.form.component.base.ComponentType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge;

/** word读取外部文件组件进行判读用 */
public class WordHelper implements Serializable {

    private static final long serialVersionUID = 9076451345797427291L;

    /**
     * Entries are the enum constants' toString values, so lookups must match those exact strings,
     * case included.
     */
    private static final Set<String> COMPLEX_CONTROLS = new HashSet<>(
        Arrays.asList(
            ComponentType.Subcompany.toString(),
            ComponentType.Department.toString(),
            ComponentType.ContractComponent.toString(),
            ComponentType.ProductionComponent.toString(),
            ComponentType.ChanceComponent.toString(),
            ComponentType.ContactComponent.toString(),
            ComponentType.CustomerComponent.toString(),
            ComponentType.FormComponent.toString(),
            ComponentType.AgendaComponent.toString(),
            ComponentType.Document.toString(),
            ComponentType.Task.toString(),
            ComponentType.Mainline.toString(),
            ComponentType.Workflow.toString(),
            ComponentType.DataSource.toString(),
            ComponentType.Employee.toString(),
            ComponentType.ClueComponent.toString(),
            ComponentType.OrderComponent.toString(),
            ComponentType.ActivityComponent.toString(),
            ComponentType.WorkreportComponent.toString(),
            ComponentType.CompetitorComponent.toString(),
            ComponentType.KpiFlowComponent.toString(),
            ComponentType.QuoteComponent.toString(),
            ComponentType.AttendComponent.toString(),
            ComponentType.RelateTag.toString(),
            ComponentType.RelateBrowser.toString(),
            ComponentType.SourceCountry.toString()));

    /**
     * A null or empty key is never complex; otherwise the result is plain set membership.
     */
    public static boolean isComplexControlByWord(String componentKey) {
        if (StringUtils.isEmpty(componentKey)) {
            return false;
        } else return COMPLEX_CONTROLS.contains(componentKey);
    }

    /**
     * 插入新行并复制源行的行属性和单元格属性
     *
     * @param sourceRow 源行
     * @param rowIndex doc当前下标
     * @param handleTable doc当前操作的表格
     * @return 新插入的行
     */
    public static XWPFTableRow insertNewTableRow(XWPFTableRow sourceRow, int rowIndex, XWPFTable handleTable) {

        // 创建新行
        XWPFTableRow targetRow = handleTable.insertNewTableRow(rowIndex);

        // 复制行属性
        targetRow.getCtRow().setTrPr(sourceRow.getCtRow().getTrPr());

        // 获取列
        List<XWPFTableCell> cellList = sourceRow.getTableCells();
        // One target cell is appended per source cell, in order, so the new row gets as many cells
        // as the source; a source with no cells gives an empty row.
        if (CollectionUtils.isNotEmpty(cellList)) {
            // 创建新行的对应的列,并复制单元格属性
            for (XWPFTableCell xwpfTableCell : cellList) {
                XWPFTableCell targetCell = targetRow.addNewTableCell();
                // Only cell properties such as width, borders and shading are copied; the caller
                // must fill in the content.
                targetCell.getCTTc().setTcPr(xwpfTableCell.getCTTc().getTcPr());
            }
        }

        // The returned row already sits at rowIndex in handleTable, pushing the rows from that
        // index down by one.
        return targetRow;
    }

    /**
     * 复制行
     *
     * @param newRow 空白的行
     * @param oldRow 原先行
     */
    public static void copyTableRow(XWPFTableRow newRow, XWPFTableRow oldRow) {
        // 复制行属性
        newRow.getCtRow().setTrPr(oldRow.getCtRow().getTrPr());
        // The bound is newRow's cell count, so oldRow needs at least that many cells; any extra
        // cells in oldRow are not copied.
        for (int i = 0; i < newRow.getTableCells().size(); i++) {
            copyTableCell(newRow.getCell(i), oldRow.getCell(i));
        }
    }

    /**
     * 复制列
     *
     * @param newCell 空白的列
     * @param oldCell 原先列
     */
    public static void copyTableCell(XWPFTableCell newCell, XWPFTableCell oldCell) {
        // 设置列属性
        newCell.getCTTc().setTcPr(oldCell.getCTTc().getTcPr());

        // 删除列段落,重新设置段落属性
        for (int pos = newCell.getParagraphs().size() - 1; pos >= 0; pos--) {
            // Removing from the last index down keeps the remaining indices valid; removing
            // forward would skip every other paragraph.
            newCell.removeParagraph(pos);
        }
        for (XWPFParagraph sourceParagraph : oldCell.getParagraphs()) {
            // addParagraph appends, so target paragraphs follow the source order one for one.
            XWPFParagraph targetP = newCell.addParagraph();
            copyParagraph(targetP, sourceParagraph);
        }
    }

    /**
     * 复制段落
     *
     * @param newPara 空白的段落
     * @param oldPara 原先段落
     */
    private static void copyParagraph(XWPFParagraph newPara, XWPFParagraph oldPara) {
        // 设置段落样式
        newPara.getCTP().setPPr(oldPara.getCTP().getPPr());

        // 清除段落文本
        for (int pos = newPara.getRuns().size() - 1; pos >= 0; pos--) {
            // Same reverse-order removal as for cell paragraphs, so every existing run is removed.
            newPara.removeRun(pos);
        }

        // 循环复制段落中每个文本的样式
        for (XWPFRun oldRun : oldPara.getRuns()) {
            // createRun appends, giving one empty run per source run that copies only that run's
            // formatting.
            copyRun(newPara.createRun(), oldRun);
        }
    }

    /**
     * 复制文本
     *
     * @param newRun 空白的文本
     * @param oldRun 原先文本
     */
    private static void copyRun(XWPFRun newRun, XWPFRun oldRun) {
        // 设置文本样式
        newRun.getCTR().setRPr(oldRun.getCTR().getRPr());
        // 设置空文本内容
        newRun.setText("", 0);
    }

    /**
     * 横向合并单元格
     *
     * @param row 需要合并的行
     * @param fromColumnIndex 需要合并开始的列index（0开始）
     * @param toColumnIndex 需要合并结束的列index（0开始）
     * @param clearContent 是否清空单元格文本内容（当前未使用）
     */
    public static void mergeCellsHorizontally(
            XWPFTableRow row, int fromColumnIndex, int toColumnIndex, boolean clearContent) {
        // The range is inclusive: from 1 to 3 marks cell 1 as RESTART and cells 2 and 3 as
        // CONTINUE. Missing cells are skipped, and clearContent is not read.
        for (int colIndex = fromColumnIndex; colIndex <= toColumnIndex; colIndex++) {
            XWPFTableCell cell = row.getCell(colIndex);
            if (cell != null) {
                // Only the first cell creates cell properties when absent. The continuing cells
                // use getTcPr directly, so they must already have properties.
                if (colIndex == fromColumnIndex) {
                    // 合并这一行的开始的单元格
                    (cell.getCTTc().isSetTcPr() ? cell.getCTTc().getTcPr() : cell.getCTTc().addNewTcPr()).addNewHMerge().setVal(STMerge.RESTART);
                } else {
                    // 从第二个单元开始都合并
                    cell.getCTTc().getTcPr().addNewHMerge().setVal(STMerge.CONTINUE);
                }
            }
        }
    }
}
