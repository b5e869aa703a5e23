/*
 * Constant holding an unsigned byte, kept as a signed Byte. It resolves its type through the
 * module's UByte class, falling back to an error type, and prints in source-literal form.
 */
package o;

public final class UByteType extends UnsignedConstant<Byte> {
    public UByteType(byte b) {
        super(b);
    }

    @Override
    public final TypeInfo getType(ModuleRef module) {
        Classifier classifier = ClassLookup.findClass(module, BuiltinNames.names.uByte);
        SimpleTypeInfo type = null;
        ClassSymbol symbol;
        if (classifier instanceof ClassSymbol) {
            symbol = (ClassSymbol) classifier;
        } else {
            symbol = null;
        }
        if (symbol != null) {
            type = symbol.defaultType();
        }
        return (TypeInfo) (type == null ? ErrorTypes.create("Unsigned type UByte not found") : type);
    }

    @Override
    public final String toString() {
        // The signed int value is printed, so byte -1 renders as "-1.toUByte()".
        return new StringBuilder().append(((Number) getValue()).intValue()).append(".toUByte()").toString();
    }
}
