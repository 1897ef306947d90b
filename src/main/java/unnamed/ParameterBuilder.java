/*
 * Writes one method-parameter value into a ParameterWriter, with one subclass per kind of
 * parameter. UrlBuilder replaces the request URL with the value's string form. MapBuilder spreads
 * a map's entries into queries, headers or form fields. BodyBuilder converts the value into the
 * request body. The writer only collects these calls, and when two builders set the URL or the
 * body, the later one wins.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * 接口方法参数的写入器：把一个参数值写入正在构建的请求（ArrayParameterBuilder、IterableParameterBuilder 逐个元素委托给它）
 */
public abstract class ParameterBuilder<T> {
    public abstract void build(ParameterWriter writer, T value) throws IOException;

    /**
     * @Url2 参数：请求地址
     */
    static final class UrlBuilder extends ParameterBuilder<Object> {
        @Override
        public void build(ParameterWriter writer, Object value) {
            // A null value clears the URL, so ParameterWriter.build falls back to its baseUrl.
            writer.setUrl(value == null ? null : value.toString());
        }
    }

    /**
     * @QueryMap、@HeaderMap、@FieldMap 参数：逐项写入，空值的项跳过
     */
    static final class MapBuilder extends ParameterBuilder<Map<?, ?>> {
        /**
         * The map annotation's class. Any class other than QueryMap or HeaderMap, FieldMap
         * included, writes form fields.
         */
        private final Class<?> kind;

        MapBuilder(Class<?> kind) {
            this.kind = kind;
        }

        @Override
        public void build(ParameterWriter writer, Map<?, ?> value) {
            if (value == null) {
                return;
            }
            for (Map.Entry<?, ?> entry : value.entrySet()) {
                // Entries with a null key or value are skipped instead of failing, and a null map
                // writes nothing at all.
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                String name = entry.getKey().toString();
                String item = entry.getValue().toString();
                if (kind == QueryMap.class) {
                    writer.addQuery(name, item);
                } else if (kind == HeaderMap.class) {
                    writer.addHeader(name, item);
                } else {
                    writer.addField(name, item);
                }
            }
        }
    }

    /**
     * 没有注解的参数：经请求体转换器转成请求体
     */
    static final class BodyBuilder<T> extends ParameterBuilder<T> {
        private final Converter2<T, RequestBody2> converter;

        BodyBuilder(Converter2<T, RequestBody2> converter) {
            this.converter = converter;
        }

        @Override
        public void build(ParameterWriter writer, T value) throws IOException {
            // Unlike the other builders, a null body is an error rather than something to skip.
            if (value == null) {
                throw new IllegalArgumentException("Body parameter value must not be null.");
            }
            writer.setBody(converter.convert(value));
        }
    }
}
