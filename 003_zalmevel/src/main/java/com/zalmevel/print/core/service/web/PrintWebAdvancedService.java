package com.zalmevel.print.core.service.web;

import com.zalmevel.ebuilder.common.module.designer.entity.PageLayoutEntity;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedDto;
import com.zalmevel.print.bean.domain.web.PrintWebAdvancedVO;
import com.zalmevel.teams.core.orm.mybatis.Page;
import com.zalmevel.teams.domain.comment.Comment;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.designExcel.PrintCommentDto;

import java.util.List;

/**
 * 打印高级模式service
 */
@Deprecated
public interface PrintWebAdvancedService {

    /**
     * 获取模块
     */
    String getModule();

    /**
     * 获取流程formIds
     */
    List<Long> queryFormIds(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee employee);

    /**
     * 评论信息查询
     *
     * @param employee       当前操作人
     */
    Page<Comment> findPrintCommentDataList(PrintCommentDto printCommentDto, SimpleEmployee employee);

    /**
     * 获取预览数据
     */
    PrintWebAdvancedVO findPrintData(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee employee);

    /**
     * 获取formLayoutVersion
     */
    List<PageLayoutEntity> findFormLayoutVersion(PrintWebAdvancedDto printWebAdvancedDto, SimpleEmployee employee);
}
