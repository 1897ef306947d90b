package unnamed;

/**
 * Stand-in for the ads SDK's contract of a native view presenter (no member of it is called
 * here).
 */
public interface NativeViewCallback<V> {
}
