/*
 * A method is read once through reflection. The rest client picks the call adapter from the
 * generic return type and the response converter from the adapter's response type. The method
 * annotations supply the relative URL and fixed headers, and each parameter gets a builder.
 * toRequest then replays the headers and builders on a fresh ParameterWriter for each call's
 * arguments.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import okhttp3.Request;

/**
 * 接口方法的描述（解析一次，由 RestClient 缓存）：调用适配器、响应转换器、相对地址、固定请求头与各参数的写入器
 */
public final class ServiceMethodSpec {
    public final RestClient restClient;
    @SuppressWarnings("rawtypes")
    public final CallAdapter callAdapter;
    public final Converter2<ResponseBody2, ?> responseConverter;
    public String relativeUrl = "";
    public String[] headers = new String[0];
    public final ParameterBuilder<?>[] parameterBuilders;

    public ServiceMethodSpec(RestClient restClient, Method method) {
        this.restClient = restClient;
        Annotation[] methodAnnotations = method.getAnnotations();
        callAdapter = restClient.callAdapter(method.getGenericReturnType(), methodAnnotations);
        // The converter is looked up by the type the call adapter reports, which can differ from
        // the declared return type.
        responseConverter = restClient.responseBodyConverter(callAdapter.getResponseType(), methodAnnotations);
        // If several URL or header annotations are present, the last one read wins.
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof MethodAnnotation) {
                relativeUrl = ((MethodAnnotation) annotation).value();
            } else if (annotation instanceof Headers) {
                headers = ((Headers) annotation).value();
            }
        }
        Type[] parameterTypes = method.getGenericParameterTypes();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        parameterBuilders = new ParameterBuilder<?>[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            parameterBuilders[i] = parameterBuilder(parameterTypes[i], parameterAnnotations[i], methodAnnotations);
        }
    }

    private ParameterBuilder<?> parameterBuilder(Type type, Annotation[] annotations, Annotation[] methodAnnotations) {
        // The first Url2 or map annotation decides the builder. Any other parameter, annotated or
        // not, becomes a body written through the client's request body converter.
        for (Annotation annotation : annotations) {
            if (annotation instanceof Url2) {
                return new ParameterBuilder.UrlBuilder();
            }
            if (annotation instanceof QueryMap || annotation instanceof HeaderMap || annotation instanceof FieldMap) {
                // Passing the annotation type lets one MapBuilder class serve query, header and
                // field maps.
                return new ParameterBuilder.MapBuilder(annotation.annotationType());
            }
        }
        return new ParameterBuilder.BodyBuilder<>(restClient.requestBodyConverter(type, annotations, methodAnnotations));
    }

    /**
     * 以本次调用的参数构建请求
     */
    @SuppressWarnings("unchecked")
    public Request toRequest(Object[] args) throws IOException {
        ParameterWriter writer = new ParameterWriter(restClient.baseUrl, relativeUrl);
        for (String header : headers) {
            // Only entries with a name before a colon are used: "Accept: text/html" gives Accept
            // and text/html. An entry with no colon or a leading colon is dropped.
            int colon = header.indexOf(':');
            if (colon > 0) {
                writer.addHeader(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
            }
        }
        // A null args array counts as zero arguments; arguments and builders are matched by index.
        int count = args == null ? 0 : args.length;
        for (int i = 0; i < count; i++) {
            ((ParameterBuilder<Object>) parameterBuilders[i]).build(writer, args[i]);
        }
        return writer.build();
    }
}
