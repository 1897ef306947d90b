package unnamed;

/**
 * The process's one server of the module framework's remote activity interface (IRemoteActivity).
 */
public enum RemoteActivityHolder implements RemoteService {
    /**
     * The one instance; as an enum constant it exists once per process.
     */
    INSTANCE
}
