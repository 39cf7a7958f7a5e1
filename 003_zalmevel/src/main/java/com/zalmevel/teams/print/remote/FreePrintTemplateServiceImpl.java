/*
 * Provides a do-nothing default for every operation of the print template service. Most query
 * methods return null, and the three save and delete methods with no result do nothing. Four
 * methods pass data through unchanged: the log setting, the log page, the template list and the
 * template taken from the parameter. A subclass overrides only the methods it needs and keeps
 * these defaults for the rest.
 */
package com.zalmevel.teams.print.remote;

import com.zalmevel.common.form.layout.FormLayoutMultiple;
import com.zalmevel.print.bean.domain.PrintBaseEntity;
import com.zalmevel.print.bean.domain.permission.PrtOperationPermission;
import com.zalmevel.print.bean.dto.log.PrtLogRpcDto;
import com.zalmevel.print.bean.dto.print.PrtDataRpcDto;
import com.zalmevel.print.bean.system.PrtSystemConfig;
import com.zalmevel.print.bean.system.PrtSystemConfigParam;
import com.zalmevel.print.bean.system.PrtSystemTypeConfig;
import com.zalmevel.print.bean.vo.log.PrintLogDataVo;
import com.zalmevel.print.bean.vo.log.PrintLogSettingVo;
import com.zalmevel.print.bean.vo.log.PrtLogRpcVo;
import com.zalmevel.print.bean.vo.print.PrtDataRpcVo;
import com.zalmevel.teams.core.orm.mybatis.Page;
import com.zalmevel.teams.domain.comment.Comment;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.designExcel.PrintCommentDto;
import com.zalmevel.teams.print.domain.field.CustomDataParam;
import com.zalmevel.teams.print.domain.field.PrintCustomData;
import com.zalmevel.teams.print.domain.field.PrintTemplateCustomData;
import com.zalmevel.teams.print.domain.log.PrintLogCustomParam;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;

import java.util.List;
import java.util.Map;

/**
 * 打印动态表单复写该类具体实现对应方法
 *
 */
public class FreePrintTemplateServiceImpl implements FreePrintTemplateService{

	/**
	 * Returns null, so no custom print data is produced unless a subclass overrides this.
	 */
	@Override
	public PrintTemplateCustomData findCustomData(CustomDataParam customDataParam, SimpleEmployee user) {
		return null;
	}

	/**
	 * Writes no log record.
	 */
	@Override
	public void savePrintLog(Long dataId, SimpleEmployee user) {

	}

	/**
	 * Returns null instead of the parameter it was given.
	 */
	@Override
	public PrintLogCustomParam savePrintLog(PrintLogCustomParam customDataParam, SimpleEmployee user) {
		return null;
	}

	/**
	 * Returns null, like the web variant below.
	 */
	@Override
	public PrintCustomData findPrintCustomData(CustomDataParam customDataParam, SimpleEmployee user) {
		return null;
	}
	
	@Override
	public PrintCustomData findWebPrintCustomData(CustomDataParam customDataParam, SimpleEmployee user) {
		return null;
	}

	/**
	 * Returns null for the map-based log query.
	 */
	@Override
	public Map<String, Object> findPrintLogCustomData(CustomDataParam customDataParam, SimpleEmployee user) {
		return null;
	}

	/**
	 * Returns the given settings object unchanged, so the settings the caller built are what it
	 * gets back.
	 */
	@Override
	public PrintLogSettingVo findPrintLogCustomSetting(PrintLogSettingVo printLogSettingVo, SimpleEmployee user) {
		return printLogSettingVo;
	}

	/**
	 * Returns the same page object without adding any rows.
	 */
	@Override
	public Page<PrintLogDataVo> findPrintLogCustomData(Page<PrintLogDataVo> printLogDataVoPage, SimpleEmployee user) {
		return printLogDataVoPage;
	}

	/**
	 * Returns the list as given and ignores the second argument, named showAllTemplates in the
	 * interface, so no template is filtered out.
	 */
	@Override
	public List<FormPrintTemplate> findPrintAuthTemplateList(List<FormPrintTemplate> templateList,
                                                             String columnCusParam, SimpleEmployee user) {
		return templateList;
	}

	/**
	 * Deletes nothing for the given template ids.
	 */
	@Override
	public void deletePrintTempAssociatedData(List<Long> formPrintTemplateIds, SimpleEmployee user) {

	}

	/**
	 * Copies nothing from the source template to the new template id.
	 */
	@Override
	public void saveAsPrintTempAssociatedData(Long formPrintTemplateId, Long newTemplateId, SimpleEmployee user) {

	}

	@Override
	public Map<String, Object> findModulePrintTempAuthSet(CustomDataParam customDataParam, SimpleEmployee user) {
		return null;
	}

	/**
	 * Returns null, so a batch log save yields no result object.
	 */
	@Override
	public PrtLogRpcVo batchSavePrintLog(PrtLogRpcDto prtLogRpcDto, SimpleEmployee user) {
		return null;
	}

	/**
	 * Returns null, so no operation permission settings are supplied.
	 */
	@Override
	public PrtOperationPermission findOperationPermission(CustomDataParam param, SimpleEmployee user) {
		return null;
	}

	@Override
	public Page<Comment> findPrintCommentDataList(PrintCommentDto printCommentDto, SimpleEmployee user) {
		return null;
	}

	@Override
	@Deprecated
	public List<Map<String, String>> listNodeComment(Long dataId, String stepName, Map<String, Object> otherParams, SimpleEmployee user) {
		return null;
	}

	@Override
	public List<FormLayoutMultiple> findFormLayoutMultiple(CustomDataParam customDataParam, SimpleEmployee user) {
		return null;
	}
	
	@Override
	public List<Comment> findPrintCommentData(Long dataId, Integer pageNo, Integer pageSize) {
		return null;
	}

	@Override
	public PrintBaseEntity afterSaveTemplate(CustomDataParam customDataParam, SimpleEmployee user) {
		return null;
	}

	/**
	 * Hands back the template already carried by the parameter; a null customDataParam throws
	 * NullPointerException here.
	 */
	@Override
	public FormPrintTemplate beforeTemplateOperation(CustomDataParam customDataParam, SimpleEmployee user) {
		return  customDataParam.getFormPrintTemplate();
	}
	
	/**
	 * Returns null, like the system type lookup below.
	 */
	@Override
	public PrtSystemConfig findSystemConfig(PrtSystemConfigParam param, SimpleEmployee user) {
		return null;
	}

	@Override
	public PrtSystemTypeConfig findSystemTypeConfig(PrtSystemConfigParam param, SimpleEmployee user) {
		return null;
	}

	@Override
	public PrintBaseEntity findTargetNameByIds(CustomDataParam customDataParam, SimpleEmployee user) {
		return null;
	}

	/**
	 * Returns null, so the print data query yields no result.
	 */
	@Override
	public PrtDataRpcVo findPrintData(PrtDataRpcDto rpcDto, SimpleEmployee user) {
		return null;
	}
}
