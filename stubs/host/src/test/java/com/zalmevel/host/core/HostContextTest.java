package com.zalmevel.host.core;

import com.zalmevel.host.data.HostData;
import com.zalmevel.host.standin.user.CurrentUserFilter;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The host's context, shared by the core jobs' tests, which call its beans as a host module does.
 */
@SpringBootTest
abstract class HostContextTest {

    @Autowired
    protected HostData hostData;

    protected SimpleEmployee user(long employeeId, String tenantKey) {
        return CurrentUserFilter.toUser(hostData.employee(employeeId), tenantKey);
    }

    protected SimpleEmployee user() {
        return user(1001L, hostData.tenantKey());
    }
}
