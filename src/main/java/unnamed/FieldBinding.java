/*
 * Carries, for one reflected field, the values a reflective adapter needs: the Field, whether a
 * JSON adapter is present, the TypeAdapter, the Gson instance, the field's TypeToken and whether
 * it is primitive. The name and serialize/deserialize flags go to BoundField.
 */
package unnamed;

import java.lang.reflect.Field;

public class FieldBinding extends ReflectiveFactory.BoundField {
    public final Field field;
    public final boolean jsonAdapterPresent;
    public final TypeAdapter typeAdapter;
    public final Gson gson;
    public final TypeToken typeToken;
    public final boolean primitive;

    public FieldBinding(ReflectiveFactory reflectiveFactory, String name, boolean serialized, boolean deserialized, Field field, boolean jsonAdapterPresent, TypeAdapter typeAdapter, Gson gson, TypeToken typeToken, boolean primitive) {
        super(name, serialized, deserialized);

        this.field = field;
        this.jsonAdapterPresent = jsonAdapterPresent;
        this.typeAdapter = typeAdapter;
        this.gson = gson;
        this.typeToken = typeToken;
        this.primitive = primitive;
    }
}
