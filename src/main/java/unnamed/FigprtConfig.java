/*
 * Mutable settings holder with defaults of duration 5, enabled 0 and interval 30. toString renders
 * all four fields on one line, so the defaults with no userId give "FIGPRT_ENABLE:0
 * FIGPRT_INTERVAL:30 FIGPRT_DURATION:5.0 FIGPRT_USERID:null".
 */
package unnamed;

public class FigprtConfig {

    public float duration = 5;

    public int enabled = 0;

    public int interval = 30;

    public String userId;

    public float getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringUtils2.newBuilder("FIGPRT_ENABLE:");
        sb.append(enabled);
        sb.append(" FIGPRT_INTERVAL:");
        sb.append(interval);
        sb.append(" FIGPRT_DURATION:");
        sb.append(duration);
        sb.append(" FIGPRT_USERID:");
        sb.append(userId);
        return sb.toString();
    }
}
