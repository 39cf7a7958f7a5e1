package com.zalmevel.common.util.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.time.Duration;

/**
 * Stand-in for the platform's WeaHttpRequest: only the members that the print module calls.
 * <p>
 * One HTTP request, set up fluently and sent with {@link #execute()}. Made by
 * {@link WeaHttpUtil}.
 */
public class WeaHttpRequest {

    private static final Duration DEFAULT_CONNECT_TIMEOUT = Duration.ofSeconds(10);
    private static final Duration RESPONSE_TIMEOUT = Duration.ofSeconds(60);

    private final String url;
    private final String method;
    private Duration connectionTimeout = DEFAULT_CONNECT_TIMEOUT;
    private boolean followRedirects;

    WeaHttpRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    /**
     * Sends the request and waits for the response head; the body is then read from
     * {@link HttpResponse#bodyStream()}.
     *
     * @throws IOException when the url is not valid, the server cannot be reached or does not
     *                     answer within a minute, or it answers with an error status (4xx or 5xx)
     */
    public HttpResponse execute() throws IOException {
        URI uri;
        try {
            uri = URI.create(url);
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new IOException("invalid url: " + url, e);
        }
        HttpClient client = HttpClient.newBuilder()
                .connectTimeout(connectionTimeout)
                .followRedirects(followRedirects ? HttpClient.Redirect.NORMAL : HttpClient.Redirect.NEVER)
                .build();
        HttpRequest request = HttpRequest.newBuilder(uri)
                .timeout(RESPONSE_TIMEOUT)
                .method(method, HttpRequest.BodyPublishers.noBody())
                .build();
        java.net.http.HttpResponse<InputStream> response;
        try {
            response = client.send(request, java.net.http.HttpResponse.BodyHandlers.ofInputStream());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            InterruptedIOException interrupted = new InterruptedIOException("interrupted while calling " + url);
            interrupted.initCause(e);
            throw interrupted;
        } catch (IllegalArgumentException e) {
            throw new IOException("cannot call " + url, e);
        }
        if (response.statusCode() >= 400) {
            response.body().close();
            throw new IOException("HTTP " + response.statusCode() + " from " + method + " " + url);
        }
        return new HttpResponse(response.body());
    }

    /**
     * Connect timeout in milliseconds; values below 1 keep the default of 10 seconds.
     */
    public WeaHttpRequest setConnectionTimeout(int num) {
        this.connectionTimeout = num > 0 ? Duration.ofMillis(num) : DEFAULT_CONNECT_TIMEOUT;
        return this;
    }

    /**
     * Whether redirects are followed (except from https to http); off by default.
     */
    public WeaHttpRequest setFollowRedirects(boolean flag) {
        this.followRedirects = flag;
        return this;
    }

    /**
     * The answer of a request that succeeded.
     */
    public static class HttpResponse {

        private final InputStream body;

        HttpResponse(InputStream body) {
            this.body = body;
        }

        /**
         * The body as it arrives; the reader closes it.
         */
        public InputStream bodyStream() {
            return body;
        }
    }
}
