/*
 * A LongMath whose setContentView returns a Default typed over some Computable.
 */
package o;

public interface Computable extends LongMath {
    @Override
    LongMath.Default<? extends Computable> setContentView();
}
