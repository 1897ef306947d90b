/*
 * Method-only annotation kept at runtime so reflection can read its string, and listed in the
 * generated docs of the methods it marks.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/* *
 * Method annotation with an optional string value.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodTag2 {
    String value() default "";
}
