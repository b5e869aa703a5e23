/*
 * Represents a deserialized type parameter built from a setCallbacks.cancel context and an
 * AtomicDouble.write record. The constructor hands pieces of both to the superclass and sets up a
 * lazy value, returned by asLazy, that ListLoader computes through the context. write derives the
 * list of newKeyData from the record, falling back to a single default. cancel rejects every call
 * with an IllegalStateException naming this object.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class Aead extends getIsatapIPv4Address {
    final setCallbacks.cancel INotificationSideChannel$Default;
    final AtomicDouble.write notify;
    private final UncheckedTimeoutException cancel;

    @Override
    public final withDefaultPort asLazy() {
        return (withDefaultPort) this.cancel;
    }

    public Aead(setCallbacks.cancel cancel, AtomicDouble.write write, int i) {
        super(cancel.INotificationSideChannel$Default.IconCompatParcelizer, cancel.cancelAll, MediaSessionCompat$QueueItem.notify(cancel.INotificationSideChannel, write.INotificationSideChannel$Default), getAt.INotificationSideChannel(write.asBinder), write.cancelAll, i, meanOf.cancel, (Stats) Stats.cancelAll.cancel);
        this.INotificationSideChannel$Default = cancel;
        this.notify = write;
        // The loader reads notify and INotificationSideChannel$Default from this instance when
        // invoked; both are assigned just above.
        this.cancel = new UncheckedTimeoutException(cancel.INotificationSideChannel$Default.IconCompatParcelizer, (asBytes) new ListLoader(this));
    }

    // Lazily loads the list for this type parameter.
    final class ListLoader extends sha384 implements asBytes {
        private Aead notify;

        ListLoader(Aead aead) {
            super(0);
            this.notify = aead;
        }

        @Override
        public final Object invoke() {
            // Asks the context's lookup chain for entries matching the record, then passes the
            // result as an Iterable to transitiveClosure.asInterface, whose return value becomes
            // the lazy value.
            return transitiveClosure.asInterface((Iterable) this.notify.INotificationSideChannel$Default.INotificationSideChannel$Default.INotificationSideChannel$Default.INotificationSideChannel$Default(this.notify.notify,
                    this.notify.INotificationSideChannel$Default.INotificationSideChannel));
        }
    }

    @Override
    public final List<newKeyData> write() {
        AtomicDouble.write notify = this.notify;
        GuardedBy setDefaultImpl = this.INotificationSideChannel$Default.setDefaultImpl;
        List list = notify.asInterface;
        // An empty explicit list counts as no list, so the id-based path below is tried next.
        if (list.isEmpty()) {
            list = null;
        }
        if (list == null) {
            // Each Integer is a position into setDefaultImpl.cancel, so ids [2, 5] select entries
            // 2 and 5; the capacity is the collection size, or 10 for other iterables.
            Iterable<Integer> iterable = (Iterable) notify.getDefaultImpl;
            Collection collection = new ArrayList<>(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
            for (Integer intValue : iterable) {
                collection.add((AtomicDouble.MediaItem) setDefaultImpl.cancel.get(intValue.intValue()));
            }
            list = (List) collection;
        }
        if (list.isEmpty()) {
            // When neither source gives any entry, the result is a one-element list holding a
            // default from platformThreadFactory.
            return Collections.singletonList(platformThreadFactory.INotificationSideChannel((populationCovariance) this).getDefaultImpl());
        }
        systemExit asBinder = this.INotificationSideChannel$Default.asBinder;
        Collection<newKeyData> result = new ArrayList<>(list.size());
        for (AtomicDouble.MediaItem item : (Iterable<AtomicDouble.MediaItem>) list) {
            // Each entry is turned into newKeyData by the context's asBinder, keeping list order.
            result.add(asBinder.cancelAll(item));
        }
        return (List) result;
    }

    @Override
    public final void cancel(newKeyData newkeydata) {
        StringBuilder append = new StringBuilder("There should be no cycles for deserialized type parameters, but found for: ").append(this);
        throw new IllegalStateException(append.toString());
    }
}
