/*
 * Empty deprecated class implementing that interface, adding no members.
 */
package com.zalmevel.print.core.service.pdf;

@Deprecated
public class PrintPdfTemplateServiceImpl implements PrintPdfTemplateService {
}
