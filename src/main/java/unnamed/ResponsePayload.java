package unnamed;

/**
 * The payload of a ServiceResponse: one section.
 */
public class ResponsePayload {
    /**
     * The one section of the payload. It is null until set.
     */
    public PayloadSection section;
}
