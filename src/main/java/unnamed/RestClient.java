/*
 * Turns Java interfaces into REST clients: create returns a dynamic proxy whose handler receives
 * every method call. getServiceMethod builds one ServiceMethodSpec per Method and caches it for
 * reuse. callAdapter and the two converter lookups walk their factory lists in order and take the
 * first non-null result, throwing IllegalArgumentException when none matches. Builder wires in the
 * network SDK's OkHttpClient, one built-in converter factory, and one executor call adapter that
 * posts callbacks to the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

/**
 * REST 客户端：create 为接口生成代理，接口方法的调用经 ServiceProxyHandler 变成 ServiceCall，
 * 再由调用适配器（默认 ExecutorCallAdapterFactory，回调在主线程）适配成方法的返回值
 */
public final class RestClient {
    public final OkHttpClient callFactory;
    public final String baseUrl;
    public final List<Converter2.Factory> converterFactories;
    public final List<CallAdapter.CallAdapterFactory> adapterFactories;
    public final Map<Method, ServiceMethodSpec> serviceMethods = new ConcurrentHashMap<>();

    public RestClient(OkHttpClient callFactory, String baseUrl, List<Converter2.Factory> converterFactories,
            List<CallAdapter.CallAdapterFactory> adapterFactories) {
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        // Both lists are wrapped read-only, but the wrappers are still views of the caller's
        // lists.
        this.converterFactories = Collections.unmodifiableList(converterFactories);
        this.adapterFactories = Collections.unmodifiableList(adapterFactories);
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        // java.lang.reflect.Proxy can only implement interfaces, so anything else is refused up
        // front.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                new ServiceProxyHandler(this, service));
    }

    /**
     * A lock-free get comes first, then a recheck under the lock, so each Method gets exactly one
     * spec even when threads race on first use.
     */
    public ServiceMethodSpec getServiceMethod(Method method, Class serviceClass) {
        ServiceMethodSpec spec = serviceMethods.get(method);
        if (spec == null) {
            synchronized (serviceMethods) {
                spec = serviceMethods.get(method);
                if (spec == null) {
                    spec = new ServiceMethodSpec(this, method);
                    serviceMethods.put(method, spec);
                }
            }
        }
        return spec;
    }

    public CallAdapter<?, ?> callAdapter(Type returnType, Annotation[] annotations) {
        for (CallAdapter.CallAdapterFactory factory : adapterFactories) {
            CallAdapter<?, ?> adapter = factory.get(returnType, annotations, this);
            if (adapter != null) {
                return adapter;
            }
        }
        // With the default builder there is only the executor adapter factory, so a return type it
        // declines fails here.
        throw new IllegalArgumentException("Could not locate call adapter for " + returnType);
    }

    /**
     * Converter2.Factory names the converter from the response body requestConverter.
     */
    @SuppressWarnings("unchecked")
    public Converter2<ResponseBody2, ?> responseBodyConverter(Type type, Annotation[] annotations) {
        for (Converter2.Factory factory : converterFactories) {
            // Each factory is asked in order, and the first non-null converter is returned.
            Converter2<ResponseBody2, ?> converter = factory.requestConverter(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type);
    }

    /**
     * Converter2.Factory names the converter to a request body responseConverter.
     */
    @SuppressWarnings("unchecked")
    public <T> Converter2<T, RequestBody2> requestBodyConverter(Type type, Annotation[] annotations,
            Annotation[] methodAnnotations) {
        for (Converter2.Factory factory : converterFactories) {
            // Each factory also receives the method's annotations; the cast to T is unchecked.
            Converter2<?, RequestBody2> converter = factory.responseConverter(type, annotations, methodAnnotations, this);
            if (converter != null) {
                return (Converter2<T, RequestBody2>) converter;
            }
        }
        throw new IllegalArgumentException("Could not locate RequestBody converter for " + type);
    }

    public static final class Builder {
        public final Context context;
        public String baseUrl;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * 使用网络 SDK 初始化后的请求配置（SdkInitializer2），回调投递到主线程
         */
        public RestClient build() {
            // The client is the SDK's configuration after init with this context; a baseUrl that
            // was never set stays null and is passed on as null.
            OkHttpClient client = SdkInitializer2.sInstance.init(context).getConfig();
            final Handler handler = new Handler(Looper.getMainLooper());
            // Posting through a main-looper Handler makes every callback run on the main thread.
            Executor callbackExecutor = handler::post;
            List<Converter2.Factory> converters = new ArrayList<>();
            converters.add(new BuiltInConverterFactory());
            List<CallAdapter.CallAdapterFactory> adapters = new ArrayList<>();
            adapters.add(new ExecutorCallAdapterFactory(callbackExecutor));
            return new RestClient(client, baseUrl, converters, adapters);
        }
    }
}
