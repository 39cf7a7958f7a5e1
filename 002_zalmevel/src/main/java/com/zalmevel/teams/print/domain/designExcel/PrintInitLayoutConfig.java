/*
 * Describes the starting layout of a spreadsheet-style print design: lists of floating objects,
 * rows, columns and cells, each entry an untyped key/value map, plus row and column counts. The
 * no-argument constructor builds a default grid, and the other constructors store caller-supplied
 * lists and optionally set the inherited id or tenant key.
 */
package com.zalmevel.teams.print.domain.designExcel;

import com.zalmevel.teams.print.domain.base.BaseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintInitLayoutConfig extends BaseEntity {

    private static final long serialVersionUID = -2977728767863063773L;

    private List<Map<String, Object>> floatingObjects;

    private List<Map<String, Object>> rows;

    private List<Map<String, Object>> columns;

    private List<Map<String, Object>> cells;

    private Integer rowCount;

    private Integer columnCount;

    /**
     * Gives a default grid of 25 rows by 6 columns at 150 each, 900 across in total. The rows and
     * cells lists stay empty, so rowCount is the only record of the row count.
     */
    public PrintInitLayoutConfig() {
        this.floatingObjects = new ArrayList<>();
        this.rows = new ArrayList<>();
        this.columns = new ArrayList<>();
        this.cells = new ArrayList<>();
        // Only this constructor sets rowCount and columnCount. Every other constructor leaves both
        // null.
        this.rowCount = 25;
        this.columnCount = 6;
        // every default column shares the same settings map
        Map<String, Object> columnMap = new HashMap<>(4);
        // With initial capacity 4 the HashMap resize threshold is 3 (4 × 0.75), so these three
        // entries fit without a resize.
        columnMap.put("size", 150);
        columnMap.put("visible", true);
        columnMap.put("type", "fixed");
        // The loop runs columnCount times, so changing the default count above changes how many
        // column entries are added. Because the map is shared, changing "size" on one entry
        // changes it on all six.
        for (int i = 0; i < columnCount; i++) {
            this.columns.add(columnMap);
        }
    }

    /**
     * Stores the four list references as given, without copying or null checks, and leaves
     * rowCount and columnCount null.
     */
    public PrintInitLayoutConfig(List<Map<String, Object>> floatingObjects, List<Map<String, Object>> rows, List<Map<String, Object>> columns, List<Map<String, Object>> cells) {
        this.floatingObjects = floatingObjects;
        this.rows = rows;
        this.columns = columns;
        this.cells = cells;
    }

    /**
     * Sets the id inherited from BaseEntity, then stores the lists as the four-list constructor
     * does.
     */
    public PrintInitLayoutConfig(Long id, List<Map<String, Object>> floatingObjects, List<Map<String, Object>> rows, List<Map<String, Object>> columns, List<Map<String, Object>> cells) {
        this.id = id;
        this.floatingObjects = floatingObjects;
        this.rows = rows;
        this.columns = columns;
        this.cells = cells;
    }

    /**
     * Sets the tenant key inherited from BaseEntity directly. rowCount and columnCount stay null
     * here as well.
     */
    public PrintInitLayoutConfig(String tenantKey, List<Map<String, Object>> floatingObjects, List<Map<String, Object>> rows, List<Map<String, Object>> columns, List<Map<String, Object>> cells) {
        this.tenantKey = tenantKey;
        this.floatingObjects = floatingObjects;
        this.rows = rows;
        this.columns = columns;
        this.cells = cells;
    }

    public List<Map<String, Object>> getFloatingObjects() {
        return floatingObjects;
    }

    public void setFloatingObjects(List<Map<String, Object>> floatingObjects) {
        this.floatingObjects = floatingObjects;
    }

    public List<Map<String, Object>> getRows() {
        return rows;
    }

    public void setRows(List<Map<String, Object>> rows) {
        this.rows = rows;
    }

    public List<Map<String, Object>> getColumns() {
        return columns;
    }

    public void setColumns(List<Map<String, Object>> columns) {
        this.columns = columns;
    }

    public List<Map<String, Object>> getCells() {
        return cells;
    }

    public void setCells(List<Map<String, Object>> cells) {
        this.cells = cells;
    }

    /**
     * The result is null for objects built by any constructor except the no-argument one, unless
     * the setter was called, so unboxing it can throw.
     */
    public Integer getRowCount() {
        return rowCount;
    }

    public void setRowCount(Integer rowCount) {
        this.rowCount = rowCount;
    }

    public Integer getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(Integer columnCount) {
        this.columnCount = columnCount;
    }
}
