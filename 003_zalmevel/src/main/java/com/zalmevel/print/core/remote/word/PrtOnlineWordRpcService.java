/*
 * Declares the RPC contract for online Word documents tied to print templates, with five
 * operations that each take a request object together with the acting SimpleEmployee. Four of them
 * return the same type they receive: template info, online-word DTO, edit-table DTO and bookmark
 * relation. findTargetNameByIds instead turns a CustomDataParam into a PrintBaseEntity. The
 * edit-permission lookup is deprecated. PrtOnlineWordAssistServiceImpl hands out the instance
 * behind this interface for the "biaoge" module, taken from the "formdatareport" RPC group.
 */
package com.zalmevel.print.core.remote.word;

import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.domain.template.word.bookmark.PrtBookmarkRelationVo;
import com.zalmevel.print.bean.domain.template.word.bookmark.PrtOnlineWordDto;
import com.zalmevel.print.bean.domain.template.word.bookmark.edittable.PrtEditTableDto;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.field.CustomDataParam;
import com.zalmevel.teams.print.domain.template.FormPrintTemplateInfo;

public interface PrtOnlineWordRpcService {

    /***
     * 获取在线文档是否可编辑标识
     * @param printTemplateInfo
     * @param employee
     * @return
     */
    @Deprecated
    FormPrintTemplateInfo findLibraryEditPermission(FormPrintTemplateInfo printTemplateInfo, SimpleEmployee employee);


    /***
     * 获取在线文档内容
     * @param prtOnlineWordDto
     * @param employee
     * @return
     */
    PrtOnlineWordDto findOnlineWordData(PrtOnlineWordDto prtOnlineWordDto, SimpleEmployee employee);

    /***
     * 获取遍历的数据，存储到java测域中
     * @param customDataParam
     * @param employee
     * @return
     */
    PrintBaseEntity findTargetNameByIds(CustomDataParam customDataParam, SimpleEmployee employee);

    /***
     * 添加自定义组件
     * @param prtEditTableDto
     * @param employee
     * @return
     */
    PrtEditTableDto addCustomEditTableComponent(PrtEditTableDto prtEditTableDto, SimpleEmployee employee);

    /**
     * 书签数据的转换
     *
     * @param prtBookmarkRelationVo
     * @param employee
     * @return
     */
    PrtBookmarkRelationVo postDataOperation(PrtBookmarkRelationVo prtBookmarkRelationVo, SimpleEmployee employee);
}
