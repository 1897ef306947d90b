/*
 * Adapts a ByteSource to an InputStream by pulling chunks into a 32 KiB direct buffer and serving
 * reads from it. Both read methods call fillBuffer first, which refills only after the buffer is
 * fully drained. The public eof and error fields are only read here: a set eof stops further
 * refills, and a stored error is rethrown on the next fill.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ChannelInputStream extends InputStream {
    public final ByteSource source;

    public boolean eof = false;
    public IOException error;
    public ByteBuffer buffer;

    public ChannelInputStream(ByteSource source) {
        this.source = source;
    }

    public final void fillBuffer() throws IOException {
        if (eof) {
            if (error != null) {
                throw error;
            }
            return;
        }

        // Refilling only when empty keeps clear() from discarding bytes not yet read.
        if (!hasRemaining()) {
            if (buffer == null) {
                // Allocated lazily on the first refill: 32 * 1024 = 32768 bytes.
                buffer = ByteBuffer.allocateDirect(32 * 1024);
            }
            ((Buffer) buffer).clear();

            // The source writes into the cleared buffer; any error stored during that read is
            // thrown before bytes are served.
            source.read(buffer);

            if (error != null) {
                throw error;
            }

            if (buffer != null) {
                ((Buffer) buffer).flip();
            }
        }
    }

    public final boolean hasRemaining() {
        return buffer != null && buffer.hasRemaining();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        if (hasRemaining()) {
            // Masking maps bytes 128..255 to non-negative ints so -1 stays reserved for end of
            // stream.
            return buffer.get() & 0xFF;
        }
        return -1;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        if (offset < 0 || length < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        }
        if (length == 0) {
            return 0;
        }

        fillBuffer();
        if (hasRemaining()) {
            // read as much data as possible from the buffer
            int maxRead = Math.min(buffer.limit() - buffer.position(), length);
            buffer.get(bytes, offset, maxRead);
            return maxRead;
        }

        return -1;
    }
}
