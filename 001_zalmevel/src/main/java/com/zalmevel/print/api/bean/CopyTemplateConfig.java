/*
 * Serializable bean pairing a map from source template id to target template id with a list of
 * formLayout ids whose source data can map to several templates.
 */
package com.zalmevel.print.api.bean;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Getter
@Setter
public class CopyTemplateConfig implements Serializable {

    private static final long serialVersionUID = -1510617879714241037L;
    /**
     * 模板id映射
     * key：源模板id
     * value：目标模板id
     */
    private Map<String, String> templateIdMap;
    /**
     * formLayout多标签
     * 源数据可对应多个模板id
     */
    private List<String> formLayoutMultiIdList;

    public CopyTemplateConfig() {
    }

    /**
     * Stores both references as given, without copying, so later changes to the passed map or list
     * show through this bean.
     */
    public CopyTemplateConfig(Map<String, String> templateIdMap, List<String> formLayoutMultiIdList) {
        this.templateIdMap = templateIdMap;
        this.formLayoutMultiIdList = formLayoutMultiIdList;
    }
}
