/*
 * Models JVM type and method descriptors as slices of a backing string, with offset and end
 * marking the slice. Primitive and void types are shared constants that all index one nine-letter
 * string. Factories build a Type from descriptor text, internal names or reflective classes, and
 * appendDescriptor turns a Class into descriptor text for fromClass and getMethodDescriptor.
 * getArgumentTypes, getArgumentsEnd and getArgumentsAndReturnSizes walk a method descriptor with
 * the same step: skip array brackets, then skip one letter or up to the semicolon. Equality and
 * hashing compare the sliced characters and treat sort 12 as sort 10.
 */
package common;

import java.lang.reflect.Method;

// Sort codes: 0-8 primitives and void, 9 array, 10 object descriptor, 11 method, 12 object from an internal name.
public final class Type {
    /**
     * Each offset is the index of the type's letter in the shared string, and end is offset + 1.
     * BOOLEAN therefore slices to "Z" at index 1.
     */
    private static Type BOOLEAN = new Type(1, "VZCBSIFJD", 1, 2);
    private static Type BYTE = new Type(3, "VZCBSIFJD", 3, 4);
    private static Type CHAR = new Type(2, "VZCBSIFJD", 2, 3);
    private static Type DOUBLE = new Type(8, "VZCBSIFJD", 8, 9);
    private static Type FLOAT = new Type(6, "VZCBSIFJD", 6, 7);
    private static Type INT = new Type(5, "VZCBSIFJD", 5, 6);
    private static Type LONG = new Type(7, "VZCBSIFJD", 7, 8);
    public final int sort;
    private static Type SHORT = new Type(4, "VZCBSIFJD", 4, 5);
    final int end;
    final int offset;
    /**
     * For sort 10 the slice excludes the leading L and the trailing semicolon. For every other
     * sort it covers the whole descriptor or name.
     */
    final String buffer;
    private static Type VOID = new Type(0, "VZCBSIFJD", 0, 1);

    private Type(int sort, String buffer, int offset, int end) {
        this.sort = sort;
        this.buffer = buffer;
        this.offset = offset;
        this.end = end;
    }

    public static Type getType(String descriptor) {
        // The whole string must be exactly one descriptor; the first character picks the case in
        // parseType.
        return parseType(descriptor, 0, descriptor.length());
    }

    public static Type fromClass(Class<?> cls) {
        // Primitives resolve to the shared constants without building any text.
        if (cls.isPrimitive()) {
            if (cls == Integer.TYPE) {
                return INT;
            }
            if (cls == Void.TYPE) {
                return VOID;
            }
            if (cls == Boolean.TYPE) {
                return BOOLEAN;
            }
            if (cls == Byte.TYPE) {
                return BYTE;
            }
            if (cls == Character.TYPE) {
                return CHAR;
            }
            if (cls == Short.TYPE) {
                return SHORT;
            }
            if (cls == Double.TYPE) {
                return DOUBLE;
            }
            if (cls == Float.TYPE) {
                return FLOAT;
            }
            if (cls != Long.TYPE) {
                // Unreachable for the nine primitive classes checked above.
                throw new AssertionError();
            }
            return LONG;
        }
        // Non-primitive classes go through descriptor text, so arrays become sort 9 and classes
        // become sort 10.
        StringBuilder stringBuilder = new StringBuilder();
        appendDescriptor(cls, stringBuilder);
        String descriptor = stringBuilder.toString();
        return parseType(descriptor, 0, descriptor.length());
    }

    public static Type getObjectType(String internalName) {
        // A leading bracket marks an array, which is stored as sort 9. Anything else becomes sort
        // 12, whose slice is the bare internal name, such as java/lang/String with no L or
        // semicolon.
        return new Type(internalName.charAt(0) == '[' ? 9 : 12, internalName, 0, internalName.length());
    }

    public static Type getMethodType(String methodDescriptor) {
        return new Type(11, methodDescriptor, 0, methodDescriptor.length());
    }

