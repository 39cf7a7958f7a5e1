package com.zalmevel.teams.print.word;

import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import org.apache.poi.xwpf.usermodel.XWPFTable;

/**
 * 表格填充位置: the table, row, cell and runs that a tag being filled stands in, and the rows it adds.
 */
@Data
public class WordInfoConfig {
    private XWPFTable handleTable;
    private int rowIndex;
    private int cellIndex;
    private int addRow;
    private int startRun;
    private int endRun;
    private List<Object> cellMerge = new ArrayList<>();

    /**
     * Notes the current cell as one whose content is merged (a sum cell).
     */
    public void addCellMerge() {
        cellMerge.add(cellIndex);
    }
}
