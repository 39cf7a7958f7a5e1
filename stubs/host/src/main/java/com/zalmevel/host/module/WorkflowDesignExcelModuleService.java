package com.zalmevel.host.module;

import com.zalmevel.common.form.data.FormData;
import com.zalmevel.common.form.data.FormDataService;
import com.zalmevel.host.data.HostData;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedDto;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedVO;
import com.zalmevel.print.mvc.service.design.excel.DesignExcelModuleServiceImpl;
import com.zalmevel.teams.core.orm.mybatis.Page;
import com.zalmevel.teams.domain.comment.Comment;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.designExcel.PrintCommentDto;
import java.util.ArrayList;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the business module "workflow"'s design-excel print hooks, as far as printing a
 * record to PDF needs them: the record's title and details from the host's data (null for an
 * unknown record) and its comments (none yet); the form ids and the rest keep the print module's
 * default hooks.
 */
@Component
@RequiredArgsConstructor
public class WorkflowDesignExcelModuleService extends DesignExcelModuleServiceImpl {

    private final HostData hostData;

    private final FormDataService formDataService;

    @Override
    public String getModule() {
        return WorkflowAggregationHtmlModuleService.MODULE;
    }

    @Override
    public PrintWebAdvancedVO findPrintData(PrintWebAdvancedDto dto, SimpleEmployee simpleEmployee) {
        FormData formData = formDataService.getById(dto.getDataId(), simpleEmployee);
        if (formData == null) {
            return null;
        }
        PrintWebAdvancedVO vo = new PrintWebAdvancedVO();
        vo.setDataTitle(hostData.record(dto.getDataId()).getString("title"));
        vo.setDataDetails(formData.getDataDetails());
        vo.setSimpleRelevanceList(new ArrayList<>());
        return vo;
    }

    @Override
    public Page<Comment> findPrintCommentDataList(PrintCommentDto printCommentDto, SimpleEmployee simpleEmployee) {
        Page<Comment> page = new Page<>();
        page.setResult(new ArrayList<>());
        return page;
    }
}
