/*
 * Deprecated entity for a named subtable field holding a list of child fields, with its id
 * inherited from BaseEntity.
 */
package com.zalmevel.teams.print.domain.field;

import com.zalmevel.teams.print.domain.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * PrintFieldData <br>
 * 功能：子表字段数据 <br>
 */
@Deprecated
public class PrintFieldData extends BaseEntity {

    private static final long serialVersionUID = 5594616231600740892L;

    String name;

    List<PrintFieldChild> childs;

    public PrintFieldData() {
        super();
        // Both constructors start childs as an empty list, so getChilds is never null unless
        // setChilds(null) is called.
        this.childs = new ArrayList<PrintFieldChild>();
    }

    public PrintFieldData(Long id, String name) {
        super();
        // Assigns the id field inherited from BaseEntity.
        this.id = id;
        this.name = name;
        this.childs = new ArrayList<PrintFieldChild>();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PrintFieldChild> getChilds() {
        return childs;
    }

    public void setChilds(List<PrintFieldChild> childs) {
        this.childs = childs;
    }

}
