package unnamed;

/**
 * Stand-in for the ads SDK's base interface of its ad callbacks (the tree names it BaseCallback,
 * the name of the account SDK's abstract callback class; no member of it is called here).
 */
public interface BaseAdCallback {
}
