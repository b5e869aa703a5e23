/*
 * Singleton one-argument callback that casts a compute argument to checkedPow and returns the same
 * object.
 */
package o;

final class ComputeToChecked extends LambdaBase implements Callback1 {
    public static final ComputeToChecked INSTANCE;

    static {
        INSTANCE = new ComputeToChecked();
    }

    @Override
    public final Object invoke(Object value) {
        return (checkedPow) (compute) value;
    }

    ComputeToChecked() {
        super(1);
    }
}
