package com.zalmevel.print.core.service.template;

import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.eteams.file.client.file.FileData;
import com.zalmevel.print.bean.domain.template.AttachmentConfig;
import com.zalmevel.print.bean.dto.file.FileConvertDto;
import com.zalmevel.print.bean.dto.pdf.AttachmentConfigDto;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;

import java.util.List;
import java.util.Map;

/**
 * listFileId and getFileDataMap are overloaded, and the variants differ only in parameters. The
 * overloads taking showCustomFieldName or FileConvertDto are current. The overloads without
 * showCustomFieldName, the accessToken variant, and the template-ID based insert, query and delete
 * methods are deprecated. showCustomFieldName is a boxed Boolean, so callers can pass null. The
 * delState arguments take 0 or 1 as documented on each method. File IDs returned by listFileId are
 * the input expected by getFileDataMap(List, SimpleEmployee).
 */
public interface AttachmentConfigService {
    /**
     * 根据条件 获取附件字段F7中的附件ID
     *
     * @param showCustomFieldName 是否显示自定义字段名 true:是 false:否
     * @param attachmentConfigs   附件字段F7集合
     * @param formRows            表单数据
     * @param user                当前用户
     * @return 附件ID
     */
    List<Long> listFileId(Boolean showCustomFieldName, List<AttachmentConfig> attachmentConfigs, List<FormDataDetail> formRows, SimpleEmployee user);

    /**
     * 根据条件 获取主附件dto字段中的附件ID
     *
     * @param showCustomFieldName 是否显示自定义字段名 true:是 false:否
     * @param attachmentConfigs   附件字段dto集合
     * @param user                当前用户
     * @return 附件ID
     */
    List<Long> listFileId(Boolean showCustomFieldName, List<AttachmentConfigDto> attachmentConfigs, SimpleEmployee user);

    /**
     * 构建附件大类的文件数据
     *
     * @param fileIds 文件ID
     * @param user    当前用户
     * @return 大类Map
     */
    Map<Long, FileData> getFileDataMap(List<Long> fileIds, SimpleEmployee user);

    /**
     * Deprecated overload that also takes an access token. Prefer getFileDataMap(List,
     * SimpleEmployee) or getFileDataMap(FileConvertDto, SimpleEmployee), which both return the
     * same Map keyed by file ID.
     */
    @Deprecated
    Map<Long, FileData> getFileDataMap(String accessToken, List<Long> fileIds, SimpleEmployee user);

    /**
     * 构建附件大类的文件数据
     *
     * @param fileConvert FileConvert
     * @param user        当前用户
     * @return 大类Map
     */
    Map<Long, FileData> getFileDataMap(FileConvertDto fileConvert, SimpleEmployee user);

    /**
     * 根据条件 获取附件字段F7中的附件dto
     *
     * @param attachmentConfigs 附件字段F7集合
     * @param formRows          表单数据
     * @param user              当前用户
     * @return 附件dto集合
     */
    List<AttachmentConfigDto> listAttachmentConfigDto(List<AttachmentConfig> attachmentConfigs, List<FormDataDetail> formRows, SimpleEmployee user);

    /**
     * 根据模板ID获取数据
     *
     * @param templateId 模板ID
     * @param user       当前用户
     * @return 附件字段F7集合
     */
    @Deprecated
    List<AttachmentConfig> listByByTemplateId(Long templateId, SimpleEmployee user);

    /**
     * 批量插入数据
     *
     * @param printTemplate 模板对象
     * @param user          当前用户
     * @return 插入行数
     */
    @Deprecated
    int insertBatch(FormPrintTemplate printTemplate, SimpleEmployee user);

    /**
     * 根据模板ID删除数据
     *
     * @param templateId 模板ID
     * @param delState   0:未删除 1:已删除
     * @param user       当前用户
     * @return 删除行数
     */
    @Deprecated
    int deleteByTemplateId(Long templateId, int delState, SimpleEmployee user);

    /**
     * 根据模板ID集合批量删除
     * @param templateIds 模板ID
     * @param delState 0:未删除 1:已删除
     * @param user 当前用户
     */
    @Deprecated
    void deleteByTemplateIds(List<Long> templateIds, int delState, SimpleEmployee user);

    /**
     * 根据条件[主键]删除打印模板
     *
     * @param id       打印模板ID
     * @param delState 0 未禁用 1 禁用
     * @param user     当前操作人
     * @return 删除行数
     */
    @Deprecated
    int deleteAttachmentConfigByTemplateId(Long id, int delState, SimpleEmployee user);

    /**
     * 根据模板ID查询附件字段F7
     *
     * @param id   模板ID
     * @param user 当前操作人
     * @return F7集合
     */
    @Deprecated
    List<AttachmentConfig> queryAttachmentConfigListByTemplateId(Long id, SimpleEmployee user);


    /**
     * 根据条件 获取附件字段F7中的附件ID
     *
     * @param attachmentConfigs 附件字段F7集合
     * @param formRows          表单数据
     * @param user              当前用户
     * @return 附件ID
     */
    @Deprecated
    List<Long> listFileId(List<AttachmentConfig> attachmentConfigs, List<FormDataDetail> formRows, SimpleEmployee user);


    /**
     * 根据条件 获取主附件dto字段中的附件ID
     * @param attachmentConfigs 附件字段dto集合
     * @param user              当前用户
     * @return 附件ID
     */
    @Deprecated
    List<Long> listFileId(List<AttachmentConfigDto> attachmentConfigs, SimpleEmployee user);
}
