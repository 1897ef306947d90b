/*
 * Forwarding okio source that stores any IOException thrown by a read on its owning body and then
 * rethrows it, so the failure both propagates and stays available on the owner.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ErrorCapturingSource extends ForwardingSource {
    public final HttpCallImpl.ExceptionCatchingBody owner;

    public ErrorCapturingSource(HttpCallImpl.ExceptionCatchingBody owner, Source delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (IOException e) {
            this.owner.thrownException = e;
            throw e;
        }
    }
}
