package com.zalmevel.teams.security.context;

/**
 * Stand-in for the platform's UserContext: only the members that the print module calls.
 */
public class UserContext {

    public static Object getCurrentUser() {
        throw new UnsupportedOperationException("TODO");
    }
}
