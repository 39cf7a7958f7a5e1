package com.zalmevel.host.standin.user;

import com.alibaba.fastjson.JSONObject;
import com.zalmevel.host.data.HostData;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.security.context.UserContext;
import java.io.IOException;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Stand-in for the platform's sign-in, which is not rebuilt: the request header X-Employee-Id names
 * an employee of the host's data, who is the current user for that request. Without it there is none.
 */
@Component
@RequiredArgsConstructor
public class CurrentUserFilter extends OncePerRequestFilter {

    public static final String HEADER = "X-Employee-Id";

    private final HostData hostData;

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        String header = request.getHeader(HEADER);
        JSONObject employee = header == null ? null : hostData.employee(Long.valueOf(header.trim()));
        UserContext.setCurrentUser(employee == null ? null : toUser(employee, hostData.tenantKey()));
        try {
            chain.doFilter(request, response);
        } finally {
            UserContext.clear();
        }
    }

    public static SimpleEmployee toUser(JSONObject employee, String tenantKey) {
        SimpleEmployee user = new SimpleEmployee();
        user.setId(employee.getLong("id"));
        user.setEmployeeId(employee.getLong("id"));
        user.setUserId(employee.getLong("id"));
        user.setUsername(employee.getString("username"));
        user.setName(employee.getString("username"));
        user.setDepartment(employee.getLong("department"));
        user.setTenantKey(tenantKey);
        return user;
    }
}
