/*
 * Plugs Gson into the Retrofit converter factory. For every request or response type, it asks gson
 * for a TypeAdapter keyed by a TypeToken of that type and wraps it in the matching body converter.
 * The annotations and the retrofit instance are not consulted.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class GsonConverterFactory extends Converter4.Factory {

    public final Gson gson;


    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }


    @Override
    public Converter4<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit2 retrofit) {
        TypeAdapter typeAdapter = gson.getAdapter(new TypeToken(type));
        return new GsonResponseBodyConverter<>(gson, typeAdapter);

    }



    @Override
    public Converter4<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit2 retrofit) {
        TypeAdapter typeAdapter = gson.getAdapter(new TypeToken(type));
        return new GsonRequestBodyConverter<>(gson, typeAdapter);
    }
}
