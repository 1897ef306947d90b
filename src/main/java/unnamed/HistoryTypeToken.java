package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The type of the stored search history: a list of keywords.
 */
public class HistoryTypeToken extends TypeToken<List<String>> {
    /**
     * Gson needs this Type to restore List<String>, whose element type erasure removes.
     */
    public final Type type = getType();
}
