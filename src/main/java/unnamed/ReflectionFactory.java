package unnamed;

/**
 * A system object that is found by name at run time (its class's static getDefault()), so nothing depends on the
 * class when it is compiled.
 */
public abstract class ReflectionFactory {

    /** The object of the class named, or null where the class or its getDefault() is absent. */
    public static Object resolve(String className) {
        try {
            // getDefault must be public and static, as it is invoked with no instance. One that
            // throws also yields null, since InvocationTargetException is caught.
            return Class.forName(className).getMethod("getDefault").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public abstract Object getTarget();
}
