/*
 * post opens a connection to the stored url and builds an HttpRequest with the body, handler, POST
 * method, ten-second timeouts and content type. It sets the same values on the connection and
 * submits the request to the HTTP pool. If the connection cannot be opened, the handler gets -1
 * with empty text and nothing is submitted.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a body to one url on the HTTP pool; HttpRequest runs the attempts and hands the reply to
 * the handler.
 */
public class HttpPostClient {
    private static final String TAG = "HiboardHttpRequest";

    public static final int CONNECT_TIMEOUT = 10000;

    public static final int READ_TIMEOUT = 10000;

    public final String url;

    public HttpPostClient(String url) {
        this.url = url;
    }

    /**
     * A connection to url, or null when the url cannot be opened.
     */
    public static HttpURLConnection openConnection(String url) {
        try {
            return (HttpURLConnection) new URL(url).openConnection();
        } catch (IOException | ClassCastException e) {
            Logger2.error(TAG, "HTTP_INTER openConnection error");
            return null;
        }
    }

    public void post(String body, String contentType, ResponseHandler handler) {
        HttpURLConnection connection = openConnection(url);
        if (connection == null) {
            handler.sendFailureMessage(-1, "");
            return;
        }
        HttpRequest request = new HttpRequest(connection, body, handler);
        request.url = url;
        request.method = "POST";
        request.connectTimeout = CONNECT_TIMEOUT;
        request.readTimeout = READ_TIMEOUT;
        request.contentType = contentType;
        try {
            // setDoOutput allows a body to be written; these settings must be applied before the
            // connection connects.
            connection.setDoOutput(true);
            connection.setRequestMethod(request.method);
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestProperty("Content-Type", contentType);
        } catch (java.net.ProtocolException e) {
            Logger2.error(TAG, "HTTP_INTER set method ProtocolException");
        }
        ThreadManager.getInstance().submitHttp(request);
    }
}
