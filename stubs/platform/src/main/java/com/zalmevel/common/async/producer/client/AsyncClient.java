package com.zalmevel.common.async.producer.client;

import com.zalmevel.common.async.bean.AsyncBean;

/**
 * Stand-in for the platform's AsyncClient: only the members that the print module calls.
 */
public interface AsyncClient {

    void send(AsyncBean<?> asyncBean);
}
