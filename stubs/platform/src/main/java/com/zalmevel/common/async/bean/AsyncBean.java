package com.zalmevel.common.async.bean;

import lombok.Data;

/**
 * Stand-in for the platform's AsyncBean: only the members that the print module calls.
 */
@Data
public class AsyncBean<T> {
    private T message;
    private String queue;
}
