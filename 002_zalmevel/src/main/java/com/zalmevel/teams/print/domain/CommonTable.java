/*
 * Holds the text and optional signature ID for one special table cell in a print document. It can
 * be built from three sources: a plain map, a JSON object, or a comment record together with its
 * display config. The JSON path cleans escaped text in one way for WORD output and in another way
 * for all other document types. The comment path uses the configured show type to pick which parts
 * of the comment appear. Both fields stay null when a source gives nothing, and only content can
 * be changed afterwards.
 */
package com.zalmevel.teams.print.domain;

import cn.hutool.core.util.ObjectUtil;

import com.zalmevel.print.bean.domain.comment.PrtCommentData;
import com.zalmevel.print.bean.param.comment.PrtCommentConfig;

import java.io.Serializable;
import java.util.Map;
import java.util.Optional;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;

/**
 * @description : 特殊字段填充用到的表格
 */
public class CommonTable implements Serializable {
    private static final long serialVersionUID = 6303664053816321641L;

    private String content;

    private String signatureId;

    private static final String CONTENT = "content";

    // 填充内容，用户名/审批节点/时间
    private static final String USER_NAME = "userName";
    private static final String COMMENT_NODE_NAME = "commentNodeName";
    private static final String OPERATE_TYPE = "operateType";
    private static final String COMMENT_TIME = "commentTime";

    private static final String SIGNATURE_ID = "signatureId";


    public CommonTable() {

    }

    /**
     * Delegates to createByJson, which calls obj.has directly, so obj has to be non-null.
     */
    public CommonTable(JSONObject obj, String docType) {
        this.createByJson(obj, docType);
    }

    public CommonTable(Map<String, String> map) {
        // A null or empty map leaves both fields null, and a missing key leaves its field null
        // rather than empty.
        if (ObjectUtil.isNotEmpty(map)) {
            if (map.containsKey(CONTENT)) {
                this.content = map.get(CONTENT);
            }
            if (map.containsKey(SIGNATURE_ID)) {
                this.signatureId = map.get(SIGNATURE_ID);
            }
        }
    }

    @Deprecated
    public CommonTable(Map<String, String> map, boolean emptyDisplay) {
        // The emptyDisplay flag is not read, so the result is the same as the single-argument map
        // constructor.
        this(map);
    }

    public CommonTable(PrtCommentData commentData, PrtCommentConfig configParam) {
        // A null comment leaves both content and signatureId null.
        if (commentData == null) {
            return;
        }

        String showType = configParam.getShowType();
        boolean emptyDisplay = configParam.getEmptyDisplay();

        String userName = Optional.ofNullable(commentData.getUserName()).orElse("");
        String commentTime = Optional.ofNullable(commentData.getTime()).orElse("");
        String commentContent = Optional.ofNullable(commentData.getContent()).orElse("");
        Long signatureId = commentData.getSignatureId();

        // The signature ID is kept only when showType is empty or "signature". For "user", "time",
        // "content" or any unknown value it stays null, even though an unknown value still gets
        // the combined text.
        if (signatureId != null && (StringUtils.isEmpty(showType) || "signature".equalsIgnoreCase(showType))) {
            this.signatureId = signatureId + "";
        }

        if (StringUtils.isEmpty(showType)) {
            this.content = buildCommentContent(userName, commentTime, commentContent, signatureId, emptyDisplay);
        } else {
            if ("user".equalsIgnoreCase(showType)) {
                this.content = userName;
            } else if ("time".equalsIgnoreCase(showType)) {
                this.content = commentTime;
            } else if ("content".equalsIgnoreCase(showType)) {
                this.content = commentContent;
            } else if ("signature".equalsIgnoreCase(showType)) {
                // Signature mode carries only the signature ID, so the text is set to an empty
                // string rather than null.
                this.content = "";
            } else {
                // An unrecognized showType falls back to the combined text, just as an empty one
                // does.
                this.content = buildCommentContent(userName, commentTime, commentContent, signatureId, emptyDisplay);
            }
        }
    }

    // 构建评论内容的辅助方法
    private String buildCommentContent(String userName, String commentTime, String commentContent, Long signatureId, boolean emptyDisplay) {
        // Joins the parts in a fixed order. User "u", time "10:00" and content "ok" give
        // "u:10:00\nok". With no user the time still gets its colon, giving ":10:00\nok". The line
        // break is added only when something comes before the content.
        StringBuilder sb = new StringBuilder();

        if (!userName.isEmpty()) {
            sb.append(userName);
        }

        if (!commentTime.isEmpty()) {
            sb.append(":").append(commentTime);
        }

        if (!commentContent.isEmpty()) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(commentContent);
        }

        // 判断是否需要显示
        // 1、允许空显示；2、有签章或者评论内容
        if (emptyDisplay || ObjectUtil.isNotEmpty(signatureId) || ObjectUtil.isNotEmpty(commentContent)) {
            // When empty display is off and there is neither a signature nor content text, the
            // user and time are dropped and "" is returned. ObjectUtil.isNotEmpty counts a null
            // Long as empty.
            return sb.toString();
        }

        return "";
    }

    private void createByJson(JSONObject obj, String docType) {
        // For WORD output, double quotes are removed, each literal backslash-n pair becomes a real
        // line break, each literal backslash-t pair becomes four spaces, and a newline is
        // appended. For example, a\nb becomes "a", break, "b", break.
        if (DocumentConversionParameter.WORD_TYPE.equalsIgnoreCase(docType)) {
            if (obj.has(CONTENT) && !ObjectUtil.isEmpty(obj.getString(CONTENT))) {
                String content = obj.getString(CONTENT).replace("\"", "").replaceAll("\\\\n", "\n").replaceAll("\\\\t", "    ");
                content = content + "\n";
                this.content = content;
            }
        } else {
            // Other types get the same quote removal and line-break conversion, but keep tab
            // escapes as they are and get no trailing newline.
            if (obj.has(CONTENT) && ObjectUtil.isNotEmpty(obj.getString(CONTENT))) {
                this.content = obj.getString(CONTENT).replace("\"", "").replaceAll("\\\\n", "\n");
            }
        }
        // signatureId is copied whenever the key exists, even when the content was skipped.
        if (obj.has(SIGNATURE_ID)) {
            this.signatureId = obj.getString(SIGNATURE_ID);
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSignatureId() {
        return signatureId;
    }
}
