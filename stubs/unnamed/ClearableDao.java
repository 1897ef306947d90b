package unnamed;

/**
 * Stand-in for the ads SDK's table that can be emptied.
 */
public interface ClearableDao {
    void clearAll();
}
