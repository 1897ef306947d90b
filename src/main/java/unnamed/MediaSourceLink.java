package unnamed;

/**
 * Marker interface that adds no members to MediaComponent.
 */
public interface MediaSourceLink extends MediaComponent {

}
