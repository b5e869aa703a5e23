/*
 * Singleton callback that takes a BuiltIns and returns its Boolean type as a TypeInfo.
 */
package o;

final class BooleanCancelFunction extends LambdaBase implements Callback1 {
    public static final BooleanCancelFunction INSTANCE = new BooleanCancelFunction();

    BooleanCancelFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return (TypeInfo) ((BuiltIns) obj).getBooleanType();
    }
}
