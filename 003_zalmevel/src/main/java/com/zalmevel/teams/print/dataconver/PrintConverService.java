package com.zalmevel.teams.print.dataconver;

import com.zalmevel.common.form.metadata.subform.SubForm;
import com.zalmevel.common.form.param.FormParam;
import com.zalmevel.common.form.redis.FormRedisGenericCacheManager;
import com.zalmevel.common.form.redis.RedisConstant;
import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.framework.rpc.annotation.RpcReference;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.template.TemplateTypeEnum;
import com.zalmevel.teams.print.remote.RemotePrintService;
import com.zalmevel.teams.print.service.file.PrintFileService;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 打印服务
 *
 */
@Component
public class PrintConverService {

    private static final Logger log = LoggerFactory.getLogger(PrintConverService.class);

    @Value("${primary.domain}")
    private String primaryDomain;

    @RpcReference(group = "print")
    private RemotePrintService remotePrintService;

    @Resource
    private PrintFileService printFileService;

    @Resource
    private FormRedisGenericCacheManager formCacheManager;

    /**
     * 获取域名
     *
     * @return
     */
    @Deprecated
    public String findDomainUrl() {
        // Logs at info level on every call.
        log.info("PrintConverService findDomainUrl  primaryDomain == > {}", primaryDomain);
        return primaryDomain;
    }

    /**
     * 获取打印域名
     */
    @Deprecated
    public String findPrintDomainUrl() {
        log.info("PrintConverService findPrintDomainUrl  primaryDomain == > {}", primaryDomain);
        // Appends with no separator check, e.g. "x" gives "x/api/print"; a domain ending in "/"
        // yields a double slash.
        return primaryDomain + "/api/print";
    }

    /**
     * 添加缓存
     *
     * @param key
     * @param formId
     * @param conversionDataMap
     */
    public void addFormCache(final String key, final String formId, final Map<String, PrintConversionData> conversionDataMap) {
        // One hash per form: the hash key is the prefix plus formId and the field is key, with the
        // expiry given by RedisConstant.KEY_EXPIRE_TIME_TWELVE_HOUR. getFormCache must build the
        // same prefix, or reads miss what was written. A null formId becomes the literal "null" in
        // the key.
        formCacheManager.hsetGeneric("form:hash:layout:common:key:v1:" + formId, key, conversionDataMap, RedisConstant.KEY_EXPIRE_TIME_TWELVE_HOUR);
    }

    /**
     * 获取缓存
     *
     * @param key
     * @param formId
     * @return
     */
    public Map<String, PrintConversionData> getFormCache(final String key, final String formId) {
        // The result is unchecked, so a value of another type stored under this field fails only
        // when its entries are used, not here.
        return formCacheManager.hgetGeneric("form:hash:layout:common:key:v1:" + formId, key);
    }

    /**
     * 填充数据
     *
     * @param resDataMap
     * @param type
     * @param simpleEmployee
     * @return
     */
    public File fillDataAndConvertPdf(final Map<String, String> resDataMap, final TemplateTypeEnum type, final SimpleEmployee simpleEmployee) {
        // Two steps: the remote service fills and converts, then the file is fetched by its id for
        // the same employee. Returns null when the remote call returns no file object.
        FileObj fileObj = remotePrintService.fillDataAndConvertPdf(resDataMap, type, simpleEmployee);
        if (fileObj != null) {
            return printFileService.findByFileId(fileObj.getFileid(), simpleEmployee);
        }
        return null;
    }

    /**
     * 校验是否新表单
     *
     * @param formParam
     * @param simpleEmployee
     * @return
     */
    public Boolean checkNewForm(final FormParam formParam, final SimpleEmployee simpleEmployee) {
        return remotePrintService.checkNewForm(formParam, simpleEmployee);
    }

    /**
     * 获取子表
     *
     * @param module
     * @param formId
     * @param isDel
     * @param simpleEmployee
     * @return
     */
    public List<SubForm> getSubFormListbyStatus(final String module, final Long formId, final int isDel, final SimpleEmployee simpleEmployee) {
        return remotePrintService.getSubFormListByStatus(module, formId, isDel, simpleEmployee);
    }

    /**
     * 获取表单字段的id,name映射
     *
     * @param module
     * @param id
     * @param simpleEmployee
     * @return
     */
    public Map<String, String> getFormFieldDetailMap(final String module, final Long id, final SimpleEmployee simpleEmployee) {
        return remotePrintService.getFormFieldDetailMap(module, id, simpleEmployee);
    }

    /**
     * formID
     *
     * @param module
     * @param id
     * @param simpleEmployee
     * @return
     */
    public String getFormId(final String module, final Long id, final SimpleEmployee simpleEmployee) {
        return remotePrintService.getFormId(module, id, simpleEmployee);
    }

}
