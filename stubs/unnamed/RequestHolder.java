package unnamed;

/**
 * Stand-in for the ads SDK's toggle item of a settings list: its state and the listener told of
 * each change (ToggleClickListener flips it).
 */
public class RequestHolder {
    private boolean toggled;

    private ToggleCallback toggleCallback;

    public RequestHolder(boolean toggled, ToggleCallback toggleCallback) {
        this.toggled = toggled;
        this.toggleCallback = toggleCallback;
    }

    public static boolean isToggled(RequestHolder holder) {
        return holder.toggled;
    }

    public static void setToggled(RequestHolder holder, boolean toggled) {
        holder.toggled = toggled;
    }

    public static ToggleCallback getToggleCallback(RequestHolder holder) {
        return holder.toggleCallback;
    }
}
