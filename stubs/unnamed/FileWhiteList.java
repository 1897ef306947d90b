package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for the ads SDK's list of protected paths that its file helpers must not delete; this app adds none.
 */
public final class FileWhiteList {
    public static final Set<String> protectedPaths = Collections.emptySet();

    private FileWhiteList() {
    }
}
