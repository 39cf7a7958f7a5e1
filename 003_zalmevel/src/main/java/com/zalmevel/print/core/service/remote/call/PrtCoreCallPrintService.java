package com.zalmevel.print.core.service.remote.call;

import com.zalmevel.print.bean.dto.log.PrtLogParam;
import com.zalmevel.print.bean.dto.setting.PrintSettingsDto;
import com.zalmevel.print.bean.vo.PrtCommonSettingsVo;
import com.zalmevel.print.bean.vo.log.PrtLogResult;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.util.List;

/**
 * <p>
 * 打印服务 RPC 接口
 */
public interface PrtCoreCallPrintService {
    /**
     * 更新为系统模板
     *
     * @param templateIds 模板ID列表
     * @param user 当前操作人
     */
    void batchUpdateTemplateToSysTemplate(List<Long> templateIds, SimpleEmployee user);

    /**
     * 获取通用设置
     * @param printSettingsDto 设置参数
     * @param user 当前用户
     * @return 通用设置
     */
    PrtCommonSettingsVo getPrtCommonSettings(PrintSettingsDto printSettingsDto, SimpleEmployee user);


    /**
     * 批量查询打印次数
     * @param printLogParam 查询参数
     * @param currentUser 当前用户
     * @return 打印次数结果
     */
    PrtLogResult batchQueryPrintCount(PrtLogParam printLogParam, SimpleEmployee currentUser);
}
