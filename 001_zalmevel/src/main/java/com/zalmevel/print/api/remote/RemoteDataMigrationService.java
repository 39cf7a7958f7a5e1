package com.zalmevel.print.api.remote;

import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.print.bean.dto.migrate.DataMigrationDto;
import com.zalmevel.print.bean.vo.migrate.DataMigrationVo;
import com.zalmevel.teams.domain.user.SimpleEmployee;

/**
 * 打印模版数据迁移服务接口
 */
public interface RemoteDataMigrationService {

    /**
     * 根据模块来源、开始时间、规则集编码、状态，迁移包括主表数据和明细表数据
     *
     * @param dataMigrationDto 模块来源等信息
     *                         startDate 流程创建开始时间
     *                         moduleSource 模块来源（workflow、approve、deliveries、customTable）
     *                         groupCode 规则集编码：参见{@link com.zalmevel.print.migration.enums.DataMigrationRuleEnum#getRuleGroupCodeEnum}
     *                         fullyMigrate 是否全量迁移，true-全量迁移（将打印模版配置数据重写，需用户在UI界面手动接管）；false-增量迁移：以新建的方式迁移（增量迁移，打印模版配置数据不被迁移）
     * @return 迁移结果 movedCount-本次迁移成功的数据量 skipedCount-因迁移规则而忽略的数据量 errorCount-异常数据信息 validateWarnList-运行前校验警告全量提示
     */
    WeaResult<DataMigrationVo> migrateModuleData(DataMigrationDto dataMigrationDto, SimpleEmployee simpleEmployee);
}
