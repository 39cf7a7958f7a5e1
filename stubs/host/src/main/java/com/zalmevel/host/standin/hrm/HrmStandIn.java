package com.zalmevel.host.standin.hrm;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.common.cache.tablecache.impl.ComInfoCache;
import com.zalmevel.common.hrm.cache.HrmDepartmentComInfo;
import com.zalmevel.common.hrm.cache.HrmEmployeeComInfo;
import com.zalmevel.common.hrm.domain.organization.HrmEmpRelationCondition;
import com.zalmevel.common.hrm.domain.organization.style.HrmEmpRelationType;
import com.zalmevel.common.hrm.entity.employee.HrmEmpLink;
import com.zalmevel.common.hrm.service.HrmCommonDepartmentService;
import com.zalmevel.common.hrm.service.HrmCommonEmployeeService;
import com.zalmevel.host.data.HostData;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform's HRM services and its organisation cache, over the employees,
 * departments and sub-companies of the host's data. Departments and sub-companies both answer as
 * HrmDepartmentComInfo (a sub-company is its own sub-company).
 */
@Component
@RequiredArgsConstructor
public class HrmStandIn implements ComInfoCache, HrmCommonEmployeeService, HrmCommonDepartmentService {

    private final HostData hostData;

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getCacheById(Class<T> type, Long id) {
        if (type == HrmEmployeeComInfo.class) {
            JSONObject employee = hostData.employee(id);
            if (employee == null) {
                return null;
            }
            HrmEmployeeComInfo info = new HrmEmployeeComInfo();
            info.setUsername(employee.getString("username"));
            info.setJob_num(employee.getString("jobNum"));
            info.setDepartment(employee.getLong("department"));
            info.setSuperior(employee.getLong("superior"));
            return (T) info;
        }
        if (type == HrmDepartmentComInfo.class) {
            JSONObject department = hostData.find("departments", id);
            JSONObject subCompany = hostData.find("subCompanies", id);
            if (department == null && subCompany == null) {
                return null;
            }
            HrmDepartmentComInfo info = new HrmDepartmentComInfo();
            info.setId(id);
            info.setName(department != null ? department.getString("name") : subCompany.getString("name"));
            info.setSubcompanyid(department != null ? department.getLong("subCompanyId") : id);
            return (T) info;
        }
        throw new IllegalArgumentException("no cache of " + type.getName());
    }

    @Override
    public List<Long> getUnderling(String tenantKey, Long employeeId) {
        return hostData.where("employees", "superior", employeeId).stream()
                .map(employee -> employee.getLong("id")).collect(Collectors.toList());
    }

    @Override
    public List<HrmEmpLink> queryEmpRelationIdsByCondition(HrmEmpRelationCondition condition) {
        if (condition.getRelationType() != HrmEmpRelationType.all_subordinates) {
            throw new IllegalArgumentException("relation not served: " + condition.getRelationType());
        }
        List<HrmEmpLink> links = new ArrayList<>();
        List<Long> pending = new ArrayList<>(condition.getIds());
        while (!pending.isEmpty()) {
            for (Long underling : getUnderling(condition.getTenantKey(), pending.remove(0))) {
                HrmEmpLink link = new HrmEmpLink();
                link.setCid(underling);
                links.add(link);
                pending.add(underling);
            }
        }
        return links;
    }

    /**
     * Every child of a department or sub-company, through the chain, as a list that callers add to.
     */
    @Override
    public List<Long> getAllChild(String tenantKey, Long id) {
        String key = hostData.find("departments", id) != null ? "departments" : "subCompanies";
        List<Long> children = new ArrayList<>();
        List<Long> pending = new ArrayList<>(List.of(id));
        while (!pending.isEmpty()) {
            for (JSONObject child : hostData.where(key, "parent", pending.remove(0))) {
                children.add(child.getLong("id"));
                pending.add(child.getLong("id"));
            }
        }
        return children;
    }
}
