package unnamed;

/**
 * Marker interface adding no members beyond AdComponent.
 */
public interface TouchEventListener extends AdComponent {
}
