/*
 * Passes null to the CallbackWrapper3 constructor and ignores every onEvent call.
 */
package unnamed;

/**
 * 提供CallbackWrapper3的空实现
 */
public class EmptyCallback extends CallbackWrapper3 {
    public EmptyCallback() {
        super(null);
    }

    @Override
    public void onEvent(int eventType, IntValueTaskFactory event) {
        // 空实现
    }
}