    /**
     * The first pass only counts arguments, to size the array. The second pass repeats the walk
     * and parses each slice.
     */
    public static Type[] getArgumentTypes(String methodDescriptor) {
        int cursor;
        int next;
        int position = 1;
        int count = 0;
        while (methodDescriptor.charAt(position) != ')') {
            while (methodDescriptor.charAt(position) == '[') {
                position++;
            }
            // indexOf returns -1 when there is no semicolon, which gives 0, so Math.max keeps the
            // cursor moving forward. Example: "(I[Ljava/lang/String;)V" counts 2.
            position = methodDescriptor.charAt(position) == 'L' ? Math.max(position + 1, methodDescriptor.indexOf(59, position + 1) + 1) : position + 1;
            count++;
        }
        Type[] argumentTypes = new Type[count];
        count = 0;
        position = 1;
        while (methodDescriptor.charAt(position) != ')') {
            cursor = position;
            while (methodDescriptor.charAt(cursor) == '[') {
                cursor++;
            }
            next = cursor + 1;
            if (methodDescriptor.charAt(cursor) == 'L') {
                next = Math.max(next, methodDescriptor.indexOf(59, next) + 1);
            }
            // The slice starts at position, before the brackets, so an array argument keeps its
            // dimensions, as in "[Ljava/lang/String;".
            argumentTypes[count] = parseType(methodDescriptor, position, next);
            count++;
            position = next;
        }
        return argumentTypes;
    }

    /**
     * Returns the index just past the closing parenthesis, where the return type begins. For
     * "(IJ)V", the parenthesis is at 3, so the result is 4.
     */
    public static int getArgumentsEnd(String methodDescriptor) {
        int position = 1;
        while (methodDescriptor.charAt(position) != ')') {
            while (methodDescriptor.charAt(position) == '[') {
                position++;
            }
            int next = position + 1;
            if (methodDescriptor.charAt(position) == 'L') {
                next = Math.max(next, methodDescriptor.indexOf(59, next) + 1);
            }
            position = next;
        }
        return position + 1;
    }

    private static Type parseType(String descriptor, int start, int end) {
        switch (descriptor.charAt(start)) {
            case '(':
                return new Type(11, descriptor, start, end);
            case 'F':
                return FLOAT;
            case 'S':
                return SHORT;
            case 'V':
                return VOID;
            case 'B':
                return BYTE;
            case 'C':
                return CHAR;
            case 'D':
                return DOUBLE;
            case 'I':
                return INT;
            case 'J':
                return LONG;
            case 'L':
                // The slice drops the L and the semicolon, which getDescriptor restores using
                // offset - 1 and end + 1.
                return new Type(10, descriptor, start + 1, end - 1);
            case 'Z':
                return BOOLEAN;
            case '[':
                return new Type(9, descriptor, start, end);
            default:
                // Any character that cannot begin a descriptor is rejected.
                throw new IllegalArgumentException();
        }
    }

    public static String getInternalName(Class<?> cls) {
        // Produces the slash-separated internal form, e.g. java.lang.String becomes
        // java/lang/String.
        return cls.getName().replace('.', '/');
    }

    public final String getDescriptor() {
        int sort = this.sort;
        if (sort == 10) {
            // Works because every sort-10 instance comes from parseType, where an L sits just
            // before offset and a semicolon at end.
            return this.buffer.substring(this.offset - 1, this.end + 1);
        }
        if (sort == 12) {
            // Sort 12 has no surrounding characters in its buffer, so they are added here.
            return new StringBuilder("L").append(this.buffer, this.offset, this.end).append(";").toString();
        }
        // Primitives yield their single letter; arrays and methods yield their full slice.
        return this.buffer.substring(this.offset, this.end);
    }

