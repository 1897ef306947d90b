package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Converts a value of type F into T. Conversion may fail with IOException.
 */
public interface Converter4<F, T> {
  T convert(F value) throws IOException;

  /**
   * Every method here returns null, so a subclass overrides only the conversions it supports. All
   * other conversions are reported as unhandled.
   */
  abstract class Factory {
    /**
     * Returns a {@link Converter4} for converting an HTTP response body to {@code type}, or null if
     * {@code type} cannot be handled by this factory.
     */
    public Converter4<ResponseBody, ?> responseBodyConverter(Type type,
        Annotation[] annotations, Retrofit2 retrofit) {
      return null;
    }

    /**
     * Returns a {@link Converter4} for converting {@code type} to an HTTP request body, or null if
     * {@code type} cannot be handled by this factory.
     */
    public Converter4<?, RequestBody> requestBodyConverter(Type type,
        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit2 retrofit) {
      return null;
    }

    /**
     * Returns a {@link Converter4} for converting {@code type} to a {@link String}, or null if
     * {@code type} cannot be handled by this factory.
     */
    public Converter4<?, String> stringConverter(Type type, Annotation[] annotations,
        Retrofit2 retrofit) {
      return null;
    }
  }
}
