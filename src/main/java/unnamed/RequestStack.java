package unnamed;

import java.util.UUID;

/**
 * The session metrics of one request stack; each session gets its own id.
 */
public abstract class RequestStack extends SessionInfo {
    /**
     * Set once per instance, so each session keeps one random id.
     */
    public final String id = UUID.randomUUID().toString();

    @Override
    public String getId() {
        return id;
    }
}
