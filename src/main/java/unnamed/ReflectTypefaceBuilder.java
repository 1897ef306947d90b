/*
 * Builds a Typeface from one font family by reflection. It looks up
 * Typeface.createFromFamiliesWithDefault taking an array of the family class, a String and two
 * ints, then invokes it statically with "sans-serif" and -1 for both ints.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectTypefaceBuilder extends ReflectTypefaceBase {
    @Override
    public Typeface createFromFamilies(Object family) {
        try {
            // The target takes an array, so the single family is wrapped in a one-element array of
            // fontFamilyClass.
            Object familyArray = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(familyArray, 0, family);
            return (Typeface) this.createFromFamiliesWithDefaultMethod.invoke((Object) null, new Object[]{familyArray, "sans-serif", -1, -1});
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked with the cause kept.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> familyType) throws NoSuchMethodException {
        Class<Typeface> typefaceClass = Typeface.class;
        // The array class is built from familyType so the lookup matches the parameter type
        // exactly.
        Method declaredMethod = typefaceClass.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{Array.newInstance(familyType, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE});
        // Allows invoke to succeed even when the method is not public.
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
