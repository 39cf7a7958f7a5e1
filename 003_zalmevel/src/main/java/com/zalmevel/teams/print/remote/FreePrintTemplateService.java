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
 * Every method takes the acting user except findPrintCommentData, which works from the data id and
 * paging values alone. savePrintLog is overloaded on a Long and a PrintLogCustomParam. Long is
 * final and cannot be a PrintLogCustomParam, so a bare null first argument matches both and needs
 * a cast to pick one. Of the methods that save logs, only batchSavePrintLog is not deprecated.
 * findPrintLogCustomData also has a paged form that is not deprecated.
 * FreePrintTemplateServiceImpl implements every method as a no-op, a null result, or the input
 * handed back, so an implementation only needs to override the methods its form supports.
 */
public interface FreePrintTemplateService {

	/**
	 * 
	 * <p>
	 * Description: 获取自定义打印数据
	 * </p>
	 * 
	 * @param customDataParam
	 * @param user
	 * @return
	 */
	public PrintTemplateCustomData findCustomData(CustomDataParam customDataParam, SimpleEmployee user);
	
	/**
	 * 
	 * <p>Description: 保存打印日志</p>
	 * @param dataId
	 * @param user
	 */
	@Deprecated
	void savePrintLog(Long dataId, SimpleEmployee user);
	
	/**
	 * 
	 * <p>Description: 保存打印日志</p>
	 * @param customDataParam
	 * @param user
	 * @return
	 */
	@Deprecated
	PrintLogCustomParam savePrintLog(PrintLogCustomParam customDataParam, SimpleEmployee user);

	/**
	 * 
	 * <p>
	 * Description: 获取自定义打印数据
	 * </p>
	 * 
	 * @param templateParams
	 * @param user
	 * @return
	 */
	public PrintCustomData findPrintCustomData(
			CustomDataParam templateParams, SimpleEmployee user);
	
	/**
	 * 
	 * <p>Description: 查询打印模板（WEB）</p>
	 * @param templateParams
	 * @param user
	 * @return
	 */
	public PrintCustomData findWebPrintCustomData(
			CustomDataParam templateParams, SimpleEmployee user);
	
	/**
	 * 
	 * <p>
	 * Description: 打印日志接口
	 * </p>
	 * 
	 * @param templateParams
	 * @param user
	 * @return
	 */
	@Deprecated
	public Map<String, Object> findPrintLogCustomData(
			CustomDataParam templateParams, SimpleEmployee user);

	/**
	 * <p>
	 * Description:打印日志设置接口
	 * </p>
	 * 
	 * @param printLogSettingVo
	 * @param user
	 * @return
	 */
	public PrintLogSettingVo findPrintLogCustomSetting(
			PrintLogSettingVo printLogSettingVo, SimpleEmployee user);

	/**
	 * <p>
	 * Description:打印日志查询接口
	 * </p>
	 * 
	 * @param printDataSettingVoPage
	 * @param user
	 * @return
	 */
	public Page<PrintLogDataVo> findPrintLogCustomData(
			Page<PrintLogDataVo> printDataSettingVoPage, SimpleEmployee user);

	/**
	 * 
	 * <p>Description: 查询打印模板</p>
	 * @param formPrintTemplates 原打印模板
	 * @param showAllTemplates 显示所有模板
	 * @param user 操作人
	 * @return
	 */
	public List<FormPrintTemplate> findPrintAuthTemplateList(List<FormPrintTemplate> formPrintTemplates, String showAllTemplates, SimpleEmployee user);
	
	/**
	 * 
	 * <p>Description: 删除打印日志
	 * 删除打印授权
	 * 删除打印设置</p>
	 * @param formPrintTemplateIds
	 * @param user
	 */
	public void deletePrintTempAssociatedData(List<Long> formPrintTemplateIds, SimpleEmployee user);

	/**
	 * 
	 * <p>Description: 保存打印日志
	 * 保存打印授权
	 * 保存打印设置</p>
	 * @param formPrintTemplateId
	 * @param newTemplateId
	 * @param user
	 */
	public void saveAsPrintTempAssociatedData(Long formPrintTemplateId,
			Long newTemplateId, SimpleEmployee user);
	

