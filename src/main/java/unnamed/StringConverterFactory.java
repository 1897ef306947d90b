package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/**
 * 字符串内容转换，在返回一般结果的时候，只是将其转换成正常的字符串进行输出
 */
public class StringConverterFactory extends retrofit2.Converter.Factory {

    /**
     * 请求数据的数据体转换
     *
     * @param type 类型参数
     * @param parameterAnnotations 参数注解
     * @param methodAnnotations 方法注解
     * @param retrofit 请求对应的客户端对象
     * @return 转换类
     */
    @Override
    public retrofit2.Converter<?, okhttp3.RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                              Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only String bodies are handled; returning null lets other factories convert other types.
        if (String.class.equals(type)) {
            return new PlainTextConverter(this);
        }
        return null;
    }

    /**
     * 响应数据的数据体转换
     *
     * @param type 类型参数
     * @param annotations 方法注解
     * @param retrofit 请求对应的客户端对象
     * @return 转换类
     */
    @Override
    public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                          Retrofit retrofit) {
        // Returns null for non-String types so other factories can handle them.
        if (String.class.equals(type)) {
            return new StringResponseConverter(this);
        }
        return null;
    }
}
