/*
 * Builds an empty EnumSet whose element type is the first type argument of a parameterized EnumSet
 * type, and throws JsonIOException when no such Class argument exists.
 */
package o;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

final class EnumSetConstructor implements InstanceConstructor {
    private Type type;

    EnumSetConstructor(Type type) {
        this.type = type;
    }

    @Override
    public final Object construct() {
        StringBuilder stringBuilder;
        // For example, EnumSet<Color> yields EnumSet.noneOf(Color.class). A raw EnumSet, or an
        // argument that is a wildcard or a type variable rather than a Class, gives no usable
        // element type, so the exception names the full type.
        if (this.type instanceof ParameterizedType) {
            Type type = ((ParameterizedType) this.type).getActualTypeArguments()[0];
            if (type instanceof Class) {
                return EnumSet.noneOf((Class) type);
            }
            stringBuilder = new StringBuilder("Invalid EnumSet type: ");
            stringBuilder.append(this.type.toString());
            throw new JsonIOException(stringBuilder.toString());
        }
        stringBuilder = new StringBuilder("Invalid EnumSet type: ");
        stringBuilder.append(this.type.toString());
        throw new JsonIOException(stringBuilder.toString());
    }
}
