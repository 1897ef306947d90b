/*
 * Implements makeAccessible by calling setAccessible(true), so later reflective use of the given
 * field, method or constructor skips Java access checks.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class AccessibleSetter extends ReflectiveAccessor {
    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
