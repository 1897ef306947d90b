/*
 * Runtime annotation for methods that describes an HTTP route: the verb, an optional path and
 * whether the request carries a body.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** HTTP请求注解 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestRoute {

  String method();

  String path() default "";

  boolean hasBody() default false;
}
