/*
 * Retrofit asks this factory about each service method's return type. Only LiveData types get an
 * adapter, built with their type argument as the reply type.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets a Retrofit service method return LiveData of its reply (LiveDataCallAdapter).
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) {
            // Returning null lets Retrofit try the next registered factory.
            return null;
        }
        // The reply type is the first type argument; for example, LiveData<Foo> gives Foo.
        return new LiveDataCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) returnType));
    }
}
