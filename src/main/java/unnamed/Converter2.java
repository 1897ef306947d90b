package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface Converter2<F, T> {
    /**
     * 转换数据
     *
     * @param value 原始数据
     * @return 转换结果
     * @throws IOException IOException
     */
    T convert(F value) throws IOException;

    /**
     * Every factory method returns null by default, meaning this factory offers no converter for
     * the given type. Subclasses override only the directions they support. Note the generic
     * types: requestConverter yields a converter from ResponseBody2, and responseConverter yields
     * one to RequestBody2.
     */
    abstract class Factory {
        /**
         * requestConverter
         *
         * @param type        type
         * @param restClient  restClient
         * @param annotations annotations
         * @return Converter2
         */
        public Converter2<ResponseBody2, ?> requestConverter(Type type, Annotation[] annotations, RestClient restClient) {
            return null;
        }

        /**
         * responseConverter
         *
         * @param type            type
         * @param restClient      restClient
         * @param annotations     annotations
         * @param methodAnnotions methodAnnotions
         * @return Converter2
         */
        public Converter2<?, RequestBody2> responseConverter(Type type, Annotation[] annotations,
            Annotation[] methodAnnotions, RestClient restClient) {
            return null;
        }

        /**
         * stringConverter
         *
         * @param type            type
         * @param restClient      restClient
         * @param annotations     annotations
         * @return Converter2
         */
        public Converter2<?, String> stringConverter(Type type, Annotation[] annotations, RestClient restClient) {
            return null;
        }
    }
}
