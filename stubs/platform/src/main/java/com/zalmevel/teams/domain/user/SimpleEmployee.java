package com.zalmevel.teams.domain.user;

import java.util.List;
import lombok.Data;

/**
 * Stand-in for the platform's SimpleEmployee: only the members that the print module calls.
 */
@Data
public class SimpleEmployee {
    private Long department;
    private Long employeeId;
    private Long id;
    private String imCid;
    private String imUid;
    private List<String> modules;
    private String name;
    private String pinyin;
    private String tenantKey;
    private Long userId;
    private String username;
    private boolean admin;
    private boolean moduleAdmin;
}