	/**
	 * 
	 * <p>Description: 查询某个模块中是否有打印授权</p>
	 * @param customDataParam
	 * @param user
	 * @return
	 */
	@Deprecated
	Map<String, Object> findModulePrintTempAuthSet(
			CustomDataParam customDataParam, SimpleEmployee user);

	
	/**
	 * <p>Description: 批量保存打印日志</p>
	 * @param prtLogRpcDto
	 * @param user
	 * @return
	 */
	PrtLogRpcVo batchSavePrintLog(PrtLogRpcDto prtLogRpcDto, SimpleEmployee user);
	
	/**
	 * <p>Description: 查询操作权限设置</p>
	 * @param param
	 * @param user
	 * @return
	 */
	public PrtOperationPermission findOperationPermission(
			CustomDataParam param, SimpleEmployee user);
	
	/**
	 * 
	 * <p>Description: 查询评论</p>
	 * @param printCommentDto
	 * @param user
	 * @return
	 */
	Page<Comment> findPrintCommentDataList(PrintCommentDto printCommentDto,
			SimpleEmployee user);
	
	/**
	 * <p>Description: 查询某个节点下的意见（选择框绑定表单字段值）</p>
	 * @param dataId
	 * @param stepName 节点名称
	 * @param otherParams 其他关联参数
	 * @param user
	 * @return
	 */
	@Deprecated
	List<Map<String, String>> listNodeComment(Long dataId, String stepName,
			Map<String, Object> otherParams, SimpleEmployee user);

	
	/**
	 * <p>Description: 查询数字签名及相关字段</p>
	 * @param customDataParam
	 * @param user
	 * @return
	 */
	List<FormLayoutMultiple> findFormLayoutMultiple(CustomDataParam customDataParam,
			SimpleEmployee user);

	/**
	 * <p>Description: 查询workflow流程评论</p>
	 * @param dataId requestid
	 * @param pageNo 页码
	 * @param pageSize 每页数据量
	 * @return
	 */
	@Deprecated
	List<Comment> findPrintCommentData(Long dataId, Integer pageNo, Integer pageSize);
	
	/**
	 *
	 * <p>
	 * Description: 保存打印模板后调用，可修改打印模板参数，或者重新设置打印模板授权
	 * </p>
	 * @param customDataParam
	 * @param user
	 * @return
	 */
	 @Deprecated
	 PrintBaseEntity afterSaveTemplate(CustomDataParam customDataParam,
			 SimpleEmployee user);

	/**
	 * <p>
	 * Description: 保存打印模板前调用，可修改打印模板参数，或者重新设置打印模板授权
	 * </p>
	 * @param customDataParam
	 * @param user
	 * @return
	 */
	FormPrintTemplate beforeTemplateOperation(CustomDataParam customDataParam,
			SimpleEmployee user );
	
	/**
	 * <p>Description: 查询系统设置</p>
	 * @param param
	 * @param user
	 * @return
	 */
	PrtSystemConfig findSystemConfig(PrtSystemConfigParam param,SimpleEmployee user);

	/**
	 * <p>Description: 查询系统类型设置</p>
	 * @param param
	 * @param user
	 * @return
	 */
	PrtSystemTypeConfig findSystemTypeConfig(PrtSystemConfigParam param, SimpleEmployee user);

	 /**
	  * <p>
	  * Description: 根据id，类型 查询对应名称
	  * </p>
	  * @param customDataParam customDataParam
	  * @param user user
	  * @return
	  */
	@Deprecated
	 PrintBaseEntity findTargetNameByIds(CustomDataParam customDataParam,
			 SimpleEmployee user);


	/**
	 * <p>Description: 查询打印数据接口</p>
	 * @param rpcDto
	 * @param user
	 * @return
	 */
	PrtDataRpcVo findPrintData(PrtDataRpcDto rpcDto, SimpleEmployee user);
}
