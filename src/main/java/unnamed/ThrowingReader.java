/*
 * Reader whose read and close always throw AssertionError, an Error, so handlers catching only
 * IOException do not stop it.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

public class ThrowingReader extends Reader {
    public ThrowingReader() {
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        throw new AssertionError();
    }

    @Override
    public void close() throws IOException {
        throw new AssertionError();
    }
}
