package unnamed;

/**
 * Stand-in for the ads SDK's base of database records (one row of an SDK table).
 */
public abstract class BaseRecord {
}
