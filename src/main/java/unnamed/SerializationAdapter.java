/*
 * Runtime annotation for types and fields that names a class in value and carries a nullSafe flag
 * defaulting to true.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(
        {ElementType.TYPE, ElementType.FIELD}
)
public @interface SerializationAdapter {
    Class<?> value();

    boolean nullSafe() default true;
}
