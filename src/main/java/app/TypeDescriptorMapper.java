/*
 * Converts between JVM type descriptor strings and DescriptorType values: arrays, primitives (a
 * null primitive standing for void) and object types by internal name. descriptorOf and
 * parseDescriptor recurse one level per array dimension, and boxType maps primitives to their
 * wrapper object types. A single shared instance serves all calls through the
 * DescriptorTypeFactory interface.
 */
package app;

import kotlin.NoWhenBranchMatchedException;

public final class TypeDescriptorMapper implements DescriptorTypeFactory {
    public static final TypeDescriptorMapper INSTANCE = new TypeDescriptorMapper();

    @Override
    public final String toDescriptorString(Object type) {
        // Throws ClassCastException if the argument is not a DescriptorType.
        return descriptorOf((DescriptorType) type);
    }

    @Override
    public final Object fromDescriptor(String descriptor) {
        return parseDescriptor(descriptor);
    }

    @Override
    public final Object boxType(Object kotlinJvmBinaryClass) {
        DescriptorType type;
        // Only a primitive with a non-null JvmPrimitive is boxed; the void form and every other
        // type come back unchanged.
        if ((kotlinJvmBinaryClass instanceof DescriptorType.Primitive)) {
            JvmPrimitive primitiveType = ((DescriptorType.Primitive) kotlinJvmBinaryClass).primitiveType;
            if (primitiveType != null) {
                QualifiedName wrapperFqName = primitiveType.wrapperName;
                String fqName = wrapperFqName.unsafeName.text;
                // The wrapper's dotted qualified name becomes a slash-separated internal name, so
                // a name like java.lang.Integer would become java/lang/Integer.
                type = new DescriptorType.ObjectType(new ClassNaming.InternalName(fqName.replace('.', '/')).name);
                return type;
            }
        }
        type = (DescriptorType) kotlinJvmBinaryClass;
        return type;
    }

    public final String descriptorOf(DescriptorType type) {
        String str;
        if (type instanceof DescriptorType.Array) {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            DescriptorType elementType = ((DescriptorType.Array) type).elementType;
            // Recursion adds one [ per dimension: an array of arrays of object type
            // java/lang/String gives [[Ljava/lang/String;.
            sb.append(descriptorOf(elementType));
            str = sb.toString();
        } else if (type instanceof DescriptorType.Primitive) {
            JvmPrimitive primitiveType = ((DescriptorType.Primitive) type).primitiveType;
            if (primitiveType != null) {
                String str2 = primitiveType.desc;
                // A missing desc and a null primitive both fall back to V.
                str = str2 != null ? str2 : "V";
            } else {
                str = "V";
            }
        } else if (type instanceof DescriptorType.ObjectType) {
            str = "L" + ((DescriptorType.ObjectType) type).internalName + ';';
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return str;
    }

    private DescriptorType parseDescriptor(String internalName) {
        JvmPrimitive match;
        // Throws StringIndexOutOfBoundsException on an empty string.
        char charAt = internalName.charAt(0);
        JvmPrimitive[] values = JvmPrimitive.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                match = null;
                break;
            }
            match = values[i];
            // The first JvmPrimitive whose desc starts with the same character wins, and this
            // lookup runs before the V and [ checks.
            if (match.desc.charAt(0) == charAt) {
                break;
            }
            i++;
        }
        JvmPrimitive primitiveType = match;
        if (primitiveType != null) {
            return new DescriptorType.Primitive(primitiveType);
        } else if (charAt == 'V') {
            return new DescriptorType.Primitive((JvmPrimitive) null);
        } else {
            if (charAt == '[') {
                String substring = internalName.substring(1);
                return new DescriptorType.Array(parseDescriptor(substring));
            }
            // Any other first character is treated as an object type without checking for L: the
            // first and last characters are cut, so Ljava/lang/String; yields java/lang/String.
            String substring2 = internalName.substring(1, internalName.length() - 1);
            return new DescriptorType.ObjectType(substring2);
        }
    }

    @Override
    public final Object objectType(String internalName) {
        return new DescriptorType.ObjectType(internalName);
    }

    private TypeDescriptorMapper() {
    }

    @Override
    public final Object primitiveType(PrimitiveType simpleType) {
        // Maps each of the eight primitive kinds to its shared descriptor value; any other
        // constant throws.
        switch (simpleType) {
            case BOOLEAN:
                return DescriptorType.booleanType();
            case CHAR:
                return DescriptorType.charType();
            case BYTE:
                return DescriptorType.byteType();
            case SHORT:
                return DescriptorType.shortType();
            case INT:
                return DescriptorType.intType();
            case FLOAT:
                return DescriptorType.floatType();
            case LONG:
                return DescriptorType.longType();
            case DOUBLE:
                return DescriptorType.doubleType();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final Object classType() {
        return new DescriptorType.ObjectType("java/lang/Class");
    }
}
