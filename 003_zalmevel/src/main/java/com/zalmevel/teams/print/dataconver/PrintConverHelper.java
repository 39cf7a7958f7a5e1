/*
 * Builds the map of template placeholder values used to fill Excel or Word print templates, then
 * hands it to PrintConverService to produce a PDF. For each form layout, getPrintConversionDataMap
 * gets a map of PrintConversionData entries keyed by field id. The map comes from the service's
 * form cache, or is parsed from new-form component JSON (findFiledDetailMap) or from layout JSON
 * (findLayoutDetailMap); both paths recurse through findDetailMap. conversionMapAndDetailData then
 * attaches the submitted FormDataDetail values, and addFormFieldData renders each entry into a
 * JSON or text string under its field title. findOtherMapDetail adds comments, attachments, linked
 * records and product rows from otherMap. The instance counter dataTableIndex is shared state, so
 * untitled tables keep numbering across every layout parsed by the same helper.
 */
package com.zalmevel.teams.print.dataconver;

import cn.hutool.core.util.ObjectUtil;

import com.zalmevel.common.form.component.base.ComponentType;
import com.zalmevel.common.form.data.detail.FormDataDetail;
import com.zalmevel.common.form.data.option.FormDataOption;
import com.zalmevel.common.form.layout.FormLayoutVersion;
import com.zalmevel.common.form.metadata.ModuleSource;
import com.zalmevel.common.form.metadata.field.FormField;
import com.zalmevel.common.form.metadata.subform.SubForm;
import com.zalmevel.common.form.param.FormParam;
import com.zalmevel.common.form.redis.RedisCacheKey;
import com.zalmevel.common.print.util.common.PrintUtil;
import com.zalmevel.common.print.util.common.json.JsonUtil;
import com.zalmevel.framework.context.WeaverSpringContext;
import com.zalmevel.print.bean.domain.fill.PrtFillFieldData;
import com.zalmevel.print.bean.domain.fill.PrtFillFieldDataDetail;
import com.zalmevel.print.bean.domain.fill.PrtFillFieldDataOption;
import com.zalmevel.print.bean.util.field.PrintFormFieldUtil;
import com.zalmevel.print.core.util.fill.DataDetailUtil;
import com.zalmevel.teams.core.entity.IdEntity;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.domain.PlaceholderType;
import com.zalmevel.teams.print.domain.log.PrintConversionType;
import com.zalmevel.teams.print.domain.template.TemplateTypeEnum;
import com.zalmevel.teams.print.utils.TemplateHelper;
import com.zalmevel.teams.print.word.WordHelper;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONException;
import net.sf.json.JSONObject;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  获取并转换数据
 */
public class PrintConverHelper implements Serializable {

	private static final Logger log = LoggerFactory.getLogger(PrintConverHelper.class);

	private static final long serialVersionUID = 7119646152500882578L;

	//WORD类型标识
	private static final String PRINTED_WORD_TYPE = "word";

	//逗号
    public static final String COMMA = ",";

    //日期区间，字段个数
    public static final int DATE_FIELD_SIZE = 2;

	/**
	 * 表格的编号
	 */
	private int dataTableIndex = 1;

	/**
	 *  excelConverPdf
	 * @param params 模板参数
	 * @param dataDetails 表单数据值
	 * @param formLayouts 表单布局
	 * @param otherMap 其他参数
	 * @param employee 登录用户
	 * @return 转换后的文件
	 */
	public File excelConverPdf(Map<String, String> params, List<FormDataDetail> dataDetails, List<FormLayoutVersion> formLayouts, Map<String, Object> otherMap, SimpleEmployee employee) {
		//设置打印转换类型为打印
		params.put("prtOperateType", PrintConversionType.PRINT.toString());
		// The caller's params map is changed in place, first with prtOperateType here and later
		// with every value added by getConvertParams.
		return fileConvertPdf(params, dataDetails, formLayouts, otherMap, TemplateTypeEnum.excel, employee);
	}

	/**
	 *  wordConverPdf
	 * @param params 模板参数
	 * @param dataDetails 表单数据值
	 * @param formLayouts 表单布局
	 * @param otherMap 其他参数
	 * @param employee 登录用户
	 * @return 转换后的文件
	 */
	public File wordConverPdf(Map<String, String> params, List<FormDataDetail> dataDetails, List<FormLayoutVersion> formLayouts, Map<String, Object> otherMap, SimpleEmployee employee) {
		//设置打印转换类型为打印
		params.put("prtOperateType", PrintConversionType.PRINT.toString());
		// Same as the Excel path except for the template type, which decides how checkbox, date
		// and complex-control values are rendered.
		return fileConvertPdf(params, dataDetails, formLayouts, otherMap, TemplateTypeEnum.word, employee);
	}
	
	/**
	 * 文件转换pdf
	 * @param params
	 * @param dataDetails
	 * @param formLayouts
	 * @param type 转换文件类型
	 * @param employee
	 * @return
	 */
	private File fileConvertPdf(Map<String, String> params, List<FormDataDetail> dataDetails, List<FormLayoutVersion> formLayouts, Map<String, Object> otherMap, TemplateTypeEnum type, SimpleEmployee employee) {
		// The service is looked up from the Spring context on each call; if no bean is found, no
		// conversion happens and null is returned.
		PrintConverService printService = WeaverSpringContext.getBean(PrintConverService.class);
		if (printService != null) {
			// The same type and employee drive both building the parameter map and the conversion
			// itself.
			return printService.fillDataAndConvertPdf(getConvertParams(params, dataDetails, formLayouts, otherMap, type, employee), type, employee);
		}
		return null;
	}

    /**
     * 获取模板变量值集合
     * @param params 模板参数
     * @param dataDetails 表单数据值
     * @param formLayouts 表单布局
     * @param otherMap 其他参数
     * @param type 转换文件类型
     * @param employee 线程用户
     * @return
     */
    public Map<String, String> getConvertParams(Map<String, String> params, List<FormDataDetail> dataDetails, List<FormLayoutVersion> formLayouts, Map<String, Object> otherMap, TemplateTypeEnum type, SimpleEmployee employee) {
        // A module is required because it selects how form ids, new-form checks and product
        // columns are resolved; without it no parameters are built.
        String module = params.get("module");
        if (PrintUtil.isEmpty(module)) {
            return null;
        }

        // Layouts are processed in list order, and addFormFieldData never replaces an existing
        // key, so the first layout that supplies a field title wins.
        if (CollectionUtils.isNotEmpty(formLayouts)) {
            for (FormLayoutVersion formLayout : formLayouts) {
                if (formLayout == null) {
                    continue;
                }
                // An empty formId tells getPrintConversionDataMap to resolve the form through the
                // service from the module and layout id.
                String formId = "";
                if (PrintUtil.isNotEmpty(formLayout.getForm()) && PrintUtil.isNotEmpty(formLayout.getForm().getId())) {
                    formId = PrintUtil.parseString(formLayout.getForm().getId());
                }
                // The result may be null (form id not resolvable) or empty (layout without id);
                // addFormFieldData ignores both.
                Map<String, PrintConversionData> map = getPrintConversionDataMap(dataDetails, employee, module, formId, formLayout);
                addFormFieldData(type.toString(), map, params); 
            }
        }

        // 用户id
        String employeeIdStr = employee.getId().toString();
        // The employee must not be null here. Both id keys are written unconditionally, replacing
        // any same-named value set earlier by a template or a form field.
        params.put("userId", employeeIdStr);
        params.put("employeeId", employeeIdStr);

        // 将其他的内容添加
        findOtherMapDetail(otherMap, params);

        return params;
    }

    /**
     * 添加表单字段数据
     * @param type
     * @param map
     * @param params
     */
    public void addFormFieldData(String type, Map<String, PrintConversionData> map, Map<String, String> params) {
        // ObjectUtils.isNotEmpty is false for both a null and an empty map, so either case adds
        // nothing.
        if (ObjectUtils.isNotEmpty(map)) {
            for (String key : map.keySet()) {
                PrintConversionData data = map.get(key);

                if (data == null) {
                    continue;
                }

                // The placeholder key is the field title, including any table prefix such as
                // "dtb1.", not the field id the map is keyed by.
                String keyName = data.getFieldTitle();
                // An existing entry is never replaced, so values preset by the caller or set by an
                // earlier layout take precedence.
                if (params.containsKey(keyName)) {
                    continue;
                }
                // 根据数据类型解析数据
                String content = getDataDetails(data, type);
                // Empty results are not stored, so a placeholder without data stays absent from
                // params rather than mapping to an empty string.
                if (StringUtils.isNotEmpty(content)) {
                    params.put(keyName, content);
                }
            }
        }
    }

