/*
 * Unchecked exception that only passes its message to RuntimeException.
 */
package unnamed;

public class MessageRuntimeException extends RuntimeException {
    public MessageRuntimeException(String message) {
        super(message);
    }
}
