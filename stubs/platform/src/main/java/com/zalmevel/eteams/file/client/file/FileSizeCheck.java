package com.zalmevel.eteams.file.client.file;

/**
 * Stand-in for the platform's FileSizeCheck: only the members that the print module calls.
 */
public class FileSizeCheck {

}
