/*
 * Holds one comment's data as a Jackson-serializable view object and derives two display lists
 * from raw inputs. formFileAttachments2PrintCommentAttachments maps FileObj entries into
 * PrintCommentAttachment items. formRelevanceList2relevanceGroupNameList folds SimpleRelevance
 * entries into RelevanceGroup runs that share a target module. Both converters replace their
 * target list and return this, so they can be chained after the plain setters that Lombok's @Data
 * generates for the outer fields. The two nested types are non-static inner classes, so every
 * instance keeps a reference to the CommentVo that created it.
 */
package com.zalmevel.print.bean.domain.web.design;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.teams.domain.EntityType;
import com.zalmevel.teams.domain.comment.Comment;
import com.zalmevel.teams.domain.relevance.SimpleRelevance;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Title:评论详情 </p>
 * <p>Description: 评论详情</p>
 */
@Data
public class CommentVo implements Serializable {
    /**
     * Used only by the RelevanceGroup constructor, to report a target module that does not match
     * any EntityType constant.
     */
    private static final Logger log = LoggerFactory.getLogger(CommentVo.class);
    /**
     * 序列化
     */
    private static final long serialVersionUID = -4743125095964590501L;

    /**
     * 评论Id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * 评论模块
     */
    private EntityType module;

    /**
     * 评论关联实体Id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Long targetId;

    /**
     * 评论业务目标名称
     */
    private String targetName;

    /**
     * 评论者
     */
    private SimpleEmployee commentor;

    /**
     * 评论内容
     */
    private String content;

    /**
     * 原评论内容
     */
    private String originContent;

    /**
     * 用户自定义数据
     */
    private String userData;

    /**
     * 目标添加时间
     */
    private Date targetAddTime;

    /**
     * 创建评论的客户端
     */
    private String client;

    /**
     * 父评论
     */
    private Comment parent;

    /**
     * 添加时间
     */
    private Date addTime;

    /**
     * 附件信息
     */
    private List<PrintCommentAttachment> attachments;

    /**
     * 关联信息
     */
    @JsonIgnore
    private List<SimpleRelevance> relevanceList;

    private List<Comment> children;

    /**
     * 自定义
     * 类型转换：FileObj → PrintCommentAttachment
     */
    public CommentVo formFileAttachments2PrintCommentAttachments(List<FileObj> attachments) {
        // A null or empty input leaves the current attachments untouched, whether null or set
        // earlier, and still returns this for chaining.
        if (attachments == null || attachments.size() == 0)
            return this;
        // A fresh list is built each time, so a non-empty call replaces any earlier attachments
        // instead of appending to them.
        List<PrintCommentAttachment> printCommentAttachments = new ArrayList<>();
        for (FileObj attachment : attachments) {
            // Each FileObj yields one item in input order, copying id, image flag, extension, size
            // and name one to one; the inner-class constructor binds the item to this CommentVo.
            PrintCommentAttachment printCommentAttachment = new PrintCommentAttachment(
                    attachment.getFileid(),
                    attachment.isImage(),
                    attachment.getExtName(),
                    attachment.getSize(),
                    attachment.getName()
            );
            printCommentAttachments.add(printCommentAttachment);
        }
        // Goes through the Lombok setter, so the whole list reference is swapped in one step.
        setAttachments(printCommentAttachments);
        return this;
    }


    /**
     * Attachment data in the shape used for printing; fileid and size are written as JSON strings
     * by ToStringSerializer. Accessors, equals, hashCode and toString are written out by hand in
     * the same form Lombok would generate.
     */
    public class PrintCommentAttachment implements Serializable {
        /**
         * 附件Id
         */
        @JsonSerialize(using = ToStringSerializer.class)
        private Long fileid;

        /**
         * 是否为图片
         */
        private boolean image;

        /**
         * 扩展名
         */
        private String extName;

        /**
         * 文件大小
         */
        @JsonSerialize(using = ToStringSerializer.class)
        private long size;

        /**
         * 附件名称
         */
        private String name;

        /**
         * Leaves fileid, extName and name null, image false and size zero until the setters are
         * called.
         */
        public PrintCommentAttachment() {
        }

        public PrintCommentAttachment(Long fileid, boolean image, String extName, long size, String name) {
            this.fileid = fileid;
            this.image = image;
            this.extName = extName;
            this.size = size;
            this.name = name;
        }

