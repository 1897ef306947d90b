package unnamed;

/**
 * Stand-in for the ads SDK's answer to an SSL error of its web view (WebViewSslHandler holds the error's handler).
 */
public interface SslErrorCallback {
}
