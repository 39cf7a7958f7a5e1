/*
 * Builds the placeholder-to-text map used to fill a print template from a fill DTO. Entries
 * already in the DTO's data map come first. Converted form field values are then added under their
 * field titles for keys not yet taken. Comment-table data from the other map is merged last, over
 * everything else, and the map is returned for callers to add further keys.
 */
package com.zalmevel.print.core.service.fill;

import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.dataconver.PrintConverHelper;
import com.zalmevel.teams.print.dataconver.PrintConversionData;
import com.zalmevel.teams.print.domain.PlaceholderType;
import com.zalmevel.teams.print.domain.template.FormPrintTemplate;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FillUtil implements Serializable {
    private static final long serialVersionUID = 6602699486068324845L;

    /**
     * 组装填充数据：优先使用dataMap，其次补充表单数据详情，最后合并其他数据
     *
     * @param printFillDto
     * @param printTemplate
     * @param employee
     * @return
     */
    public static Map<String, String> findDataMapByDto(PrintFillDto printFillDto, FormPrintTemplate printTemplate, SimpleEmployee employee) {
        // 优先获取printFillDto.getDataMap()的数据
        Map<String, String> dataMap = printFillDto.getDataMap();
        // A missing data map is replaced by an empty one, so this method never returns null and
        // callers may put into the result directly.
        if (dataMap == null) {
            dataMap = new HashMap<>(4);
        }
        PrintConverHelper printConverHelper = new PrintConverHelper();
        // 其次获取formData的数据
        if (PrintUtil.isNotEmpty(printFillDto.getFormData()) && PrintUtil.isNotEmpty(printFillDto.getFormData().getDataDetails()) && PrintUtil.isNotEmpty(printFillDto.getFormId())) {
            // Conversion runs only when form data, its details and a form id are all present, and
            // uses the DTO's module and form layout with the form id as a string.
            final List<FormDataDetail> dataDetails = printFillDto.getFormData().getDataDetails();
            final Map<String, PrintConversionData> printConversionDataMap = printConverHelper.getPrintConversionDataMap(dataDetails, employee, printFillDto.getModule(), PrintUtil.parseString(printFillDto.getFormId()), printFillDto.getFormLayout());
            if (PrintUtil.isNotEmpty(printConversionDataMap)) {
                PrintConversionData printConversionData;
                String keyName;
                for (Map.Entry<String, PrintConversionData> entity : printConversionDataMap.entrySet()) {
                    printConversionData = entity.getValue();
                    // Null conversion entries are skipped, and the entry's own map key is not
                    // used; the field title becomes the placeholder key.
                    if (printConversionData != null) {
                        keyName = printConversionData.getFieldTitle();
                        // Caller-supplied keys win: if dataMap already holds "Name" and a
                        // converted field is also titled "Name", the caller's value stays and the
                        // form value is dropped. The template type is passed to getDataDetails, so
                        // printTemplate must be non-null on this path.
                        if (!dataMap.containsKey(keyName)) {
                            dataMap.put(keyName, printConverHelper.getDataDetails(printConversionData, printTemplate.getType()));
                        }
                    }
                }
            }
        }
        Map<String, Object> otherMap = printFillDto.getOtherMap();
        // Other-map details are added only when a commenttable key is present, and putAll lets
        // them replace any earlier entry with the same key, caller-supplied ones included.
        if (otherMap != null && otherMap.containsKey(PlaceholderType.commenttable.toString())) {
            // The module is the only parameter handed to findOtherMapDetail.
            Map<String, String> params = new HashMap<>(4);
            params.put("module", printFillDto.getModule());
            dataMap.putAll(printConverHelper.findOtherMapDetail(otherMap, params));
        }
        return dataMap;
    }
}
