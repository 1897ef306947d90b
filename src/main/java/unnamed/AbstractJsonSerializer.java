/*
 * Base for JSON serializers: subclasses implement serialize, and serializeWithCallback lets an
 * optional callback see the parameter before delegating to it.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;

public abstract class AbstractJsonSerializer<P> implements Serializer<P> {
    /**
     * The context argument is accepted but not stored.
     */
    public AbstractJsonSerializer(Context context) {
    }

    public abstract String serialize(P param) throws JSONException;

    @Override
    public String serializeWithCallback(P param, SerializeCallback callback) throws JSONException {
        // A null callback is skipped, and serialization still runs.
        if (callback != null) {
            callback.beforeSerialize(param);
        }
        return serialize(param);
    }
}
