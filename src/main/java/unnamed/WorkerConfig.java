package unnamed;

/**
 * Settings a registry may be built with; the registries here take none.
 */
public class WorkerConfig {
}
