package unnamed;

/**
 * marker annotation
 */
public @interface Marker {
}
