package unnamed;

/**
 * A message of the module framework's AIDL calls: a request that a BaseCallback handles, or
 * the answer it sends back through CallbackWrapper3.
 */
public interface IntValueTaskFactory {
}
