package com.zalmevel.common.print.util.common.word;

import lombok.Data;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

/**
 * Stand-in for the platform's WordMergeBean: only the members that the print module calls.
 */
@Data
public class WordMergeBean {
    private XWPFDocument appendDoc;
    /** Whether a page break follows the document being appended; on unless the caller turns it off. */
    private boolean paging = true;
    private String rootBodyXml;
    private XWPFDocument rootDoc;
    private String rootXmlns;
}
