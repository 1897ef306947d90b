package unnamed;

import java.io.Serializable;

/**
 * Stand-in for the ads SDK's cached ad record (its content id, slot and when it was cached),
 * as the ad cache keeps it (WhitelistObjectInputStream reads it back).
 */
public class CachedContentRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    public String contentId;

    public String slotId;

    public long cacheTime;
}
