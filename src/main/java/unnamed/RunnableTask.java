package unnamed;

/**
 * task interface for runnable object
 */
public interface RunnableTask extends Runnable {
}
