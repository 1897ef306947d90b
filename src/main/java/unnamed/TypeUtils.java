/*
 * Reflection helpers for a REST client. getRawClass reduces any Type to a Class by recursing
 * through parameterized, array and wildcard types. resolve takes the response type out of a
 * method's Call return type.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * REST 客户端的类型工具：原始类型、调用返回类型中的响应类型
 */
public final class TypeUtils {
    private TypeUtils() {
    }

    /**
     * 类型的原始类：Foo<Bar> 为 Foo，Foo[] 为数组类，? extends Foo 为 Foo，类型变量为 Object
     */
    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return getRawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            // Builds an empty array of the raw component class only to read its class, so
            // List<String>[] gives List[].class.
            return java.lang.reflect.Array.newInstance(
                    getRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof WildcardType) {
            // Only the first upper bound is used; for ? super Foo that bound is Object.
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        throw new IllegalArgumentException("Unexpected type: " + type);
    }

    /**
     * Call<Foo> 或 Call<? extends Foo> 的响应类型 Foo
     */
    public static Type resolve(Type returnType) {
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // Only the first type argument is read; Call<? extends Foo> is unwrapped below to Foo.
        Type type = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        if (type instanceof WildcardType) {
            return ((WildcardType) type).getUpperBounds()[0];
        }
        return type;
    }
}
