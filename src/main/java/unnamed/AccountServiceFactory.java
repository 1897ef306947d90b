package unnamed;

import android.content.Context;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds one OkHttpClient with a cookie jar, TLS setup, host check and logging, and creates
 * service proxies that all share it.
 */
public class AccountServiceFactory {
    public OkHttpClient client;
    public AccountServiceFactory(Context context){
        CacheInterceptor2 cacheInterceptor = new CacheInterceptor2();
        MemoryCookieJar cookieJar=new MemoryCookieJar();
        OkHttpClient.Builder builder =new OkHttpClient.Builder().cookieJar(cookieJar);
        // TLS setup failures are only logged. The client is then built with OkHttp's default
        // socket factory and trust manager.
        try {
            KeyStoreLoader keyStoreLoader=new KeyStoreLoader(context);
            TlsSocketFactory tlsSocketFactory =new TlsSocketFactory(keyStoreLoader);
            builder.sslSocketFactory(tlsSocketFactory,tlsSocketFactory.trustManager);
        } catch (NoSuchAlgorithmException | KeyManagementException unused) {
            Logger2.error("RetrofitHelper", "SSLSocketFactory init failed.");
        } catch (CertificateException | KeyStoreException | IOException unused2) {
            Logger2.error("RetrofitHelper", "X509TrustManager init failed.");
        }
        builder.hostnameVerifier((hostname,session)->{
            Logger2.debug("RetrofitHelper", "hostname:" + hostname);
            // A host passes if it is in the fixed set or the pattern matches anywhere in it,
            // because find() does not need a full match.
            return AllowedHosts.hosts.contains(hostname) || AllowedHosts.hostPattern.matcher(hostname).find();
        });
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(RetrofitLogger.INSTANCE);
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Interceptors run in the order added: logging first, then the cache interceptor.
        builder.addInterceptor(httpLoggingInterceptor);
        builder.addInterceptor(cacheInterceptor);
        this.client=builder.build();
    }
    public <T> T createService(String baseUrl, Class<T> service){
        Platform platform=Platform.a;
        List<Converter4.Factory> converterFactories = new ArrayList<>();
        List<CallAdapter2.Factory> callAdapterFactories = new ArrayList<>();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        HttpUrl httpUrl = HttpUrl.get(baseUrl);
        Objects.requireNonNull(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.pathSegments();
        // The base URL must end in a slash. A path ending "/v1/" has "" as its last segment and
        // passes, while "/v1" ends in "v1" and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException(StringUtils2.concat("baseUrl must end in /: ", httpUrl));
        }
        okhttp3.Call.Factory factory = Objects.requireNonNull((Call.Factory) Objects.requireNonNull(client, "client == null"), "factory == null");
        Gson gson = new Gson();
        converterFactories.add((Converter4.Factory) Objects.requireNonNull(new GsonConverterFactory(gson), "factory == null"));
        callAdapterFactories.add((CallAdapter2.Factory) Objects.requireNonNull(new AsyncCallAdapterFactory(null,true), "factory == null"));
        callAdapterFactories.add((CallAdapter2.Factory) Objects.requireNonNull(new ResponseCallAdapterFactory(), "factory == null"));
        Call.Factory callFactory = factory == null ? new OkHttpClient() : factory;
        Executor executor = platform.a();
        ArrayList adapterFactories = new ArrayList(callAdapterFactories);
        adapterFactories.addAll(platform.a(executor));
        // Capacity is the user converters plus the built-in one, plus one more when the extra
        // default converter is added.
        ArrayList allConverterFactories = new ArrayList(converterFactories.size() + 1 + (platform.b ? 1 : 0));
        // Built-in converters go first so they are consulted before Gson.
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.b ? Collections.singletonList(DefaultMethodAdapter.INSTANCE) : Collections.emptyList());
        Retrofit2 retrofit2 = new Retrofit2(callFactory, httpUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(adapterFactories), executor, false);
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque arrayDeque = new ArrayDeque(1);
        arrayDeque.add(service);
        // Walks the service and every interface it extends. Any type parameter is rejected, and
        // the message names both the generic interface and the service.
        while (!arrayDeque.isEmpty()) {
            Class<?> cls = (Class<?>) arrayDeque.removeFirst();
            if (cls.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(cls.getName());
                if (cls != service) {
                    message.append(" which is an interface of ");
                    message.append(service.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(arrayDeque, cls.getInterfaces());
        }
        if (retrofit2.validateEagerly) {
            Platform currentPlatform = Platform.a;
            for (final Method method : service.getDeclaredMethods()) {
                if ((!currentPlatform.b || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit2.loadServiceMethod(method);
                }
            }
        }
        // Every call on the returned object goes through ServiceInvocationHandler.
        return (T)Proxy.newProxyInstance(service.getClassLoader(),new Class[]{service},new ServiceInvocationHandler(retrofit2, service));
    }
}
