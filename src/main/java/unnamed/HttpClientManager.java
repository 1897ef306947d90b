/*
 * Holds one shared OkHttp client, built lazily from the manager's pool settings. init fixes those
 * settings only if no instance exists yet. Otherwise getInstance creates one that keeps 8 idle
 * connections alive for 5 minutes. So init must run before the first getInstance call to have any
 * effect. getClient builds the client on its first call and returns that same object afterwards.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal.Util;

public class HttpClientManager {
    public static final TimeUnit defaultTimeUnit = TimeUnit.MINUTES;
    public OkHttpClient client;
    /**
     * Passed to ConnectionPool as the maximum number of idle connections kept, not as a cap on
     * open connections.
     */
    public int maxConnectCount = 8;
    public long keepAlive;
    public TimeUnit timeUnit;
    public static HttpClientManager instance;

    public HttpClientManager() {
        this.keepAlive = 5L;
        this.timeUnit = defaultTimeUnit;
    }

    public HttpClientManager(int maxConnectCount, long keepAlive, TimeUnit timeUnit) {
        this.maxConnectCount = maxConnectCount;
        this.keepAlive = keepAlive;
        this.timeUnit = timeUnit;
    }

    public static synchronized void init(int maxConnectCount, long keepAlive, TimeUnit timeUnit) {
        if (instance == null) {
            instance = new HttpClientManager(maxConnectCount, keepAlive, timeUnit);
        }
    }

    public static synchronized HttpClientManager getInstance() {
        if (instance == null) {
            instance = new HttpClientManager(8, 5L, defaultTimeUnit);
        }

        return instance;
    }

    /**
     * Synchronized so concurrent first calls cannot build two clients. Changes to the pool fields
     * after the first call have no effect, since the built client is cached.
     */
    public synchronized OkHttpClient getClient() {
        if (this.client == null) {
            Dispatcher dis = new Dispatcher();
            // At most 200 concurrent requests in total and 32 per host.
            dis.setMaxRequests(200);
            dis.setMaxRequestsPerHost(32);
            // HTTP/2 is listed before HTTP/1.1, so it is used when the server negotiates it, and
            // HTTP/1.1 is the fallback.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectionPool(new ConnectionPool(this.maxConnectCount, this.keepAlive, this.timeUnit))
                    .dispatcher(dis)
                    .protocols(Util.immutableList(new Protocol[]{Protocol.HTTP_2, Protocol.HTTP_1_1}));
            this.client = builder.build();
        }

        return this.client;
    }
}
