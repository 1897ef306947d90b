/*
 * Unchecked exception that carries only a message string, passed straight to RuntimeException.
 */
package unnamed;

public class AppRuntimeException2 extends RuntimeException {
    public AppRuntimeException2(String err) {
        super(err);
    }
}
