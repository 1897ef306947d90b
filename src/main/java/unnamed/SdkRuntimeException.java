/*
 * Unchecked exception that carries only a message.
 */
package unnamed;

public final class SdkRuntimeException extends RuntimeException {

    public static final long serialVersionUID = 8517344746016032542L;

    public SdkRuntimeException(String exceptionMsg) {
        super(exceptionMsg);
    }
}
