package unnamed;

/**
 * Stand-in for the ads SDK's cleaner of a cached ad material (SloganCleaner deletes a slogan's file and row).
 */
public interface CacheCleaner {
}
