package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a request parameter, with its name and the encoding of its value.
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParameterEncoding {
    /**
     * Kept at runtime, so reflection can read the name and encoding.
     */
    String value() default "";

    /**
     * Binary unless another encoding is named.
     */
    String encoding() default "binary";
}
