/*
 * Content handler that logs that no action is handled and always reports itself invalid.
 */
package unnamed;

public class NoActionHandler extends ContentHandler2 {
    public NoActionHandler() {
    }

    @Override
    public boolean isValid() {
        HiAdLog.info("NoAction", "handle no action");
        return false;
    }
}
