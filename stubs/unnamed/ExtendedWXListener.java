package unnamed;

/**
 * Stand-in for the ads SDK's base interface of its media listeners (no member of it is called
 * here).
 */
public interface ExtendedWXListener {
}
