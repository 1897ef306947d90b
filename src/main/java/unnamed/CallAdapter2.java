package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Adapts a {@link HttpCall} with response type {@code R} into the type of {@code T}. Instances are created
 * by {@linkplain Factory a factory}.
 */
public interface CallAdapter2<R, T> {
    /**
     * Returns an instance of {@code T} which delegates to {@code call}.
     *
     * @param call the call to adapt
     */
    T adapt(HttpCall<R> call);

    /**
     * Returns the value type that this adapter uses when converting the HTTP response body to a Java
     * object.
     */
    Type getType();

    /**
     *  call adapter factory
     */
    abstract class Factory {
        /**
         * Returns a call adapter for interface methods that return {@code returnType}.
         */
        public abstract CallAdapter2<?, ?> get(Type returnType, Annotation[] annotations,
                                               Retrofit2 retrofit);
    }
}
