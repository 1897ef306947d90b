package com.huawei.openalliance.ad.constant;

/**
 * Stand-in for the ads SDK's address schemes.
 */
public enum Scheme {
    HTTP("http://"),
    HTTPS("https://");

    private final String prefix;

    Scheme(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public String toString() {
        return prefix;
    }
}
