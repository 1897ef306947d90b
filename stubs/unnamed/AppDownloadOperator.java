package unnamed;

/**
 * Stand-in for the ads SDK's app download operator type, which AppDownloadHandler is.
 */
public interface AppDownloadOperator {
}
