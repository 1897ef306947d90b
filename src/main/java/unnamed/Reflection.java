/*
 * Thin wrappers over java.lang.reflect that pass each call and its checked exceptions through
 * unchanged.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection helpers.
 */
public final class Reflection {
    private Reflection() {
    }

    public static Object getFieldValue(Field field, Object target) throws IllegalAccessException {
        return field.get(target);
    }

    public static Class<?> forName(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    public static Field getField(Class<?> cls, String name) throws NoSuchFieldException {
        // Finds only public fields, inherited ones included.
        return cls.getField(name);
    }

    public static Method getMethod(Class<?> cls, String name, Class<?>... parameterTypes)
            throws ClassNotFoundException, NoSuchMethodException {
        // Finds only public methods, inherited ones included, and parameterTypes must match
        // exactly.
        return cls.getMethod(name, parameterTypes);
    }

    public static Object invoke(Method method, Object target, Object... args)
            throws IllegalAccessException, InvocationTargetException {
        // Pass a null target for a static method. An exception thrown by the called method arrives
        // wrapped in InvocationTargetException.
        return method.invoke(target, args);
    }

    public static Object invokeMethod(Method method, Object target, Object... args)
            throws IllegalAccessException, InvocationTargetException {
        // Behaves exactly like invoke.
        return method.invoke(target, args);
    }
}
