package com.zalmevel.eteams.file.client.param;

/**
 * Stand-in for the platform's FileWatermarkParamVo: only the members that the print module calls.
 */
public class FileWatermarkParamVo {

}
