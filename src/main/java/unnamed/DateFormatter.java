package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns a date text from one pattern into another; a text that does not parse gives "".
 */
public class DateFormatter {
    public final SimpleDateFormat input;

    public final SimpleDateFormat output;

    public DateFormatter(String inputPattern, String outputPattern) {
        // Parsed in English so month and day names parse on any device; the output uses the device
        // locale. SimpleDateFormat is not thread-safe, so each thread needs its own formatter.
        input = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        output = new SimpleDateFormat(outputPattern, Locale.getDefault());
    }

    public String format(String text) {
        if (text == null) {
            return "";
        }
        try {
            return output.format(input.parse(text));
        } catch (ParseException e) {
            return "";
        }
    }
}
