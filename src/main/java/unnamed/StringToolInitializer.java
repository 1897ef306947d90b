package unnamed;

/**
 * Created once by UrlUtils' static block; it holds no state of its own.
 */
final class StringToolInitializer {
}
