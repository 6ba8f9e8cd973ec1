package reflection;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public class GenericTypesTest {

    static class Holder<T, VB> {
    }

    static class TextHolder extends Holder<List<String>, StringBuilder> {
    }

    @Test
    public void typeArgumentsOfTheSuperclassResolveToTheirClasses() {
        ParameterizedType superType = (ParameterizedType) TextHolder.class.getGenericSuperclass();
        assertEquals(List.class, GenericTypes.getRawClass(GenericTypes.getTypeArgument(0, superType)));
        assertEquals(StringBuilder.class, GenericTypes.getRawClass(GenericTypes.getTypeArgument(1, superType)));
        assertEquals(Object.class, GenericTypes.getRawClass(ArrayList.class.getTypeParameters()[0]));
    }
}
