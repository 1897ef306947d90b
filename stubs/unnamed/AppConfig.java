package unnamed;

/**
 * Stand-in for the ads SDK's configuration interface; AppConfigImpl is its one implementation.
 */
public interface AppConfig {
}
