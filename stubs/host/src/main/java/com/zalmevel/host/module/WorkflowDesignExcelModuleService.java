package com.zalmevel.host.module;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.form.data.FormData;
import com.zalmevel.common.form.data.FormDataService;
import com.zalmevel.common.form.layout.FormLayoutVersion;
import com.zalmevel.common.form.metadata.ModuleSource;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.host.data.HostData;
import com.zalmevel.host.standin.file.LocalFileStore;
import com.zalmevel.host.standin.form.FormDesigns;
import com.zalmevel.host.standin.user.CurrentUserFilter;
import com.zalmevel.host.standin.workflow.WorkflowCommentStandIn;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedDto;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedVO;
import com.zalmevel.print.mvc.service.design.excel.DesignExcelModuleServiceImpl;
import com.zalmevel.teams.core.orm.mybatis.Page;
import com.zalmevel.teams.domain.EntityType;
import com.zalmevel.teams.domain.comment.Comment;
import com.zalmevel.teams.domain.relevance.SimpleRelevance;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.designExcel.PrintCommentDto;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the business module workflow's hooks of the web print designer (the module that
 * embeds the print module): the form's designed layout, a record's print data and its approval
 * comments, from the host's data. The form ids stay the base class's (the targetId is the form).
 */
@Component
@RequiredArgsConstructor
public class WorkflowDesignExcelModuleService extends DesignExcelModuleServiceImpl {

    private static final int DEFAULT_PAGE_SIZE = 10;

    private final HostData hostData;
    private final FormDesigns formDesigns;
    private final FormDataService formDataService;
    private final LocalFileStore fileStore;
    private final WorkflowCommentStandIn workflowComments;

    @Override
    public String getModule() {
        return ModuleSource.workflow.name();
    }

    @Override
    public FormLayoutVersion findFormLayout(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee employee) {
        return formDesigns.formLayout(printWebAdvancedDto.getTargetId());
    }

    /**
     * The record's title, values (main table and sub-table rows) and relevances; null for an unknown
     * record.
     */
    @Override
    public PrintWebAdvancedVO findPrintData(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee simpleEmployee) {
        JSONObject record = hostData.record(printWebAdvancedDto.getDataId());
        if (record == null) {
            return null;
        }
        FormData formData = formDataService.getById(record.getLong("id"), simpleEmployee);
        PrintWebAdvancedVO printData = new PrintWebAdvancedVO();
        printData.setDataTitle(record.getString("title"));
        printData.setDataDetails(formData.getDataDetails());
        printData.setSimpleRelevanceList(relevances(record.getJSONArray("relevances")));
        return printData;
    }

    /**
     * The page asked for (pageNo from 1, pageSize; 1 and 10 when not given) of the record's
     * approval comments in time order; an empty page when it has none.
     */
    @Override
    public Page<Comment> findPrintCommentDataList(PrintCommentDto printCommentDto, SimpleEmployee simpleEmployee) {
        int pageNo = printCommentDto.getPageNo() == null || printCommentDto.getPageNo() < 1 ? 1 : printCommentDto.getPageNo();
        int pageSize = printCommentDto.getPageSize() == null || printCommentDto.getPageSize() < 1
                ? DEFAULT_PAGE_SIZE : printCommentDto.getPageSize();
        List<JSONObject> comments = workflowComments.comments(printCommentDto.getDataId(), null);
        Page<Comment> page = new Page<>();
        page.setPageNo(pageNo);
        page.setPageSize(pageSize);
        page.setTotalCount(comments.size());
        page.setResult(comments.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize)
                .map(this::comment).collect(Collectors.toList()));
        return page;
    }

    private Comment comment(JSONObject json) {
        Comment comment = new Comment();
        comment.setId(json.getLong("id"));
        comment.setModule(EntityType.valueOf(json.getString("module")));
        comment.setTargetId(json.getLong("dataId"));
        comment.setContent(json.getString("content"));
        JSONObject creator = hostData.employee(json.getLong("creator"));
        comment.setCommentor(creator == null ? null : CurrentUserFilter.toUser(creator, hostData.tenantKey()));
        comment.setAddTime(json.getDate("time"));
        List<FileObj> attachments = new ArrayList<>();
        JSONArray fileIds = json.getJSONArray("attachments");
        if (fileIds != null) {
            fileIds.toJavaList(Long.class).stream().map(fileStore::getById).filter(Objects::nonNull).forEach(attachments::add);
        }
        comment.setAttachments(attachments);
        comment.setRelevanceList(relevances(json.getJSONArray("relevances")));
        return comment;
    }

    private static List<SimpleRelevance> relevances(JSONArray json) {
        return json == null ? new ArrayList<>() : json.toJavaList(SimpleRelevance.class);
    }
}
