/*
 * Builds one OkHttp client and turns Retrofit service interfaces into implementations that all run
 * on it. The constructor assembles the client in a fixed order: cookie jar, TLS socket factory
 * from the loaded key store, a host-name check, then the logging and cache interceptors.
 * createService only wraps that finished client, so every service made by one factory shares its
 * cookies and interceptors.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AccountServiceFactory {
    public OkHttpClient client;
    public AccountServiceFactory(Context context){
        CacheInterceptor2 cacheInterceptor = new CacheInterceptor2();
        MemoryCookieJar cookieJar=new MemoryCookieJar();
        OkHttpClient.Builder builder =new OkHttpClient.Builder().cookieJar(cookieJar);
        try {
            // If loading the key store or building the socket factory throws, the error is only
            // logged and the builder keeps OkHttp's default TLS setup.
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
            // A host passes when it is listed exactly in AllowedHosts.hosts or when the pattern is
            // found anywhere in it, since find() does not need a whole-string match.
            return AllowedHosts.hosts.contains(hostname) || AllowedHosts.hostPattern.matcher(hostname).find();
        });
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(RetrofitLogger.INSTANCE);
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Added before the cache interceptor, so it is the outer one: it logs the request before
        // the cache interceptor runs and the response after that interceptor returns.
        builder.addInterceptor(httpLoggingInterceptor);
        builder.addInterceptor(cacheInterceptor);
        this.client=builder.build();
    }
    public <T> T createService(String baseUrl, Class<T> service){
        // The base URL must end in a slash; Retrofit checks it and rejects type parameters on the
        // service interface.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build();
        return retrofit.create(service);
    }
}
