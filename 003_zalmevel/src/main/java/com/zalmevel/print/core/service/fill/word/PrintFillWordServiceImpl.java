/*
 * Fills .docx templates by passing the data map and employee to WordAnalysisAndFill, which reads
 * the opened stream and replaces the tags. The filled document is then returned as a temp file, as
 * a byte array or as the live XWPFDocument. The two-argument fillFile is what mergeWordFile calls
 * once per PrintFillDto before it joins the results through WordMergeBean and WordUtils. The first
 * three methods log failures and return null, so callers must check for null; mergeWordFile
 * rethrows as PrintException.
 */
package com.zalmevel.print.core.service.fill.word;

import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.common.print.util.common.file.FileUtil;
import com.zalmevel.common.print.util.common.word.WordMergeBean;
import com.zalmevel.common.print.util.common.word.WordUtils;
import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import com.zalmevel.print.core.service.fill.FillUtil;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.exception.PrintException;
import com.zalmevel.teams.print.util.file.FileUtils;
import com.zalmevel.teams.print.word.WordAnalysisAndFill;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class PrintFillWordServiceImpl implements PrintFillWordService {

	private static final Logger log = LoggerFactory.getLogger(PrintFillWordServiceImpl.class);


	/**
	 * The method does not delete the returned temp .docx, so the caller is responsible for it. If
	 * anything fails, the temp file is passed to FileUtil.deleteFile and null is returned, and the
	 * finally block closes output, document and input.
	 */
	@Override
	public File fillFile(PrintFillDto printFill, File file, Map<String, String> dataMap, SimpleEmployee employee) {
		FileInputStream fileInputStream = null;
		XWPFDocument docx = null;
		FileOutputStream fileOut = null;
		File outputFile = null;
		try {
			WordAnalysisAndFill wt = new WordAnalysisAndFill(dataMap, employee);
			// word拆分替换

			fileInputStream = new FileInputStream(file);
			wt.openDocument(fileInputStream);
			docx = wt.replaceAllTag();

			// formatFileName pads a short name to the three characters that createTempFile asks of
			// its prefix.
			outputFile = File.createTempFile(FileUtils.formatFileName(printFill.getFillFileName()), ".docx");
			fileOut = new FileOutputStream(outputFile);
			docx.write(fileOut);
			fileOut.flush();
			return outputFile;
		} catch (Exception e) {
			log.error("PrintFillWordServiceImpl fillFile error", e);
			FileUtil.deleteFile("PrintFillWordServiceImpl.fillFile", outputFile);
			return null;
		} finally {
			FileUtil.closeStream(fileOut, docx, fileInputStream);
		}
	}

	/**
	 * Fills the same way as fillFile but serialises the document into memory, so no temp file is
	 * created; any failure yields null rather than a partial array.
	 */
	@Override
	public byte[] fillFileByte(PrintFillDto printFill, File file, Map<String, String> dataMap, SimpleEmployee employee) {
		ByteArrayOutputStream out = null;
		XWPFDocument docx = null;
		FileInputStream fileInputStream =null;
		try {
			WordAnalysisAndFill wt = new WordAnalysisAndFill(dataMap, employee);
			// word拆分替换

			fileInputStream = new FileInputStream(file);
			wt.openDocument(fileInputStream);
			docx = wt.replaceAllTag();

			out = new ByteArrayOutputStream();
			docx.write(out);
			return out.toByteArray();
		} catch (Exception e) {
			log.error("PrintFillWordServiceImpl fillFileByte error", e);
			return null;
		} finally {
			FileUtil.closeStream(out, docx,fileInputStream);
		}
	}

	/**
	 * Returns the filled document still open, so the caller must close it; only the input stream
	 * is closed here. A file rejected by PrintUtil.isNotEmpty, or any failure, yields null.
	 */
	@Override
	public XWPFDocument fillFile(File file, Map<String, String> dataMap,SimpleEmployee employee) {
		InputStream inputStream = null;
        try {
            if (!PrintUtil.isNotEmpty(file)) {
                return null;
            }
            WordAnalysisAndFill wt = new WordAnalysisAndFill(dataMap, employee);
            // word拆分替换
	        inputStream = Files.newInputStream(file.toPath());
            wt.openDocument(inputStream);
            return wt.replaceAllTag();
        } catch (Exception e) {
            log.error("PrintFillWordServiceImpl fillFile error", e);
            return null;
        }finally {
			FileUtil.closeStream(inputStream);
		}
	}

	/**
	 * The first record fills the root document, and each later record fills the same template
	 * again and is appended to the root. For example, three records give one root plus two
	 * appended documents, and only the third clears the paging flag. An empty list makes get(0)
	 * throw, which surfaces as PrintException.
	 */
	@Override
	public File mergeWordFile(File file, FormPrintTemplate template, List<PrintFillDto> fillDtoList, SimpleEmployee employee) throws Exception {
		XWPFDocument rootDoc = null, appendDoc = null;
		File tempFile = null;
		OutputStream outputStream = null;
		try {
			long beginTime = System.currentTimeMillis();
			// 主表word生成临时文件
			PrintFillDto rootData = fillDtoList.get(0);
			rootData.setModule(template.getModule().toString());

			Map<String, String> rootDataMap = FillUtil.findDataMapByDto(rootData, template, employee);
            rootDataMap.put("fileObjName",template.getTempName());

			rootDoc = this.fillFile(file, rootDataMap,employee);
			// A failed root is fatal, whereas an appended document that comes back empty is simply
			// skipped.
			if(PrintUtil.isEmpty(rootDoc)) {
				throw new PrintException("rootDoc is Empty.");
			}
			// With a single record nothing is merged: the root is written to a temp file whose
			// suffix carries the current time.
			if (fillDtoList.size() == 1) {
				tempFile = File.createTempFile("temp_",System.currentTimeMillis()+".docx");
				outputStream = Files.newOutputStream(tempFile.toPath());
				rootDoc.write(outputStream);
				FileUtil.closeStream(rootDoc);
				return tempFile;
			}
			WordMergeBean wordMergeBean = new WordMergeBean();
			wordMergeBean.setRootDoc(rootDoc);
			// 每张word之间分页
			WordUtils.addPagination(rootDoc.getDocument().getBody());
			wordMergeBean.setRootBodyXml(WordUtils.getBodyXml(rootDoc));
			wordMergeBean.setRootXmlns(WordUtils.getXmlnsXml(rootDoc));
			for (int i = 1; i < fillDtoList.size(); i++) {
				fillDtoList.get(i).setModule(template.getModule().toString());

                Map<String, String> dataMap = FillUtil.findDataMapByDto(fillDtoList.get(i), template, employee);
                dataMap.put("fileObjName",template.getTempName());
                appendDoc = this.fillFile(file, dataMap, employee);
				if (PrintUtil.isNotEmpty(appendDoc)) {
					wordMergeBean.setAppendDoc(appendDoc);
					// Paging is switched off only for the last record, since pages are split only
					// between documents.
					if(i == fillDtoList.size()-1){
						wordMergeBean.setPaging(false);
					}
					WordUtils.appendWordFile(wordMergeBean);
					// Each appended document is closed right after it is merged, so besides the
					// root only one is open at a time.
					FileUtil.closeStream(appendDoc);
				}
			}
			tempFile = WordUtils.mergeWordFile(wordMergeBean);
			long endTime = System.currentTimeMillis();
			log.info("word文件合并耗时： {}",(endTime -beginTime));
			return tempFile;
		} catch (Exception e) {
			FileUtil.deleteFile("删除临时合并文件",tempFile);
			log.error("word合并文件追加异常", e);
			FileUtil.closeStream(appendDoc, rootDoc, outputStream);
			throw new PrintException(e.getMessage());
		}finally {
			FileUtil.closeStream(outputStream);
		}
	}
}
