/*
 * Holds a single DataMigrationDto so that a migration request can be passed as one serializable
 * object.
 */
package com.zalmevel.print.bean.vo.migrate;

import com.zalmevel.print.bean.dto.migrate.DataMigrationDto;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 数据迁移接口-传输实体类
 */
@Data
public class DataMigrationVo implements Serializable {
    private static final long serialVersionUID = -5176650466640589773L;

    private DataMigrationDto migrationDto;
}
