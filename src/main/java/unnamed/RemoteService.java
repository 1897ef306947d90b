package unnamed;

/**
 * An object that serves one remote interface of the module framework; RemoteServiceRegistry
 * holds them by interface name.
 */
public interface RemoteService {
}