    public static String getMethodDescriptor(Method method) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('(');
        for (Class parameterType : method.getParameterTypes()) {
            appendDescriptor(parameterType, stringBuilder);
        }
        stringBuilder.append(')');
        appendDescriptor(method.getReturnType(), stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * One bracket per array dimension, then the element type. int[][] gives "[[I", and String
     * gives "Ljava/lang/String;".
     */
    private static void appendDescriptor(Class<?> cls, StringBuilder stringBuilder) {
        while (cls.isArray()) {
            stringBuilder.append('[');
            cls = cls.getComponentType();
        }
        char c;
        if (cls.isPrimitive()) {
            if (cls == Integer.TYPE) {
                c = 'I';
            } else if (cls == Void.TYPE) {
                c = 'V';
            } else if (cls == Boolean.TYPE) {
                c = 'Z';
            } else if (cls == Byte.TYPE) {
                c = 'B';
            } else if (cls == Character.TYPE) {
                c = 'C';
            } else if (cls == Short.TYPE) {
                c = 'S';
            } else if (cls == Double.TYPE) {
                c = 'D';
            } else if (cls == Float.TYPE) {
                c = 'F';
            } else if (cls == Long.TYPE) {
                c = 'J';
            } else {
                // Unreachable for the nine primitive classes above.
                throw new AssertionError();
            }
            stringBuilder.append(c);
            return;
        }
        stringBuilder.append('L');
        stringBuilder.append(cls.getName().replace('.', '/'));
        stringBuilder.append(';');
    }

    // Argument slots (counting the receiver) go in the upper bits, return slots in the lower two bits.
    public static int getArgumentsAndReturnSizes(String methodDescriptor) {
        int position = 1;
        int size = 1;
        // Assumes the descriptor begins with '(' followed by at least one more character.
        char charAt = methodDescriptor.charAt(1);
        while (charAt != ')') {
            // Only a bare J or D takes two slots. "[J" enters the other branch and counts one
            // slot, as an array reference.
            if (charAt == 'J' || charAt == 'D') {
                position++;
                size += 2;
            } else {
                while (methodDescriptor.charAt(position) == '[') {
                    position++;
                }
                int next = position + 1;
                if (methodDescriptor.charAt(position) == 'L') {
                    next = Math.max(next, methodDescriptor.indexOf(59, next) + 1);
                }
                size++;
                position = next;
            }
            charAt = methodDescriptor.charAt(position);
        }
        charAt = methodDescriptor.charAt(position + 1);
        // Return slots are 0 for V, 2 for J or D, and 1 otherwise. Example: "(IJ)V" gives 1 + 1 +
        // 2 = 4 argument slots, and 4 << 2 = 16.
        return charAt == 'V' ? size << 2 : (charAt == 'J' || charAt == 'D') ? (size << 2) | 2 : (size << 2) | 1;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Type)) {
            return false;
        }
        Type other = (Type) obj;
        int sort = this.sort;
        int otherSort = other.sort;
        // Normalizing 12 to 10 makes getObjectType("java/lang/String") equal to
        // getType("Ljava/lang/String;"), since both slices read java/lang/String.
        if (sort == 12) {
            sort = 10;
        }
        if (otherSort == 12) {
            otherSort = 10;
        }
        if (sort != otherSort) {
            return false;
        }
        int index = this.offset;
        int end = this.end;
        int otherIndex = other.offset;
        // Slices of different length differ, so there is no need to compare characters.
        if (end - index != other.end - otherIndex) {
            return false;
        }
        while (index < end) {
            if (this.buffer.charAt(index) != other.buffer.charAt(otherIndex)) {
                equal = false;
                break;
            }
            index++;
            otherIndex++;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Uses the same sort-12 normalization as equals. Below sort 9 the hash depends only on the
        // sort, which fits the shared single-letter constants.
        int hash = (this.sort == 12 ? 10 : this.sort) * 13;
        if (this.sort < 9) {
            return hash;
        }
        int index = this.offset;
        int end = this.end;
        int current = hash;
        while (index < end) {
            // Folds each sliced character into the running value, then multiplies by 17.
            hash = (current + this.buffer.charAt(index)) * 17;
            index++;
            current = hash;
        }
        return current;
    }

    @Override
    public final String toString() {
        return getDescriptor();
    }
}
