package unnamed;

/**
 * A listener registered with a task (Completable.addListener, Task2.addOnCompleteListener) to be
 * told when it completes; each implementation takes the result its own way.
 */
public interface ResultListener<TResult> {
}
