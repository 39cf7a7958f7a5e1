/*
 * Lists the string codes for the application categories a print record can belong to, such as
 * workflow, CRM, form reports, ebuilder forms and cards, tasks, documents and calendar. The class
 * holds only public string constants and no instance state, so an instance carries no data.
 */
package com.zalmevel.teams.print.domain;

import java.io.Serializable;

/**
 * @description : 应用类别
 */
public class PrintGroup implements Serializable {

    private static final long serialVersionUID = 5138824095330953567L;

    public static final String WORKFLOW = "workflow";

    public static final String CRM = "crm";

    public static final String FORM_REPORT = "formdatareport";

    public static final String BAO_GE_MODULE = "biaoge";

    public static final String E_BUILDER = "ebuilderform";

    public static final String TASK = "task";

    public static final String DOC = "doc";

    public static final String E_BUILDER_WORKFLOW = "ebuilderworkflow";

    public static final String E_BUILDER_CARD = "ebuildercard";

    public static final String WORK_REPORT = "workreport";

    public static final String O_DOC = "odoc";

    public static final String FNA = "fna";

    public static final String CALENDAR = "calendar";

}
