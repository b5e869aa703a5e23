/*
 * Singleton callback that finds the class named Unit in the given BuiltIns and returns its default
 * type as a TypeInfo.
 */
package o;

final class UnitLookupFunction extends LambdaBase implements Callback1 {
    public static final UnitLookupFunction INSTANCE = new UnitLookupFunction();

    UnitLookupFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BuiltIns builtIns = (BuiltIns) obj;
        return (TypeInfo) builtIns.getClassByName("Unit").getDefaultType();
    }
}
