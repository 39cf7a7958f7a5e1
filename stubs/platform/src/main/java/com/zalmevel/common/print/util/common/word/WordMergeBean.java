package com.zalmevel.common.print.util.common.word;

import lombok.Data;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

/**
 * Stand-in for the platform's WordMergeBean: only the members that the print module calls.
 */
@Data
public class WordMergeBean {
    private XWPFDocument appendDoc;
    private boolean paging;
    private String rootBodyXml;
    private XWPFDocument rootDoc;
    private String rootXmlns;
}
