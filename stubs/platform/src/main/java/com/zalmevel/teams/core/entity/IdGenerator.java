package com.zalmevel.teams.core.entity;

/**
 * Stand-in for the platform's IdGenerator: only the members that the print module calls.
 */
public interface IdGenerator<T> {

    T generate();
}
