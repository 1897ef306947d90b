/*
 * Factory that offers one adapter for exactly two classes, such as a primitive and its wrapper,
 * and returns null for every other type.
 */
package unnamed;

public class TypeAdapterFactoryPair implements ns {

    public final Class rawType;
    public final Class boxedType;
    public final ms typeAdapter;

    public TypeAdapterFactoryPair(Class rawType, Class boxedType,
        ms typeAdapter) {
        this.rawType = rawType;
        this.boxedType = boxedType;
        this.typeAdapter = typeAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> ms<T> a(Vr gson, iu<T> type) {
        // Compares the token's raw class by identity, so a subclass of boxedType does not match
        // and gets null.
        Class<? super T> tokenIType = type.a;
        return (tokenIType == rawType || tokenIType == boxedType) ? typeAdapter : null;
    }

    @Override
    public String toString() {
        // Lists boxedType before rawType in the description.
        return "Factory[type=" + boxedType.getName() + "+" + rawType.getName()
            + ",adapter=" + typeAdapter + "]";
    }

}
