/*
 * Runtime-retained method annotation holding one Callbacks.Callback value, readable through
 * reflection from annotated methods.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 事件绑定注解
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventBinding {
    Callbacks.Callback value();
}
