package com.zalmevel.print.core.service.fill.excel;

import com.zalmevel.common.print.util.common.file.FileUtil;
import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.excel.ExcelAnalysisAndFill;
import com.zalmevel.teams.print.util.file.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Fills an Excel template through ExcelAnalysisAndFill, as PrintFillWordServiceImpl fills a Word
 * template through WordAnalysisAndFill; any failure is logged and gives null.
 */
@Component
public class PrintFillExcelServiceImpl implements PrintFillExcelService {

	private static final Logger log = LoggerFactory.getLogger(PrintFillExcelServiceImpl.class);

	/**
	 * Writes the filled workbook to a temporary file with the given suffix (e.g. ".xlsx").
	 */
	@Override
	public File fillFile(PrintFillDto printFill, String suffix, File file, Map<String, String> dataMap, SimpleEmployee employee) {
		FileInputStream fileInputStream = null;
		Workbook workbook = null;
		FileOutputStream fileOut = null;
		File outputFile = null;
		try {
			ExcelAnalysisAndFill et = new ExcelAnalysisAndFill(dataMap, employee);
			fileInputStream = new FileInputStream(file);
			et.openDocument(fileInputStream);
			workbook = et.replaceAllTag();

			outputFile = File.createTempFile(FileUtils.formatFileName(printFill.getFillFileName()), suffix);
			fileOut = new FileOutputStream(outputFile);
			workbook.write(fileOut);
			fileOut.flush();
			return outputFile;
		} catch (Exception e) {
			log.error("PrintFillExcelServiceImpl fillFile error", e);
			FileUtil.deleteFile("PrintFillExcelServiceImpl.fillFile", outputFile);
			return null;
		} finally {
			FileUtil.closeStream(fileOut, workbook, fileInputStream);
		}
	}

	@Override
	public byte[] fillFileByte(PrintFillDto printFill, File file, Map<String, String> dataMap, SimpleEmployee employee) {
		ByteArrayOutputStream out = null;
		Workbook workbook = null;
		FileInputStream fileInputStream = null;
		try {
			ExcelAnalysisAndFill et = new ExcelAnalysisAndFill(dataMap, employee);
			fileInputStream = new FileInputStream(file);
			et.openDocument(fileInputStream);
			workbook = et.replaceAllTag();

			out = new ByteArrayOutputStream();
			workbook.write(out);
			return out.toByteArray();
		} catch (Exception e) {
			log.error("PrintFillExcelServiceImpl fillFileByte error", e);
			return null;
		} finally {
			FileUtil.closeStream(out, workbook, fileInputStream);
		}
	}
}
