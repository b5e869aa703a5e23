/*
 * Singleton callback that takes a BuiltIns and returns its Int type as a TypeInfo.
 */
package o;

final class IntCastFunction extends LambdaBase implements Callback1 {
    public static final IntCastFunction INSTANCE = new IntCastFunction();

    IntCastFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return (TypeInfo) ((BuiltIns) obj).getIntType();
    }
}
