/*
 * View-state listener that delegates to MediaHost.applyViewState with the host kept from
 * construction and returns its result unchanged, advancing two shared static counters around the
 * call.
 */
package core;

import android.view.View;

public final class LazySize64Handler implements ViewApplyListener {

    private static int counter = 1;
    private static int state = 0;

    private MediaHost lazySize;

    public LazySize64Handler(MediaHost host) {
        this.lazySize = host;
    }

    @Override
    public ViewStateCompat apply(View view, ViewStateCompat compat) {
        // Counter bookkeeping around the forwarded call
        int current = counter;
        // Equals current + 77; from the initial counter of 1 state becomes 78.
        int sum = (current ^ 77) + ((current & 77) << 1);
        state = sum % 128;
        ViewStateCompat result = MediaHost.applyViewState(this.lazySize, view, compat);
        int latest = state;
        // Adds 3, so 78 becomes counter 81; the next call then gives (81 + 77) % 128 = 30 and
        // counter 33.
        int next = (latest + 4) - 1;
        counter = next % 128;
        return result;
    }
}
