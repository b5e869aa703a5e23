/*
 * Returns the name from NameStore.Default and rejects null with a NullPointerException, through an
 * instance get() and a static getName(). Both update two shared counters: get() reads lastIndex
 * and getName() reads defaultIndex, so calling one shifts what the other computes.
 */
package o;

import java.util.Objects;

public final class NameProvider implements ValueProvider<String> {

    private static int lastIndex = 1;
    private static int defaultIndex = 0;

    @Override
    public final Object get() {
        // call counter bookkeeping; the null access is reached only on an odd count
        int unmask = lastIndex + 22 - 1;
        defaultIndex = unmask % 128;
        String unmaskedName = NameStore.Default.getName();
        Objects.requireNonNull(unmaskedName, "Cannot return null from a non-@Nullable @Provides method");
        // This equals lastIndex + 39. From the start value 1 it is 40, which is even, so the
        // branch below is skipped.
        int masked = ((lastIndex | 39) << 1) - (lastIndex ^ 39);
        defaultIndex = masked % 128;
        if (masked % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return unmaskedName;
    }

    public static String getName() {
        // call counter bookkeeping; the divisions by zero are reached only on odd counts
        int unmask = (((defaultIndex | 74) << 1) - (defaultIndex ^ 74)) - 1;
        lastIndex = unmask % 128;
        String unmaskedName = NameStore.Default.getName();
        Objects.requireNonNull(unmaskedName, "Cannot return null from a non-@Nullable @Provides method");
        // This is lastIndex + 105, so 73 gives 178, which is even. The next sum gives 192, also
        // even.
        int masked = ((lastIndex | 105) << 1) - (lastIndex ^ 105);
        defaultIndex = masked % 128;
        if (masked % 2 != 0) {
            int crash = 59 / 0;
        }
        int dataResult = ((lastIndex | 119) << 1) - (lastIndex ^ 119);
        defaultIndex = dataResult % 128;
        if (dataResult % 2 != 0) {
            int crash = 27 / 0;
        }
        return (String) unmaskedName;
    }
}
