package unnamed;

/**
 * Stand-in for the ads SDK's ad server interface type, which AdServerApiImpl is.
 */
public interface AdServerApi {
}
