package com.zalmevel.ebuilder.common.handler.export;

import lombok.Data;

/**
 * Stand-in for the platform's PageNode: only the members that the print module calls.
 * <p>
 * An exported page: its type (e.g. "HTML"), its body HTML, css and js. The page HTML is the body
 * in a page container whose class names the type.
 */
@Data
public class PageNode {
    private String type;
    private String html;
    private String css;
    private String js;
    private String pageHtml;

    public PageNode(String type, String html, String css, String js) {
        this.type = type;
        this.html = html;
        this.css = css;
        this.js = js;
        this.pageHtml = "<div class=\"page-node page-" + (type == null ? "html" : type.toLowerCase()) + "\">"
                + (html == null ? "" : html) + "</div>";
    }
}
