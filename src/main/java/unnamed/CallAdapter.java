/*
 * Adapts a Call into another type T; a nested factory returns an adapter for a given type,
 * annotations and client.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {

    T adapt(Call<R> call);

    Type getResponseType();

    abstract class CallAdapterFactory{

        public abstract CallAdapter<?,?> get(Type type, Annotation[] annotations, RestClient retrofit);
    }
}
