package unnamed;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.lang.reflect.Field;
import java.security.PrivilegedAction;

/**
 * Privileged action that makes one reflected field accessible when run.
 */
public final class SetAccessibleAction implements PrivilegedAction {

    /**
     * 域
     */
    private final Field field;

    /**
     * 构造函数
     *
     * @param field 域
     */
    public SetAccessibleAction(Field field) {
        this.field = field;
    }

    /**
     * 对象无障碍化
     *
     * @return null
     */
    @Override
    public final Object run() {
        // The action returns null, so callers get no value from running it.
        NetworkUtils.makeAccessible(field);
        return null;
    }
}
