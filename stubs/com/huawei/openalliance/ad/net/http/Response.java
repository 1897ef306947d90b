package com.huawei.openalliance.ad.net.http;

/**
 * Stand-in for the ads SDK's answer of an HTTP call: its status code and its body.
 */
public class Response<T> {
    private final int code;

    private final T body;

    public Response(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public T getBody() {
        return body;
    }
}
