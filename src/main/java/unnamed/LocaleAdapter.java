/*
 * Type adapter that writes a Locale as its toString text, or JSON null. It reads such text back by
 * splitting on underscores into language, country and variant.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleAdapter extends TypeAdapter {
    public LocaleAdapter() {
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Locale locale = (Locale) obj;
        jsonWriter.value(locale == null ? null : locale.toString());
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String value = jsonReader.nextString();
        // Empty tokens are skipped and tokens after the third are ignored; for example en_US_POSIX
        // gives language en, country US and variant POSIX, while en gives only a language.
        StringTokenizer stringTokenizer = new StringTokenizer(value, "_");
        String language = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : "";
        String country = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        String variant = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        if (country == null && variant == null) {
            return new Locale(language);
        }
        return variant == null ? new Locale(language, country) : new Locale(language, country, variant);
    }
}
