/*
 * Computes exponential retry delays with optional random jitter, and counts one attempt per call.
 */
package o;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class Backoff {
    public double jitter;
    public int attempts;
    public long initialDelayMillis = 100;
    public long maxDelayMillis = 10000;
    private int multiplier = 2;

    public final long nextDelay() {
        // Base is initialDelayMillis times multiplier to the power attempts, so the fourth call
        // gives 100 * 2^3 = 800 ms; BigInteger keeps large powers from overflowing.
        BigInteger multiply = BigInteger.valueOf(this.initialDelayMillis).multiply(BigInteger.valueOf(this.multiplier).pow(this.attempts));
        this.attempts++;
        if (this.jitter != 0.0d) {
            double random = Math.random();
            // The parity of the first decimal digit of random picks the direction, and the offset
            // is random*jitter*base: random 0.4 and jitter 0.5 on base 800 give digit 4, even, so
            // 160 is subtracted.
            int floor = (int) Math.floor(random * 10.0d);
            BigInteger bigInteger = BigDecimal.valueOf(random).multiply(BigDecimal.valueOf(this.jitter)).multiply(new BigDecimal(multiply)).toBigInteger();
            if ((floor & 1) == 0) {
                multiply = multiply.subtract(bigInteger);
            } else {
                multiply = multiply.add(bigInteger);
            }
        }
        return multiply.min(BigInteger.valueOf(this.maxDelayMillis)).longValue();
    }
}
