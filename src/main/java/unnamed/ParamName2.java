package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names an annotated method parameter; readable at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParamName2 {
    /**
     * Name given to the annotated parameter, read by reflection at runtime.
     */
    String value();
}
