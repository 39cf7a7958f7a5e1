package com.zalmevel.common.form.dto.subform;

/**
 * Stand-in for the platform's SubFormConfigAttrDto: only the members that the print module calls.
 */
public class SubFormConfigAttrDto {

}
