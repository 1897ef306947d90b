/*
 * Reads the whole response stream into memory, decodes it as UTF-8, records the finish time, and
 * passes the text to the subclass's convert; the result also goes to the optional callback.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads http response as a UTF-8 string and converts it to the result type
 */
public abstract class StringResponseParser<R> implements ResultParser<R> {

    public long timestamp;

    @Override
    public R parse(int code, InputStream source, long length, SerializeCallback parsedCallback) throws IOException {
        ByteArrayOutputStream dataBuffer = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];

        int temp;
        // Copies 2048-byte chunks until read returns -1.
        while (-1 != (temp = source.read(buffer))) {
            dataBuffer.write(buffer, 0, temp);
        }

        String responseData = dataBuffer.toString("UTF-8");
        // Set after the body is read and before conversion, so getTimestamp returns 0 until the
        // first parse.
        timestamp = System.currentTimeMillis();

        R result = convert(responseData);
        if (parsedCallback != null) {
            parsedCallback.onParsed(result);
        }
        return result;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public abstract R convert(String serializedData);
}
