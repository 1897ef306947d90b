package unnamed;

import java.lang.reflect.Field;

/**
 * Reflection helpers.
 */
public final class Reflection {
    private Reflection() {
    }

    public static Object getFieldValue(Field field, Object target) throws IllegalAccessException {
        return field.get(target);
    }
}
