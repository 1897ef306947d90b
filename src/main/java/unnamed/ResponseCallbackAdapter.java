package unnamed;

import okhttp3.Request;

/**
 * Converts the HTTP response of a service call and hands the result or error to the callback.
 */
public class ResponseCallbackAdapter implements HttpResultCallback {
    public final Callback2 callback;
    public final ServiceCall converter;

    public ResponseCallbackAdapter(final ServiceCall converter, final Callback2 callback) {
        this.converter = converter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Request request, final HttpResponse httpResponse) {
        try {
            // A conversion failure is delivered as an error through the same callback instead of
            // being thrown.
            callback.deliver(ServiceCall.convert(converter, httpResponse));
        } catch (Exception e) {
            callback.deliver(e);
        }
    }

    @Override
    public void onFailure(final Request request, final Throwable t) {
        callback.deliver(t);
    }
}
