package unnamed;

/**
 * What a cover picture's loader may be given besides its URL.
 */
public interface CoverCallback {
}
