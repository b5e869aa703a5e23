/*
 * Singleton one-argument callback that returns its argument cast to checkedPow, throwing
 * ClassCastException for any other type.
 */
package o;

final class CheckedIdentity extends LambdaBase implements Callback1 {
    public static final CheckedIdentity INSTANCE;

    static {
        INSTANCE = new CheckedIdentity();
    }

    @Override
    public final Object invoke(Object value) {
        return (checkedPow) value;
    }

    CheckedIdentity() {
        super(1);
    }
}
