/*
 * Adapts a FutureCombiner to AsyncTransform. apply ignores its input and returns source.combine
 * with the list and timeout fixed at construction, so each apply calls combine again.
 */
package o;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class ListFutureFunction implements AsyncTransform {
    public final List items;
    public final FutureCombiner source;
    public final long timeout;

    public ListFutureFunction(FutureCombiner source, List items, long timeout) {
        this.source = source;
        this.items = items;
        this.timeout = timeout;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        return this.source.combine(this.items, this.timeout);
    }
}
