package unnamed;

/**
 * Stand-in for the ads SDK's base of the placement views (a marker the placement video view
 * extends).
 */
public interface IPlacementBaseView {
}
