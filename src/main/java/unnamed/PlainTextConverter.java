package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

public class PlainTextConverter implements Converter<String, RequestBody> {
    public PlainTextConverter(StringConverterFactory stringConverterFactory) {
    }

    @Override
    public RequestBody convert(String object) throws IOException {
        return RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), object.getBytes("UTF-8"));
    }
}
