package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Reads a response body as a string.
 */
public class StringResponseConverter implements Converter<ResponseBody, String> {
    public StringResponseConverter(StringConverterFactory factory) {
    }

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
