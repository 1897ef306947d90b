package com.huawei.android.util;

/**
 * Stand-in for the maker's system exception: the asked system API is not on this phone.
 */
public class NoExtAPIException extends RuntimeException {
    public NoExtAPIException(String message) {
        super(message);
    }
}
