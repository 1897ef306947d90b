/*
 * Supplies new objects by invoking a stored constructor with no arguments, converting each
 * reflection failure into an unchecked throwable.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class NoArgConstructorFactory implements Supplier {
    public final Constructor constructor;

    public NoArgConstructorFactory(ConverterFactory converterFactory, Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object get() {
        try {
            return this.constructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + this.constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // Uses the exception the constructor itself threw as the cause, not the reflective
            // wrapper around it.
            throw new RuntimeException("Failed to invoke " + this.constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            // An access failure becomes an AssertionError rather than a RuntimeException.
            throw new AssertionError(e);
        }
    }
}
