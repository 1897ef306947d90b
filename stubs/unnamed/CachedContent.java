package unnamed;

import java.io.Serializable;

/**
 * Stand-in for the ads SDK's cached ad content (its id and the server's JSON),
 * as the ad cache keeps it (WhitelistObjectInputStream reads it back).
 */
public class CachedContent implements Serializable {
    private static final long serialVersionUID = 1L;

    public String contentId;

    public String json;
}
