package com.zalmevel.file.ud.dto;

/**
 * Stand-in for the platform's UploadParam: only the members that the print module calls.
 */
public class UploadParam {

}
