package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The process's one set of task types that the module framework's sync requests serve.
 */
public final class TaskConfig {
    public static final TaskConfig INSTANCE = new TaskConfig();

    /**
     * Synchronized for use from several threads; iterating it still needs a lock on the set.
     */
    public final Set<String> taskTypes = Collections.synchronizedSet(new HashSet<String>());

    public static TaskConfig getInstance() {
        return INSTANCE;
    }
}
