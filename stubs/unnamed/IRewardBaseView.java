package unnamed;

/**
 * Stand-in for the ads SDK's base of the reward views (a marker the reward video view extends).
 */
public interface IRewardBaseView {
}
