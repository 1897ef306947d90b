package unnamed;

/**
 * marker interface
 */
public interface Marker {
}
