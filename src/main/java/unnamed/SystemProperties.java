/*
 * Reads Android system properties through reflection on android.os.SystemProperties, which is
 * looked up once when the class loads. When that class is missing or any reflective step fails,
 * the caller's default comes back instead.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemProperties
{    public static Class<?> systemPropertiesClass;    static
    {        try
        {            systemPropertiesClass = Reflection.forName("android.os.SystemProperties");
        }
        catch (ClassNotFoundException e)
        {            systemPropertiesClass = null;
        }
    }

    /**
     * methodName and defaultType pick the overload, e.g. getInt("k", 5) looks up getInt(String,
     * int) and calls it statically with a null receiver, passing the default on to it.
     */
    public static <T> T getWithDefault(String key, T defaultValue, String methodName, Class<?> defaultType)
    {        if (systemPropertiesClass == null)
    {            return defaultValue;
    }        try
    {            Method getMethod = Reflection.getMethod(systemPropertiesClass, methodName, String.class, defaultType);            return (T) Reflection.invoke(getMethod, null, key, defaultValue);
        }
        catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | IllegalArgumentException
               | InvocationTargetException e)
        {            return defaultValue;
        }    }

    public static String getString(String key, String defaultValue)
    {        return getWithDefault(key, defaultValue, "get", String.class);
    }

    public static int getInt(String key, int defaultValue)
    {        return getWithDefault(key, defaultValue, "getInt", int.class);
    }
}
