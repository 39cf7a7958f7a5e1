package com.zalmevel.common.print.util.common.word;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;
import javax.xml.namespace.QName;
import lombok.extern.slf4j.Slf4j;
import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.openxml4j.opc.PackageRelationship;
import org.apache.poi.openxml4j.opc.TargetMode;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFPictureData;
import org.apache.poi.xwpf.usermodel.XWPFRelation;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBody;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBrType;

/**
 * Stand-in for the platform's WordUtils: only the members that the print module calls.
 * <p>
 * Merges several .docx files filled from one template into the first one (the root), as the
 * print module's PrintFillWordServiceImpl does it:
 * <ol>
 * <li>{@link #addPagination} ends the root body with a page break;</li>
 * <li>{@link #getBodyXml} and {@link #getXmlnsXml} take the root body's content and the namespace
 * declarations it needs into a {@link WordMergeBean};</li>
 * <li>{@link #appendWordFile} adds the body of each further document to the bean's body XML
 * (with a page break after it while the bean asks for paging), and copies the pictures and
 * hyperlinks it refers to into the root;</li>
 * <li>{@link #mergeWordFile} puts the collected body into the root document, keeping the root's
 * page setup, and writes it to a temporary .docx file.</li>
 * </ol>
 * The body is collected as text so that each append costs only the size of the appended
 * document. Styles, numbering, headers and footers are the root's: the documents share one
 * template.
 */
@Slf4j
public class WordUtils {

    private static final String W_NS = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private static final String R_NS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    private static final String WP_NS = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing";
    private static final QName SECT_PR = new QName(W_NS, "sectPr");
    private static final QName DOC_PR = new QName(WP_NS, "docPr");
    private static final String FRAGMENT = "xml-fragment";
    private static final String PAGE_BREAK_XML =
            "<w:p xmlns:w=\"" + W_NS + "\"><w:r><w:br w:type=\"page\"/></w:r></w:p>";

    /**
     * Ids of the drawings of appended documents, kept apart from the small ids of the template's
     * own drawings: Word wants each drawing id to be unique in a document.
     */
    private static final long FIRST_DRAWING_ID = 100_000L;
    private static final long DRAWING_ID_RANGE = 2_000_000_000L;
    private static final AtomicLong DRAWING_IDS = new AtomicLong();

    /**
     * Adds a paragraph holding a page break as the last block of the body (before the body's own
     * section properties), so whatever follows starts on a new page.
     */
    public static void addPagination(CTBody cTBody) {
        if (cTBody == null) {
            return;
        }
        cTBody.addNewP().addNewR().addNewBr().setType(STBrType.PAGE);
    }

    /**
     * Appends the body of the bean's append document to the bean's body XML, followed by a page
     * break when the bean's paging is on. The pictures and external hyperlinks of the appended
     * document are added to the root document and the references to them renumbered; the
     * appended document itself is not changed. The body's final section properties are left out:
     * the merged document keeps the root's.
     *
     * @throws IllegalArgumentException when the bean lacks the root or the append document
     * @throws IllegalStateException    when a picture or link cannot be copied
     */
    public static void appendWordFile(WordMergeBean wordMergeBean) {
        XWPFDocument rootDoc = wordMergeBean.getRootDoc();
        XWPFDocument appendDoc = wordMergeBean.getAppendDoc();
        if (rootDoc == null || appendDoc == null) {
            throw new IllegalArgumentException("both the root and the append document are needed");
        }
        if (wordMergeBean.getRootXmlns() == null) {
            wordMergeBean.setRootXmlns(getXmlnsXml(rootDoc));
        }
        StringBuilder bodyXml = new StringBuilder(wordMergeBean.getRootBodyXml() != null
                ? wordMergeBean.getRootBodyXml() : getBodyXml(rootDoc));

        Map<String, String> relationIds = copyRelations(appendDoc, rootDoc);
        XmlObject appendBody = appendDoc.getDocument().getBody().copy();
        renumber(appendBody, relationIds);
        bodyXml.append(innerXml(appendBody, namespaces(rootDoc)));
        if (wordMergeBean.isPaging()) {
            bodyXml.append(PAGE_BREAK_XML);
        }
        wordMergeBean.setRootBodyXml(bodyXml.toString());
    }

    /**
     * The content of the document's body as XML text, without the body's final section
     * properties; the namespace prefixes are those that {@link #getXmlnsXml} declares.
     */
    public static String getBodyXml(XWPFDocument xWPFDocument) {
        return innerXml(xWPFDocument.getDocument().getBody(), namespaces(xWPFDocument));
    }

    /**
     * The start tag of an XML fragment that declares every namespace in scope at the document's
     * body, e.g. {@code <xml-fragment xmlns:w="..." xmlns:r="...">}: the body XML of
     * {@link #getBodyXml} parses inside it.
     */
    public static String getXmlnsXml(XWPFDocument xWPFDocument) {
        StringBuilder tag = new StringBuilder("<").append(FRAGMENT);
        for (Map.Entry<String, String> namespace : namespaces(xWPFDocument).entrySet()) {
            tag.append(' ').append(namespace.getKey().isEmpty() ? "xmlns" : "xmlns:" + namespace.getKey())
                    .append("=\"").append(escapeAttribute(namespace.getValue())).append('"');
        }
        return tag.append('>').toString();
    }

