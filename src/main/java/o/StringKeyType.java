/*
 * Holds a string constant whose type resolves to the builtin String default type, reporting code
 * 64 if that is null; toString quotes the value, so abc prints as "abc".
 */
package o;

public final class StringKeyType extends ValueHolder<String> {
    public StringKeyType(String str) {
        super(str);
    }

    @Override
    public final TypeRef resolveType(PairedStats pairedStats) {
        SimpleTypeRef defaultType = pairedStats.getBuiltins().classNamed("String").defaultType();
        if (defaultType == null) {
            Builtins.reportNull(64);
        }
        return (TypeRef) defaultType;
    }

    @Override
    public final String toString() {
        return '\"' + ((String) getValue()) + '\"';
    }
}
