package com.zalmevel.teams.core.orm.mybatis;

import java.util.List;
import lombok.Data;

/**
 * Stand-in for the platform's Page: only the members that the print module calls.
 */
@Data
public class Page<T> {
    private List<T> result;
}
