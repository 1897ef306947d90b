/*
 * Formats the current wall-clock time with a caller-given pattern, after a static block makes the
 * default time zone load when the class initializes.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class DateUtils2 {

    static {
        // 触发默认时区的加载
        TimeZone.getDefault().getID();
    }

    /**
     * 按指定格式获取当前时间，每次调用都新建一个对象，保证线程安全
     *
     * @param aFormat 日期格式
     * @return 格式化后的当前时间
     */
    public static String formatNow(String aFormat) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(aFormat);
        return format.format(System.currentTimeMillis());
    }

}
