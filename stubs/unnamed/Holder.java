package unnamed;

/**
 * Stand-in for the ads SDK's holder of a view's event handler (the content handler its taps and
 * toggles go to).
 */
public class Holder {
    public Object handler;
}
