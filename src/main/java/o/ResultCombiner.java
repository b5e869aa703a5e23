/*
 * Combines several result sources into one failed value and adjusts three query methods of its
 * superclass. Factory.combine maps each newKeyData to a result, flattens them, builds one combined
 * value through getRate, and wraps it in a ResultCombiner only when more than one result remains.
 * The wrapper hands back that combined value as its delegate and passes the superclass's results
 * through the cast callbacks, splitting cancelAll results by whether they already are checkedPow.
 */
package o;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ResultCombiner extends newDirectExecutorService {
    private final failed delegate;
    public static final Factory FACTORY = new Factory((byte) 0);

    @Override
    protected final failed INotificationSideChannel$Stub() {
        return this.delegate;
    }

    @Override
    public final Collection<compute> cancel(newReentrantReadWriteLock lock, ImmutableIntArray$Builder builder) {
        // Hands the superclass result to ListenableScheduledFuture together with
        // ComputeToChecked.INSTANCE, the callback that casts a compute to checkedPow.
        return ListenableScheduledFuture.INotificationSideChannel(super.cancel(lock, builder), ComputeToChecked.INSTANCE);
    }

    @Override
    public final Collection<median> INotificationSideChannel(newReentrantReadWriteLock lock, ImmutableIntArray$Builder builder) {
        return ListenableScheduledFuture.INotificationSideChannel(super.INotificationSideChannel(lock, builder), MedianToChecked.INSTANCE);
    }

    @Override
    public final Collection<populationCovariance> cancelAll(tryAcquire kindFilter, Callback1<? super newReentrantReadWriteLock, Boolean> nameFilter) {
        // Elements that are already checkedPow go to checked and every other element to others,
        // each group keeping its input order.
        Collection all = super.cancelAll(kindFilter, nameFilter);
        Collection checked = new ArrayList();
        Collection others = new ArrayList();
        for (Object element : all) {
            if (((populationCovariance) element) instanceof checkedPow) {
                checked.add(element);
            }
            else {
                others.add(element);
            }
        }
        nodeOrder split = new nodeOrder(checked, others);
        List first = (List) split.cancel;
        List second = (List) split.INotificationSideChannel;
        // The checked group, paired with the CheckedIdentity callback, is the first argument to
        // transitiveClosure.notify and the remaining elements are the second.
        return (Collection) transitiveClosure.notify(ListenableScheduledFuture.INotificationSideChannel(((Collection) first), CheckedIdentity.INSTANCE), ((Iterable) second));
    }

    private ResultCombiner(failed delegate) {
        this.delegate = delegate;
    }

    public ResultCombiner(String message, failed delegate) {
        this(delegate);
    }

    public static final failed combine(String message, Collection<? extends newKeyData> subLoggers) {
        return Factory.combine(message, subLoggers);
    }

    public static final class Factory {
        private Factory() {
        }

        public static failed combine(String message, Collection<? extends newKeyData> subLoggers) {
            Iterable<? extends newKeyData> source = subLoggers;
            // Presizes the list to the number of inputs, since one mapped entry is added per
            // input.
            List mapped = new ArrayList(source instanceof Collection ? ((Collection) source).size() : 10);
            for (newKeyData item : source) {
                mapped.add(item.INotificationSideChannel());
            }
            AbstractCollection flattened = MediaSessionCompat$QueueItem.cancelAll((Iterable) mapped);
            getRate.INotificationSideChannel companion = getRate.notify;
            failed combined = getRate.INotificationSideChannel.notify(message, (List) flattened);
            // Example: if flattening yields zero or one result, combined is returned as is; with
            // three results it is wrapped, so the overridden query methods above apply.
            return flattened.size() <= 1 ? combined : new ResultCombiner(message, combined);
        }

        public Factory(byte marker) {
            this();
        }
    }

}
