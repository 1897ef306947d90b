/*
 * Holds an ordered list of JSON elements; equality and hash code depend only on that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {
    public final List<JsonElement> elements;

    public JsonArray() {
        elements = new ArrayList<>();
    }

    public void add(JsonElement element) {
        if (element == null) {
            // A null element is stored as JsonNull.INSTANCE, so iteration never yields null.
            element = JsonNull.INSTANCE;
        }

        elements.add(element);
    }

    @Override
    public boolean equals(Object o) {
        return (o == this) || (o instanceof JsonArray && ((JsonArray) o).elements.equals(elements));
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    public Iterator<JsonElement> iterator() {
        return elements.iterator();
    }
}
