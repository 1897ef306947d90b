package unnamed;

import java.io.IOException;

public class PlainTextConverter implements Converter2 {
    public PlainTextConverter(StringConverterFactory stringConverterFactory) {
    }

    @Override
    public Object convert(Object object) throws IOException {
        // Casts without checking, so a non-String input throws ClassCastException rather than
        // IOException.
        return HttpBody.create("text/plain; charset=UTF-8", ((String) object).getBytes("UTF-8"));
    }
}
