package com.zalmevel.print.mvc.service.export;

import com.zalmevel.print.bean.dto.export.PrintExportDto;
import com.zalmevel.print.bean.vo.export.PrintExportVo;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;

/**
 * Exports a print template filled with data. The deprecated entry also requires a data id. The two
 * exportPrintTemplate overloads differ only in whether the caller already holds the template.
 */
public interface PrintExportService {
	/**
	 * 通过模版id与传dataId导出html
	 * 
	 * @param printExportDto
	 *            导出实体
	 * @param simpleEmployee
	 *            当前人员
	 * @return 结果集
	 */
	@Deprecated
	PrintExportVo findPrintTemplateHtml(PrintExportDto printExportDto,
			SimpleEmployee simpleEmployee);

	/**
	 * 导出html
	 * 
	 * @param printExportDto
	 *            导出实体
	 * @param simpleEmployee
	 *            当前人员
	 * @return 结果集
	 */
	PrintExportVo exportPrintTemplate(PrintExportDto printExportDto,
			SimpleEmployee simpleEmployee);

	/**
	 * 导出html
	 * 
	 * @param printExportDto
	 *            导出实体
	 * @param formPrintTemplate
	 *            打印模版
	 * @param simpleEmployee
	 *            当前人员
	 * @return 结果集
	 */
	PrintExportVo exportPrintTemplate(PrintExportDto printExportDto,
			FormPrintTemplate formPrintTemplate, SimpleEmployee simpleEmployee);
}
