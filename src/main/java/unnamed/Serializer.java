/*
 * Abstract writer that is given a JsonReader, with a settable shared default instance.
 */
package unnamed;

import java.io.IOException;

public abstract class Serializer {
    public static Serializer defaultInstance;

    public abstract void write(JsonReader reader) throws IOException;
}
