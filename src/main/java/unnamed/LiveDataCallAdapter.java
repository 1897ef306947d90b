/*
 * Adapts a call into a LiveData that starts the request the first time the LiveData becomes
 * active. The LiveDataCallback posts the outcome back through deliverValue or deliverError. Both
 * use postValue, so the result can arrive from the callback's thread and is delivered to observers
 * on the main thread.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import retrofit2.Call;
import retrofit2.CallAdapter;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 将网络请求适配为 LiveData
 */
public class LiveDataCallAdapter<T> implements CallAdapter<T, LiveData<T>> {
    public Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public LiveData<T> adapt(Call<T> call) {
        return new CallLiveData<>(call);
    }

    static class CallLiveData<T> extends LiveData<T> {

        /**
         * Guards the single enqueue. It is never reset, so the same call is not sent again when
         * observers leave and come back.
         */
        public AtomicBoolean started = new AtomicBoolean();

        public final Call<T> source;

        CallLiveData(Call<T> source) {
            this.source = source;
        }

        @Override
        protected void onActive() {
            // Only run once.
            if (started.compareAndSet(false, true)) {
                // A failed call posts null, so observers must handle a null value.
                source.enqueue(new LiveDataCallback(this));
            }
        }

        static void deliverValue(CallLiveData callback, Object value) {
            callback.postValue(value);
        }

        static void deliverError(CallLiveData callback, Object value) {
            callback.postValue(value);
        }
    }
}
