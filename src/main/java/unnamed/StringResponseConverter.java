/*
 * Retrofit converter that turns a response body into its full text. The factory argument is not
 * kept.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Reads a response body as a string.
 */
public class StringResponseConverter implements retrofit2.Converter<ResponseBody, String> {
    public StringResponseConverter(StringConverterFactory factory) {
    }

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
