/*
 * JSON null element. Any two JsonNull instances compare equal and share one class-based hash code,
 * so objects made with the deprecated constructor still match INSTANCE.
 */
package unnamed;

public final class JsonNull extends JsonElement {
    /**
     * singleton instance of JSON null
     */
    public static final JsonNull INSTANCE = new JsonNull();

    @Deprecated
    public JsonNull() {
    }

    public boolean equals(Object obj) {
        return this == obj || obj instanceof JsonNull;
    }

    public int hashCode() {
        return JsonNull.class.hashCode();
    }
}
