package unnamed;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 将网络请求适配为 LiveData
 */
public class LiveDataCallAdapter<T> implements CallAdapter {
    public Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type getResponseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call call) {
        return new CallLiveData<>(call);
    }

    /**
     * Starts the call on the first time it becomes active only. Later observers get the value
     * already posted.
     */
    static class CallLiveData<T> extends LiveData<T> {

        public AtomicBoolean started = new AtomicBoolean();

        public final Call<T> source;

        CallLiveData(Call<T> source) {
            this.source = source;
        }

        @Override
        protected void onActive() {
            // Only run once.
            if (started.compareAndSet(false, true)) {
                source.enqueue((result) -> {
                    // Any nonzero error code posts null, so observers must handle a null value.
                    if (result.getErrorCode() == 0) {
                        postValue(result.getBody());
                    } else {
                        postValue((T) null);
                    }
                });
            }
        }
    }
}
