/*
 * Singleton one-argument callback that casts a median argument to checkedPow, so the argument must
 * be both types.
 */
package o;

final class MedianToChecked extends LambdaBase implements Callback1 {
    public static final MedianToChecked INSTANCE;

    static {
        INSTANCE = new MedianToChecked();
    }

    @Override
    public final Object invoke(Object value) {
        return (checkedPow) (median) value;
    }

    MedianToChecked() {
        super(1);
    }
}
