/*
 * Returns an immutable empty class list while writing an arithmetic counter into the static state
 * field, reduced modulo 128.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class ClassListProvider implements OverridingMethodsMustInvokeSuper {
    private static int nextState = 1;
    private static int state;

    public static List<Class<?>> emptyClasses() {
        int current = nextState;
        // XOR plus shifted carry is plain addition, so this is nextState + 0x73, which is 116 when
        // nextState is 1.
        int sum = (current & ~0x73 | ~current & 0x73) + ((current & 0x73) << 1);
        state = sum % 128;
        List<Class<?>> list = Collections.emptyList();
        int next = nextState;
        int common = next & 0x6f;
        int exclusive = (next | 0x6f) & ~common;
        int carry = common << 1;
        // This is again addition, here nextState + 0x6f; with nextState at 1 the total is 112,
        // which is even.
        int total = (exclusive ^ carry) + ((exclusive & carry) << 1);
        state = total % 128;
        // An odd counter sum dereferences a null array and throws a NullPointerException.
        if (total % 2 != 0) {
            int length = ((Object[]) null).length;
            return list;
        }
        return list;
    }
}
