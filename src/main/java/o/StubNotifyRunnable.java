/*
 * Holds a stub, a name, an item list and an index and passes them to ItemsCallback.Stub.dispatch
 * when run; the static state and counter fields steer which branch is taken.
 */
package o;

import java.util.List;

public final class StubNotifyRunnable implements Runnable {
    private static int counter = 1;
    private static int state = 0;
    private ItemsCallback.Stub stub;
    private String name;
    private List items;
    private int index;

    public StubNotifyRunnable(ItemsCallback.Stub stub, String name, List items, int index) {
        this.stub = stub;
        this.name = name;
        this.items = items;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Nothing in this class writes state, so it stays 0: i5 is 0 + 5 = 5, which is odd, so
        // only the plain dispatch runs, and i7 is 16 - 8 - 1 = 7, also odd, so the method returns
        // right after dispatching.
        int i = state;
        int i2 = (i & 32) + (i | 32);
        int i3 = (i2 & (-1)) + (i2 | (-1));
        counter = i3 % 128;
        int i4 = state;
        int i5 = (i4 ^ 5) + ((i4 & 5) << 1);
        counter = i5 % 128;
        if (!(i5 % 2 == 0)) {
            ItemsCallback.Stub.dispatch(this.stub, this.name, this.items, this.index);
        } else {
            ItemsCallback.Stub.dispatch(this.stub, this.name, this.items, this.index);
            // always throws NullPointerException
            ((StubNotifyRunnable) null).hashCode();
        }
        int i6 = state;
        int i7 = ((i6 | 8) << 1) - (i6 ^ 8) - 1;
        counter = i7 % 128;
        if (!(i7 % 2 == 0)) {
            return;
        }
        int i8 = 29 / 0;
    }
}
