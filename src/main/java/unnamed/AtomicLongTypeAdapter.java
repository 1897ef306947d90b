/*
 * Serializes an AtomicLong through a delegate adapter that handles its long value, and reads one
 * back by wrapping the delegate's Number in a new AtomicLong.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public class AtomicLongTypeAdapter extends ms {

    public final ms delegate;

    public AtomicLongTypeAdapter(ms delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(mu out, Object value)
        throws IOException {
        // Writes the value read at this moment.
        delegate.a(out, ((AtomicLong) value).get());
    }

    @Override
    public Object a(ku in)
        throws IOException {
        // Any Number subtype works, so a decoded 7 becomes a new AtomicLong holding 7.
        Number value = (Number) delegate.a(in);
        return new AtomicLong(value.longValue());
    }

}
