package com.zalmevel.teams.security.context;

import com.zalmevel.teams.domain.user.SimpleEmployee;

/**
 * Stand-in for the platform's UserContext: only the members that the print module calls.
 * <p>
 * The user of the request that the current thread serves. The host's servlet filter sets it
 * when a request comes in and clears it when the request ends.
 */
public class UserContext {

    private static final ThreadLocal<SimpleEmployee> CURRENT_USER = new ThreadLocal<>();

    /**
     * The current user (a {@link SimpleEmployee}), or null when none is set on this thread.
     */
    public static Object getCurrentUser() {
        return CURRENT_USER.get();
    }

    /**
     * Sets the user of this thread; null is the same as {@link #clear()}.
     */
    public static void setCurrentUser(SimpleEmployee employee) {
        if (employee == null) {
            CURRENT_USER.remove();
        } else {
            CURRENT_USER.set(employee);
        }
    }

    /**
     * Removes the user of this thread, so a pooled thread does not carry it to the next request.
     */
    public static void clear() {
        CURRENT_USER.remove();
    }
}
