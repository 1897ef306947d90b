package unnamed;

/**
 * Stand-in for the ads SDK's app-market download manager that asks for a task's pause (PauseTaskCallback's owner).
 */
public interface ContextCleaner {
}
