package unnamed;

/**
 * Asynchronous task
 */
public abstract class BaseAsyncTask<Params, Progress, Result> {
}
