/*
 * Builds descriptor strings for reflected methods, constructors and fields. Each parameter, return
 * or field type goes to TypeDescriptors.descriptorOf, and the parameter encodings are joined
 * inside parentheses, in declaration order, with no separators.
 */
package o;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

final class Descriptors {

    public static final Descriptors INSTANCE = new Descriptors();

    private Descriptors() {}

    public static String methodDescriptor(Method method) {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        for (Class<?> parameterType : method.getParameterTypes()) {
            builder.append(TypeDescriptors.descriptorOf(parameterType));
        }
        builder.append(")");
        builder.append(TypeDescriptors.descriptorOf(method.getReturnType()));
        return builder.toString();
    }

    public static String constructorDescriptor(Constructor<?> constructor) {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        for (Class<?> parameterType : constructor.getParameterTypes()) {
            builder.append(TypeDescriptors.descriptorOf(parameterType));
        }
        // Constructors have no return type to read, so the descriptor always closes with V; a
        // no-argument constructor yields "()V".
        builder.append(")V");
        return builder.toString();
    }

    public static String fieldDescriptor(Field field) {
        return TypeDescriptors.descriptorOf(field.getType());
    }
}
