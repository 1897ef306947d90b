package unnamed;

/**
 * Common base of the registries (HandlerRegistry and its handler lists).
 */
public abstract class BaseRegistry {
}
