package unnamed;

/**
 * This interface is to define ResponseHandler
 *
 */
public interface ResponseHandler {
    /**
     * This method is to define sendCancelMessage
     *
     */
    public abstract void sendCancelMessage();

    /**
     * This method is to define sendFailureMessage
     *
     * @param statusCode int
     * @param response   String
     */
    public abstract void sendFailureMessage(int statusCode, String response);

    /**
     * This method is to define sendResponseMessage
     *
     * @param statusCode int
     * @param response   String
     */
    public abstract void sendResponseMessage(int statusCode, String response);
}
