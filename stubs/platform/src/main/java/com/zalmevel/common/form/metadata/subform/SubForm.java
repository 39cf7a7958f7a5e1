package com.zalmevel.common.form.metadata.subform;

import com.zalmevel.teams.core.entity.IdEntity;

/**
 * Stand-in for the platform's SubForm: only the members that the print module calls.
 */
public class SubForm extends IdEntity {

}
