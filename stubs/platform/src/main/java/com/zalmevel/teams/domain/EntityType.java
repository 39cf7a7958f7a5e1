package com.zalmevel.teams.domain;

/**
 * Stand-in for the platform's EntityType: only the members that the print module calls.
 * Each constant names a business module; its description is the module's readable name.
 */
public enum EntityType {
    print("Print"),
    workflow("Approval"),
    task("Task"),
    document("Document"),
    customer("Customer");

    private final String description;

    EntityType(String description) {
        this.description = description;
    }

    /**
     * The readable name of the module (the spelling is the platform's).
     */
    public String getDesciption() {
        return description;
    }
}
