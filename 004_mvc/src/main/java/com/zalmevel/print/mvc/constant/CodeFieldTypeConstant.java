/*
 * Classifies print field placeholders into category names, and holds the keys and regular
 * expressions that this classification uses. findFieldType tests a token against four things in a
 * fixed order: exact date tokens or the date pattern, then organization tokens, then a braced
 * digit pattern. It returns the category of the first test that fits, and anything else counts as
 * a fixed field. The remaining constants are shared string keys for field types, organization
 * values, page numbers and date arithmetic.
 */
package com.zalmevel.print.mvc.constant;

import com.zalmevel.common.print.util.common.pattern.PatternUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class CodeFieldTypeConstant implements Serializable {

    private static final long serialVersionUID = 1629498356899532576L;

    /**
     * date 日期
     */
    public static final String DATE = "date";
    /**
     * Exact tokens, braces included, matched with List.contains, so "date" without braces does not
     * count as a date token.
     */
    private static final List<String> DATE_TYPES = Arrays.asList(
            "{date}",
            "{time}",
            "{year}",
            "{month}");

    /**
     * organize 组织架构
     */
    public static final String ORGANIZE = "organize";
    /**
     * Braced forms of the organization constants declared below; a new organization key needs an
     * entry here too, or findFieldType will not classify it as ORGANIZE.
     */
    private static final List<String> ORGANIZE_TYPES = Arrays.asList(
            "{userId}",
            "{userName}",
            "{manager}",
            "{subordinate}",
            "{allSubordinate}",
            "{workCode}",
            "{departmentId}",
            "{departmentName}",
            "{allSubDepartmentId0}",
            "{allSubDepartmentId1}",
            "{allSubDepartmentName1}",
            "{subCompanyId}",
            "{subCompanyName}",
            "{allSubCompanyId}",
            "{allSubCompanyName}");

    /**
     * code 二维码字段
     */
    public static final String CODE = "code";
    /**
     * formField 表单字段
     */
    public static final String FORM_FIELD = "formField";
    /**
     * fixedField 固定字段
     */
    public static final String FIXED_FIELD = "fixedField";
    /**
     * 固定字段
     */
    public static final String FIX_FIELD = "fixField";
    /**
     * 固定字段
     */
    public static final String FIX_FIELD_LIST = "fixFieldList";
    /**
     *  当前登陆人id
     */
    public static final String USER_ID = "userId";
    /**
     *  当前登陆人姓名
     */
    public static final String USER_NAME = "userName";
    /**
     * 直接主管
     */
    public static final String MANAGER = "manager";
    /**
     * 直接下属
     */
    public static final String SUBORDINATE = "subordinate";
    /**
     * 所有下属
     */
    public static final String ALL_SUBORDINATE = "allSubordinate";
    /**
     * 工号
     */
    public static final String WORK_CODE = "workCode";
    /**
     * 部门id
     */
    public static final String DEPARTMENT_ID = "departmentId";
    /**
     * 部门名称
     */
    public static final String DEPARTMENT_NAME = "departmentName";
    /**
     * 所有下级部门id包括本部  例子：3,5,9
     */
    public static final String ALL_SUB_DEPARTMENT_ID_0 = "allSubDepartmentId0";
    /**
     * 所有下级部门id不包括本部 例子：3,5,9
     */
    public static final String ALL_SUB_DEPARTMENT_ID_1 = "allSubDepartmentId1";
    /**
     * 所有下级部门名称不包括本部
     */
    public static final String ALL_SUB_DEPARTMENT_NAME_1 = "allSubDepartmentName1";
    /**
     * 分部id
     */
    public static final String SUB_COMPANY_ID = "subCompanyId";
    /**
     * 分部名称
     */
    public static final String SUB_COMPANY_NAME = "subCompanyName";
    /**
     * 所有下级分部id, 例子：3,5,9
     */
    public static final String ALL_SUB_COMPANY_ID = "allSubCompanyId";
    /**
     * 所有下级分部名称
     */
    public static final String ALL_SUB_COMPANY_NAME = "allSubCompanyName";
    /**
     * 关联字段
     */
    public static final String LAYOUT_FIELD_LIST = "layoutFieldList";
    /** date:+(.[0-9]+) 日期类型 */
    public static final String DATE_PATTERN = "date:+(.[0-9]+)";
    /** 日期类型 **/
    public static final String DATE_TYPE_PATTERN = "\\{"+DATE_PATTERN+"\\}";
    /** 数字类型 **/
    public static final String NUMBER_PATTERN = "\\{[0-9]+\\}";
    public static final String ADD = "+";
    public static final String SUBTRACT = "-";
    public static final String YEAR = "year";
    public static final String MONTH = "month";
    public static final String TIME = "time";
    public static final String PAGE_NUMBER = "pageNumber";
    public static final String TOTAL_PAGE_NUMBER = "totalPageNumber";

    /**
     * Tests run in a fixed order and the first hit wins. "{date:+7}" fits DATE_TYPE_PATTERN
     * because "date:" is followed by one character and a run of digits, so it gives DATE.
     * "{userName}" gives ORGANIZE, "{12}" fits NUMBER_PATTERN and gives FORM_FIELD, and
     * "{pageNumber}" falls through to FIXED_FIELD.
     */
    public static String findFieldType(String fieldId) {
        if (DATE_TYPES.contains(fieldId) || PatternUtil.matcherHasRule(DATE_TYPE_PATTERN, fieldId) ) {
            return DATE;
        } else if (ORGANIZE_TYPES.contains(fieldId)) {
            return ORGANIZE;
        } else if (PatternUtil.matcherHasRule(NUMBER_PATTERN, fieldId)) {
            return FORM_FIELD;
        } else {
            return FIXED_FIELD;
        }
    }
}
