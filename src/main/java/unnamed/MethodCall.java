/*
 * Holds a reflective Method and its argument list. toString prints, for example, "Foo.bar() [1,
 * a]".
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class MethodCall {

    public final Method method;

    public final List<?> args;//参数

    public MethodCall(Method method, List<?> args) {
        this.method = method;
        // An unmodifiable view, not a copy, so later changes to the caller's list still show
        // through.
        this.args = Collections.unmodifiableList(args);
    }

    @Override public String toString() {  //展示 执行的方法 以及对应的参数
        return String.format("%s.%s() %s", method.getDeclaringClass().getName(), method.getName(), args);
    }
}
