/*
 * Supplies the built-in converters, chosen by type. requestConverter gives a pass-through
 * converter for ResponseBody2 and a discarding converter for Void. responseConverter gives a
 * pass-through converter for RequestBody2 and its subtypes. A null result from either method means
 * this factory does not handle the type. Each converter is a stateless shared singleton.
 */
package unnamed;

import android.util.Log;

import com.huawei.hms.framework.common.Logger;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class BuiltInConverterFactory extends Converter2.Factory {
    @Override
    public Converter2<ResponseBody2, ?> requestConverter(
            Type type, Annotation[] annotations, RestClient retrofit) {
        if (type == ResponseBody2.class) {
            return StreamConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidResponseConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public Converter2<?, RequestBody2> responseConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, RestClient retrofit) {
        // getRawClass turns a parameterized type into its class, so isAssignableFrom also matches
        // subclasses of RequestBody2.
        if (RequestBody2.class.isAssignableFrom(TypeUtils.getRawClass(type))) {
            return ResponseConverter.INSTANCE;
        }
        return null;
    }

    static final class ToStringConverter implements Converter2<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String convert(Object value) throws IOException {
            // A null value throws NullPointerException here.
            return value.toString();
        }
    }

    static final class ResponseConverter implements Converter2<RequestBody2, RequestBody2> {
        public static final ResponseConverter INSTANCE = new ResponseConverter();

        @Override
        public RequestBody2 convert(RequestBody2 value) throws IOException {
            return value;
        }
    }

    static final class VoidResponseConverter implements Converter2<ResponseBody2, Void> {
        public static final VoidResponseConverter INSTANCE = new VoidResponseConverter();

        @Override
        public Void convert(ResponseBody2 value) throws IOException {
            // The body is closed even though its content is discarded. A failure to close is
            // logged at debug level and swallowed, so the result is null either way.
            try {
                value.close();
            } catch (IOException e) {
                Logger.println(Log.DEBUG, "BuiltInConverters", "exception occured");
            }
            return null;
        }
    }

    static final class StreamConverter implements Converter2<ResponseBody2, ResponseBody2> {
        public static final StreamConverter INSTANCE = new StreamConverter();

        @Override
        public ResponseBody2 convert(ResponseBody2 value) throws IOException {
            return value;
        }
    }
}
