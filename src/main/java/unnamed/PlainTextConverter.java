/*
 * Retrofit converter that turns a String into a request body with a plain-text UTF-8 media type.
 */
package unnamed;

import java.io.IOException;

public class PlainTextConverter implements retrofit2.Converter<String, okhttp3.RequestBody> {
    public PlainTextConverter(StringConverterFactory stringConverterFactory) {
    }

    @Override
    public okhttp3.RequestBody convert(String object) throws IOException {
        // A null string fails at getBytes with a NullPointerException.
        return okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain; charset=UTF-8"), object.getBytes("UTF-8"));
    }
}
