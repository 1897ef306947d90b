package unnamed;

/**
 * A config job that DelegateRunner runs (execute); its Callback is what ContextCallback implements.
 */
public interface AppConfig2 {
    /**
     * Runs the job. DelegateRunner calls this.
     */
    void execute();

    /**
     * A callback of the config job (no members: ContextCallback implements it with none).
     */
    interface Callback {
    }
}
