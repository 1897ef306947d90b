/*
 * Serializer that turns any object into its String.valueOf text and labels it text/plain, so null
 * becomes the string null.
 */
package unnamed;

import android.content.Context;

public class PlainTextFormatter extends AbstractJsonSerializer<Object> {
    public PlainTextFormatter(Context context) {
        super(context);
    }

    @Override // unnamed.AbstractJsonSerializer
    public String serialize(Object obj) {
        return String.valueOf(obj);
    }

    @Override // unnamed.AbstractJsonSerializer
    public String getContentType() {
        return "text/plain";
    }
}
