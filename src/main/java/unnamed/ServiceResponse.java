package unnamed;

/**
 * A service's answer whose payload may carry a list of values (SdkUtils.getValues).
 */
public class ServiceResponse {
    /**
     * Null until set. It holds at most one section.
     */
    public ResponsePayload payload;
}
