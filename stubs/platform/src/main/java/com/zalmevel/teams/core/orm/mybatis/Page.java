package com.zalmevel.teams.core.orm.mybatis;

import java.util.List;
import lombok.Data;

/**
 * Stand-in for the platform's Page: only the members that the print module calls, and the paging
 * (page number from 1, page size, total count) of the host's pages.
 */
@Data
public class Page<T> {
    private int pageNo;
    private int pageSize;
    private long totalCount;
    private List<T> result;
}
