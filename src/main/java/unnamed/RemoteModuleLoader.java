package unnamed;

/**
 * The bootstrap of a remote module, registered with the module framework by module name: it
 * loads the module.
 */
public interface RemoteModuleLoader {
    /**
     * Returns the task that loads this module when the framework runs it.
     */
    NamedTask getModule();
}
