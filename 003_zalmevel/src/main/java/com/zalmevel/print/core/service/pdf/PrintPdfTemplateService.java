/*
 * Declares an empty deprecated interface with no methods.
 */
package com.zalmevel.print.core.service.pdf;

@Deprecated
public interface PrintPdfTemplateService {
}
