/*
 * Holds a network response's body stream together with its length, charset and content type, and
 * is built through Builder. bytes() drains the stream into an array and then closes it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * The body of a network-kit response: its stream (read once), length (-1 when unknown), charset
 * and content type.
 */
public class ResponseBody2 implements Closeable {
    public final InputStream inputStream;
    public final long contentLength;
    public final Charset charset;
    public final String contentType;

    public ResponseBody2(Builder builder) {
        inputStream = builder.inputStream;
        contentLength = builder.contentLength;
        charset = builder.charset;
        contentType = builder.contentType;
    }

    /**
     * Reads the rest of the stream and closes it.
     */
    public byte[] bytes() throws IOException {
        // With no stream, the body reads as an empty array.
        if (inputStream == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads 8 KiB at a time until end of stream; the finally block closes the stream even
            // when a read throws.
            for (int n; (n = inputStream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            close();
        }
    }

    @Override
    public void close() throws IOException {
        // Close does nothing when there is no stream.
        if (inputStream != null) {
            inputStream.close();
        }
    }

    public static final class Builder {
        public InputStream inputStream;
        /**
         * Defaults to -1, meaning unknown; only the stream has a setter, and the other fields are
         * assigned directly.
         */
        public long contentLength = -1;
        public Charset charset;
        public String contentType;

        public Builder setInputStream(InputStream inputStream) {
            this.inputStream = inputStream;
            return this;
        }

        public ResponseBody2 build() {
            return new ResponseBody2(this);
        }
    }
}
