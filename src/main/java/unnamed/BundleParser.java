/*
 * Copies values between a Bundle and an object's public instance fields by reflection, matching
 * each key to a field name. parse fills a target from a bundle. write copies a source's String,
 * Integer, Long and Boolean values into a bundle. The two differ on final fields: write sends
 * them, parse leaves them alone.
 */
package unnamed;

import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies between a Bundle and the public instance fields of an object, key = field name.
 */
public class BundleParser {
    public void parse(Bundle bundle, Object target) {
        for (Field field : target.getClass().getFields()) {
            // Static fields belong to no one object, and a final field would not take the new
            // value, so both are passed over.
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            Object value = bundle.get(field.getName());
            // A missing key, or one holding null, leaves the field at its current value, so
            // defaults survive.
            if (value == null) {
                continue;
            }
            try {
                field.set(target, value);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                // a value of another type leaves the field as it was
            }
        }
    }

    public void write(Object source, Bundle bundle) {
        for (Field field : source.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(source);
                // Only these four boxed types get a key. An int field reads back as an Integer and
                // is written, while a null, a double or any other object is dropped.
                if (value instanceof String) {
                    bundle.putString(field.getName(), (String) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(field.getName(), (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(field.getName(), (Long) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(field.getName(), (Boolean) value);
                }
            } catch (IllegalAccessException e) {
                // public fields are readable
            }
        }
    }
}
