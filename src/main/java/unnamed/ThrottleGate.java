/*
 * Static rate limiter: isThrottled returns true when called again within minIntervalMillis of the
 * last accepted call while resetFlag is -1; otherwise it records the time and returns false.
 */
package unnamed;

public class ThrottleGate {
    // 最小间隔（默认1000ms）
    public static long minIntervalMillis = 1000L;
    // 上次触发时间
    public static long lastTriggerTime;
    // 重置开关（-1：启用频率控制）
    public static int resetFlag = -1;

    public static boolean isThrottled() {
        long minInterval = minIntervalMillis;
        long currentTime = System.currentTimeMillis();
        long lastTime = lastTriggerTime;
        // Example with 1000 ms: accepted at 5000, a call at 5400 is throttled and leaves
        // lastTriggerTime alone, so a call at 6000 passes; any other resetFlag value lets the call
        // through.
        if (resetFlag == -1 && lastTime > 0L
                && (currentTime - lastTime) < minInterval) {
            return true; // 频率超过限制
        }
        lastTriggerTime = currentTime;
        resetFlag = -1;
        return false; // 合法调用
    }
}
