package unnamed;

/**
 * Statistics of one playback, kept by PowerPlayer.
 */
public class PlayStatistics {
}
