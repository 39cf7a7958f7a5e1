package com.zalmevel.common.util.http;

import java.io.InputStream;

/**
 * Stand-in for the platform's WeaHttpRequest: only the members that the print module calls.
 */
public class WeaHttpRequest {

    public HttpResponse execute() {
        throw new UnsupportedOperationException("TODO");
    }

    public WeaHttpRequest setConnectionTimeout(int num) {
        throw new UnsupportedOperationException("TODO");
    }

    public WeaHttpRequest setFollowRedirects(boolean flag) {
        throw new UnsupportedOperationException("TODO");
    }

    public static class HttpResponse {

        public InputStream bodyStream() {
            throw new UnsupportedOperationException("TODO");
        }
    }
}
