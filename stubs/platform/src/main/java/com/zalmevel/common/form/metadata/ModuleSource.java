package com.zalmevel.common.form.metadata;

/**
 * Stand-in for the platform's ModuleSource: only the members that the print module calls.
 */
public enum ModuleSource {
    crm, formdatareport, orderform, quote, workflow;
}
