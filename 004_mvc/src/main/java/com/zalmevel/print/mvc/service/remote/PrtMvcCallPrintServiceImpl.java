/*
 * Thin forwarding layer that hands print requests to remote RPC services of the print group: batch
 * print, template print, watermark, print settings and template configuration. Apart from
 * findHtmlToPdfPluginType, each method makes exactly one remote call and returns its result
 * unchanged. The class keeps no state of its own beyond the injected references.
 */
package com.zalmevel.print.mvc.service.remote;

import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.framework.rpc.annotation.RpcReference;
import com.zalmevel.framework.spring.annotation.AopClass;
import com.zalmevel.print.api.remote.RemoteBatchPrintService;
import com.zalmevel.print.api.remote.RemotePrintSettingsService;
import com.zalmevel.print.api.remote.RemotePrtTemplateService;
import com.zalmevel.print.bean.domain.setting.HtmlToPdfSetting;
import com.zalmevel.print.bean.domain.template.PrintStyle;
import com.zalmevel.print.bean.dto.file.FileConvertDto;
import com.zalmevel.print.bean.dto.setting.PrintSettingsDto;
import com.zalmevel.print.bean.vo.file.FileConvertVo;
import com.zalmevel.print.bean.vo.template.config.PrtPageConfigVo;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.batchPrint.FormPrintBatchPrintInfo;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;
import com.zalmevel.teams.print.domain.water.mark.FormPrintWatermark;
import com.zalmevel.teams.print.remote.RemotePrintService;
import com.zalmevel.teams.print.remote.RemoteWatermarkService;

import org.springframework.stereotype.Service;

@Service
@AopClass
public class PrtMvcCallPrintServiceImpl implements PrtMvcCallPrintService {

    //批量打印服务
    @RpcReference(group = "print")
    private RemoteBatchPrintService remoteBatchPrintService;
    //模板打印服务
    @RpcReference(group = "print")
    private RemotePrintService remotePrintService;
    //水印服务
    @RpcReference(group = "print")
    private RemoteWatermarkService remoteWatermarkService;
    //打印设置接口
    @RpcReference(group = "print")
    private RemotePrintSettingsService remotePrintSettingsService;
    //模板服务
    @RpcReference(group = "print")
    private RemotePrtTemplateService remotePrtTemplateService;


    @Override
    public String findHtmlToPdfPluginType(PrintSettingsDto printSettingDto, SimpleEmployee employee) {
        // Asks the settings service for the HTML-to-PDF setting for this request.
        HtmlToPdfSetting htmlToPdfSetting = this.remotePrintSettingsService.findHtmlToPdfSetting(printSettingDto, employee);
        // When PrintUtil.isEmpty judges the setting empty, the fixed plugin name WkHtmlToPdf is
        // returned instead of the setting's plugin type.
        if(PrintUtil.isEmpty(htmlToPdfSetting)){
            return "WkHtmlToPdf";
        }
        return htmlToPdfSetting.getPluginType();
    }

    @Override
    public FormPrintTemplate getPrintTemplateById(Long id, SimpleEmployee employee) {
        // The second argument of queryTemplateById is always given as null here, so only the id
        // and employee select the template.
        return remotePrintService.queryTemplateById(id, null, employee);
    }

    @Override
    public void updateTemplateLayout(FormPrintTemplate template, SimpleEmployee user) {
        // Forwards the layout update without returning anything, so callers see a failure only if
        // the remote call throws.
        remotePrintService.updatePrintTemplateLayout(template, user);
    }

    @Override
    public FormPrintBatchPrintInfo getBatchPrintInfoById(Long id, SimpleEmployee employee) {
        // Looks up the batch print history record by its id.
        return remoteBatchPrintService.queryById(id, employee);
    }

    @Override
    public void savePrintLogByBatchId(Long id, String ip, String module, SimpleEmployee employee) {
        // Logging is keyed by the batch id, together with the caller's ip and module passed
        // through as given.
        remoteBatchPrintService.savePrintLogByBatchId(id, ip, module, employee);
    }

    @Override
    public FormPrintWatermark getWaterMarkById(Long id, SimpleEmployee employee) {
        return remoteWatermarkService.getWatermark(id, employee);
    }

    @Override
    public PrintStyle getPrintStyleByTempId(Long templateId, SimpleEmployee employee) {
        // Although the name matches queryByTemplateId below, this one returns the print style from
        // the template print service.
        return remotePrintService.queryByTemplateId(templateId, employee);
    }

    @Override
    public FileConvertVo convertFilesByType(FileConvertDto fileConvertDto, SimpleEmployee user) {
        // The conversion itself runs in the remote template print service, and this method only
        // relays its result.
        return remotePrintService.convertFilesByType(fileConvertDto,user);
    }

    @Override
    public PrtPageConfigVo queryByTemplateId(Long templateId, SimpleEmployee employee) {
        // Returns the paging configuration from the template service, which is a different service
        // from the style lookup above.
        return remotePrtTemplateService.queryByTemplateId(templateId,employee);
    }

}
