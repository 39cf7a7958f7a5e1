/*
 * Renders an HTML fragment into an existing Word paragraph by inserting new runs after a given run
 * index. execute turns newlines into a marker, parses the text with Jsoup and walks the body's
 * child nodes recursively through processNodeList. Text nodes become runs that copy the template
 * run's formatting, with a break at each marker. strong elements make their subtree bold, and img
 * elements with a fileId in src are fetched and inserted as pictures. One shared Properties object
 * carries the insert position, so every new run lands after the previous one.
 */
package com.zalmevel.teams.print.word;

import cn.hutool.core.io.IoUtil;

import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.eteams.file.client.file.FileData;
import com.zalmevel.print.core.util.word.WordPictureUtil;
import com.zalmevel.teams.print.domain.FieldConversionConfig;
import com.zalmevel.teams.print.utils.PrintCoreFileUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class HtmlToWord implements Serializable {
	private static final Logger log = LoggerFactory.getLogger(HtmlToWord.class);
	private static final long serialVersionUID = 8594565728187917711L;
	/**
	 * Marker that stands in for a newline during parsing; processNodeText splits text on it to
	 * place Word line breaks.
	 */
	private static final String LINE_BREAK = "Line_Break_Identification";
	/**
	 * Captures the digits after the first "fileId=", e.g. "/download?fileId=123&x=1" yields "123".
	 */
	private static final Pattern FILEID_PATTERN = Pattern.compile("fileId=([\\d]+)");

	/**
	 * Per-conversion state. runIndex is the position of the most recently inserted run, and bold
	 * stays null except inside a strong subtree.
	 */
	static class Properties {
		private int runIndex;
		private Boolean bold;

		public Properties(int runIndex) {
			this.runIndex = runIndex;
		}

		public void setBold(Boolean bold) {
			this.bold = bold;
		}

		public void setRunIndex(int runIndex) {
			this.runIndex = runIndex;
		}

		/**
		 * Pre-increments: with runIndex 2 it returns 3 and stores 3, so each new run goes right
		 * after the last one.
		 */
		public int runIndexAdd() {
			return ++this.runIndex;
		}

		public int getRunIndex() {
			return runIndex;
		}

		public Boolean getBold() {
			return bold;
		}
	}

	/**
	 * runIndex is the position of the template run, so the first inserted run goes at runIndex +
	 * 1. run only supplies formatting for text runs. Null or empty html adds nothing.
	 */
	public static void execute(String html, FieldConversionConfig fieldConversionConfig, XWPFParagraph paragraph, XWPFRun run, int runIndex) throws IOException, InvalidFormatException {
		if (StringUtils.isEmpty(html)) {
			return;
		}
		// 换行符替换为标识，解析后再转换为word换行
		html = html.replace("\n", " " + LINE_BREAK);
		// With the leading space, "a\nb" becomes "a Line_Break_Identificationb", which later
		// splits into "a " and "b".
		Document document = Jsoup.parse(html);
		// Only the body's children are walked, so anything Jsoup places in head is not rendered.
		List<Node> nodes = document.body().childNodes();
		Properties properties = new Properties(runIndex);
		processNodeList(paragraph, nodes, properties, run, fieldConversionConfig);
	}

	private static void processNodeList(XWPFParagraph paragraph, List<Node> nodeList, Properties properties, XWPFRun xwpfRun, FieldConversionConfig fieldConversionConfig) throws IOException, InvalidFormatException {
		if (CollectionUtils.isEmpty(nodeList)) {
			return;
		}
		for (Node node : nodeList) {
			if (node instanceof Element) {
				Element element = (Element) node;
				String tagName = element.tagName();
				// Only strong sets bold. Tags such as b, em or styled spans are just descended
				// into, so they add no formatting of their own.
				if ("strong".equalsIgnoreCase(tagName)) {
					handleStrongTag(paragraph, element, properties, xwpfRun, fieldConversionConfig);
				} else if ("img".equals(tagName)) {
					handleImageTag(paragraph, element, properties, fieldConversionConfig);
				} else {
					processElement(paragraph, element, properties, xwpfRun, fieldConversionConfig);
				}
			} else if (node instanceof TextNode) {
				processNodeText(node, paragraph, properties, xwpfRun);
			}
		}
	}

	private static void handleStrongTag(XWPFParagraph paragraph, Element element, Properties properties, XWPFRun xwpfRun, FieldConversionConfig fieldConversionConfig) throws IOException, InvalidFormatException {
		// A strong with no child nodes still gets a bold run; its text() is then empty.
		if (CollectionUtils.isEmpty(element.childNodes())) {
			String text = element.text();
			XWPFRun run = createNewRun(paragraph, properties);
			run.getCTR().setRPr(xwpfRun.getCTR().getRPr());
			run.setBold(true);
			run.setText(text);
		} else {
			// A separate Properties object keeps bold limited to this subtree. Copying runIndex
			// back afterwards makes later siblings go after the runs just inserted rather than at
			// a stale position.
			Properties boldProperties = new Properties(properties.getRunIndex());
			boldProperties.setBold(true);
			processElement(paragraph, element, boldProperties, xwpfRun, fieldConversionConfig);
			properties.setRunIndex(boldProperties.getRunIndex());
		}
	}

	/**
	 * Skips silently when src is missing, has no fileId, or the file yields a null or empty
	 * stream; other failures are logged. Image runs do not copy the template run's formatting.
	 */
	private static void handleImageTag(XWPFParagraph paragraph, Element element, Properties properties, FieldConversionConfig fieldConversionConfig) {
		String src = element.attr("src");
		if (StringUtils.isEmpty(src)) {
			return;
		}
		String fileId = extractFileId(src);
		if (StringUtils.isEmpty(fileId)) {
			return;
		}
		FileData fileData = null;
		InputStream is = null;
		try {
			fileData = PrintCoreFileUtil.findFileDataByFileIdNew(PrintUtil.parseLong(fileId), null);
			is = fileData.getInputStream();
			if (is == null) {
			    return;
			}
			byte[] imageData = IoUtil.readBytes(is);
			if (imageData.length == 0) {
			    return;
			}
			// Defaults to png when the file object or its type is absent; otherwise the extension
			// name picks the picture type.
			String type = "png";
			if (fileData.getFileObj() != null && fileData.getFileObj().getType() != null) {
			    type = fileData.getFileObj().getExtName();
			}
			int picType = WordPictureUtil.findPictureType(type);
			XWPFRun newRun = createNewRun(paragraph, properties);
			// Units.toEMU converts points to EMUs at 12700 per point, so a configured width of 100
			// becomes 1,270,000 EMU.
			newRun.addPicture(new ByteArrayInputStream(imageData), picType, "image", Units.toEMU(fieldConversionConfig.getImgWidth()), Units.toEMU(fieldConversionConfig.getImgHeight()));
		} catch (Exception e) {
			log.error("Error processing image with fileId: {}", fileId, e);
		} finally {
		    // Runs on every exit, including the early returns, closing both the read stream and
		    // the FileData's own stream.
		    IoUtil.close(is);
		    if (fileData != null) fileData.closeStream();
		}
	}

	private static void processElement(XWPFParagraph paragraph, Element element, Properties properties, XWPFRun xwpfRun, FieldConversionConfig fieldConversionConfig) throws IOException, InvalidFormatException {
		// Childless elements such as br produce nothing, so only newline characters in the source
		// create Word breaks.
		if (CollectionUtils.isEmpty(element.childNodes())) {
			return;
		}
		processNodeList(paragraph, element.childNodes(), properties, xwpfRun, fieldConversionConfig);
	}

	private static void processNodeText(Node node, XWPFParagraph paragraph, Properties properties, XWPFRun xwpfRun) {
		// getWholeText keeps the raw whitespace and marker, unlike text(), so the split below sees
		// them.
		String text = ((TextNode) node).getWholeText();
		if (StringUtils.isEmpty(text)) {
			return;
		}
		// split drops trailing empty strings. "a\n" gives only ["a "], so a final newline adds no
		// break. "\nb" gives [" ", "b"]: a blank first run, then a break before "b".
		String[] split = text.split(LINE_BREAK);
		for (int i = 0; i < split.length; i++) {
			String part = split[i];
			// Each part gets its own run, even a blank one, so that run can carry the break.
			XWPFRun run = createNewRun(paragraph, properties);
			run.getCTR().setRPr(xwpfRun.getCTR().getRPr());
			// Every newline is a break before the part that follows it. Empty or single-space
			// parts, produced by consecutive newlines, add no text.
			if (i > 0) {
				run.addBreak();
			}
			if (!StringUtils.isEmpty(part) && !" ".equalsIgnoreCase(part)) {
				// bold is a Boolean that is null outside strong, so it is checked for null before
				// unboxing.
				if (properties.getBold() != null && properties.getBold()) {
					run.setBold(true);
				}
				run.setText(part);
			}
		}
	}

	private static String extractFileId(String urlString) {
		Matcher matcher = FILEID_PATTERN.matcher(urlString);
		// No match gives "", which handleImageTag treats as a reason to skip the image.
		return matcher.find() ? matcher.group(1) : "";
	}

	private static XWPFRun createNewRun(XWPFParagraph paragraph, Properties properties) {
		// Each call advances the shared index, which keeps inserted runs in document order.
		return paragraph.insertNewRun(properties.runIndexAdd());
	}
}
