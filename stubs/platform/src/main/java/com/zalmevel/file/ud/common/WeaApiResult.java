package com.zalmevel.file.ud.common;

import lombok.Data;

/**
 * Stand-in for the platform's WeaApiResult: only the members that the print module calls.
 */
@Data
public class WeaApiResult<T> {
    private T data;
}
