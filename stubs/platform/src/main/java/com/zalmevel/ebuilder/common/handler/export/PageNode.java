package com.zalmevel.ebuilder.common.handler.export;

import lombok.Data;

/**
 * Stand-in for the platform's PageNode: only the members that the print module calls.
 */
@Data
public class PageNode {
    private String pageHtml;

    public PageNode(String value, String value2, String value3, String value4) {
        // TODO
    }
}
