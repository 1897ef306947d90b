/*
 * Adapts an AppConfig2 to Runnable by forwarding each run() call to the target's execute().
 */
package unnamed;

public class DelegateRunner implements Runnable {
    public final AppConfig2 target;

    @Override
    public void run() {
        target.execute();
    }

    public DelegateRunner(AppConfig2 appConfig2) {
        this.target = appConfig2;
    }
}
