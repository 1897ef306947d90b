/*
 * Stateless singleton that forwards each OkHttp logging line to the debug log under the
 * "RetrofitHelper" tag.
 */
package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitLogger implements HttpLoggingInterceptor.Logger {
    public static final RetrofitLogger INSTANCE = new RetrofitLogger();

    private RetrofitLogger() {
    }

    @Override
    public final void log(String message) {
        Logger2.debug("RetrofitHelper", message);
    }
}
