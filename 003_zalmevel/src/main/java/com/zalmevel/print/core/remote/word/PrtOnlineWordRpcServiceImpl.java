/*
 * Local implementation of the online-document RPC contract in which only postDataOperation uses
 * its argument, handing the bookmark relation back as it arrived.
 */
package com.zalmevel.print.core.remote.word;

import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.domain.template.word.bookmark.PrtBookmarkRelationVo;
import com.zalmevel.print.bean.domain.template.word.bookmark.PrtOnlineWordDto;
import com.zalmevel.print.bean.domain.template.word.bookmark.edittable.PrtEditTableDto;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.field.CustomDataParam;
import com.zalmevel.teams.print.domain.template.FormPrintTemplateInfo;

public class PrtOnlineWordRpcServiceImpl implements PrtOnlineWordRpcService {

    @Override
    public FormPrintTemplateInfo findLibraryEditPermission(FormPrintTemplateInfo printTemplateInfo,
        SimpleEmployee employee) {
        return null;
    }

    @Override
    public PrtOnlineWordDto findOnlineWordData(PrtOnlineWordDto prtOnlineWordDto,
        SimpleEmployee employee) {
        return null;
    }

    @Override
    public PrintBaseEntity findTargetNameByIds(CustomDataParam customDataParam,
        SimpleEmployee employee) {
        return null;
    }

    @Override
    public PrtEditTableDto addCustomEditTableComponent(PrtEditTableDto prtEditTableDto,
        SimpleEmployee employee) {
        return null;
    }

    @Override
    public PrtBookmarkRelationVo postDataOperation(PrtBookmarkRelationVo prtBookmarkRelationVo,SimpleEmployee employee) {
        // Returns the very instance it was given, without reading or changing it and without using
        // the employee, so the caller's bookmark data passes through this step as it was.
        return prtBookmarkRelationVo;
    }
}
