package unnamed;

/**
 * The calling info that a module puts in an activity's intent ("__CallingInfo__"): the module
 * that called.
 */
public class ModuleInfo {
    /**
     * This is the calling module's name, as read from the intent's calling info.
     */
    public String module;
}