    /**
     * 构建缓存key
     *
     * @param layoutId 版本ID
     * @return PrintRedisKey
     */
    public String buildConversionCacheKey(String layoutId) {
        // The key depends only on the class name and the layout id, so every module and user
        // shares one cache entry per layout version.
        return new RedisCacheKey(getClass().getName(), "print_getPrintConversionDataMap_" + layoutId).toString();
    }

	/**
	 * 获取打印转换的数据
	 *
     * @param dataDetails      dataDetails
     * @param employee employee
     * @param module module
     * @param formId formId
     * @param formLayout
     * @return
	 */
	public Map<String, PrintConversionData> getPrintConversionDataMap(List<FormDataDetail> dataDetails, SimpleEmployee employee, String module, String formId, FormLayoutVersion formLayout) {
		// Returns an empty map when the layout has no id, and null when no form id can be
		// resolved; callers must handle both.
		PrintConverService printService = WeaverSpringContext.getBean(PrintConverService.class);
		Long layoutId = formLayout.getId();

		Map<String, PrintConversionData> map = new HashMap<>(4);

		if (ObjectUtil.isEmpty(layoutId)) {
			return map;
		}

		// formParam only feeds checkNewForm; it carries either the known form id or, failing that,
		// the layout id.
		FormParam formParam = new FormParam();
		if (PrintUtil.isNotEmpty(formId)) {
			// 有formId时
			formParam.setFormId(Long.valueOf(formId));
		} else {
			formParam.setLayoutId(layoutId);
			// Resolved through the service when the layout has no form reference; the resolved id
			// is used for the cache lookup and sub-form query, while formParam keeps the layout
			// id.
			formId = printService.getFormId(module, layoutId, employee);
			if (PrintUtil.isEmpty(formId)) {
				return null;
			}
		}
		
		// 从 redis 中获取缓存数据
		String key = buildConversionCacheKey(PrintUtil.parseString(layoutId));
        // The cached structure is looked up per layout key and form id; on a miss the structure is
        // rebuilt and stored below.
        map = printService.getFormCache(key, formId);

		// ModuleSource.valueOf throws IllegalArgumentException for a module name that is not one
		// of its constants, and nothing here catches it.
		if (ObjectUtil.isEmpty(map)) {
			// 设置是否从字段里获取数据
			formParam.setModule(ModuleSource.valueOf(module));
			if (printService.checkNewForm(formParam, employee)) {
				log.info("checkNewForm is true ");
				// The new-form path uses per-component JSON keyed by component key, plus the ids
				// of the sub-forms the service returns for status 0, so table fields can be
				// grouped under their table.
				Map<String, String> componentMap = printService.getFormFieldDetailMap(module, layoutId, employee);
				List<SubForm> subFormList = printService.getSubFormListbyStatus(module, Long.valueOf(formId),
						0, employee);
				List<Long> subFormIds = subFormList.stream().map(IdEntity::getId).collect(Collectors.toList());
				map = findFiledDetailMap(componentMap, subFormIds);
			} else {
				log.info("checkNewForm is false ");
				// The legacy path reads the single layoutDetail JSON stored on the layout version.
				map = findLayoutDetailMap(formLayout);
			}

			// The map is handed to the cache before conversionMapAndDetailData attaches any
			// submitted values to its entries.
			printService.addFormCache(key, formId, map);
		}
		
		log.info("start  conversionMapAndDetailData");
		// 将数据内容赋值
		conversionMapAndDetailData(map, dataDetails);
		// The returned entries now carry their FormDataDetail lists, which
		// conversionMapAndDetailData attached to them in place.
		return map;
	}

	/**
	 * 从表单字段信息中解析数据
	 *
     * @param componentMap componentMap
     * @param subFormIds
	 * @return Map<String   ,   PrintConversionData>
	 */
	public Map<String, PrintConversionData> findFiledDetailMap(Map<String, String> componentMap, List<Long> subFormIds) {
		// Rewrites componentMap in place in three passes. It drops components flagged delete, then
		// moves each sub-form's child components into that sub-form's own layoutDetail array and
		// removes them from the top level, then parses what remains with findDetailMap. Moving the
		// children makes findDetailMap see them as DataTable children, so they get the table
		// prefix and sub-form id. Any exception is logged and null is returned.
		try {
			log.info("findFiledDetailMap");
            // 将删除的字段删除
            List<String> deleteKeys = new ArrayList<>();
            // Keys are collected first and removed afterwards, because removing entries inside
            // forEach would break the iteration.
            componentMap.forEach((key, value) -> {
                JSONObject layoutDetail = JSONObject.fromObject(value);
                if (layoutDetail.has("delete") && layoutDetail.getBoolean("delete")) {
                    deleteKeys.add(key);
                }
            });
            deleteKeys.forEach(componentMap::remove);

            // 判断是否是表格
            List<String> keys = new ArrayList<>();
            for (Long subFormId : subFormIds) {
                // A sub-form's own entry is stored under its id as a string; that entry is the
                // table component that receives the gathered children.
                String detail = componentMap.get(String.valueOf(subFormId));

                JSONObject detailObj = JSONObject.fromObject(detail);
                if (PrintUtil.isNotEmpty(detailObj)) {
                    JSONArray newDataList = new JSONArray();
                    // The map is only read during this pass; the write-back at the end of the loop
                    // body happens after forEach finishes.
                    componentMap.forEach((key, value) -> {
                        JSONObject layoutDetail = JSONObject.fromObject(value);
                        if (!layoutDetail.has("subFormId") || !layoutDetail.has("componentKey")) {
                            return;
                        }

                        String subFormId1 = layoutDetail.getString("subFormId");
                        String componentKey = layoutDetail.getString("componentKey");
                        // Sub-form ids are compared as strings. Nested DataTable components are
                        // excluded so that a table is never gathered into another table.
                        if (String.valueOf(subFormId).equals(subFormId1) && PrintUtil.isNotEmpty(componentKey) && !ComponentType.DataTable.toString().equals(componentKey)) {
                            newDataList.add(value);
                            keys.add(key);
                        }
                    });
                    // Any layoutDetail already on the table entry is replaced by the gathered
                    // child list.
                    detailObj.put("layoutDetail", newDataList);
                    componentMap.put(String.valueOf(subFormId), detailObj.toString());
                }
            }

            // 删除表格内的字段
            keys.forEach(componentMap::remove);

            // 从每个字段信息中解析数据
            Map<String, PrintConversionData> detailMap = new LinkedHashMap<>();
            // Only top-level components and the rebuilt table entries remain here, each parsed
            // with no prefix. The LinkedHashMap keeps the order in which componentMap yields them.
            componentMap.forEach((key, value) -> {
                JSONObject detail = JSONObject.fromObject(value);
                findDetailMap(detail, detailMap, "", "");
            });

			// Keys are field ids, plus one "<table>.serial" key per table created by
			// findDetailMap.
			return detailMap;
		} catch (Exception e) {
			log.error("err ===>", e);
		}
		return null;
	}

    /**
     * 解析其他字段值
     *
     * @param otherMap
     * @param params
     * @return
     */
    public Map<String, String> findOtherMapDetail(Map<String, Object> otherMap, Map<String, String> params) {
		try {
            // A null otherMap leaves params unchanged.
            if (otherMap != null) {
                otherMap.forEach((key, value) -> {
                    // Null values are skipped, so a null product list or comment list adds
                    // nothing.
                    if (value == null) {
                        return;
                    }

                    // A failing entry is logged and skipped, so the entries after it are still read.
                    try {
                        // The whole otherMap is passed on so the productionDtbList branch can read
                        // productionDtbFields no matter which key is visited first.
                        getOtherDetails(value, params, key, otherMap);
                    } catch (Exception e) {
                        log.error("err", e);
                    }
                });
            }
		} catch (Exception e) {
            log.error("err", e);
		}
		return params;
	}

