package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Hosts whose certificates AccountServiceFactory's clients accept: the app's servers, which the
 * configuration puts on this machine.
 */
public final class AllowedHosts {
    public static final Set<String> hosts = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("localhost", "127.0.0.1", "::1")));

    /**
     * The loopback range 127.0.0.0/8.
     */
    public static final Pattern hostPattern = Pattern.compile("^127\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}$");

    private AllowedHosts() {
    }
}
