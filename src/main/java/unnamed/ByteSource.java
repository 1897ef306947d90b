package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A source that ChannelInputStream reads through: each read fills the buffer with the next
 * bytes (none at the end); close ends it.
 */
public interface ByteSource {
    /**
     * Bytes go in at the buffer's position; a read that adds none marks the end.
     */
    void read(ByteBuffer buffer) throws IOException;

    void close() throws IOException;
}
