package reflection;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * 读取泛型父类的类型参数
 */
public class GenericTypes {

    /** The index-th type argument of type: for Foo<A, B> and index 1, B. */
    public static Type getTypeArgument(int index, ParameterizedType type) {
        return type.getActualTypeArguments()[index];
    }

    /**
     * The class behind a type: List<String> gives List, String[] an array class, ? extends T the
     * class of its upper bound, a type variable the class of its first bound.
     */
    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return getRawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            Class<?> component = getRawClass(((GenericArrayType) type).getGenericComponentType());
            return java.lang.reflect.Array.newInstance(component, 0).getClass();
        }
        if (type instanceof WildcardType) {
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            return getRawClass(((TypeVariable<?>) type).getBounds()[0]);
        }
        return Object.class;
    }
}
