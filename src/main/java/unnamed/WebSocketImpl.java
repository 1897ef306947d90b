/*
 * Wraps an OkHttp RealWebSocket built from the given request builder. It uses the client's ping
 * interval and a listener adapter made from the cookie store argument and the request.
 */
package unnamed;

import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.ws.RealWebSocket;

public class WebSocketImpl extends AbstractWebSocket implements CookieStore {
    public OkHttpClient client;
    public RealWebSocket webSocket;
    public WebSocketListenerAdapter listenerAdapter;

    public WebSocketImpl(Request.Builder builder, HttpRequest2 request, CookieStore cookieStore, OkHttpClient client) {
        // The cookieStore argument must be a NoOpListener, and prepare() is called on it first.
        // Any other type throws ClassCastException.
        if (cookieStore instanceof NoOpListener) {
            ((NoOpListener) cookieStore).prepare();
            listenerAdapter = new WebSocketListenerAdapter(cookieStore, request);
            builder.concurrentConnectEnabled(false);
            webSocket = new RealWebSocket(builder.build(), listenerAdapter, new Random(), client.pingIntervalMillis());
            this.client = client;
            return;
        }
        throw new ClassCastException("websocket can not cast to WebSocketImpl");
    }

}
