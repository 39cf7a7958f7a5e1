/*
 * Implements PrintWebAdvancedService by returning fixed results. queryFormIds returns the
 * request's target id wrapped in a list. getModule, findPrintCommentDataList, findPrintData and
 * findFormLayoutVersion all return null, so callers of those methods must handle a null result.
 */
package com.zalmevel.print.core.service.web;

import com.zalmevel.ebuilder.common.module.designer.entity.PageLayoutEntity;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedDto;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedVO;
import com.zalmevel.teams.core.orm.mybatis.Page;
import com.zalmevel.teams.domain.comment.Comment;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.designExcel.PrintCommentDto;

import java.util.Arrays;
import java.util.List;

/**
 * 打印高级模式service
 */
@Deprecated
public class PrintWebAdvancedServiceImpl implements PrintWebAdvancedService {


    @Override
    public String getModule() {
        return null;
    }


    @Override
    public List<Long> queryFormIds(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee employee) {
        // Arrays.asList returns a fixed-size list, so callers cannot add ids to or remove ids from
        // the result.
        return Arrays.asList(printWebAdvancedDto.getTargetId());
    }

    @Override
    public Page<Comment> findPrintCommentDataList(PrintCommentDto printCommentDto, SimpleEmployee employee) {
        return null;
    }

    @Override
    public PrintWebAdvancedVO findPrintData(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee employee) {
        return null;
    }

    @Override
    public List<PageLayoutEntity> findFormLayoutVersion(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee employee) {
        return null;
    }
}
