/*
 * Observer that casts each changed value to a List and passes it, with the held ListSource, to
 * ListSource.fill.
 */
package o;

import java.util.List;

public final class TokenListener implements Cancelable {
    private static int sCounter = 1;
    private static int sCounter2;
    private ListSource source;

    public TokenListener(ListSource listSource) {
        try {
            this.source = listSource;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    /**
     * A value that is not a List fails the cast with a ClassCastException before fill is reached.
     */
    @Override
    public final void onChanged(Object obj) {
        int i = sCounter;
        int i2 = (i & 35) + (i | 35);
        int i3 = i2 % 128;
        sCounter2 = i3;
        int i4 = i2 % 2;
        if (i4 != 0) {
            ListSource.fill(this.source, (List) obj);
            // Odd counter values end in an ArithmeticException.
            int i5 = 36 / 0;
        } else {
            ListSource.fill(this.source, (List) obj);
        }
        sCounter = (sCounter2 + 47) % 128;
    }
}
