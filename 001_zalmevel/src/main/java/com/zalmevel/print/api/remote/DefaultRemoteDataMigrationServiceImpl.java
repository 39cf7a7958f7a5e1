/*
 * Implements the migration interface by returning null for every request, so no migration runs and
 * no result wrapper reaches the caller.
 */
package com.zalmevel.print.api.remote;

import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.print.bean.dto.migrate.DataMigrationDto;
import com.zalmevel.print.bean.vo.migrate.DataMigrationVo;
import com.zalmevel.teams.domain.user.SimpleEmployee;

/**
 * 打印模版数据迁移服务实现类
 */
public class DefaultRemoteDataMigrationServiceImpl implements RemoteDataMigrationService {
    @Override
    public WeaResult<DataMigrationVo> migrateModuleData(DataMigrationDto dataMigrationDto, SimpleEmployee simpleEmployee) {
        return null;
    }
}
