/*
 * Declares filling a Word template from a string key-value map for an employee, with the result as
 * a file, bytes or an open XWPFDocument, and merging one template filled once per fill record into
 * a single file.
 */
package com.zalmevel.print.core.service.fill.word;

import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.apache.poi.xwpf.usermodel.XWPFDocument;

public interface PrintFillWordService {

	File fillFile(PrintFillDto printFill, File file, Map<String, String> dataMap, SimpleEmployee employee);

	File mergeWordFile(File file, FormPrintTemplate template, List<PrintFillDto> fillDtoList, SimpleEmployee employee) throws Exception;

	XWPFDocument fillFile(File file, Map<String, String> dataMap, SimpleEmployee employee);

	byte[] fillFileByte(PrintFillDto printFill, File file, Map<String, String> dataMap, SimpleEmployee employee);
}
