package unnamed;

/**
 * Options of an image loader; GlideImageLoader is built without any.
 */
public class LoaderConfig {
}