    /**
     * 获取产品明细
     *
     * @param products 产品列表
     * @param module
     * @param fieldList 字段列表
     * @return
     */
    private Map<String, String> getProductionParam(Object products, String module, Object fieldList) {
        // Turns a product list into "productionDtb.<column>" entries shaped like table fields
        // (componentKey Text, isSubFormField true, contentList of {content} rows), so a template
        // can print products as a detail table. For example, in a module outside quote, crm and
        // orderform, rows [{name:A,count:2},{name:B}] give productionDtb.name with contents A and
        // B, and productionDtb.count with 2 only.
        Map<String, String> proMap = new HashMap<>(4);
        // 生产信息
        Map<String, List<Map<String, String>>> proListMap;
        try {
            // Anything other than a non-empty List yields an empty map.
            if (products instanceof List) {
                List<Object> list = (List<Object>) products;
                if (!list.isEmpty()) {
                    // 初始化生产信息
                    proListMap = new HashMap<>(4);
                    // quote, crm and orderform take their columns from fieldList; if fieldList is
                    // not a List, no columns are set and the result stays empty.
                    if (ModuleSource.quote.toString().equalsIgnoreCase(module)
                            || ModuleSource.crm.toString().equalsIgnoreCase(module)) {
                        if (fieldList instanceof List) {
                            List<String> fieldTemp = (List<String>) fieldList;
                            for (String field : fieldTemp) {
                                proListMap.put(field, new ArrayList<>());
                            }
                        }
                    } else if (ModuleSource.orderform.toString().equalsIgnoreCase(module)) {
                        if (fieldList instanceof List) {
                            List<String> fieldTemp = (List<String>) fieldList;
                            for (String field : fieldTemp) {
                                proListMap.put(field, new ArrayList<>());
                            }
                        }
                    } else {
                        // Every other module uses these five fixed columns.
                        proListMap.put("name", new ArrayList<>());
                        proListMap.put("count", new ArrayList<>());
                        proListMap.put("subTotal", new ArrayList<>());
                        proListMap.put("price", new ArrayList<>());
                        proListMap.put("type", new ArrayList<>());
                    }

                    for (Object obj : list) {
                        // Each row is converted to a JSON object; a row lacking a column adds
                        // nothing to it, so that column holds fewer entries than there are rows.
                        JSONObject proObj = JSONObject.fromObject(obj);
                        for (String key : proListMap.keySet()) {
                            if (proObj.has(key)) {
                                String content = proObj.getString(key);
                                Map<String, String> contentMap = new HashMap<>(4);
                                contentMap.put("content", content);
                                proListMap.get(key).add(contentMap);
                            }
                        }
                    }
                    for (String key : proListMap.keySet()) {
                        // Columns with no values produce no placeholder.
                        if (proListMap.get(key).size() > 0) {
                            Map<String, Object> dataMap = new HashMap<>(4);
                            dataMap.put("componentKey", "Text");
                            dataMap.put("isSubFormField", true);
                            dataMap.put("contentList", JSONArray.fromObject(proListMap.get(key)).toString());
                            proMap.put("productionDtb." + key, JSONObject.fromObject(dataMap).toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors are logged, and the entries built before the failure are returned.
            log.error("err", e);
        }
        return proMap;
    }

    /**
     * getOtherDetails
     * @param value
     * @param params
     * @param key
     * @param otherMap
     * @return
     */
    private Map<String, String> getOtherDetails(Object value, Map<String, String> params, String key, Map<String, Object> otherMap) {
		// Dispatches on the otherMap key. productionDtbTotal becomes a NumberComponent value.
		// productionDtbList becomes product columns. For a List value, commenttable builds comment
		// rows, attachments joins file names, and items with targetModule are grouped per module.
		// At the end, comments are stored as one JSON value and grouped texts are stored under the
		// names in RELEVANCE_MODULE_MAP.
		String module = params.get("module");
		Map<String, String> contents = new HashMap<>(4);
        // 评论表格
        List<Map<String, Object>> commList = new ArrayList<>();
        // The total is stored once; an existing productionDtbTotal key is kept.
        if ("productionDtbTotal".equalsIgnoreCase(key)) {
            Map<String, Object> total = new HashMap<>(4);
            total.put("content", value.toString());
            total.put("componentKey", "NumberComponent");
            if (!params.containsKey(key)) {
                params.put(key, JSONObject.fromObject(total).toString());
            }
            return params;
        }

        if ("productionDtbList".equalsIgnoreCase(key)) {
            Object fields = otherMap.get("productionDtbFields");
            contents = getProductionParam(value, module, fields);
            // putAll overwrites existing keys, unlike the other branches, which keep what params
            // already holds.
            params.putAll(contents);
            return params;
        }

        // The field list is consumed only by the productionDtbList branch, so it adds nothing by
        // itself.
        if ("productionDtbFields".equalsIgnoreCase(key)) {
            return params;
        }

        // Non-list values for other keys give empty contents, so nothing is added, except for
        // commenttable, which still writes an empty commList.
        if (value instanceof List) {
            List<Object> list = (List<Object>) value;
            if (PrintUtil.isNotEmpty(list)) {
                // array.getJSONObject assumes every element converts to a JSON object; a
                // non-object element throws, and findOtherMapDetail logs it and skips the key.
                JSONArray array = JSONArray.fromObject(list);
                for (int i = 0; i < array.size(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    if (PlaceholderType.commenttable.toString().equals(key)) {
                        Map<String, Object> comment = new HashMap<>(4);
                        // The text takes the form "name(step:commentName):time \n content".
                        // Without a stepName there are no parentheses, and commentName appears
                        // only for intervene comments, as "name:commentName:time \n content".
                        JSONObject comm = JSONObject.fromObject(obj.get("commentor"));
                        String content = comm.getString("name");
                        if (obj.has("stepName") && PrintUtil.isNotEmpty(obj.getString("stepName"))) {
                            content += "(";
                            // 节点名称.
                            content += obj.getString("stepName");

                            if (obj.has("commentName")) {
                                String description = obj.getString("commentName");
                                if (PrintUtil.isNotEmpty(description)) {
                                    content += ":";
                                    content += description;
                                }
                            }
                            content += ")";
                        } else if (obj.has("commentType")) {
                            String commentType = obj.getString("commentType");
                            if ("intervene".equalsIgnoreCase(commentType)) {
                                if (obj.has("commentName")) {
                                    String description = obj.getString("commentName");
                                    if (PrintUtil.isNotEmpty(description)) {
                                        content += ":";
                                        content += description;
                                    }
                                }
                            }
                        }
                        content += ":";
                        // A new SimpleDateFormat is created per comment. format(Object) accepts a
                        // Date or a Number taken as epoch milliseconds, which is what the "time"
                        // member of addTime is expected to hold.
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        JSONObject time = JSONObject.fromObject(obj.getString("addTime"));
                        content += sf.format(time.get("time")) + " \n ";
                        // 评论内容
                        content += obj.getString("content");

                        // 值添加到map中.
                        comment.put("content", content);
                        // The literal string "null", as well as an empty value, means the comment
                        // has no signature image, and signatureId is then set to "".
                        String simpleImageFile = obj.getString("uploadModuleDto");
                        if (PrintUtil.isNotEmpty(simpleImageFile) && !"null".equals(simpleImageFile)) {
                            JSONObject image = JSONObject.fromObject(simpleImageFile);
                            if (image != null) {
                                comment.put("signatureId", image.getString("fileid"));
                            }
                        } else {
                            comment.put("signatureId", "");
                        }

                        // 设置comment
                        commList.add(comment);
                    } else {
						// Attachment names are concatenated, each followed by " \n ", into one
						// text under the "attachments" key.
						if ("attachments".equals(key)) {
							String content = obj.getString("name") + " \n ";
							if (!contents.containsKey(key)) {
								contents.put(key, content);
							} else {
								String oldContent = contents.get(key);
								contents.put(key, oldContent + content);
							}
						} else if (obj.containsKey("targetModule") && obj.getString("targetModule") != null) {
							// The display text prefers primaryName and falls back to targetName.
							// Texts are grouped by targetModule; two task links A and B give "A \n
							// B \n " under "task".
							String content = "";
							if (obj.containsKey("primaryName")) {
								content = obj.getString("primaryName");
							}
							if (PrintUtil.isEmpty(content)) {
								if (obj.containsKey("targetName")) {
									content = obj.getString("targetName");
								}
							}
							if (PrintUtil.isNotEmpty(content)) {
								if (!contents.containsKey(obj.getString("targetModule"))) {
									content = content + " \n ";
									contents.put(obj.getString("targetModule"), content);
								} else {
									content = content + " \n ";
									String oldContent = contents.get(obj.getString("targetModule"));
									contents.put(obj.getString("targetModule"), oldContent + content);
								}
							}
						}
                    }
                }
            }
        }

		// The comment table is written only once; if params already has it, the new list is
		// dropped and only logged.
		if (PlaceholderType.commenttable.toString().equals(key)) {
			// 评论
			if (!params.containsKey(key)) {
				contents.put("componentKey", PlaceholderType.commenttable.toString());
	            contents.put("commList", JSONArray.fromObject(commList).toString());
	            params.put(PlaceholderType.commenttable.toString(), JSONObject.fromObject(contents).toString());
			} else {
				log.info(PlaceholderType.commenttable + " 已存在");
			}
		} else {
			if (!contents.isEmpty()) {
				for (String c : contents.keySet()) {
					// Group keys are mapped to template placeholder names; a module missing from
					// RELEVANCE_MODULE_MAP falls back to the empty-string key.
					String moduleName = RELEVANCE_MODULE_MAP.getOrDefault(c, "");
					if (!params.containsKey(moduleName)) {
						params.put(moduleName, contents.get(c));
					}
				}
			}
		}

		return params;
	}

	/**
	 * Maps targetModule values (and "attachments") to the placeholder names that getOtherDetails
	 * writes into params. The double-brace initializer creates an anonymous HashMap subclass,
	 * which is why it declares its own serialVersionUID; this class only reads from it.
	 */
	private static final Map<String, String> RELEVANCE_MODULE_MAP = new HashMap<String, String>() {
		private static final long serialVersionUID = -1637766582145942218L;

		{
			put("mainline", "link project%");
			put("task", "link task%");
			put("document", "link document%");
			put("customer", "link customer%");
			put("clue", "link lead%");
			put("saleChance", "link opportunity%");
			put("contract", "link contract%");
			put("production", "link product%");
			put("competitor", "link competitor%");
			put("contact", "link contact%");
			put("marketactivity", "link campaign%");
			put("workflow", "link approval%");
			put("calendar", "link event%");
			put("formdatareport", "link data%");
			put("biaoge", "link form%");
			put("kpiFlow", "link performance%");
			put("workreport", "link report%");
			put("attachments", "link attachments%");
		}
	};

	/**
	 * 从层级信息中找到对应的数据值
	 *
     * @param data data
     * @param type 转换文件类型
	 * @return String
	 */
	public String getDataDetails(PrintConversionData data, String type) {
		// 数据为空时为空
        String componentKey = data.getComponentKey();
		// With no values the result is "", which addFormFieldData does not store. Word CheckBox is
		// the exception: it still emits the configured options with an empty detail list, so the
		// template can render every box unticked.
		if (CollectionUtils.isEmpty(data.getFormDataDetail())) {
            // word 复选框时，按选项配置输出
		    if (TemplateTypeEnum.word.toString().equals(type) && ComponentType.CheckBox.toString().equalsIgnoreCase(componentKey)) {
                return findFieldContent(null, data.getFieldDataOptionList(), data.getSubName(),
                        PrintUtil.parseString(data.getSubFormId()), componentKey, PrintUtil.parseString(data.getFieldId()),
                        data.getFormTemplateId());
            }
			return "";
		}

		// 找到数据集合
		List<FormDataDetail> tempList = data.getFormDataDetail();

        // For Word checkboxes and Word complex controls the output is a structured
        // PrtFillFieldData JSON from findFieldContent instead of a content map.
        boolean newData = TemplateTypeEnum.word.toString().equals(type)
                && (ComponentType.CheckBox.toString().equalsIgnoreCase(componentKey)
                || WordHelper.isComplexControlByWord(componentKey));

		// 表格中其他字段
		if (data.getSubFormId() != null) {
			// Table fields produce {isSubFormField, componentKey, formFieldId, contentList}, where
			// each contentList item is one row with its content, subFormId and optionList.
			List<Map<String, Object>> dataList = new ArrayList<>();
			Map<String, Object> dataMap = new HashMap<>(4);
            dataMap.put("isSubFormField", true);
            dataMap.put("componentKey", componentKey);
            // A sorted copy by dataIndex keeps rows in table order without reordering the list
            // stored on data.
            FormDataDetail[] newList = tempList.toArray(new FormDataDetail[] {});
            Arrays.sort(newList, new Comparator<FormDataDetail>() {
                @Override
                public int compare(FormDataDetail o1, FormDataDetail o2) {
                    // A null detail or null dataIndex on either side compares as equal, leaving
                    // such entries wherever the sort places them.
                    if (o1 == null) {
                        log.info("getDataDetails  o1 ==> is null ");
                        return 0;
                    }

                    if (o1.getDataIndex() == null) {
                        log.info("getDataDetails  o1.getDataIndex ==> is null ");
                        return 0;
                    }

                    if (o2 == null) {
                        log.info("getDataDetails  o2 ==> is null ");
                        return 0;
                    }

                    if (o2.getDataIndex() == null) {
                        log.info("getDataDetails  o2.getDataIndex ==> is null ");
                        return 0;
                    }

                    return Long.compare(o1.getDataIndex(), o2.getDataIndex());
                }
            });

            // Word checkbox or complex-control rows are also built by findFieldContent, with the
            // table name as title and the sub-form id as a string.
            if (newData) {
                // word 复选框或复合控件时，按字段内容结构输出
                return findFieldContent(Arrays.asList(newList), data.getFieldDataOptionList(), data.getSubName(),
                        PrintUtil.parseString(data.getSubFormId()), componentKey, PrintUtil.parseString(data.getFieldId()),
                        data.getFormTemplateId());
            }

			for (FormDataDetail formDataDetail : newList) {
                // Serial rows carry no dataIndex (they are built in conversionMapAndDetailData),
                // so they are never padded.
                if (!"dataTableSerial".equals(componentKey)) {
                    Long dataIndex = formDataDetail.getDataIndex();
                    if (dataIndex != null) {
                        // dataIndex is treated as a 1-based row number and must fit in an int.
                        // Empty rows are inserted so each value lands at position dataIndex-1. For
                        // example, with an empty list and a detail at index 3, two blank rows are
                        // added first.
                        int index = Integer.parseInt(Long.toString(dataIndex));
                        if (index > (dataList.size() + 1)) {
                            int dataListSize = index - dataList.size() - 1;
                            for (int i = 0; i < dataListSize; i++) {
                                Map<String, Object> addMap = new HashMap<>(4);
                                addMap.put("content", "");
                                dataList.add(addMap);
                            }
                        }
                    }
                }

				Map<String, Object> tempMap = new HashMap<>(4);

                // 表格序号
                if ("dataTableSerial".equals(componentKey)) {
                    // Serial details have no form field, so findContentValue uses their plain row
                    // number as content.
                    findContentValue(formDataDetail, type, data, tempMap);
                } else if (ComponentType.ImageComponent.toString().equals(componentKey)
                        || ComponentType.SignatureComponent.toString().equals(componentKey)) {
                    List<FormDataOption> options = formDataDetail.getDataOptions();
                    // Image and signature rows keep the option ids, while image radio and check
                    // boxes below keep target ids; both use findMapInOptionType.
                    tempMap = findMapInOptionType(options, true);
                } else if (ComponentType.ImageRadioBox.toString().equals(tempList.get(0).getFormField().getComponentKey())
                        || ComponentType.ImageCheckBox.toString().equals(tempList.get(0).getFormField().getComponentKey())) {
                    // 图片单选/多选
                    List<FormDataOption> options = formDataDetail.getDataOptions();
                    // This test reads the component key of the first detail's form field rather
                    // than data's component key.
                    tempMap = findMapInOptionType(options, false);
                } else {
                    findContentValue(formDataDetail, type, data, tempMap);
                }
				// Each row carries its table's sub-form id and its own option and target ids.
				tempMap.put("subFormId", PrintUtil.parseString(data.getSubFormId()));
                tempMap.put("optionList", findOptionJsonList(formDataDetail));
                dataList.add(tempMap);
			}
			dataMap.put("formFieldId", data.getFieldId());
			dataMap.put("contentList", JSONArray.fromObject(dataList).toString());
			return JSONObject.fromObject(dataMap).toString();
		}

        if (newData) {
            return findFieldContent(tempList, data.getFieldDataOptionList(), "", null,
                    componentKey, PrintUtil.parseString(data.getFieldId()),
                    data.getFormTemplateId());
        }

        // 其他字段
		FormDataDetail detail = tempList.get(0);
		// Only the first detail supplies image metadata and optionList, while findContentByType
		// receives the full list so it can combine date-interval parts, combo levels and repeated
		// values.
		Map<String, Object> tempMap = new HashMap<>(4);
        // These tests compare with plain string literals, unlike the table branch, which uses
        // ComponentType names.
        if ("ImageComponent".equals(componentKey) || "SignatureComponent".equals(componentKey)) {
            List<FormDataOption> options = detail.getDataOptions();
            tempMap = findMapInOptionType(options, true);
        } else if ("ImageRadioBox".equals(detail.getFormField().getComponentKey()) || "ImageCheckBox".equals(detail.getFormField().getComponentKey())) {
            // 图片单选/多选
            List<FormDataOption> options = detail.getDataOptions();
            tempMap = findMapInOptionType(options, false);
        } else {
            findContentByType(data, tempList, type, tempMap);
        }
        tempMap.put("componentKey", componentKey);
        tempMap.put("formFieldId", data.getFieldId());
        tempMap.put("optionList", findOptionJsonList(detail));
        // Main-form output is {content or optionIds and optionTypes, componentKey, formFieldId,
        // optionList}, plus anything findMoneyTypeShort added for money fields.
        return JSONObject.fromObject(tempMap).toString();
	}


    /**
     *  findOptionId
     * @param detail detail
     * @return JSONArray
     */
    private static JSONArray findOptionJsonList(FormDataDetail detail) {
        // Each option becomes an {optionId, targetId} pair; a detail without options yields an
        // empty array.
        JSONArray jsonArray = new JSONArray();
        if(PrintUtil.isNotEmpty(detail.getDataOptions())) {
            detail.getDataOptions().forEach(option -> {
                JSONObject optionJson = new JSONObject();
                optionJson.put("optionId", option.getOptionId());
                optionJson.put("targetId", option.getTargetId());
                jsonArray.add(optionJson);
            });
        }
        return jsonArray;
    }

    /**
	 * findMapInOptionType
	 * @param options options
     * @param isOption isOption
	 * @return Map<String   ,   Object>
	 */
	private Map<String, Object> findMapInOptionType(List<FormDataOption> options, boolean isOption) {
		// Returns an empty map when there are no options; otherwise the two parallel arrays have
		// one slot per option.
		Map<String, Object> map = new HashMap<>(4);
		if (PrintUtil.isNotEmpty(options)) {
			String[] optionIds = new String[options.size()];
			String[] optionTypes = new String[options.size()];
			//放入optionId
			for (int o = 0; o < options.size(); o++) {
				FormDataOption formDataOption = options.get(o);
				if (PrintUtil.isEmpty(formDataOption)) {
					continue;
				}
                // With isOption true the option id is stored; otherwise the target id is stored.
                // An option without a target is skipped, leaving null in both arrays. For example,
                // [A with target 5, B with no target] gives optionIds ["5", null] and optionTypes
                // [A's content, null].
                if(isOption) {
                    optionIds[o] = formDataOption.getOptionId();
                } else {
                    if (PrintUtil.isEmpty(formDataOption.getTargetId())) {
                        continue;
                    }
                    optionIds[o] = formDataOption.getTargetId().toString();
                }
                optionTypes[o] = formDataOption.getContent();
			}
			map.put("optionIds", optionIds);
			map.put("optionTypes", optionTypes);
		}
		return map;
	}

    /**
     * findFieldContent
     * @param detailList detailList
	 * @param fieldDataOptionList fieldDataOptionList
	 * @param subFormTitle
	 * @param subFormId
     * @param componentKey 控件类型
	 * @param formFieldId
	 * @param formTemplateId
     * @return
     */
	private String findFieldContent(List<FormDataDetail> detailList,List<PrtFillFieldDataOption> fieldDataOptionList,
	                                String subFormTitle, String subFormId, String componentKey, String formFieldId,
	                                String formTemplateId) {
        // Builds one PrtFillFieldDataDetail per value, holding that value's selected options as
        // content and valueKey pairs. The configured options, the table title and the table id go
        // on the wrapping PrtFillFieldData.
        List<PrtFillFieldDataDetail> prtFillFieldDataDetailList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(detailList)) {
            for (FormDataDetail detail: detailList) {
                // Only table fields, marked by a non-empty subFormId, are padded with empty
                // details so that entry dataIndex-1 matches the row, as in getDataDetails.
                if (StringUtils.isNotEmpty(subFormId)) {
                    Long dataIndex = detail.getDataIndex();
                    if (dataIndex != null) {
                        int index = Integer.parseInt(Long.toString(dataIndex));
                        if (index > (prtFillFieldDataDetailList.size() + 1)) {
                            int dataListSize = index - prtFillFieldDataDetailList.size() - 1;
                            for (int i = 0; i < dataListSize; i++) {
                                prtFillFieldDataDetailList.add(PrtFillFieldDataDetail.Builder.builder().build());
                            }
                        }
                    }
				}
				// The option id becomes valueKey so the filler can match selected values against
				// the configured options.
				List<FormDataOption> optionList = detail.getDataOptions();
				List<PrtFillFieldDataOption> dataOptionList = new ArrayList<>();
				if (CollectionUtils.isNotEmpty(optionList)) {
					for (FormDataOption option : optionList) {
						dataOptionList.add(PrtFillFieldDataOption.Builder.builder().content(option.getContent())
								.valueKey(option.getOptionId()).build());
					}
				}
				prtFillFieldDataDetailList.add(PrtFillFieldDataDetail.Builder.builder()
                        .optionDataList(dataOptionList).build());
			}
		}


        PrtFillFieldData prtFillFieldData = PrtFillFieldData.Builder.builder()
                .subFormTitle(subFormTitle)
                .subFormId(subFormId)
                .formFieldId(formFieldId)
                .componentKey(componentKey)
                .fieldDataOptionList(fieldDataOptionList)
                .detailList(prtFillFieldDataDetailList)
                .formTemplateId(formTemplateId)
                .build();
		// A null or empty detailList still produces a structure with an empty detail list.
		return JsonUtil.toString(prtFillFieldData);
	}

    /**
	 * findContentByType
	 * @param data data
     * @param tempList tempList
     * @param type type
     * @param tempMap
	 */
	private void findContentByType(PrintConversionData data, List<FormDataDetail> tempList, String type, Map<String, Object> tempMap) {
		// Each branch appends its values followed by a separator; the separator after the last
		// value is removed below.
		StringBuilder valueTemp = new StringBuilder();
        if(ComponentType.RichText.toString().equalsIgnoreCase(data.getComponentKey())) {
            for (FormDataDetail detail : tempList) {
                // 富文本控件处理
                valueTemp.append(DataDetailUtil.findTextValue(detail)).append("\n");
            }
		} else if (ComponentType.TextArea.toString().equals(data.getComponentKey())) {
			for (FormDataDetail detail : tempList) {
				// 文本域控件
				valueTemp.append(DataDetailUtil.findTextAreaValue(detail)).append("\n");
			}
		} else if (ComponentType.DateInterval.toString().equals(data.getComponentKey())) {
			// For two or more details, comFieldIds "startId,endId" decides the order. With "11,12"
			// and details [id 12 holding E, id 11 holding S], the text becomes "S\nE". Only the
			// first DATE_FIELD_SIZE details are examined, and a detail matching neither id adds an
			// empty part.
			if (tempList != null) {
                // 时间区间的处理
                // 需要注意顺序
                // 时间区间，使用控件id，添加先开始再结束:1,2
                if(tempList.size() > 1) {
                    // 按组合控件id区分开始与结束日期
                    String comFieldIds = data.getComFieldIds();
                    // indexOf(COMMA) > 0 also rejects a list that starts with a comma; in that
                    // case the first two details are taken in list order.
                    if (PrintUtil.isNotEmpty(comFieldIds) && comFieldIds.indexOf(COMMA) > 0) {
                        String[] ids = comFieldIds.split(COMMA);
                        String startId = ids[0];
                        String endId = ids[1];
                        String startContent = "";
                        String endContent = "";
                        for (int t = 0; t < DATE_FIELD_SIZE; t++) {
                            if (Long.toString(tempList.get(t).getFormField().getId()).equals(startId)) {
                                startContent = tempList.get(t).getContent();
                            } else if (Long.toString(tempList.get(t).getFormField().getId()).equals(endId)) {
                                endContent = tempList.get(t).getContent();
                            }
                        }
                        valueTemp.append(startContent).append("\n").append(endContent).append("\n");
                    } else {
                        for (int t = 0; t < DATE_FIELD_SIZE; t++) {
                            valueTemp.append(tempList.get(t).getContent()).append("\n");
                        }
                    }
                } else {
                    for (FormDataDetail detail : tempList) {
                        valueTemp.append(DataDetailUtil.findContent(detail, "\n"));
                    }
                }
			}
		} else if (ComponentType.DateComponent.toString().equals(data.getComponentKey())) {
			if (tempList != null && !tempList.isEmpty()) {
				// A date field uses only its first value.
				valueTemp.append(tempList.get(0).getContent()).append("\n");
			}
		} else if (ComponentType.ProgressBar.toString().equals(data.getComponentKey())) {
			// Progress values end in "%\n", so after trimming a single value reads like "40%".
			for (FormDataDetail detail : tempList) {
                // 进度条控件处理
                valueTemp.append(DataDetailUtil.findContent(detail, "%\n"));
			}
		} else if (ComponentType.Money.toString().equalsIgnoreCase(data.getComponentKey())) {
			// Money values also let DataDetailUtil.findMoneyTypeShort add the currency short form
			// to tempMap, using the typeShort read from the layout.
			for (FormDataDetail detail : tempList) {
                // 金额控件处理
				valueTemp.append(DataDetailUtil.findContent(detail, "\n"));
                // 找到金额的缩写
                DataDetailUtil.findMoneyTypeShort(detail, data.getTypeShort(), tempMap);
            }
        } else {
			for (FormDataDetail detail : tempList) {
				List<FormDataOption> list = detail.getDataOptions();
				if (PrintUtil.isNotEmpty(list)) {
					// ComboSelect and CheckBox option texts use a comma separator, other option
					// fields use a newline, and a field without options uses its plain content.
					if (ComponentType.ComboSelect.toString().equals(data.getComponentKey())
							|| ComponentType.CheckBox.toString().equals(data.getComponentKey())) {
						// 下拉框/复选框控件处理
						valueTemp.append(DataDetailUtil.findOptionValue(list, COMMA));
					} else {
						// 其他
						valueTemp.append(DataDetailUtil.findOptionValue(list, "\n"));
					}
				} else {
					// 其他
					valueTemp.append(DataDetailUtil.findContent(detail, "\n"));
				}
			}
		}
		String value = valueTemp.toString();
		if (PrintUtil.isEmpty(value)) {
			value = "";
		} else {
			// Removes the final character, which for branches that append a separator here is that
			// separator; "a\nb\n" becomes "a\nb".
			value = value.substring(0, value.length() - 1);
		}

        // Word cannot hold multi-line values in these controls: a date interval "S\nE" becomes
        // "S-E", and complex-control lines are joined with commas.
        if (PRINTED_WORD_TYPE.equals(type)) {
            // word构建虚拟控件填充
            if (ComponentType.DateInterval.toString().equals(data.getComponentKey())) {
                value = value.replaceAll("\\n", "-");
            } else if (WordHelper.isComplexControlByWord(data.getComponentKey())) {
                value = value.replaceAll("\\n", COMMA);
            }
        }
		// content is always set, as "" when there is nothing to show.
		tempMap.put("content", value);
	}

    /**
	 * findContentValue
	 * @param formDataDetail formDataDetail
	 * @param type type
	 * @param data data
     * @param tempMap
     */
	private void findContentValue(FormDataDetail formDataDetail, String type, PrintConversionData data, Map<String, Object> tempMap) {
		// Renders a single table cell, while findContentByType renders main-form values from the
		// whole detail list.
		StringBuilder valueTemp = new StringBuilder();
		List<FormDataOption> list;
		FormField formField = formDataDetail.getFormField();
		// A detail without a form field is a serial row created in conversionMapAndDetailData;
		// only its number is used.
		if (formField == null) {
			// dataIndex
			if (PrintUtil.isNotEmpty(formDataDetail.getContent())) {
				valueTemp = new StringBuilder(formDataDetail.getContent());
			}
		} else if (PrintUtil.isNotEmpty(list = formDataDetail.getDataOptions())) {
			// 下拉框/复选框控件
			if (ComponentType.Select.toString().equals(formField.getComponentKey())
					|| ComponentType.CheckBox.toString().equals(formField.getComponentKey())) {
				// Select and CheckBox options use a comma separator, other option fields a
				// newline.
				valueTemp.append(DataDetailUtil.findOptionValue(list, COMMA));
			} else {
				valueTemp.append(DataDetailUtil.findOptionValue(list, "\n"));
			}
			if (PrintUtil.isNotEmpty(valueTemp)) {
				// Except for Word fields of other types, the last character is dropped before
				// formatting. In Word, a complex control turns newlines into commas, a Select
				// value such as "A,B," becomes "A - B", and a CheckBox value becomes "A-B".
				if (PRINTED_WORD_TYPE.equals(type)) {
                    if (WordHelper.isComplexControlByWord(formField.getComponentKey())) {
                        valueTemp = new StringBuilder(valueTemp.substring(0, valueTemp.length() - 1));
                        valueTemp = new StringBuilder(valueTemp.toString().replaceAll("\\n", COMMA));
                    } else if (ComponentType.Select.toString().equals(formField.getComponentKey())) {
						valueTemp = new StringBuilder(valueTemp.substring(0, valueTemp.length() - 1));
						valueTemp = new StringBuilder(valueTemp.toString().replace(COMMA, " - "));
					} else if (ComponentType.CheckBox.toString().equals(formField.getComponentKey())) {
						valueTemp = new StringBuilder(valueTemp.substring(0, valueTemp.length() - 1));
						valueTemp = new StringBuilder(valueTemp.toString().replace(COMMA, "-"));
					}
				} else {
					// Outside Word only the final character is dropped, and the separators are
					// kept.
					valueTemp = new StringBuilder(valueTemp.substring(0, valueTemp.length() - 1));
				}
			}
		} else if (ComponentType.Text.toString().equalsIgnoreCase(formField.getComponentKey())
				|| ComponentType.RichText.toString().equalsIgnoreCase(data.getComponentKey())) {
			// 文本框/富文本框控件
			valueTemp.append(DataDetailUtil.findTextValue(formDataDetail));
		} else if (ComponentType.TextArea.toString().equals(formField.getComponentKey())) {
			// 文本域控件
			valueTemp.append(DataDetailUtil.findTextAreaValue(formDataDetail));
		} else if (ComponentType.ProgressBar.toString().equals(formField.getComponentKey())) {
			// 进度条控件
			valueTemp = new StringBuilder(formDataDetail.getContent() + "%");
		} else if (ComponentType.DateComponent.toString().equals(formField.getComponentKey())
				&& PrintUtil.isNotEmpty(formDataDetail.getContent())) {
			// 日期控件
			if (PRINTED_WORD_TYPE.equals(type)) {
				// In Word a multi-line date value, such as a start and end pair merged with "\n"
				// by conversionMapAndDetailData, prints as "start - end".
				valueTemp = new StringBuilder(formDataDetail.getContent());
				if (PrintUtil.isNotEmpty(valueTemp.toString())) {
					valueTemp = new StringBuilder(valueTemp.toString().replaceAll("\\n", " - "));
				}
			} else {
				valueTemp = new StringBuilder(formDataDetail.getContent());
			}
		} else if (ComponentType.Money.toString().equalsIgnoreCase(formField.getComponentKey())
				&& PrintUtil.isNotEmpty(formDataDetail.getContent())) {
            // 金额控件 (金额特殊)
			valueTemp.append(DataDetailUtil.findContent(formDataDetail, ""));
            // 找到金额的缩写
            DataDetailUtil.findMoneyTypeShort(formDataDetail, data.getTypeShort(), tempMap);
		} else if (PrintUtil.isNotEmpty(formDataDetail.getContent())) {
			// 其他控件
			valueTemp = new StringBuilder(formDataDetail.getContent());
		}
        // content is always written, even when empty; findMoneyTypeShort may already have added
        // other keys for money fields.
        tempMap.put("content", valueTemp.toString());
    }
		
	/**
	 *  conversionMapAndDetailData 数据转换并将明细放进入
     * @param mapDetails mapDetails
     * @param dataDetails dataDetails
	 * @return Map<String   ,   PrintConversionData>
	 */
	public Map<String, PrintConversionData> conversionMapAndDetailData(Map<String, PrintConversionData> mapDetails,
			List<FormDataDetail> dataDetails) {
		// subFormList collects table values for the second pass. subSerial records, per table
		// prefix such as "dtb1.", the highest row index seen.
		List<FormDataDetail> subFormList = new ArrayList<>();
		Map<String, Integer> subSerial = new HashMap<>(4);
        // 数据内容为空时直接返回
        if (CollectionUtils.isEmpty(dataDetails)) {
            // With no data every entry keeps a null detail list, including serial entries, so
            // getDataDetails renders them as "".
            return mapDetails;
        }

        for (FormDataDetail detail : dataDetails) {
            // 放入表格内其他字段的值（子表单）
            if (detail.getSubForm() == null || detail.getSubForm().getId() == null) {
                // Main-form values are matched by their field id string, the key findDetailMap
                // uses.
                Long fieldId = detail.getFormField().getId();
                PrintConversionData data = mapDetails.get(Long.toString(fieldId));
                // 找不到时，尝试找到拼接字段
                if (data == null) {
                    // Composite fields (combo levels, date-interval start and end) are keyed by
                    // their parent id. The value's id is searched in each entry's comFieldIds, and
                    // the last matching entry is used.
                    for (String key : mapDetails.keySet()) {
                        PrintConversionData tempData = mapDetails.get(key);
                        if (tempData != null && PrintUtil.isNotEmpty(tempData.getComFieldIds())
                                && Arrays.asList(tempData.getComFieldIds().split(COMMA)).contains(Long.toString(fieldId))) {
                            data = tempData;
                        }
                    }
                }
                if (data != null) {
                    // The first value starts the list. Later values are kept only for date fields,
                    // such as an interval's second date, or for Select levels of a ComboSelect up
                    // to selectLevel; a ComboSelect with three selects keeps at most three values.
                    // Other repeats are ignored.
                    if (data.getFormDataDetail() == null) {
                        // 初始化时主表单数据
                        data.setFormDataDetail(new ArrayList<>());
                        data.getFormDataDetail().add(detail);
                    } else {
                        // 表单内容含有日期控件时（日期控件和下拉框控件处理）
                        if (ComponentType.DateComponent.toString().equals(detail.getFormField().getComponentKey())) {
                            data.getFormDataDetail().add(detail);
                        } else if (ComponentType.Select.toString().equals(detail.getFormField().getComponentKey())
                                && ComponentType.ComboSelect.toString().equals(data.getComponentKey())
                                && data.getFormDataDetail().size() < data.getSelectLevel()) {
                            data.getFormDataDetail().add(detail);
                        }
                    }
                }
            } else {
                // 其他字段的信息
                subFormList.add(detail);
            }
        }

        // 将表格内的字段值放入字段中
        for (String fieldId : mapDetails.keySet()) {
            // The second pass handles only table fields. Serial entries also pass here, get an
            // empty list, and are replaced by the numbering loop at the end.
            PrintConversionData data = mapDetails.get(fieldId);
            if (data == null || data.getSubFormId() == null) {
                continue;
            }
            List<FormDataDetail> list = new ArrayList<>();
            // 组合控件和日期区间控件设置
            Map<String, FormDataDetail> listMap = new LinkedHashMap<>();
            for (FormDataDetail detail : subFormList) {
                String keyName = data.getFieldTitle();
                String detailFieldId = detail.getFormField().getId().toString();
                // Values from other tables, and every value for a serial field, are skipped;
                // serial values are generated below.
                if (detail.getSubForm().getId().longValue() != data.getSubFormId().longValue()
                        || "dataTableSerial".equalsIgnoreCase(data.getComponentKey())) {
                    // 非同个表格内的字段及序号字段(dataTableSerial:序号)跳过
                    continue;
                }
                // Level titles are expected to contain "(", and the text before the last one is
                // the shared stem. "Region(Province)" in row 2 gives the key "Region2".
                if (ComponentType.ComboSelect.toString().equals(data.getComponentKey()) && data.getComFieldIds().contains(detailFieldId)) {
                    // 组合控件的各级字段
                    if (StringUtils.isNotEmpty(detail.getFormField().getTitle())) {
                        String fieldTitle = detail.getFormField().getTitle();
                        keyName = fieldTitle.substring(0, fieldTitle.lastIndexOf("("));
                    }
                    keyName = keyName + detail.getDataIndex();
                    if (!listMap.containsKey(keyName)) {
                        // 放在map里面
                        listMap.put(keyName, detail);
                    } else {
                        // Later levels are merged into the first level's option list, changing
                        // that detail in place, unless one of its options already has the same
                        // text as the new value's first option.
                        boolean isAdd = true;
                        for (FormDataOption option : listMap.get(keyName).getDataOptions()) {
                            if (option.getContent().equals(detail.getDataOptions().get(0).getContent())) {
                                isAdd = false;
                                break;
                            }
                        }

                        // 数据内容不存在时添加
                        if (isAdd) {
                            listMap.get(keyName).getDataOptions().addAll(detail.getDataOptions());
                        }
                    }
                } else if (ComponentType.DateInterval.toString().equals(data.getComponentKey())
                        && data.getComFieldIds().contains(detailFieldId)) {
                    // 时间区间控件
                    if (StringUtils.isNotEmpty(detail.getFormField().getTitle())) {
                        // Date-interval parts use the same stem and row key as combo levels.
                        String fieldTitle = detail.getFormField().getTitle();
                        keyName = fieldTitle.substring(0, fieldTitle.lastIndexOf("("));
                    }
                    keyName = keyName + detail.getDataIndex();
                    if (!listMap.containsKey(keyName)) {
                        // 放在map里面
                        listMap.put(keyName, detail);
                    } else {
                        // 时间区间控件时（按id顺序排列前后）
                        FormDataDetail formDataDetail = listMap.get(keyName);
                        // 将已有控件的内容前后排好(前，后)
                        String content = StringUtils.isEmpty(formDataDetail.getContent()) ? "" : formDataDetail.getContent(), newContent = StringUtils.isEmpty(detail.getContent()) ? "" : detail.getContent();
                        // The position in comFieldIds decides the order. With "11,12", start S and
                        // end E give "S\nE" whichever arrives first: a start found second is put
                        // in front, and an end is put behind.
                        String comFieldIds = data.getComFieldIds();
                        String[] split = comFieldIds.split(COMMA);
                        for (int i = 0; i < split.length; i++) {
                            if (split[i].equals(detailFieldId)) {
                                if (i == 0) {
                                    // 新的在原有值的前面
                                    listMap.get(keyName).setContent(newContent + "\n" + content);
                                } else {
                                    // 原有值的在新值的前面
                                    listMap.get(keyName).setContent(content + "\n" + newContent);
                                }
                                break;
                            }
                        }
                    }
                } else if (detail.getFormField().getId().longValue() == data.getFieldId().longValue()){
                    // 其他控件,添加到list中
                    list.add(detail);
                }
            }

            // 存在组合控件时
            if (PrintUtil.isNotEmpty(listMap)) {
                // Merged composite rows follow the plain values, in the order their rows were
                // first seen.
                for (String temp : listMap.keySet()) {
                    list.add(listMap.get(temp));
                }
            }

            // The table list replaces any list from the first pass or from an earlier run.
            data.setFormDataDetail(list);
            // 记录表格序号
            if (PrintUtil.isNotEmpty(list)) {
                // The largest dataIndex across this field's values is the table's row count for
                // this field. The maximum over all fields of a table is kept, so a row filled in
                // only one column still counts.
                long size = 0;
                for (FormDataDetail detail : list) {
                    if (PrintUtil.isNotEmpty(detail)) {
                        Long dataIndex = detail.getDataIndex();
                        if (PrintUtil.isNotEmpty(dataIndex)) {
                            if (size < dataIndex) {
                                size = dataIndex;
                            }
                        }
                    }
                }
                String serialName = data.getSubName();
                if (subSerial.containsKey(serialName)) {
                    int index = subSerial.get(serialName);
                    int dataIndex = Integer.parseInt(Long.toString(size));
                    if (dataIndex > index) {
                        subSerial.put(serialName, dataIndex);
                    }
                } else {
                    subSerial.put(serialName, Integer.parseInt(Long.toString(size)));
                }
            }
		}

		// 设置表格序号
		for (String serialName : subSerial.keySet()) {
			// For each table prefix the serial column gets details numbered 1 to n; a highest
			// index of 3 gives rows "1", "2", "3".
			Integer size = subSerial.get(serialName);
			List<FormDataDetail> list = new ArrayList<>();
			if (size != null && size > 0) {
				for (int s = 0; s < size; s++) {
					FormDataDetail serDetail = new FormDataDetail();
					serDetail.setContent(String.valueOf(s + 1));
					list.add(serDetail);
				}
			}
			// The serial entry was stored by findDetailMap under the table name plus ".serial",
			// which equals subName plus "serial".
			if (mapDetails.containsKey(serialName + "serial")) {
				mapDetails.get(serialName + "serial").setFormDataDetail(list);
			}
		}

        return mapDetails;
    }

    /**
	 * findLayoutDetailMap
	 * @param formLayout formLayout
     * @return Map<String,PrintConversionData>
	 */
	public Map<String, PrintConversionData> findLayoutDetailMap(FormLayoutVersion formLayout) {
		Map<String, PrintConversionData> detailMap = new LinkedHashMap<>();
		// The layout JSON is an object whose layoutDetail member is itself a JSON array string of
		// top-level components.
		String layoutDetail = formLayout.getLayoutDetail();
        if (PrintUtil.isNotEmpty(layoutDetail)) {
            JSONObject objTemp = JSONObject.fromObject(layoutDetail);
            String layout = objTemp.getString("layoutDetail");
            //解析layout
            if (PrintUtil.isNotEmpty(layout)) {
                // Only JSONException from parsing the array is caught here; each component is then
                // parsed with no table prefix.
                try {
                    JSONArray jsonArray = JSONArray.fromObject(layout);
                    for (Object obj : jsonArray) {
                        JSONObject detail = JSONObject.fromObject(obj.toString());
                        findDetailMap(detail, detailMap, "", "");
                    }
                } catch (JSONException e) {
                    log.error("err", e);
                }
            }
        }
        log.info("findLayoutDetailMap  detailMap");
        // Keys follow the order components are met during the depth-first walk.
        return detailMap;
	}
		
	/**
	 * findDetailMap
	 * @param detail detail
	 * @param detailMap detailMap
	 * @param subName subName
     * @param subFormId subFormId
	 */
	private void findDetailMap(JSONObject detail,
			Map<String, PrintConversionData> detailMap, String subName, String subFormId) {
	    // Walks the component tree depth first. Containers (panels, tables, matrices) recurse into
	    // their children, and only components in the Excel/Word backing set that have a title
	    // become entries. Each call has its own catch, so a bad node loses only itself and its
	    // remaining children, while its siblings are still parsed.
	    try {
            if (detail == null) {
                return;
            }

            if (detail.has("componentKey")) {
                //控件key
                String componentKey = detail.getString("componentKey");
                // 参与转换类型（excel/word转换）
                HashSet<String> excelWordBackingFieldSet = PrintFormFieldUtil.getExcelWordBackingFieldSet();
                if (PrintUtil.isNotEmpty(componentKey)) {
                    //是否是多列面板控件
                    if (isPanelComponent(componentKey)) {
                        // Panel children are parsed with an empty prefix and no sub-form id.
                        String columnDetail = detail.getString("layoutDetail");
                        if (PrintUtil.isNotEmpty(columnDetail)) {
                            // 存在时，继续解析每列布局信息
                            JSONArray columnJsonArray = JSONArray.fromObject(columnDetail);
                            // An empty column array ends this node without looking further.
                            if (PrintUtil.isEmpty(columnJsonArray)) {
                                return;
                            }
                            for (int c = 0; c < columnJsonArray.size(); c++) {
                                findDetailMap(columnJsonArray.getJSONObject(c), detailMap, "", "");
                            }
                        }
                    } else if (ComponentType.DataTable.toString().equalsIgnoreCase(componentKey)) {
                        //明细表控件
                        String name;
                        // Untitled tables, and those titled with the default name "明细表", are named
                        // dtb plus the counter. The counter grows for every table, titled or not:
                        // untitled, titled "Items", untitled gives dtb1, checkFieldTitle("Items"),
                        // dtb3.
                        if (PrintUtil.isEmpty(detail.getString("title")) || "明细表".equals(detail.getString("title"))) {
                            name = "dtb" + dataTableIndex;
                        } else {
                            name = TemplateHelper.checkFieldTitle(detail.getString("title"));
                        }
                        dataTableIndex++;
                        // The sub-form id must parse as a long for the serial entry and the
                        // children; otherwise the exception ends this table node.
                        String subId = detail.getString("subFormId");
                        // 解析表格内控件
                        if (detail.containsKey("layoutDetail")) {
                            String dataDetail = detail.getString("layoutDetail");
                            if (PrintUtil.isNotEmpty(dataDetail)) {
                                // 序号信息
                                PrintConversionData serial = new PrintConversionData();
                                // The serial entry is keyed by name plus ".serial" rather than by
                                // a field id, and uses fieldId 0. conversionMapAndDetailData fills
                                // it with row numbers.
                                serial.setComponentKey("dataTableSerial");
                                serial.setFieldTitle(name + ".serial");
                                serial.setSubFormId(Long.parseLong(subId));
                                serial.setSubName(name + '.');
                                detailMap.put(name + ".serial", serial);
                                serial.setFieldId(0L);
                                JSONArray jsonArray = JSONArray.fromObject(dataDetail);
                                for (int d = 0; d < jsonArray.size(); d++) {
                                    // Children get the "name." prefix and the table's sub-form id,
                                    // which marks them as table fields in later steps.
                                    findDetailMap(jsonArray.getJSONObject(d), detailMap, name + '.', subId);
                                }
                            }
                        }
                        // 矩阵控件
                    } else if (ComponentType.MatrixComponent.toString().equalsIgnoreCase(componentKey)) {
                        // A matrix contributes only the components listed in its checkboxs member,
                        // each parsed with no prefix.
                        String checkBox = null;
                        if (detail.has("checkboxs")) {
                            checkBox = detail.getString("checkboxs");
                        }
                        if (PrintUtil.isNotEmpty(checkBox)) {
                            // 矩阵中内含字段解析
                            JSONArray columnJsonArray = JSONArray.fromObject(checkBox);
                            for (int c = 0; c < columnJsonArray.size(); c++) {
                                findDetailMap(columnJsonArray.getJSONObject(c), detailMap, "", "");
                            }
                        }
                        //其他控件
                    } else if (excelWordBackingFieldSet.contains(componentKey) && detail.has("title")) {
                        // Leaf field: the key name is the prefix plus the checked title, so "Qty"
                        // inside dtb1 becomes "dtb1.Qty".
                        PrintConversionData data = new PrintConversionData();
                        // 放入值
                        String keyName = subName + TemplateHelper.checkFieldTitle(detail.getString("title"));
                        //判断是否是子表单的
                        if (StringUtils.isNotEmpty(subFormId)) {
                            // The sub-form id and prefix mark this entry as a table field for
                            // conversionMapAndDetailData and getDataDetails.
                            data.setSubFormId(Long.parseLong(subFormId));
                            data.setSubName(subName);
                        }
                        String fieldId = detail.getString("fieldId");
                        data.setComponentKey(detail.getString("componentKey"));
                        // fieldId must parse as a long; the entry is stored under this id string,
                        // which main-form values are matched against.
                        data.setFieldId(Long.parseLong(fieldId));
                        // A ComboSelect records its number of levels and the ids of its level
                        // fields. A DateInterval records "startId,endId" in that order for later
                        // sorting. A Money field keeps its typeShort. A Date or Select with a
                        // non-empty complexId belongs to a composite control and gets no entry of
                        // its own.
                        if (ComponentType.ComboSelect.toString().equalsIgnoreCase(componentKey)) {
                            // 为组合控件时
                            data.setSelectLevel(detail.getJSONArray("selects").size());
                            data.setComFieldIds(detail.getString("selectIds"));
                        } else if (ComponentType.DateInterval.toString().equalsIgnoreCase(componentKey)) {
                            // 时间区间时，按照开始结束的顺序，添加id
                            data.setComFieldIds(detail.getJSONObject("start")
                                    .getString("fieldId") + COMMA
                                            + detail.getJSONObject("end")
                                                    .getString("fieldId"));
                        } else if (ComponentType.Money.toString().equalsIgnoreCase(componentKey)) {
                            // 金额时, 记录一下类型值
                            if (detail.containsKey("typeShort")) {
                                String typeShort = detail.getString("typeShort");
                                if (StringUtils.isNotEmpty(typeShort)) {
                                    data.setTypeShort(typeShort);
                                }
                            }
                        } else if (detail.containsKey("complexId")
                                && StringUtils.isNotEmpty(detail.getString("complexId"))
                                && (ComponentType.DateComponent.toString().equalsIgnoreCase(componentKey)
                                || ComponentType.Select.toString().equalsIgnoreCase(componentKey))) {
                            // 时间控件、下拉框，当complexId不为空，则当成复合控件，字段查找时忽略
                            return;
                        }

                        // 复选框，记录选项内容
                        if (ComponentType.CheckBox.toString().equalsIgnoreCase(componentKey)) {
                            // Checkbox options come from the layout configuration, so a Word
                            // template can list every option and not only the selected ones.
                            if (detail.has("options")) {
                                data.setFieldDataOptionList(listFieldOptionMapByConfig(detail));
                            }
                            if (detail.has("templateId")) {
                                data.setFormTemplateId(detail.getString("templateId"));
                            }
                        }

                        //放入map中
                        if (StringUtils.isNotEmpty(keyName) && !detailMap.containsKey(keyName)) {
                            // The guard checks the title against existing keys, which are field
                            // ids or serial names, while the entry itself goes under its field id;
                            // a later component with the same field id replaces the earlier one.
                            data.setFieldTitle(keyName);
                            detailMap.put(fieldId, data);
                        }
					}
				}
			}
		} catch (Exception e){
			// The failing node's JSON is logged before the stack trace to identify which component
			// could not be parsed.
			log.info("printConversionHelper findDetailMap  error detail ==> {}", detail);
            log.error("err", e);
		}
	}

    /**
     * 通过选项配置来列出选项值以及字段名
     *
     * @param config
     * @return
     */
	private static List<PrtFillFieldDataOption> listFieldOptionMapByConfig(JSONObject config) {
	    // Options without a valueKey are skipped; each kept option pairs its display name with its
	    // valueKey.
	    List<PrtFillFieldDataOption> list = new ArrayList<>();
		JSONArray options = config.getJSONArray("options");
		for (int i = 0; i < options.size(); i++) {
			JSONObject jsonObject = options.getJSONObject(i);
			if (!jsonObject.has("valueKey")
					|| StringUtils.isEmpty(jsonObject.getString("valueKey"))) {
				continue;
			}
			list.add(PrtFillFieldDataOption.Builder.builder().content(jsonObject.getString("name"))
                    .valueKey(jsonObject.getString("valueKey")).build());
		}
		return list;
	}

    /**
	 * 是否是面板控件
	 * @param componentKey
	 * @return
	 */
	private boolean isPanelComponent(String componentKey) {
		// Every panel type is matched ignoring case, except MobileInteraction, which must match
		// exactly.
		return ComponentType.ColumnPanel.toString().equalsIgnoreCase(componentKey)
                || ComponentType.TableLayout.toString().equalsIgnoreCase(componentKey)
                || ComponentType.TbLayout.toString().equalsIgnoreCase(componentKey)
                || ComponentType.Fold.toString().equalsIgnoreCase(componentKey)
                || ComponentType.TdLayout.toString().equalsIgnoreCase(componentKey)
                || ComponentType.TabControl.toString().equalsIgnoreCase(componentKey)
				|| ComponentType.MobileInteraction.toString().equals(componentKey);
	}
}
