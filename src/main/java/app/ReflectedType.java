/*
 * Wraps a java.lang.reflect.Type behind the TypeDescriptor interface. Subclasses supply the Type,
 * and equality, hashing and the string form all delegate to it. The nested Factory picks the
 * concrete wrapper for a given Type.
 */
package app;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public abstract class ReflectedType implements TypeDescriptor {
    /**
     * create is static, so this shared instance is not needed to call it.
     */
    public static final Factory FACTORY = new Factory((byte) 0);

    protected abstract Type getReflectType();

    // Returns the first annotation whose class name equals the given name, or null if there is none.
    @Override
    public AnnotationDescriptor findAnnotation(QualifiedName qualifiedName) {
        // The cast assumes every subclass is also an AnnotationOwner; otherwise a
        // ClassCastException is thrown.
        for (Object element : (Iterable) ((AnnotationOwner) this).getAnnotations()) {
            AnnotationDescriptor annotation = (AnnotationDescriptor) element;
            ClassReference classReference = annotation.getClassReference();
            Object name = classReference == null ? null : classReference.toQualifiedName();
            if (name == null) {
                if (qualifiedName == null) {
                    return annotation;
                }
            } else if (name.equals(qualifiedName)) {
                return annotation;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ReflectedType)) {
            return false;
        }
        Type type = getReflectType();
        Type otherType = ((ReflectedType) obj).getReflectType();
        return type == null ? otherType == null : type.equals(otherType);
    }

    @Override
    public int hashCode() {
        return getReflectType().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getName() + ": " + getReflectType();
    }

    public static final class Factory {
        private Factory() {
        }

        public static ReflectedType create(Type type) {
            // Order matters: primitives are tested before arrays. Anything that is neither a
            // primitive, an array nor a wildcard, such as a plain or parameterized type, becomes a
            // ReflectedClassType. For example, int.class gives a primitive wrapper and
            // String[].class gives an array wrapper.
            if ((type instanceof Class) && ((Class) type).isPrimitive()) {
                return new ReflectedPrimitiveType((Class) type);
            }
            if ((type instanceof GenericArrayType) || ((type instanceof Class) && ((Class) type).isArray())) {
                return new ReflectedArrayType(type);
            }
            if (type instanceof WildcardType) {
                return new ReflectedWildcardType((WildcardType) type);
            }
            return new ReflectedClassType(type);
        }

        // Used only to create the shared FACTORY instance.
        public Factory(byte b) {
            this();
        }
    }
}