        public Long getFileid() {
            return fileid;
        }

        public boolean isImage() {
            return image;
        }

        public String getExtName() {
            return extName;
        }

        public long getSize() {
            return size;
        }

        public String getName() {
            return name;
        }

        public void setFileid(final Long fileid) {
            this.fileid = fileid;
        }

        public void setImage(final boolean image) {
            this.image = image;
        }

        public void setExtName(final String extName) {
            this.extName = extName;
        }

        public void setSize(final long size) {
            this.size = size;
        }

        public void setName(final String name) {
            this.name = name;
        }

        /**
         * Compares all five fields, treating two nulls as equal; the enclosing CommentVo is not
         * part of the comparison, so items from different comments can be equal.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof CommentVo.PrintCommentAttachment)) return false;
            final CommentVo.PrintCommentAttachment other = (CommentVo.PrintCommentAttachment) o;
            // Asking the other object's canEqual keeps equality symmetric if a subclass narrows
            // canEqual.
            if (!other.canEqual(this)) return false;
            if (this.isImage() != other.isImage()) return false;
            if (this.getSize() != other.getSize()) return false;
            final Object this$fileid = this.getFileid();
            final Object other$fileid = other.getFileid();
            if (this$fileid == null ? other$fileid != null : !this$fileid.equals(other$fileid)) return false;
            final Object this$extName = this.getExtName();
            final Object other$extName = other.getExtName();
            if (this$extName == null ? other$extName != null : !this$extName.equals(other$extName)) return false;
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            return true;
        }

        /**
         * A subclass can override this to refuse equality with plain PrintCommentAttachment
         * instances.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof CommentVo.PrintCommentAttachment;
        }

        @Override
        public int hashCode() {
            // Uses the same five fields as equals, so equal items share a hash code.
            final int PRIME = 59;
            int result = 1;
            // true adds 79 and false adds 97, so the two flag values push the hash apart.
            result = result * PRIME + (this.isImage() ? 79 : 97);
            final long $size = this.getSize();
            // Folds the high and low 32 bits of the long; for size 5 the high half is 0, so 0 ^ 5
            // gives 5.
            result = result * PRIME + (int) ($size >>> 32 ^ $size);
            final Object $fileid = this.getFileid();
            // A null field adds the fixed value 43 in place of a hash.
            result = result * PRIME + ($fileid == null ? 43 : $fileid.hashCode());
            final Object $extName = this.getExtName();
            result = result * PRIME + ($extName == null ? 43 : $extName.hashCode());
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "CommentVo.PrintCommentAttachment(fileid=" + this.getFileid() + ", image=" + this.isImage() + ", extName=" + this.getExtName() + ", size=" + this.getSize() + ", name=" + this.getName() + ")";
        }
    }

    /**
     * 关联的各模块名称
     */
    private List<RelevanceGroup> relevanceGroupList;

    /**
     * 自定义
     * 类型转换：SimpleRelevance → RelevanceGroup
     */
    public CommentVo formRelevanceList2relevanceGroupNameList(List<SimpleRelevance> relevanceList) {
        // A null or empty input keeps the existing relevanceGroupList as it is and returns this.
        if (relevanceList == null || relevanceList.size() == 0)
            return this;

        List<RelevanceGroup> relevanceGroups = new ArrayList<>();
        // The first entry must always open a group, because there is no previous group yet to
        // compare its module with.
        boolean isFirst = true;
        for (SimpleRelevance simpleRelevance : relevanceList) {
            String targetModule = simpleRelevance.getTargetModule();
            // 相邻且targetModule相同的关联信息归入同一组
            if (isFirst) {
                RelevanceGroup relevanceGroup = new RelevanceGroup(simpleRelevance);
                relevanceGroups.add(relevanceGroup);
                isFirst = false;
            } else {
                // Only the last group is checked, so groups are runs of adjacent entries. For
                // modules A, A, B, A this gives three groups: A with two names, B with one, and A
                // with one. Input order therefore decides the grouping.
                if (targetModule.equals(relevanceGroups.get(relevanceGroups.size() - 1).getTargetModule())) {
                    // Adds only the name, since targetModule and moduleName are already set from
                    // the run's first entry.
                    relevanceGroups.get(relevanceGroups.size() - 1).addRelevanceName(simpleRelevance.getTargetName());
                } else {
                    RelevanceGroup relevanceGroup = new RelevanceGroup(simpleRelevance);
                    relevanceGroups.add(relevanceGroup);
                }
            }
        }
        // Replaces any earlier group list with the one just built.
        setRelevanceGroupList(relevanceGroups);
        return this;
    }

