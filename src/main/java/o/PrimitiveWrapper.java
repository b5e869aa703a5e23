/*
 * Checks that a function's return type equals one built-in type. Each subclass singleton pairs a
 * type name, used to build the message "must return <name>", with a callback that picks the
 * expected TypeInfo out of the function's BuiltIns.
 */
package o;

public abstract class PrimitiveWrapper implements FunctionCheck {
    private final String description;
    private final Callback1<BuiltIns, TypeInfo> resultConverter;

    private PrimitiveWrapper(String typeName, Callback1<? super BuiltIns, ? extends TypeInfo> converter) {
        this.resultConverter = (Callback1<BuiltIns, TypeInfo>) converter;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("must return ");
        stringBuilder.append(typeName);
        this.description = stringBuilder.toString();
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final boolean check(FunctionInfo function) {
        TypeInfo returnType = function.getReturnType();
        // Looks up the BuiltIns for the function's declaration, then asks the callback for the
        // expected type; the cast requires the function to also be a DeclarationInfo.
        TypeInfo expected = (TypeInfo) this.resultConverter.invoke(BuiltInsLookup.builtInsOf((DeclarationInfo) function));
        // A missing return type passes only when the expected type is null too.
        return returnType == null ? expected == null : returnType.equals(expected);
    }

    @Override
    public final String getFailureMessage(FunctionInfo function) {
        // Null means the check passed; otherwise the message is the description, for example "must
        // return Int".
        return !check(function) ? getDescription() : null;
    }

    public static final class IntWrapper extends PrimitiveWrapper {
        public static final IntWrapper INSTANCE = new IntWrapper();

        private IntWrapper() {
            super("Int", IntCastFunction.INSTANCE);
        }
    }

    public static final class BooleanWrapper extends PrimitiveWrapper {
        public static final BooleanWrapper INSTANCE = new BooleanWrapper();

        private BooleanWrapper() {
            super("Boolean", BooleanCancelFunction.INSTANCE);
        }
    }

    public static final class UnitWrapper extends PrimitiveWrapper {
        public static final UnitWrapper INSTANCE = new UnitWrapper();

        private UnitWrapper() {
            super("Unit", UnitLookupFunction.INSTANCE);
        }
    }
}
