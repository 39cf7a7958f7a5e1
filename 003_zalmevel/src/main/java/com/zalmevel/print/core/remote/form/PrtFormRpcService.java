package com.zalmevel.print.core.remote.form;

import com.zalmevel.print.bean.dto.form.PrtFormDto;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.util.List;

/**
 * 获取表单的remote
 **/
public interface PrtFormRpcService {

    /**
     * 获取有新建权限的表单id列表
     *
     * @param formDto
     * @param employee
     * @return
     */
    List<Long> findFormIds(PrtFormDto formDto, SimpleEmployee employee);
}
