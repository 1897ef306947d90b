package com.huawei.hms.framework.common;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Stands in for the maker's network-kit ExceptionCode: the error code reported for a failed
 * request, by the kind of its exception (the subclasses before their parents).
 */
public final class ExceptionCode {
    public static final int NETWORK_UNREACHABLE = 110201;
    public static final int CONNECT_FAILED = 110202;
    public static final int READ_TIMEOUT = 110203;
    public static final int UNABLE_TO_RESOLVE_HOST = 110204;
    public static final int SOCKET_EXCEPTION = 110205;
    public static final int PROTOCOL_EXCEPTION = 110206;
    public static final int SSL_HANDSHAKE_EXCEPTION = 110207;
    public static final int SSL_PEERUNVERIFIED_EXCEPTION = 110208;
    public static final int SSL_EXCEPTION = 110209;
    public static final int INTERRUPT_EXCEPTION = 110210;
    public static final int PORT_UNREACHABLE = 110211;
    public static final int CHECK_FAILED = 110212;

    private ExceptionCode() {
    }

    public static int getErrorCodeFromException(Exception exception) {
        if (exception == null) {
            return CHECK_FAILED;
        }
        if (exception instanceof PortUnreachableException) {
            return PORT_UNREACHABLE;
        }
        if (exception instanceof NoRouteToHostException) {
            return NETWORK_UNREACHABLE;
        }
        if (exception instanceof ConnectException) {
            return CONNECT_FAILED;
        }
        if (exception instanceof SocketTimeoutException) {
            return READ_TIMEOUT;
        }
        if (exception instanceof InterruptedIOException) {
            return INTERRUPT_EXCEPTION;
        }
        if (exception instanceof UnknownHostException) {
            return UNABLE_TO_RESOLVE_HOST;
        }
        if (exception instanceof SSLHandshakeException) {
            return SSL_HANDSHAKE_EXCEPTION;
        }
        if (exception instanceof SSLPeerUnverifiedException) {
            return SSL_PEERUNVERIFIED_EXCEPTION;
        }
        if (exception instanceof SSLException) {
            return SSL_EXCEPTION;
        }
        if (exception instanceof ProtocolException) {
            return PROTOCOL_EXCEPTION;
        }
        if (exception instanceof SocketException) {
            return SOCKET_EXCEPTION;
        }
        return CHECK_FAILED;
    }
}
