/*
 * Converts a stored file to PDF through the remote OfficialFileConvertService and reports which
 * conversion tool is configured. Both public conversion methods go through the single helper
 * getPdfObjFromWps. That helper sends one capability request and wraps the first result. One
 * caller keeps the download URL, the other keeps the result file id. Missing input or any failure
 * during the remote call yields null rather than an exception.
 */
package com.zalmevel.teams.print.service.convert;

import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.eteams.file.client.file.FileCapabilityParam;
import com.zalmevel.eteams.file.client.file.FileCapabilityResult;
import com.zalmevel.eteams.file.client.file.OnlineConvertResultItem;
import com.zalmevel.eteams.file.client.param.FileCovertParam;
import com.zalmevel.eteams.file.client.remote.OfficialFileConvertService;
import com.zalmevel.framework.rpc.annotation.RpcReference;
import com.zalmevel.print.bean.enumeration.ConvertToolEnum;
import com.zalmevel.teams.domain.EntityType;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 *  word转换工具
 **/
@Component
@Deprecated
public class PrintConvertServiceImpl  implements PrintConvertService{

    private static final Logger log = LoggerFactory.getLogger(PrintConvertServiceImpl.class);

    @RpcReference
    private OfficialFileConvertService officialFileConvertService;

    /**
     * Injected from the convert.tool property. Only findConvertTool reads it, so the conversion
     * request itself does not depend on it.
     */
    @Value("${convert.tool}")
    private String convertTool;

    /**
     * Only a case-insensitive match with the LIBREOFFICE value selects LibreOffice. Any other
     * value, for example "wps" or "abc", falls through to WPS.
     */
    @Override
    public String findConvertTool() {
        //配置没有设置，使用wps默认转换工具
        if (ConvertToolEnum.LIBREOFFICE.getValue().equalsIgnoreCase(convertTool)) {
            return ConvertToolEnum.LIBREOFFICE.getValue();
        }
        return ConvertToolEnum.WPS.getValue();
    }

    /**
     * wps转换
     * @param fileString 转换前文件id
     * @param simpleEmployee 当前用户
     * @return
     */
    @Override
    public String findOfficialFileConvertDownloadUrl(String fileString, SimpleEmployee simpleEmployee) {
        OnlineConvertResultItem onlineConvertResultItem = getPdfObjFromWps(fileString, simpleEmployee);
        // Null when the helper found nothing or failed; otherwise the URL carried over from the
        // remote targetUrl.
        return onlineConvertResultItem == null ? null : onlineConvertResultItem.getDownloadUrl();
    }

    /**
     * wps转换
     * @param fileString 转换前文件id
     * @param simpleEmployee 当前用户
     * @return
     */
    @Override
    public String findOfficialFileConvertFileId(String fileString, SimpleEmployee simpleEmployee) {
        OnlineConvertResultItem onlineConvertResultItem = getPdfObjFromWps(fileString, simpleEmployee);
        // Converts the result file id, which was parsed from the remote targetFileId, back to text
        // for the caller.
        return onlineConvertResultItem == null ? null : onlineConvertResultItem.getResultFileId().toString() ;
    }


    /**
     * 在线转换行调用文件服务
     * @param fileString 文件id
     * @param currentUser 当前用户
     * @return
     */
    private OnlineConvertResultItem getPdfObjFromWps(String fileString, SimpleEmployee currentUser) {
        // Returns early, without a remote call, when PrintUtil.isNotEmpty rejects the file id
        // string or there is no user.
        if(!PrintUtil.isNotEmpty(fileString) || currentUser == null){
            return null;
        }
        FileCapabilityParam param = new FileCapabilityParam();
        // The string id is parsed to a long, and the user id is sent as a string.
        param.setFileId(PrintUtil.parseLong(fileString));
        param.setUserId(PrintUtil.parseString(currentUser.getId()));
        param.setModule(EntityType.print.toString());
        // The plug type is always WPS here, whatever convertTool holds. The request asks the print
        // module to CONVERT the file with a target type of pdf.
        param.setPlugType(ConvertToolEnum.WPS.toString());
        param.setOption("CONVERT");
        FileCovertParam fileCovertParam = new FileCovertParam();
        fileCovertParam.setTargetType("pdf");
        param.setFileCovertParam(fileCovertParam);
        OnlineConvertResultItem resultItem = null;
        try {
            // Exactly one parameter is sent, which is why only the first element of the returned
            // data is read below.
            WeaResult<List<FileCapabilityResult>> listWeaResult = officialFileConvertService.capabilityFile(Collections.singletonList(param));
            // When PrintUtil.isNotEmpty rejects the result, resultItem stays null and null is
            // returned.
            if (PrintUtil.isNotEmpty(listWeaResult)) {
                List<FileCapabilityResult> data = listWeaResult.getData();
                //默认只发送一个文件
                FileCapabilityResult fileCapabilityResult = data.get(0);
                // Copies the target file id, target URL and source file id from the remote result
                // into a new OnlineConvertResultItem.
                resultItem = new OnlineConvertResultItem();
                resultItem.setResultFileId(PrintUtil.parseLong(fileCapabilityResult.getTargetFileId()));
                resultItem.setDownloadUrl(fileCapabilityResult.getTargetUrl());
                resultItem.setSourceFileId(PrintUtil.parseLong(fileCapabilityResult.getSourceFileId()));
            }
        } catch (Exception e) {
            // Any exception is logged at info and error level and not rethrown. An empty data list
            // makes get(0) throw, so it also ends here.
            log.info("【zb】服务OfficialFileConvertService调用异常");
            log.error("getPdfObjFromWPS error", e);
        }
        return resultItem;
    }

    @Deprecated
    private OnlineConvertResultItem getPdfObjFromWPS(String fileString, SimpleEmployee currentUser) {
        return null;
    }

}