    /**
     * One run of related targets from a single module: the raw module key, its readable
     * description and the target names in input order.
     */
    public class RelevanceGroup {
        /**
         * Module：模块
         */
        private String targetModule;
        /**
         * moduleName：模块名称
         */
        private String moduleName;
        /**
         * 关联节点名称
         */
        private List<String> relevanceGroupNameList;

        /**
         * Creates the list lazily, so a group made with the no-arg constructor has a null name
         * list until its first add.
         */
        public void addRelevanceName(String relevanceName) {
            if(this.relevanceGroupNameList == null) {
                this.relevanceGroupNameList = new ArrayList<>();
            }
            this.relevanceGroupNameList.add(relevanceName);
        }

        public RelevanceGroup() {
        }

        /**
         * Takes the module and first name from the entry that opens the run; later entries of the
         * same run are added through addRelevanceName.
         */
        public RelevanceGroup(SimpleRelevance simpleRelevance) {
            this.targetModule = simpleRelevance.getTargetModule();
            try {
                // Looks up the EntityType constant named by the module string and takes its
                // description as the display name.
                this.moduleName = EntityType.valueOf(simpleRelevance.getTargetModule()).getDesciption();
            } catch (IllegalArgumentException e) {
                log.error("【dev】FormRelevanceList2CommentRelatedMatters: module枚举类型转化异常，检查是否存在异常的module参数", e);
            }
            // Runs even when the lookup failed, so every group holds at least its opening target
            // name.
            addRelevanceName(simpleRelevance.getTargetName());
        }

        public String getTargetModule() {
            return targetModule;
        }

        public String getModuleName() {
            return moduleName;
        }

        public List<String> getRelevanceGroupNameList() {
            return relevanceGroupNameList;
        }

        public void setTargetModule(final String targetModule) {
            this.targetModule = targetModule;
        }

        public void setModuleName(final String moduleName) {
            this.moduleName = moduleName;
        }

        public void setRelevanceGroupNameList(final List<String> relevanceGroupNameList) {
            this.relevanceGroupNameList = relevanceGroupNameList;
        }

        /**
         * Two groups are equal only when module, module name and the full ordered name list all
         * match; null fields match only null.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof CommentVo.RelevanceGroup)) return false;
            final CommentVo.RelevanceGroup other = (CommentVo.RelevanceGroup) o;
            if (!other.canEqual(this)) return false;
            final Object this$targetModule = this.getTargetModule();
            final Object other$targetModule = other.getTargetModule();
            if (this$targetModule == null ? other$targetModule != null : !this$targetModule.equals(other$targetModule))
                return false;
            final Object this$moduleName = this.getModuleName();
            final Object other$moduleName = other.getModuleName();
            if (this$moduleName == null ? other$moduleName != null : !this$moduleName.equals(other$moduleName))
                return false;
            final Object this$relevanceGroupNameList = this.getRelevanceGroupNameList();
            final Object other$relevanceGroupNameList = other.getRelevanceGroupNameList();
            if (this$relevanceGroupNameList == null ? other$relevanceGroupNameList != null : !this$relevanceGroupNameList.equals(other$relevanceGroupNameList))
                return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof CommentVo.RelevanceGroup;
        }

        /**
         * Hashes the same three fields as equals; the list hash depends on every name and on their
         * order.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $targetModule = this.getTargetModule();
            result = result * PRIME + ($targetModule == null ? 43 : $targetModule.hashCode());
            final Object $moduleName = this.getModuleName();
            result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
            final Object $relevanceGroupNameList = this.getRelevanceGroupNameList();
            result = result * PRIME + ($relevanceGroupNameList == null ? 43 : $relevanceGroupNameList.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // The list prints in its own toString form, or as null if no name was ever added.
            return "CommentVo.RelevanceGroup(targetModule=" + this.getTargetModule() + ", moduleName=" + this.getModuleName() + ", relevanceGroupNameList=" + this.getRelevanceGroupNameList() + ")";
        }
    }
}
