/*
 * Fills a Word template held in memory by replacing each placeholder of the form #{...} with a
 * value taken from the params map or computed for the print. openDocument must run first, because
 * it sets docx, which every replacement and picture insertion writes into. replaceAllTag then
 * walks the body paragraphs and every table cell, including tables nested up to two levels inside
 * cells, and sends each paragraph to replaceInParagraph. replaceInParagraph finds tags even when
 * Word has split them across several runs. findReplValue turns one tag into text, or into side
 * effects such as pictures, comment runs, option check boxes, or extra table rows and cells. A
 * WordInfoConfig per table carries the current row, cell, run range and number of rows already
 * added, so that sub-form tags know where to grow the table.
 */
package com.zalmevel.teams.print.word;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.ObjectUtil;

import com.zalmevel.common.form.component.base.ComponentConfig;
import com.zalmevel.common.form.component.base.ComponentType;
import com.zalmevel.common.i18n.label.SystemEnv;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.common.print.util.common.file.FileUtil;
import com.zalmevel.common.print.util.common.json.JsonUtil;
import com.zalmevel.common.print.util.common.word.WordCheckBox;
import com.zalmevel.eteams.file.client.file.FileData;
import com.zalmevel.print.bean.domain.comment.PrtCommentData;
import com.zalmevel.print.bean.domain.fill.PrtFillFieldData;
import com.zalmevel.print.bean.domain.fill.PrtFillFieldDataDetail;
import com.zalmevel.print.bean.domain.fill.PrtFillFieldDataOption;
import com.zalmevel.print.core.util.FieldConversionConfigUtil;
import com.zalmevel.print.core.util.PrtAnalysisUtil;
import com.zalmevel.print.core.util.PrtEmployeeUtil;
import com.zalmevel.print.core.util.word.WordPictureUtil;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.CommonTable;
import com.zalmevel.teams.print.domain.FieldConversionConfig;
import com.zalmevel.teams.print.domain.PlaceholderType;
import com.zalmevel.teams.print.domain.log.PrintConversionType;
import com.zalmevel.teams.print.domain.template.TemplateTypeEnum;
import com.zalmevel.teams.print.util.file.FileUtils;
import com.zalmevel.teams.print.utils.PrintCoreFileUtil;
import com.zalmevel.teams.print.utils.PrintsHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.xwpf.usermodel.TableWidthType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.jsoup.Jsoup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WordAnalysisAndFill implements Serializable {

    private static final Logger log = LoggerFactory.getLogger(WordAnalysisAndFill.class);

    private static final long serialVersionUID = -8001263431566718990L;

    // 占位符
    private static final Pattern PATTERN = Pattern.compile("#\\{.+?\\}", Pattern.CASE_INSENSITIVE);

    /**
     * Maps a tag key to either plain text or a JSON object that describes a form component. It
     * also holds special keys such as "dataId", "prtOperateType" and "<subFormTitle>serial". This
     * class only reads it.
     */
    private final Map<String, String> params;
    /**
     * Set only by openDocument. It stays null until a document parses, and every picture insertion
     * and replaceAllTag depend on it.
     */
    private CustomXWPFDocument docx;

    /**
     * Only the two-argument constructor sets this; the deprecated constructors leave it null. It
     * is passed on for the printer name, the print count, node comments and option lookups.
     */
    private SimpleEmployee employee;

    /**
     * Sizes the buffer from in.available() and fills it with one read call, then closes the stream
     * on every path. If available() itself throws, null is returned. It is only used here on
     * streams opened over a local temporary file.
     */
    private static byte[] inputStream2ByteArray(InputStream in) {
        byte[] byteArray = null;
        try {
            int total = in.available();
            byteArray = new byte[total];
            in.read(byteArray);
        } catch (IOException e) {
            log.error("err", e);
        } finally {
            try {
                in.close();
            } catch (Exception e) {
                log.error("err", e);
            }
        }
        return byteArray;
    }

    /**
     * Deprecated constructors: the host and formId arguments are ignored, and employee stays null.
     */
    @Deprecated
    public WordAnalysisAndFill(String host, Map<String, String> params) {
        this.params = params;
    }

    @Deprecated
    public WordAnalysisAndFill(String host, String formId, Map<String, String> params) {
        this.params = params;
    }

    @Deprecated
    public WordAnalysisAndFill(Map<String, String> params) {
        this.params = params;
    }

    /**
     * Preferred constructor; employee is used by the printer, print count, comment and option
     * lookups.
     */
    public WordAnalysisAndFill(Map<String, String> params, SimpleEmployee employee) {
        this.params = params;
        this.employee = employee;
    }

    private static Matcher matcher(String str) {
        // A fresh Matcher is made per call. The pattern needs "#{", at least one character and
        // then the nearest "}", so in "a#{x}b#{y}" find() stops at "#{x}", and a bare "#{}" does
        // not match.
        return PATTERN.matcher(str);
    }

    /**
     * 打开一份文档
     *
     * @param is 文档的文件流
     */
    public void openDocument(InputStream is) {
        // A parse failure is only logged, so docx keeps its previous value, which is null for a
        // new instance.
        try {
            this.docx = new CustomXWPFDocument(is);
        } catch (Exception e) {
            log.error("err", e);
        }
    }

    /**
     * 替换标签
     */
    public XWPFDocument replaceAllTag() {
        // 段落替换
        for (XWPFParagraph p : docx.getParagraphs()) {
            // Body paragraphs are handled with isInTable false, so sub-form, comment-table and
            // operation-node tags there add no rows or cells. Each paragraph gets its own empty
            // WordInfoConfig.
            replaceInParagraph(p, false, new WordInfoConfig());
        }
        // 表格替换
        List<XWPFTable> lstTables = docx.getTables();
        // One WordInfoConfig serves the whole table. Each row resets addRow to 1 and clears
        // cellMerge, and rowIndex and cellIndex are set before the cell's paragraphs are
        // processed, because the row and cell expansion code reads them to know where to write.
        for (XWPFTable t : lstTables) {
            WordInfoConfig wic = new WordInfoConfig();
            List<XWPFTableRow> rows = t.getRows();
            wic.setHandleTable(t);
            for (int r = 0; r < rows.size(); r++) {
                wic.setAddRow(1);
                wic.setCellMerge(new ArrayList<>());
                wic.setRowIndex(r);
                XWPFTableRow row = rows.get(r);
                List<XWPFTableCell> cells = row.getTableCells();
                for (int c = 0; c < cells.size(); c++) {
                    wic.setCellIndex(c);
                    XWPFTableCell cell = cells.get(c);
                    // The width is read before replacement and written back afterwards as an
                    // absolute DXA value, so content put into the cell keeps its declared width. A
                    // width of zero is left untouched.
                    int cellWidth = cell.getWidth();
                    // Tables nested in a top-level cell start at depth 2 and are processed before
                    // the cell's own paragraphs.
                    if (CollectionUtils.isNotEmpty(cell.getTables())) {
                        // 递归寻找table中嵌套表格的标签数据
                        arrangementByTable(cell.getTables(), 2);
                    }
                    for (XWPFParagraph p : cell.getParagraphs()) {
                        // Paragraphs with no text, such as one that holds only a picture, cannot
                        // contain a tag and are skipped.
                        if (StringUtils.isNotEmpty(p.getText())) {
                            replaceInParagraph(p, true, wic);
                        }
                    }
                    if (cellWidth != 0) {
                        cell.setWidth(String.valueOf(cellWidth));
                        cell.setWidthType(TableWidthType.DXA);
                    }
                }
            }
        }
        return this.docx;
    }

    /**
     * 递归寻找table中的标签数据
     *
     * @param tables 嵌套的表格
     */
    private void arrangementByTable(List<XWPFTable> tables, int depth) {
        // With the first call at depth 2, tables in a top-level cell are handled at depth 2 and
        // their nested tables at depth 3. The call after that gets depth 4 and does nothing, so
        // deeper tables keep their tags.
        if (depth <= 3) {//嵌套层数过深时直接忽略
            depth++;
            for (XWPFTable t : tables) {
                // Each nested table gets its own WordInfoConfig, so row and cell expansion happens
                // inside that nested table and not in the outer one.
                WordInfoConfig wic = new WordInfoConfig();
                List<XWPFTableRow> rows = t.getRows();
                wic.setHandleTable(t);
                for (int r = 0; r < rows.size(); r++) {
                    wic.setAddRow(1);
                    wic.setCellMerge(new ArrayList<>());
                    wic.setRowIndex(r);
                    XWPFTableRow row = rows.get(r);
                    List<XWPFTableCell> cells = row.getTableCells();
                    for (int c = 0; c < cells.size(); c++) {
                        wic.setCellIndex(c);
                        XWPFTableCell cell = cells.get(c);
                        // Same width handling as for top-level cells.
                        int cellWidth = cell.getWidth();
                        if (CollectionUtils.isNotEmpty(cell.getTables())) {
                            arrangementByTable(cell.getTables(), depth);
                        }
                        for (XWPFParagraph p : cell.getParagraphs()) {
                            if (StringUtils.isNotEmpty(p.getText())) {
                                replaceInParagraph(p, true, wic);
                            }
                        }
                        if (cellWidth != 0) {
                            cell.setWidth(String.valueOf(cellWidth));
                            cell.setWidthType(TableWidthType.DXA);
                        }
                    }
                }
            }
        }
    }

    /*
     * 替换指定的字符串
     */
    private String replaceInRunText(String replaced, XWPFParagraph para, XWPFRun run, int runIndex, boolean isInTable, WordInfoConfig wic) throws IOException, InvalidFormatException {
        // Replaces the first tag in the text, then calls itself on the result until no tag is
        // left. Example: with a→"1" and b→"2", "#{a}-#{b}" becomes "1-#{b}", then "1-2", and that
        // is returned. Each lookup can also insert pictures or runs next to run, so every tag
        // found here has its side effects.
        if (PrintUtil.isNotEmpty(replaced) && matcher(replaced).find()) {
            String tagString = findTagInfo(replaced);
            //查找标签映射
            TagInfo tagInfo = findReplValue(tagString, para, run, runIndex, isInTable, wic);
            String replValue = tagInfo.getContent();
            String tempText = replaced.replace(tagString, replValue);
            // A value that holds its own tag is not expanded again.
            return replValue.contains(tagString) ? tempText : replaceInRunText(tempText, para, run, runIndex, isInTable, wic);
        }
        return replaced;
    }

    /**
     * 查找标签替换值
     *
     * @param tagString 标签
     */
    private TagInfo findReplValue(String tagString, XWPFParagraph para, XWPFRun run, int runIndex, boolean isInTable, WordInfoConfig wic) throws IOException, InvalidFormatException {
        // findTagInfo returns "" when it cannot cut out a tag, and such a string ends here with an
        // empty TagInfo.
        if (PrintUtil.isEmpty(tagString)) {
            return new TagInfo();
        }

        // The tag is parsed as a WORD-template field configuration. From here on tagString is the
        // key that configuration yields, and that key is used against params.
        FieldConversionConfig fieldConversionConfig = new FieldConversionConfig(tagString, "WORD");
        // 单元格取值类型
        tagString = fieldConversionConfig.getCellValue();
        //1、数据表格汇总处理
        if (fieldConversionConfig.isSum()) {
            if (isInTable) {
                // Inside a table the current cell is recorded on wic through addCellMerge. The sum
                // text is then formatted by findNumberCapital.
                wic.addCellMerge();
            }
            String content = PrintsHelper.findDataTableSum(tagString, this.params);
            return new TagInfo(PrintsHelper.findNumberCapital(content, fieldConversionConfig, null));
        }

        //2、操作节点处理
        if (PrtAnalysisUtil.isOperationNode(fieldConversionConfig)) {
            if (isInTable) {
                handleOperationNode(para, run, fieldConversionConfig);
            }
            return new TagInfo();
        }

        //3、关联数据二维码处理
        if (PrtAnalysisUtil.isChainData(fieldConversionConfig)) {
            try {
                String tValue = "";
                //如果长文取字段内容，取父数据值
                if (PlaceholderType.field_chain_data.equals(fieldConversionConfig.getPlaceholderType())) {
                    tValue = getFiledDataContent(tagString, tValue);
                } else {
                    if (!params.containsKey(tagString)) {
                        return new TagInfo(SystemEnv.getHtmlLabelName(212428L, "该数据未开启外部分享，无法生成二维码！"));
                    }
                    tValue = params.get(tagString);
                }
                // The literal string "null" counts as no value, as it does in the params branch
                // below.
                if (PrintUtil.isEmpty(tValue) || "null".equals(tValue)) {
                    return new TagInfo();
                }
                // findChainData is handed the configuration and value. A picture is inserted only
                // when the configuration then carries both an image type and image bytes;
                // otherwise the label text replaces the tag.
                PrintsHelper.findChainData(fieldConversionConfig, tValue);
                if (null != fieldConversionConfig.getImageType() && null != fieldConversionConfig.getImageByte()) {
                    log.info("准备生成二维码");
                    addPicture(para, run, fieldConversionConfig);
                } else {
                    return new TagInfo(SystemEnv.getHtmlLabelName(212428L, "该数据未开启外部分享，无法生成二维码！"));
                }
            } catch (Exception e) {
                log.error("err", e);
            }
        } else if (PrtAnalysisUtil.isPrintDate(fieldConversionConfig)) {
            //4、打印日期
            String content = PrtAnalysisUtil.getPrintDateContent(fieldConversionConfig);
            return new TagInfo(content);
        } else if (PrtAnalysisUtil.isPrinter(fieldConversionConfig)) {
            //5、打印人
            String content = PrtEmployeeUtil.getI18nUserName(employee);
            return new TagInfo(content);
        } else if (PrtAnalysisUtil.isPrintCount(fieldConversionConfig)) {
            //6、打印次数
            Integer printCount = PrintsHelper.queryPrintCount(
                    PrintConversionType.PRINT.toString()
                            .equalsIgnoreCase(this.params.get("prtOperateType")),
                    this.params,
                    this.employee
            );

            String content = PrintsHelper.findNumberCapital(printCount.toString(), fieldConversionConfig, null);
            return new TagInfo(content);
        }

        //表单、数据表格、数字、货币组件等处理
        else if (this.params.containsKey(tagString)) {
            // Values that are not JSON objects are used verbatim. JSON objects describe a
            // component and are handled by componentKey below.
            String tValue = this.params.get(tagString);
            if (PrintUtil.isEmpty(tValue) || "null".equals(tValue)) {
                return new TagInfo();
            }
            if (!JsonUtil.isJsonObj(tValue)) {
                return new TagInfo(tValue);
            }
            JSONObject dataJson = JSONObject.fromObject(tValue);
            String subFormId = dataJson.has("subFormId") ? dataJson.getString("subFormId") : "";
            // A value counts as a sub-form field when isSubFormField is true, or when subFormId is
            // non-empty and not "null". Only inside a table does it fill rows or cells. The
            // inDataTable flag makes replaceInParagraph stop at once, because the cell contents
            // have been rewritten. Outside a table the tag becomes empty.
            if ((dataJson.has("isSubFormField") && dataJson.getBoolean("isSubFormField"))
                    || (StringUtils.isNotEmpty(subFormId) && !"null".equalsIgnoreCase(subFormId))) {
                //子表字段处理
                TagInfo tagInfo = new TagInfo();
                if (isInTable) {
                    tagInfo.setInDataTable(true);
                    tagInfo.setContent(dealWithDataTableByTable(para, tValue, fieldConversionConfig, wic));
                }
                return tagInfo;
            } else {
                //普通表单字段和数据表格字段处理
                if (isInTable) {
                    // Plain form and data-table fields mark the cell through addCellMerge before
                    // their value is formatted.
                    wic.addCellMerge();
                }
                String componentKey = dataJson.has("componentKey") ? dataJson.getString("componentKey") : "";
                // An empty componentKey skips every branch and falls through to the empty TagInfo
                // at the end.
                if (PrintUtil.isNotEmpty(componentKey)) {
                    // Image components insert one picture per id next to the tag's run. They need
                    // both optionIds and optionTypes, and the tag text then falls through to the
                    // empty result.
                    if (ComponentConfig.isImageComponent(componentKey)) {
                        if (dataJson.has("optionIds") && dataJson.has("optionTypes")) {
                            String imageIds = dataJson.getString("optionIds");
                            String imageTypes = dataJson.getString("optionTypes");
                            addPicture(imageIds, imageTypes, para, run, fieldConversionConfig);
                        }
                    } else if (PlaceholderType.commenttable.equals(fieldConversionConfig.getPlaceholderType())) {
                        // Comment tables are drawn only inside a table cell: their text and
                        // signatures go at the end of the paragraph. Elsewhere the tag is simply
                        // blanked.
                        if (isInTable) {
                            String commList = dataJson.getString("commList");
                            //以单元格形式处理
                            JSONArray arrayList = JSONArray.fromObject(commList);
                            if (PrintUtil.isNotEmpty(arrayList)) {
                                commentTableAsTable(arrayList, para, run, fieldConversionConfig);
                            }
                        }
                        return new TagInfo();
                    } else if (PlaceholderType.transverseCommentTable.equals(fieldConversionConfig.getPlaceholderType())) {
                        // The horizontal comment table spreads comments across cells of the
                        // current row and adds rows as needed. Outside a table the tag is blanked.
                        if (isInTable) {
                            String commList = dataJson.getString("commList");
                            transverseCommentTable(commList, para, run, fieldConversionConfig, wic);
                        }
                        return new TagInfo();
                    } else if (ComponentType.NumberComponent.toString().equalsIgnoreCase(componentKey) || ComponentType.Monitor.toString().equalsIgnoreCase(componentKey)) {
                        return new TagInfo(PrintsHelper.findNumberCapital(dataJson.getString("content"), fieldConversionConfig, null));
                    } else if (ComponentType.Money.toString().equalsIgnoreCase(componentKey)) {
                        return new TagInfo(PrintsHelper.findNumberCapital(dataJson.getString("content"), fieldConversionConfig, dataJson));
                    } else if (ComponentConfig.isDateComponent(componentKey)) {
                        return new TagInfo(PrintsHelper.findDateContent(dataJson.getString("content"), fieldConversionConfig, dataJson));
                    } else if (dataJson.containsKey("detailList")) {
                        return handleDetailListContent(dataJson, fieldConversionConfig, para, run, runIndex);
                    } else {
                        // Rich rendering needs both renderingMethod "rich" and HTML content.
                        // HtmlToWord then writes into the paragraph and the tag becomes empty.
                        // HTML that is not rendered rich is reduced to text with Jsoup, whose
                        // text() also collapses line breaks and runs of whitespace.
                        if (ComponentType.TextArea.toString().equals(componentKey)) {
                            //处理多行文本框
                            String renderingMethod = fieldConversionConfig.getRenderingMethod();
                            String content = dataJson.getString("content");
                            if ("rich".equalsIgnoreCase(renderingMethod) && PrtAnalysisUtil.checkContentIsHtml(content)) {
                                //处理富文本
                                HtmlToWord.execute(content, fieldConversionConfig, para, run, runIndex);
                                return new TagInfo();
                            } else if (PrtAnalysisUtil.checkContentIsHtml(content)) {
                                content = Jsoup.parse(content).text();
                            }
                            //普通文本框
                            return new TagInfo(content);
                        } else {
                            //单行文本框和其它组件
                            return new TagInfo(dataJson.getString("content"));
                        }
                    }
                }
            }
        } else if (tagString.indexOf(".") > 0) {
            //可能是子表标签
            TagInfo tagInfo = new TagInfo();
            if (isInTable) {
                tagInfo.setInDataTable(true);
                tagInfo.setContent(dealWithDataTableByTable(para, null, fieldConversionConfig, wic));
            }
            return tagInfo;
        }
        return new TagInfo();
    }

    private TagInfo handleDetailListContent(JSONObject dataJson, FieldConversionConfig fieldConversionConfig, XWPFParagraph para, XWPFRun run, int runIndex) throws IOException, InvalidFormatException {
        // The field JSON is mapped onto PrtFillFieldData. For display option "all", an empty
        // detail list gets one blank detail, so the full option list is still shown with check
        // boxes.
        PrtFillFieldData prtFillFieldData = (PrtFillFieldData) JsonUtil.transformObj(dataJson, PrtFillFieldData.class);
        String displayOption = fieldConversionConfig.getDisplayOption();
        List<PrtFillFieldDataDetail> detailList = prtFillFieldData.getDetailList();

        if ("all".equalsIgnoreCase(displayOption)) {
            if (CollectionUtils.isEmpty(detailList)) {
                detailList.add(PrtFillFieldDataDetail.Builder.builder().build());
            }
        }

        if (CollectionUtils.isEmpty(detailList)) {
            return new TagInfo();
        }

        // Each detail's runs go right after the tag's run, so the details are taken last first.
        Collections.reverse(detailList);
        // The separator comes from the configuration for Word templates. The value "wrap" means a
        // line break between options instead of a text separator.
        String montage = FieldConversionConfigUtil.findMontage(fieldConversionConfig.getMontage(), TemplateTypeEnum.word);

        // Example: with details A and B reversed to B, A, B's runs go in after the tag run first,
        // then A's runs go in at the same spot ahead of them, so the paragraph reads A then B. For
        // "all", the full option list is fetched once and merged with each detail's selections,
        // which sets the check marks.
        if ("all".equalsIgnoreCase(displayOption)) {
            List<PrtFillFieldDataOption> dataOptionList = listFieldDataOptionList(prtFillFieldData);
            for (PrtFillFieldDataDetail detail : detailList) {
                handleOptionListContent(listFieldDataOptionList(dataOptionList, detail.getOptionDataList()), true, montage, para, run, runIndex);
            }
        } else {
            for (PrtFillFieldDataDetail detail : detailList) {
                handleOptionListContent(detail.getOptionDataList(), false, montage, para, run, runIndex);
            }
        }
        // The option runs are the visible output, so the tag's own text is replaced by the empty
        // content.
        return new TagInfo();
    }

    /**
     * Inserts new runs directly after position runIndex in the order of the options. Example with
     * runIndex 3 and check boxes: option 0 gets a box at 4 and text at 5, and option 1 gets a box
     * at 6 and text at 7. Without boxes the texts land at 4, 5, 6 and so on.
     */
    private void handleOptionListContent(List<PrtFillFieldDataOption> optionDataList, Boolean showCheckBox, String montage, XWPFParagraph para, XWPFRun run, int runIndex) throws IOException, InvalidFormatException {
        if (CollectionUtils.isEmpty(optionDataList)) {
            return;
        }

        int optionDataListSize = optionDataList.size();
        int lastIndex = optionDataList.size() - 1;

        int addIndex = 1;
        // Text runs take the tag run's character properties, so inserted text looks like the
        // placeholder. Check-box runs do not get these properties.
        CTRPr rPr = run.getCTR().getRPr();

        for (int i = 0; i < optionDataListSize; i++) {
            PrtFillFieldDataOption prtFillFieldDataOption = optionDataList.get(i);

            if (showCheckBox) {
                XWPFRun xwpfRun = para.insertNewRun(runIndex + i + addIndex);
                // The box image is read from the classpath resource "/word/checkBox.png". A null
                // checked flag is drawn as unchecked.
                InputStream inputStream = this.getClass().getResourceAsStream("/word/checkBox.png");
                boolean checked = prtFillFieldDataOption.getChecked() == null ? false : prtFillFieldDataOption.getChecked();
                WordCheckBox.addCheckBox(xwpfRun, inputStream, checked);
                addIndex++;
            }

            XWPFRun xwpfRun = para.insertNewRun(runIndex + i + addIndex);
            xwpfRun.getCTR().setRPr(rPr);
            String content = prtFillFieldDataOption.getContent();
            // With "wrap", a break follows every option except the last. Otherwise the separator
            // is appended to every option except the last, so X, Y, Z with "," give the runs "X,",
            // "Y," and "Z".
            if (montage.equalsIgnoreCase("wrap")) {
                xwpfRun.setText(content, 0);
                if (i < lastIndex) {
                    xwpfRun.addBreak();
                }
            } else {
                if (i < lastIndex) {
                    xwpfRun.setText(prtFillFieldDataOption.getContent() + montage, 0);
                } else {
                    xwpfRun.setText(prtFillFieldDataOption.getContent(), 0);
                }
            }
        }
    }

    /**
     * 获取多级字段的内容
     *
     * @param data  多级字段标签
     * @param value 默认值
     * @return 字段内容
     */
    public String getFiledDataContent(String data, String value) {
        // Expects a dotted tag such as "order.code" and reads params "order"; a tag without "."
        // makes substring throw. The result is the parent's "content" when its componentKey
        // supports chain data. It is "" when the key is unsupported or content is missing. The
        // given value comes back when the parent has no componentKey or is not a JSON object.
        int index = data.indexOf(".");
        String filed = data.substring(0, index);
        data = this.params.get(filed);
        if (JsonUtil.isJsonObj(data)) {
            JSONObject dataJson = JSONObject.fromObject(data);
            String content = "";
            if (!ObjectUtil.isNull(dataJson) && dataJson.has("componentKey")) {
                String componentKey = dataJson.getString("componentKey");
                if (PrintUtil.isNotEmpty(componentKey) && PrintsHelper.supportFiledChainData(componentKey) && dataJson.has("content")) {
                    content = dataJson.getString("content");
                }
            } else {
                return value;
            }
            value = content;
        }
        return value;
    }

    /**
     * 段落打标
     *
     * @param para      段落
     * @param isInTable 是否在表格中
     */
    private void replaceInParagraph(XWPFParagraph para, boolean isInTable, WordInfoConfig wic) {
        // Word often splits one tag over several runs, for example "#{", "na" and "me}". The whole
        // paragraph text is therefore tested first. The loop then handles a tag that sits inside
        // one run, or collects a split tag from beginRun to endRun and writes the result into the
        // first of those runs.
        if (matcher(para.getParagraphText()).find()) {
            List<XWPFRun> runs = para.getRuns();
            StringBuilder tagContent = new StringBuilder();
            int beginRun = 0, endRun = 0;
            // isAsynch is set once a run opened a tag with "#{" that the run did not close.
            // isUpStr is set when a run ends with "#", so its "{" may open the next run.
            boolean isAsynch = false, isUpStr = false;//同步标志 异步标志
            // endTempContent carries an unfinished tag tail from one replaced run into the next
            // run. isFirstRun allows that tail to be put in front of the next visited run only
            // once.
            String endTempContent = "";
            boolean isFirstRun = true;//是否为每个字段的第一个run
            for (int runPos = 0; runPos < runs.size(); runPos++) {//从第一个run开始
                XWPFRun run = runs.get(runPos);
                try {
                    if (run != null) {
                        String runText = run.getText(run.getTextPosition());
                        // The carried tail is written back into the run, so the replacement below
                        // and the joining of split runs both see the complete text.
                        if (PrintUtil.isNotEmpty(endTempContent) && isFirstRun) {
                            runText = endTempContent + runText;
                            runs.get(runPos).setText(runText, 0);
                            endTempContent = "";
                            isFirstRun = false;//已经将上一个字段的数据添加完成
                        }
                        if (PrintUtil.isNotEmpty(runText)) {
                            //是否同步结束
                            boolean inOneRun = matcher(runText).find() && (isUpStr || !isAsynch);
                            if (inOneRun) {
                                //同步找到
                                String tagString = findTagInfo(runText);
                                //查找是否为指定属性
                                TagInfo tagInfo = findReplValue(tagString, para, run, runPos, isInTable, wic);
                                // Carriage returns are removed so that only "\n" later turns into
                                // line breaks.
                                String replValue = tagInfo.getContent().replace("\r", "");
                                //找到需要替换的内容
                                String replaced = runText.replace(tagString, replValue);
                                //在替换之后如果内部再次出现替换字符串，则一起替换
                                String endValue = replaceInRunText(replaced, para, run, runPos, isInTable, wic);//endValue为替换后的结果内容
                                //替换内容为空和多字段同行替换问题
                                if (PrintUtil.isNotEmpty(endValue)) {
                                    if (endValue.contains("#{")) {
                                        int closeIndex = endValue.indexOf("}");
                                        int openIndex = endValue.indexOf("#{");
                                        // Any "#{" still left after replaceInRunText is the start
                                        // of a tag that is not closed in this run. It is cut off
                                        // and prepended to the next run so that run can complete
                                        // it. Example: runs "#{a}#{b", "}" with a→"1". This run
                                        // becomes "1", endTempContent becomes "#{b", and the next
                                        // run becomes "#{b}" and is replaced in one pass. No "}"
                                        // at all gives closeIndex -1, which also takes this branch.
                                        if (closeIndex < openIndex) {//第一个字段的处理
                                            endTempContent = endValue.substring(openIndex);
                                            endValue = endValue.substring(0, openIndex);
                                        }
                                    } else if (endValue.contains("#") && endValue.endsWith("#")) {
                                        endTempContent = "#";
                                        endValue = endValue.substring(0, endValue.length() - 1);
                                    } else {
                                        endTempContent = "";
                                    }
                                    // A non-empty result allows the next run to receive the
                                    // carried tail. An empty result clears the tail.
                                    isFirstRun = true;
                                } else {
                                    endTempContent = "";
                                    isFirstRun = false;
                                }
                                // A sub-form tag has already rewritten the table cells, so the
                                // rest of this paragraph is left alone, and the wrap setting at
                                // the end is skipped as well.
                                if (tagInfo.getInDataTable()) {
                                    return;
                                }
                                // The whole result goes into this run, then any "\n" in it is
                                // split into separate runs with breaks.
                                run.setText(endValue, 0);
                                handleDocLineFeed(run, para, runPos, endValue);
                            } else {
                                // An opening "#{" starts collecting a split tag, but only if none
                                // is already open.
                                if (runText.contains("#{") && !isAsynch) {//开始标志
                                    beginRun = runPos;
                                    isAsynch = true;
                                    isUpStr = false;
                                } else if (runText.contains("#") && runText.endsWith("#") && !isAsynch) {
                                    beginRun = runPos;
                                    isUpStr = true;
                                } else if (isUpStr) {
                                    isAsynch = runText.contains("{") && runText.startsWith("{");
                                    isUpStr = false;
                                }
                                // The closing run is recorded only when it comes after the opening
                                // run, so a "}" in the opening run itself does not end the tag.
                                if (runText.contains("}") && isAsynch && runPos > beginRun) {//结束标志
                                    endRun = runPos;
                                }
                                // Once both ends are known, the texts of all runs from beginRun to
                                // endRun are joined and handled as one string.
                                if (beginRun < endRun) {
                                    for (int r = beginRun; r <= endRun; r++) {
                                        XWPFRun tempRun = runs.get(r);
                                        tagContent.append(tempRun.getText(tempRun.getTextPosition()));//将标签的内容进行拼接
                                    }
                                    String connectedRuns = tagContent.toString();
                                    if (matcher(connectedRuns).find()) {
                                        XWPFRun firstRun = runs.get(beginRun);
                                        String tagString = findTagInfo(connectedRuns);
                                        // The run range is stored on wic. Vertical data-table
                                        // filling uses startRun as the index of the run that
                                        // receives each row's value.
                                        wic.setStartRun(beginRun);
                                        wic.setEndRun(endRun);
                                        //查找标签内容的替换值
                                        TagInfo tagInfo = findReplValue(tagString, para, firstRun, runPos, isInTable, wic);
                                        String replValue = tagInfo.getContent();
                                        String replaced = connectedRuns.replace(tagString, replValue);
                                        // 如果属性为数据表格，替换值里面可能还有待替换的数据和表格标记
                                        String endValue = replaceInRunText(replaced, para, run, runPos, isInTable, wic);
                                        if (tagInfo.getInDataTable()) {
                                            return;//如果是数据表，则直接返回
                                        }
                                        if (PrintUtil.isNotEmpty(endValue)) {
                                            if (endValue.contains("#{")) {
                                                int closeIndex = endValue.indexOf("}");
                                                int openIndex = endValue.indexOf("#{");
                                                if (closeIndex < openIndex) {//第一个字段的处理
                                                    endTempContent = endValue.substring(openIndex);
                                                    endValue = endValue.substring(0, openIndex);
                                                }
                                            } else if (endValue.contains("#") && endValue.endsWith("#")) {
                                                endTempContent = "#";
                                                endValue = endValue.substring(0, endValue.length() - 1);
                                            } else {
                                                endTempContent = "";
                                            }
                                        } else {
                                            endTempContent = "";//字段内容为空的情况
                                        }
                                        // The whole result goes into the first run. The other runs
                                        // of the tag are blanked but kept, so run positions stay
                                        // stable for the rest of the loop.
                                        firstRun.setText(endValue, 0);
                                        // 成功替换后，其余属性置空
                                        for (int r = beginRun + 1; r <= endRun; r++) {
                                            XWPFRun partNext = runs.get(r);
                                            partNext.setText("", 0);
                                        }
                                        handleDocLineFeed(firstRun, para, runPos, endValue);
                                    }
                                    // All split-tag state is reset, so the next tag in the
                                    // paragraph starts from scratch.
                                    tagContent = new StringBuilder();
                                    beginRun = 0;
                                    endRun = 0;
                                    isAsynch = false;
                                    isUpStr = false;
                                    isFirstRun = true;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    log.error("err", e);
                }
            }
        }
        // Every paragraph that is not left early is set to word-wrap, whether or not it held a
        // tag.
        para.setWordWrapped(true);
    }

    public void handleDocLineFeed(XWPFRun run, XWPFParagraph para, int runPosition, String value) {
        // Java's split drops trailing empty strings, so "a\n" gives a single part and nothing
        // changes. Example "a\nb": the run is blanked, then "a" followed by a break is inserted at
        // runPosition and "b" at runPosition+1. Both new runs copy the run's character properties.
        if (!"".equals(value) && value.contains("\n")) {
            String[] split = value.split("\n");
            int length = split.length;
            if (length <= 1) {
                return;
            }
            log.info("调用word换行处理方法");
            run.setText("", 0);
            for (int i = 0; i < length; i++) {
                XWPFRun xwpfRun = para.insertNewRun(i + runPosition);
                xwpfRun.getCTR().setRPr(run.getCTR().getRPr());
                xwpfRun.setText(split[i], 0);
                if (i == length - 1) {
                    break;
                }
                xwpfRun.addBreak();
            }
        }
    }

    /**
     * 将内容 按换行处理
     *
     * @param content 内容
     * @param para    段落
     * @param oldRun  提供样式的run
     */
    public void handleDocParaTabAndWrap(String content, XWPFParagraph para, XWPFRun oldRun) {
        // Runs are appended at the end of the paragraph, not at the tag's position. Each line,
        // including the last, is followed by a break, so comment blocks always end with a line
        // break. Empty content adds nothing, and errors are only logged.
        try {
            if (PrintUtil.isNotEmpty(content)) {
                if (content.contains("\n")) {
                    String[] split = content.split("\n");
                    for (String s : split) {
                        XWPFRun tempRun = para.createRun();
                        tempRun.getCTR().setRPr(oldRun.getCTR().getRPr());
                        tempRun.setText(s);
                        tempRun.addBreak();
                    }
                } else {
                    XWPFRun tempRun = para.createRun();
                    tempRun.getCTR().setRPr(oldRun.getCTR().getRPr());
                    tempRun.setText(content);
                    tempRun.addBreak();
                }
            }
        } catch (Exception e) {
            log.error("err", e);
        }
    }

    /**
     * 意见表以单元格的形式处理
     *
     * @param arrayList 意见列表
     * @param para      段落
     * @param oldRun    提供样式的run
     */
    private void commentTableAsTable(JSONArray arrayList, XWPFParagraph para, XWPFRun oldRun, FieldConversionConfig fieldConversionConfig) {
        // Each comment's "content" has its double quotes removed. Literal backslash-n sequences
        // become newlines and literal backslash-t sequences become four spaces before the text is
        // appended. A non-empty signatureId adds the signature picture and a break run after the
        // text.
        for (Object o : arrayList) {
            JSONObject obj = JSONObject.fromObject(o.toString());
            String comms = obj.getString("content");
            if (PrintUtil.isNotEmpty(comms)) {
                comms = comms.replace("\"", "");
                comms = comms.replaceAll("\\\\n", "\n");
                comms = comms.replaceAll("\\\\t", "    ");
                this.handleDocParaTabAndWrap(comms, para, oldRun);
                String signatureId = obj.getString("signatureId");
                if (PrintUtil.isNotEmpty(signatureId)) {
                    XWPFRun sigRun = para.createRun();
                    this.saveSignatureImg(signatureId, para, sigRun, fieldConversionConfig, "png");
                    para.createRun().addBreak();
                }

            }
        }
    }

    /**
     * 查找标签信息
     *
     * @param tagInfo 包含标签的文本
     * @return 第一个标签
     */
    private String findTagInfo(String tagInfo) {
        // Returns the text from the first "#{" up to and including the next "}". Example:
        // "x#{a}y#{b}" gives "#{a}". Without "#{", substring(-1) throws, which is caught and gives
        // "". With "#{" but no later "}", endIndex is -1 and the result is also "".
        try {
            int startIndex = tagInfo.indexOf("#{");
            String endStr = tagInfo.substring(startIndex);
            int endIndex = endStr.indexOf("}");
            return endStr.substring(0, endIndex + 1);
        } catch (Exception e) {
            log.error("err", e);
            return "";
        }
    }

    private void handleOperationNode(XWPFParagraph para, XWPFRun run, FieldConversionConfig fieldConversionConfig) {
        // Comments are queried only when params contain "dataId". Each comment is shaped by
        // CommonTable with the configuration's comment settings and appended as text. A signature
        // picture and a break styled like the tag run follow when a signature id exists.
        if (this.params.containsKey("dataId")) {
            List<PrtCommentData> commentDataList = PrintsHelper
                    .queryNodeComment(this.params, fieldConversionConfig, this.employee);
            if (PrintUtil.isNotEmpty(commentDataList)) {
                for (PrtCommentData commentData : commentDataList) {
                    CommonTable commonTable = new CommonTable(commentData, fieldConversionConfig.getCommentConfig());
                    this.handleDocParaTabAndWrap(commonTable.getContent(), para, run);
                    if (PrintUtil.isNotEmpty(commonTable.getSignatureId())) {
                        this.saveSignatureImg(commonTable.getSignatureId(), para, para.createRun(), fieldConversionConfig, "png");
                        XWPFRun tempRun = para.createRun();
                        tempRun.getCTR().setRPr(run.getCTR().getRPr());
                        tempRun.addBreak();
                    }
                }
            }
        }
    }

    /**
     * 给文档插入一张图片
     */
    private void addPicture(XWPFParagraph para, XWPFRun run, FieldConversionConfig config) {
        // Inserts the picture bytes held by the configuration. The picture type comes from the
        // image type's string form, and the picture data is added to the package to get a
        // relationship id and a picture number. createPicture then places it at run with the
        // configured width and height. Failures are only logged.
        byte[] byteArray = config.getImageByte();
        ByteArrayInputStream byteInputStream = new ByteArrayInputStream(byteArray);
        int picType = WordPictureUtil.findPictureType(config.getImageType().toString());
        try {
            String relId = this.docx.addPictureData(byteInputStream, picType);
            int id = this.docx.getNextPicNameNumber(picType);
            this.docx.createPicture(relId, id, config.getImgWidth(), config.getImgHeight(), para, run);
        } catch (Exception e) {
            log.error("err", e);
        }
    }

    /**
     * 按一定大小以及间隔给文档插入图片
     *
     * @param imageIds 图片id
     */
    private void addPicture(String imageIds, String imageTypes, XWPFParagraph para, XWPFRun run, FieldConversionConfig config) {
        // imageIds and imageTypes are split into parallel arrays. Nothing is inserted if either is
        // missing, empty, or their lengths differ, because each id is paired with the type at the
        // same index.
        String[] options = PrintsHelper.getArrayByString(imageIds);
        String[] optionTypes = PrintsHelper.getArrayByString(imageTypes);
        if (options == null || optionTypes == null || options.length <= 0 || options.length != optionTypes.length) {
            return;
        }
        for (int o = 0; o < options.length; o++) {
            String type = PrintsHelper.findImageType(options[o], optionTypes[o]);
            String fileId = options[o];
            FileData fileData = null;
            InputStream is = null;
            InputStream inputStream = null;
            File tempFile = null;
            // Each image is fetched by its file id and copied to a temporary file, then read back
            // into bytes and inserted at run. A failing image is logged and skipped, so the
            // remaining images are still tried.
            try {
                fileData = PrintCoreFileUtil.findFileDataByFileId(PrintUtil.parseLong(fileId), null);
                is = fileData.getInputStream();
                if (is != null) {
                    tempFile = FileUtils.createTmpFile(is, fileData.getFileObj().getName(), fileData.getFileObj().getExtName());
                    inputStream = Files.newInputStream(tempFile.toPath());
                    byte[] byteArray = inputStream2ByteArray(inputStream);
                    ByteArrayInputStream byteInputStream = new ByteArrayInputStream(byteArray);
                    int picType = WordPictureUtil.findPictureType(type);
                    String relId = docx.addPictureData(byteInputStream, picType);
                    int id = docx.getNextPicNameNumber(picType);
                    docx.createPicture(relId, id, config.getImgWidth(), config.getImgHeight(), para, run);

                }
            } catch (Exception e) {
                log.error("err", e);
            } finally {
                if (is != null) {
                    IoUtil.close(is);
                }
                if (fileData != null) {
                    fileData.closeStream();
                }
                FileUtil.closeStream(inputStream);
                FileUtil.deleteFile("delete temporary form image file error", tempFile);
            }
        }
    }

    /**
     * 保存图片
     *
     * @param imageFileId 图片id
     * @param type        图片类型
     */
    private void saveSignatureImg(String imageFileId, XWPFParagraph para, XWPFRun run, FieldConversionConfig fieldConversionConfig, String type) {
        // Same fetch, temporary file and insert sequence as the image component, but looked up by
        // image id. The callers in this class always pass "png" as the type. Failures are logged,
        // and the finally block closes the streams and removes the temporary file.
        InputStream inputStream = null;
        FileData fileData = null;
        InputStream is = null;
        File tempFile = null;
        try {
            fileData = PrintCoreFileUtil.findFileDataByImageId(PrintUtil.parseLong(imageFileId), null);
            inputStream = fileData.getInputStream();
            tempFile = FileUtils.createTmpFile(inputStream, fileData.getFileObj().getName(), fileData.getFileObj().getExtName());
            is = new FileInputStream(tempFile);
            byte[] byteArray = inputStream2ByteArray(is);
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(byteArray);
            int picType = WordPictureUtil.findPictureType(type);
            String relId = docx.addPictureData(byteInputStream, picType);
            int id = docx.getNextPicNameNumber(picType);
            docx.createPicture(relId, id, fieldConversionConfig.getImgWidth(), fieldConversionConfig.getImgHeight(), para, run);
        } catch (Exception e) {
            log.error("err", e);
        } finally {
            if (inputStream != null) {
                IoUtil.close(inputStream);
            }
            if (fileData != null) {
                fileData.closeStream();
            }
            FileUtil.closeStream(is);
            FileUtil.deleteFile("delete temporary form image file error", tempFile);
        }
    }

    /**
     * 填充意见表及签名到word文档(控件之间横向以表格格式填充)
     */
    private void transverseCommentTable(String content, XWPFParagraph para, XWPFRun oldRun, FieldConversionConfig
            fieldConversionConfig, WordInfoConfig wic) {
        // Comments are laid out left to right starting at the tag's cell. When the row runs out of
        // cells, a new row is inserted below, copied from the tag's row, and filling resumes at
        // the starting column. Example: start column 1 in a three-cell row with 5 comments fills
        // cells 1 and 2 of row r, then of row r+1, then cell 1 of row r+2.
        XWPFTable handleTable = wic.getHandleTable();
        int rowIndex = wic.getRowIndex();
        XWPFTableRow tempRow = handleTable.getRow(rowIndex);
        if (PrintUtil.isNotEmpty(content)) {
            JSONArray array = null;
            try {
                array = JSONArray.fromObject(content);
            } catch (Exception e) {
                log.error("err", e);
            }
            // Content that does not parse as a JSON array is logged and leaves the cells
            // unchanged.
            if (CollectionUtils.isNotEmpty(array)) {
                int cellIndex = wic.getCellIndex();
                XWPFTableRow row = tempRow;
                int tempRowIndex = rowIndex;

                for (int a = 0; a < array.size(); a++) {
                    if (a > 0) {
                        if (cellIndex >= row.getTableCells().size()) {
                            cellIndex = wic.getCellIndex();
                            tempRowIndex++;
                            row = WordHelper.insertNewTableRow(tempRow, tempRowIndex, handleTable);
                            WordHelper.copyTableRow(row, tempRow);
                        }
                    }
                    XWPFTableCell cell = row.getCell(cellIndex);
                    cellIndex++;
                    List<XWPFParagraph> tempList = cell.getParagraphs();
                    if (CollectionUtils.isNotEmpty(tempList)) {
                        // Extra paragraphs in the target cell are blanked, and the comment text
                        // and signature are appended to the cell's first paragraph, styled like
                        // the tag run.
                        XWPFParagraph temp = tempList.get(0);
                        for (int p = 1; p < tempList.size(); p++) {
                            XWPFParagraph xp = tempList.get(p);
                            for (XWPFRun xr : xp.getRuns()) {
                                xr.setText("", 0);
                            }
                        }
                        CommonTable commonTable = new CommonTable(JSONObject.fromObject(array.get(a).toString()), "WORD");
                        this.handleDocParaTabAndWrap(commonTable.getContent(), temp, oldRun);
                        if (PrintUtil.isNotEmpty(commonTable.getSignatureId())) {
                            this.saveSignatureImg(commonTable.getSignatureId(), temp, temp.createRun(), fieldConversionConfig, "png");
                        }
                    } else {
                        // A cell without paragraphs ends the fill, and any remaining comments are
                        // dropped.
                        return;
                    }
                }
            }
        } else {
            // No comments: every run of the tag's paragraph is blanked, so the placeholder
            // disappears.
            List<XWPFRun> runs = para.getRuns();
            if (CollectionUtils.isNotEmpty(runs)) {
                for (XWPFRun partNext : runs) {
                    partNext.setText("", 0);
                }
            }
        }
    }

    /**
     * 以表格的形式处理数据表的数据项
     *
     * @param json   数据项内容
     * @param config 字段配置
     * @param wic    表格处理信息
     */
    private String dealWithDataTableByTable(XWPFParagraph para, String json, FieldConversionConfig config, WordInfoConfig wic) throws IOException, InvalidFormatException {
        // Only direction "transverse" fills across the row. Any other value, including null, fills
        // down the column.
        if ("transverse".equals(config.getDirection())) {//横向数据表格
            return transverseDataTableByTable(json, config, wic);
        }
        return verticalDataTableByTable(para, json, config, wic);//竖向数据表格
    }

    /**
     * 从指定的列开始，横向填充数据项
     */
    private String transverseDataTableByTable(String content, FieldConversionConfig config, WordInfoConfig wic) throws IOException, InvalidFormatException {
        // An empty value hands the span from the tag's cell to the end of the row to
        // mergeCellsHorizontally, and the tag's text becomes "".
        XWPFTable handleTable = wic.getHandleTable();
        XWPFTableRow row = handleTable.getRow(wic.getRowIndex());
        if (PrintUtil.isEmpty(content)) {
            WordHelper.mergeCellsHorizontally(row, wic.getCellIndex(), row.getTableCells().size(), true);
            return "";
        }
        XWPFTableCell cell = row.getCell(wic.getCellIndex());
        JSONObject dataJson = JSONObject.fromObject(content);
        // A missing componentKey yields "". A missing or unparsable contentList yields null, and
        // an empty or null list is handled like empty content.
        String componentKey = findStringForJsonObject(dataJson, "componentKey");
        JSONArray dataList = findJsonArrayForJsonObject(dataJson);
        if (CollectionUtils.isEmpty(dataList)) {
            WordHelper.mergeCellsHorizontally(row, wic.getCellIndex(), row.getTableCells().size(), true);
        } else {
            // Cells are added when the items would run past the row's end, each copied from the
            // tag's cell with its width. Example: 4 items from column 2 in a five-cell row gives 4
            // + 2 − 5 = 1 new cell.
            int createCellSize = dataList.size() + wic.getCellIndex() - row.getTableCells().size();
            if (createCellSize > 0) {
                for (int i = 0; i < createCellSize; i++) {
                    XWPFTableCell createCell = row.addNewTableCell();
                    WordHelper.copyTableCell(createCell, cell);
                    createCell.setWidth(cell.getWidth() + "");
                }
            }
            int cellSize = row.getTableCells().size();

            // Item i goes into the first paragraph of cell cellIndex + i, after the cell's other
            // paragraphs are blanked. Writing starts at run 0.
            for (int i = 0; i < dataList.size(); i++) {
                XWPFTableCell insertCell = row.getCell(wic.getCellIndex() + i);
                List<XWPFParagraph> tempList = insertCell.getParagraphs();
                if (CollectionUtils.isNotEmpty(tempList)) {
                    for (int p = 1; p < tempList.size(); p++) {
                        XWPFParagraph xp = tempList.get(p);
                        for (XWPFRun xr : xp.getRuns()) {
                            xr.setText("", 0);
                        }
                    }
                }
                List<XWPFParagraph> paragraphs = insertCell.getParagraphs();
                JSONObject object = JSONObject.fromObject(dataList.get(i).toString());
                handleDataTableContent(object, paragraphs.get(0), componentKey, config, 0);
            }

            // Cells left after the last item are merged. Example: 6 cells, start column 1 and 3
            // items leave 2 cells, so the merge runs from index 6 − 2 − 1 = 3, the last filled
            // cell, up to 6.
            int margeSize = cellSize - wic.getCellIndex() - dataList.size();
            if (margeSize > 0) {
                WordHelper.mergeCellsHorizontally(row, cellSize - margeSize - 1, cellSize, false);
            }
        }
        return "";
    }

    private void handleVerticalDataTableDetailList(JSONObject dataJson, XWPFParagraph para, FieldConversionConfig config, WordInfoConfig wic) throws IOException, InvalidFormatException {
        PrtFillFieldData prtFillFieldData = (PrtFillFieldData) JsonUtil.transformObj(dataJson, PrtFillFieldData.class);
        List<PrtFillFieldDataDetail> detailList = prtFillFieldData.getDetailList();
        String displayOption = config.getDisplayOption();
        // For "all", the detail list is padded with blank details up to the row count of params
        // "<subFormTitle>serial", so every sub-form row gets a line of unchecked options. Example:
        // 3 serial rows and 1 detail add 2 blanks. Errors are logged and the padding is skipped.
        if ("all".equalsIgnoreCase(displayOption)) {
            try {
                String subFormTitle = prtFillFieldData.getSubFormTitle();
                if (StringUtils.isNotEmpty(subFormTitle) && this.params.containsKey(subFormTitle + "serial")) {
                    JSONObject serialJson = JSONObject.fromObject(this.params.get(subFormTitle + "serial"));

                    JSONArray array = JSONArray.fromObject(serialJson.getString("contentList"));
                    if (array != null && array.size() > 0) {
                        if (CollectionUtils.isEmpty(detailList)) {
                            for (int i = 0; i < array.size(); i++) {
                                detailList.add(PrtFillFieldDataDetail.Builder.builder().build());
                            }
                        } else {
                            int arraySize = array.size();
                            int detailSize = detailList.size();
                            int diff = Math.max(0, arraySize - detailSize);
                            for (int i = 0; i < diff; i++) {
                                detailList.add(PrtFillFieldDataDetail.Builder.builder().build());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                log.error("err", e);
            }
        }
        // No details at all: the tag's paragraph is blanked and no rows are touched.
        if (CollectionUtils.isEmpty(detailList)) {
            List<XWPFRun> runs = para.getRuns();
            if (CollectionUtils.isNotEmpty(runs)) {
                for (XWPFRun partNext : runs) {
                    partNext.setText("", 0);
                }
            }
            return;
        }
        XWPFTable handleTable = wic.getHandleTable();
        // addRow counts the rows this template row already spans, starting at 1. Example: with two
        // sub-form tags in row 4 and 3 details, the first tag inserts rows 5 and 6 and raises
        // addRow to 3. The second tag then writes into those same rows instead of inserting more.
        int addRow = wic.getAddRow();
        int rowIndex = wic.getRowIndex();
        XWPFTableRow tempRow = handleTable.getRow(rowIndex);
        int beginRun = wic.getStartRun();


        List<PrtFillFieldDataOption> dataOptionList = new ArrayList<>();
        if ("all".equalsIgnoreCase(displayOption)) {
            dataOptionList = listFieldDataOptionList(prtFillFieldData);
        }


        for (int a = 0; a < detailList.size(); a++) {
            XWPFParagraph temp = para;
            if (a > 0) {
                XWPFTableRow row;
                if (addRow > a) {//可以判断一个字段占几行
                    row = handleTable.getRow(rowIndex + a);
                } else {
                    row = WordHelper.insertNewTableRow(tempRow, rowIndex + a, handleTable);
                    WordHelper.copyTableRow(row, tempRow);
                    addRow++;
                    wic.setAddRow(addRow);
                }
                // Each added row is written in the same column as the tag. Its first paragraph
                // receives the value after the other paragraphs are blanked.
                XWPFTableCell cell = row.getCell(wic.getCellIndex());
                List<XWPFParagraph> tempList = cell.getParagraphs();
                if (CollectionUtils.isNotEmpty(tempList)) {
                    temp = tempList.get(0);
                    for (int p = 1; p < tempList.size(); p++) {
                        XWPFParagraph xp = tempList.get(p);
                        for (XWPFRun xr : xp.getRuns()) {
                            xr.setText("", 0);
                        }
                    }
                } else {
                    return;
                }
            }
            // Detail a is written starting at the tag's first run index, with check marks taken
            // from the full option list for "all".
            handleDataTableContent(detailList.get(a), dataOptionList, temp, config, beginRun);
        }
    }

    /**
     * 以竖向的形式填充数据表数据项
     */
    private String verticalDataTableByTable(XWPFParagraph para, String json, FieldConversionConfig config, WordInfoConfig wic) throws IOException, InvalidFormatException {
        // Values with a detailList are filled as option lists. Other values fill one contentList
        // item per row, reusing or inserting rows just as the detail-list path does. A null or
        // empty json, as for a dotted tag missing from params, blanks the tag's paragraph.
        XWPFTable handleTable = wic.getHandleTable();
        int rowIndex = wic.getRowIndex();
        int addRow = wic.getAddRow();
        XWPFTableRow tempRow = handleTable.getRow(rowIndex);
        int beginRun = wic.getStartRun();
        if (PrintUtil.isNotEmpty(json)) {
            JSONObject dataJson = JSONObject.fromObject(json);
            if (dataJson.containsKey("detailList")) {
                handleVerticalDataTableDetailList(dataJson, para, config, wic);
                return "";
            }
            String componentKey = "";
            if (dataJson.has("componentKey")) {
                componentKey = dataJson.getString("componentKey");
            }
            JSONArray array = null;
            // An unparsable contentList is logged and leaves every row unfilled.
            try {
                array = JSONArray.fromObject(dataJson.getString("contentList"));
            } catch (Exception e) {
                log.error("err", e);
            }
            if (CollectionUtils.isNotEmpty(array)) {
                for (int a = 0; a < array.size(); a++) {
                    XWPFParagraph temp = para;
                    if (a > 0) {
                        XWPFTableRow row;
                        if (addRow > a) {//可以判断一个字段占几行
                            row = handleTable.getRow(rowIndex + a);
                        } else {
                            row = WordHelper.insertNewTableRow(tempRow, rowIndex + a, handleTable);
                            WordHelper.copyTableRow(row, tempRow);
                            addRow++;
                            wic.setAddRow(addRow);
                        }
                        XWPFTableCell cell = row.getCell(wic.getCellIndex());
                        List<XWPFParagraph> tempList = cell.getParagraphs();
                        if (CollectionUtils.isNotEmpty(tempList)) {
                            temp = tempList.get(0);
                            for (int p = 1; p < tempList.size(); p++) {
                                XWPFParagraph xp = tempList.get(p);
                                for (XWPFRun xr : xp.getRuns()) {
                                    xr.setText("", 0);
                                }
                            }
                        } else {
                            return "";
                        }
                    }
                    // Each item is a JSON object that is formatted by componentKey and written
                    // from run beginRun.
                    JSONObject object = JSONObject.fromObject(array.get(a).toString());
                    handleDataTableContent(object, temp, componentKey, config, beginRun);
                }
            }

        } else {
            List<XWPFRun> runs = para.getRuns();
            if (CollectionUtils.isNotEmpty(runs)) {
                for (XWPFRun partNext : runs) {
                    partNext.setText("", 0);
                }
            }
        }
        return "";
    }

    private void handleDataTableContent(PrtFillFieldDataDetail detail, List<PrtFillFieldDataOption> fieldDataOptionList, XWPFParagraph para, FieldConversionConfig config, int beginRun) throws IOException, InvalidFormatException {
        // Every run is blanked, and one is created if the paragraph has none. The options then go
        // after run beginRun, or after run 0 when the paragraph has fewer runs, such as a freshly
        // copied row.
        List<XWPFRun> runs = para.getRuns();
        if (CollectionUtils.isEmpty(runs)) {
            para.createRun();
            runs = para.getRuns();
        }
        for (XWPFRun partNext : runs) {
            partNext.setText("", 0);
        }

        XWPFRun run = runs.size() > beginRun ? runs.get(beginRun) : runs.get(0);
        int runIndex = runs.size() > beginRun ? beginRun : 0;
        String montage = FieldConversionConfigUtil.findMontage(config.getMontage(), TemplateTypeEnum.word);
        String displayOption = config.getDisplayOption();
        if ("all".equalsIgnoreCase(displayOption)) {
            handleOptionListContent(listFieldDataOptionList(fieldDataOptionList, detail.getOptionDataList()), true, montage, para, run, runIndex);
        } else {
            handleOptionListContent(detail.getOptionDataList(), false, montage, para, run, runIndex);
        }
    }

    /**
     * Gets the full option list: the one stored on the field if present, otherwise a lookup by
     * formTemplateId, otherwise an empty list.
     */
    private List<PrtFillFieldDataOption> listFieldDataOptionList(PrtFillFieldData prtFillFieldData) {
        if (CollectionUtils.isNotEmpty(prtFillFieldData.getFieldDataOptionList())) {
            return prtFillFieldData.getFieldDataOptionList();
        }
        if (StringUtils.isNotEmpty(prtFillFieldData.getFormTemplateId())) {
            return PrintsHelper.queryDetailsByValueKeysAndTemplateId(PrintUtil.parseLong(prtFillFieldData.getFormTemplateId()), employee);
        }
        return new ArrayList<>();
    }

    /**
     * Merges the full option list with one detail's selections by valueKey. Example: full a:"A",
     * b:"B" with selected b and c:"C" gives A unchecked, B checked and C checked. An empty full
     * list gives an empty result even when there are selections, and no selections return the full
     * list as it is.
     */
    private List<PrtFillFieldDataOption> listFieldDataOptionList(List<PrtFillFieldDataOption> fieldDataOptionList,
                                                                 List<PrtFillFieldDataOption> dataOptionList) {
        List<PrtFillFieldDataOption> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(fieldDataOptionList)) {
            return list;
        }

        if (CollectionUtils.isEmpty(dataOptionList)) {
            return fieldDataOptionList;
        }

        // LinkedHashMap keeps the first position of each valueKey, while a duplicate key's later
        // content replaces the earlier one. Shared keys take their content from the full list.
        Map<String, String> optionMap = new LinkedHashMap<>();
        for (PrtFillFieldDataOption option : dataOptionList) {
            optionMap.put(option.getValueKey(), option.getContent());
        }

        Map<String, String> fieldDataOptionMap = new LinkedHashMap<>();
        for (PrtFillFieldDataOption option : fieldDataOptionList) {
            fieldDataOptionMap.put(option.getValueKey(), option.getContent());
        }

        for (Map.Entry<String, String> entry : fieldDataOptionMap.entrySet()) {
            String key = entry.getKey();
            if (optionMap.containsKey(key)) {
                list.add(PrtFillFieldDataOption.Builder.builder()
                        .valueKey(key)
                        .content(entry.getValue())
                        .checked(true)
                        .build());
            } else {
                list.add(PrtFillFieldDataOption.Builder.builder()
                        .valueKey(key)
                        .content(entry.getValue())
                        .checked(false)
                        .build());
            }
        }

        for (Map.Entry<String, String> entry : optionMap.entrySet()) {
            String key = entry.getKey();
            if (!fieldDataOptionMap.containsKey(key)) {
                list.add(PrtFillFieldDataOption.Builder.builder()
                        .valueKey(key)
                        .content(entry.getValue())
                        .checked(true)
                        .build());
            }
        }

        return list;
    }

    private void handleDataTableContent(JSONObject object, XWPFParagraph temp, String componentKey, FieldConversionConfig config, int beginRun) throws IOException, InvalidFormatException {
        // Builds the text for one contentList item. Image items insert pictures at run 0 and leave
        // the text empty. Number, date and other components are formatted by type. An empty
        // componentKey also gives empty text.
        String tempContent = "";
        List<XWPFRun> runs = temp.getRuns();
        if (CollectionUtils.isEmpty(runs)) {
            temp.createRun();
            runs = temp.getRuns();
        }
        if (PrintUtil.isNotEmpty(componentKey)) {
            if (object.has("optionIds") && object.has("optionTypes")) {
                String imageIds = object.getString("optionIds");
                String imageTypes = object.getString("optionTypes");
                addPicture(imageIds, imageTypes, temp, runs.get(0), config);
            } else if (PrintsHelper.checkIsNumType(componentKey)) {
                tempContent = PrintsHelper.findNumberCapital(object.getString("content"), config, object);
            } else if (ComponentConfig.isDateComponent(componentKey)) {
                tempContent = PrintsHelper.findDateContent(object.getString("content"), config, object);
            } else {
                tempContent = object.getString("content");
            }
            // Only one trailing newline is removed, so "a\n\n" keeps one break.
            if (tempContent.endsWith("\n")) {//去除末尾的一个换行符
                tempContent = tempContent.substring(0, tempContent.length() - 1);
            }
        }
        tempContent = tempContent.replace("\r", "");
        // All runs are blanked before writing, so the placeholder text does not survive next to
        // the value.
        for (XWPFRun partNext : runs) {
            partNext.setText("", 0);
        }
        if (ComponentType.TextArea.toString().equalsIgnoreCase(componentKey)) {
            //多行文本框富文本解析
            String renderingMethod = config.getRenderingMethod();
            // Rich HTML in a multi-line text field is rendered by HtmlToWord at run beginRun, or
            // at run 0 when there are fewer runs. Non-rich HTML is flattened to text.
            if (PrtAnalysisUtil.checkContentIsHtml(tempContent)) {
                if ("rich".equalsIgnoreCase(renderingMethod)) {
                    // 对于多行文本框可能存在一个单元格有多个run的情况，此处只解析了一个run内容
                    if (runs.size() > beginRun) {
                        HtmlToWord.execute(tempContent, config, temp, runs.get(beginRun), beginRun);
                    } else {
                        HtmlToWord.execute(tempContent, config, temp, runs.get(0), beginRun);
                    }
                    return;
                } else {
                    tempContent = Jsoup.parse(tempContent).text();
                }
            }
        }

        // The text goes into run beginRun, or run 0 when the paragraph has fewer runs, and "\n"
        // becomes line breaks.
        if (runs.size() > beginRun) {
            runs.get(beginRun).setText(tempContent, 0);
            this.handleDocLineFeed(runs.get(beginRun), temp, beginRun, tempContent);
        } else {
            runs.get(0).setText(tempContent, 0);
            this.handleDocLineFeed(runs.get(0), temp, 0, tempContent);
        }
    }

    private static String findStringForJsonObject(JSONObject dataJson,
                                                  String key) {
        // A null object is rejected with IllegalArgumentException. A missing key or a failed read
        // returns "".
        if (dataJson == null) {
            throw new IllegalArgumentException("JSONObject cannot be null.");
        }
        try {
            if (!(dataJson.containsKey(key))) {
                return "";
            }
            return dataJson.getString(key);
        } catch (Exception e) {
            log.error(
                    "com.zalmevel.teams.print.word.WordAnalysisAndFill.findStringForJsonObject error",
                    e);
            return "";
        }
    }

    private static JSONArray findJsonArrayForJsonObject(JSONObject dataJson) {
        if (dataJson == null) {
            throw new IllegalArgumentException("JSONObject cannot be null.");
        }
        // Returns null when contentList is missing or does not parse. Callers check the result
        // with CollectionUtils.isEmpty, which treats null as empty.
        try {
            if (!(dataJson.containsKey("contentList"))) {
                return null;
            }
            return JSONArray.fromObject(dataJson.getString("contentList"));
        } catch (Exception e) {
            log.error("com.zalmevel.teams.print.word.WordAnalysisAndFill.findJsonArrayForJsonObject error",
                    e);
            return null;
        }
    }

}
