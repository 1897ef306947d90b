/*
 * A call runs at most once: newRawCall creates the okhttp call under the object's lock, and
 * execute or enqueue then runs it synchronously or asynchronously. Both paths wrap the raw
 * response in an HttpResponse before convert, and cancel may arrive before or after the raw call
 * exists.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 一次接口调用：以方法描述与参数构建请求，在 okhttp 上执行，响应转成 HttpResponse，响应体经响应转换器转换
 */
public final class ServiceCall<T> implements Call<T> {
    public final OkHttpClient callFactory;
    public final ServiceMethodSpec serviceMethod;
    public final Object[] args;
    /**
     * Being volatile, a cancel from another thread is seen by newRawCall and isCanceled without
     * the lock.
     */
    public volatile boolean canceled;
    public okhttp3.Call rawCall;

    public ServiceCall(OkHttpClient callFactory, ServiceMethodSpec serviceMethod, Object[] args) {
        this.callFactory = callFactory;
        this.serviceMethod = serviceMethod;
        this.args = args;
    }

    @Override
    public Request request() throws IOException {
        return serviceMethod.toRequest(args);
    }

    private synchronized okhttp3.Call newRawCall() throws IOException {
        // A second execute or enqueue fails here; clone gives a fresh call with the same spec and
        // arguments.
        if (rawCall != null) {
            throw new IllegalStateException("Already executed.");
        }
        rawCall = callFactory.newCall(request());
        // A cancel that came before the raw call existed still takes effect, because the flag is
        // checked after creation.
        if (canceled) {
            rawCall.cancel();
        }
        return rawCall;
    }

    @Override
    public ResultWrapper<T> execute() throws IOException {
        Response response = newRawCall().execute();
        return convert(this, new HttpResponse.Builder().fromResponse(response).build());
    }

    @Override
    public void enqueue(Callback2<T> callback) {
        Objects.requireNonNull(callback, "callback == null");
        okhttp3.Call call;
        try {
            call = newRawCall();
        } catch (IOException | RuntimeException e) {
            callback.deliver(e);
            return;
        }
        final ResponseCallbackAdapter adapter = new ResponseCallbackAdapter(this, callback);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                adapter.onFailure(call.request(), e);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                adapter.onSuccess(call.request(), new HttpResponse.Builder().fromResponse(response).build());
            }
        });
    }

    /**
     * 成功（2xx）的响应体经响应转换器转换；其他响应关闭响应体，结果只带响应头
     */
    @SuppressWarnings("unchecked")
    public static <T> ResultWrapper<T> convert(ServiceCall<T> call, HttpResponse httpResponse) throws IOException {
        // A non-2xx status or a missing body yields no value; the response is closed because
        // nothing else reads it.
        if (!httpResponse.isSuccessful() || httpResponse.body == null) {
            httpResponse.close();
            return new ResultWrapper<>(httpResponse, null, null);
        }
        T value = (T) call.serviceMethod.responseConverter.convert(httpResponse.body);
        return new ResultWrapper<>(httpResponse, value, null);
    }

    public void cancel() {
        canceled = true;
        okhttp3.Call call;
        // rawCall is read under the same lock newRawCall holds, so either this sees the new call
        // or newRawCall sees the flag.
        synchronized (this) {
            call = rawCall;
        }
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        // Once the flag is set, the lock is skipped.
        if (canceled) {
            return true;
        }
        synchronized (this) {
            return rawCall != null && rawCall.isCanceled();
        }
    }

    @Override
    public ServiceCall<T> clone() {
        // The clone has no raw call yet, so it can run even after this one has.
        return new ServiceCall<>(callFactory, serviceMethod, args);
    }
}