    /**
     * Replaces the root document's body with the bean's body XML, keeps the root's final section
     * properties (page size, margins, headers and footers), and writes the root document to a new
     * temporary .docx file, which the caller deletes. The root document then holds the merged
     * content.
     *
     * @throws IllegalArgumentException when the bean lacks the root document
     * @throws IllegalStateException    when the body XML does not parse
     * @throws UncheckedIOException     when the file cannot be written
     */
    public static File mergeWordFile(WordMergeBean wordMergeBean) {
        XWPFDocument rootDoc = wordMergeBean.getRootDoc();
        if (rootDoc == null) {
            throw new IllegalArgumentException("the root document is needed");
        }
        String xmlns = wordMergeBean.getRootXmlns() != null ? wordMergeBean.getRootXmlns() : getXmlnsXml(rootDoc);
        String bodyXml = wordMergeBean.getRootBodyXml() != null ? wordMergeBean.getRootBodyXml() : getBodyXml(rootDoc);
        CTBody merged;
        try {
            merged = CTBody.Factory.parse(xmlns + bodyXml + "</" + FRAGMENT + ">");
        } catch (XmlException e) {
            throw new IllegalStateException("the merged body is not valid XML: " + e.getMessage(), e);
        }
        CTBody body = rootDoc.getDocument().getBody();
        CTSectPr sectPr = body.isSetSectPr() ? (CTSectPr) body.getSectPr().copy() : null;
        body.set(merged);
        if (sectPr != null) {
            body.setSectPr(sectPr);
        }

        File file = null;
        try {
            file = Files.createTempFile("merge_", ".docx").toFile();
            try (OutputStream out = Files.newOutputStream(file.toPath())) {
                rootDoc.write(out);
            }
            return file;
        } catch (IOException e) {
            if (file != null && !file.delete()) {
                log.warn("could not delete {}", file.getAbsolutePath());
            }
            throw new UncheckedIOException("writing the merged document failed", e);
        }
    }

    /**
     * The namespaces in scope at the document's body (those the document element declares),
     * by prefix; "" is the default namespace.
     */
    private static Map<String, String> namespaces(XWPFDocument document) {
        Map<String, String> namespaces = new TreeMap<>();
        XmlCursor cursor = document.getDocument().getBody().newCursor();
        try {
            cursor.getAllNamespaces(namespaces);
        } finally {
            cursor.dispose();
        }
        namespaces.remove("xml");
        return namespaces;
    }

    /**
     * The children of the body, each as XML text, except the body's section properties. The
     * prefixes of the given namespaces are used as if declared around the text; any other
     * namespace is declared on the element that uses it.
     */
    private static String innerXml(XmlObject body, Map<String, String> namespaces) {
        XmlOptions options = new XmlOptions();
        options.setSaveOuter();
        options.setSaveImplicitNamespaces(namespaces);
        options.setSaveSuggestedPrefixes(invert(namespaces));
        StringBuilder xml = new StringBuilder();
        XmlCursor cursor = body.newCursor();
        try {
            if (!cursor.toFirstChild()) {
                return "";
            }
            do {
                if (!SECT_PR.equals(cursor.getName())) {
                    xml.append(cursor.getObject().xmlText(options));
                }
            } while (cursor.toNextSibling());
        } finally {
            cursor.dispose();
        }
        return xml.toString();
    }

    /**
     * Adds the pictures and external hyperlinks of the source document to the target and gives,
     * for each, the source relation id mapped to the target one.
     */
    private static Map<String, String> copyRelations(XWPFDocument source, XWPFDocument target) {
        Map<String, String> ids = new HashMap<>();
        try {
            for (POIXMLDocumentPart.RelationPart relation : source.getRelationParts()) {
                if (relation.getDocumentPart() instanceof XWPFPictureData) {
                    XWPFPictureData picture = (XWPFPictureData) relation.getDocumentPart();
                    String targetId = target.addPictureData(picture.getData(), picture.getPictureType());
                    ids.put(relation.getRelationship().getId(), targetId);
                }
            }
            for (PackageRelationship link : source.getPackagePart()
                    .getRelationshipsByType(XWPFRelation.HYPERLINK.getRelation())) {
                if (link.getTargetMode() == TargetMode.EXTERNAL) {
                    PackageRelationship copy = target.getPackagePart()
                            .addExternalRelationship(link.getTargetURI().toString(), link.getRelationshipType());
                    ids.put(link.getId(), copy.getId());
                }
            }
        } catch (InvalidFormatException e) {
            throw new IllegalStateException("copying the pictures and links of a document failed", e);
        }
        return ids;
    }

    /**
     * Points the relation ids of the body (r:embed, r:id, r:link ...) at the copies in the root
     * and gives every drawing a new id. Ids that the map does not hold are left alone: they name
     * parts that the root, made from the same template, has under the same id.
     */
    private static void renumber(XmlObject body, Map<String, String> relationIds) {
        XmlCursor cursor = body.newCursor();
        try {
            while (cursor.hasNextToken()) {
                XmlCursor.TokenType token = cursor.toNextToken();
                if (token.isStart() && DOC_PR.equals(cursor.getName())) {
                    cursor.setAttributeText(new QName("id"), Long.toString(nextDrawingId()));
                } else if (token.isAttr() && R_NS.equals(cursor.getName().getNamespaceURI())) {
                    String targetId = relationIds.get(cursor.getTextValue());
                    if (targetId != null) {
                        cursor.setTextValue(targetId);
                    }
                }
            }
        } finally {
            cursor.dispose();
        }
    }

    private static long nextDrawingId() {
        return FIRST_DRAWING_ID + DRAWING_IDS.getAndIncrement() % DRAWING_ID_RANGE;
    }

    private static Map<String, String> invert(Map<String, String> namespaces) {
        Map<String, String> prefixes = new HashMap<>();
        namespaces.forEach((prefix, uri) -> prefixes.putIfAbsent(uri, prefix));
        return prefixes;
    }

    private static String escapeAttribute(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
