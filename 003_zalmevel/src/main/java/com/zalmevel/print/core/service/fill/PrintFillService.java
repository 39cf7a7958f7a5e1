package com.zalmevel.print.core.service.fill;

import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.eteams.file.client.param.RemoteUploadParam;
import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import com.zalmevel.print.bean.vo.fill.PrintFillVo;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.exception.PrintException;

/**
 * 打印填充接口
 **/
public interface PrintFillService {

    /**
     * 根据设置的文件填充信息
     *
     * @param printFillDto
     * @param employee
     * @return
     */
    PrintFillVo fillFileByConfig(PrintFillDto printFillDto, SimpleEmployee employee) throws PrintException;

    /***
     * 批量文件填充信息
     * @param printFillDto
     * @param employee
     * @return
     * @throws PrintException
     */
    PrintFillVo batchFillFile(PrintFillDto printFillDto, SimpleEmployee employee) throws PrintException;


    /***
     * 根据输入信息生成填充后的文件并上传
     * @param printFillDto
     * @param printTemplate
     * @param remoteUploadParam
     * @param employee
     * @return
     * @throws PrintException
     */
    FileObj fillFile(PrintFillDto printFillDto,FormPrintTemplate printTemplate, RemoteUploadParam remoteUploadParam, SimpleEmployee employee) throws PrintException;

}
