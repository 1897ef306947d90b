package unnamed;

/**
 * Configuration a Reporter may be built with.
 */
public interface ReportConfig {
}
