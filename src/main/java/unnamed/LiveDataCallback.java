/*
 * Retrofit callback that forwards a response body, even a null one, to the CallLiveData it wraps.
 * On failure it logs the lower-cased message and delivers an error with a null payload.
 */
package unnamed;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveDataCallback implements Callback {
    public final LiveDataCallAdapter.CallLiveData callback;

    public LiveDataCallback(LiveDataCallAdapter.CallLiveData proxy) {
        this.callback = proxy;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object obj = response.body();
        LiveDataCallAdapter.CallLiveData.deliverValue(callback, obj);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // String.valueOf turns a null message into text, so a throwable without a message still
        // logs.
        Logger2.error("LiveDataCallAdapter", String.valueOf(t.getMessage()).toLowerCase(Locale.ENGLISH));
        LiveDataCallAdapter.CallLiveData.deliverError(callback, null);
    }
}
