/*
 * Implements the form RPC contract that answers a form DTO and an employee with a list of form
 * ids; findFormIds here reads neither argument.
 */
package com.zalmevel.print.core.remote.form;

import com.zalmevel.print.bean.dto.form.PrtFormDto;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.util.List;

/**
 * 获取表单的remote
 **/
public class PrtFormRpcServiceImpl implements PrtFormRpcService{
    /**
     * 获取有新建权限的表单id列表
     * @param formDto
     * @param employee
     * @return
     */
    @Override
    public List<Long> findFormIds(PrtFormDto formDto, SimpleEmployee employee) {
        return null;
    }
}
