package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the ads SDK's parser of a server answer's body into a result, and when it was read.
 */
public interface ResultParser<R> {
    R parse(int code, InputStream source, long length, SerializeCallback parsedCallback) throws IOException;

    long getTimestamp();
}
