package unnamed;

/**
 * Stand-in for the ads SDK's base interface of an ad view that a presenter drives (no member of
 * it is called here).
 */
public interface AdComponent {
}
