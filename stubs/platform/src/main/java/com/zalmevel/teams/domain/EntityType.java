package com.zalmevel.teams.domain;

/**
 * Stand-in for the platform's EntityType: only the members that the print module calls.
 */
public enum EntityType {
    print;

    public String getDesciption() {
        throw new UnsupportedOperationException("TODO");
    }
}
