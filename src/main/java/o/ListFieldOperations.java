/*
 * Operations on a List held in a field of an object at a raw offset, read and written through
 * setMaxAllowedDelay. One freezes the field's list; the other merges a source object's list into
 * the target's, first copying the target list when it cannot take additions.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ListFieldOperations extends modules {
    /**
     * Class of the JDK unmodifiable-list wrapper, checked with isAssignableFrom to spot lists that
     * are already read-only.
     */
    private static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    ListFieldOperations() {
        super();
    }

    @Override
    final void INotificationSideChannel$Default(Object target, long offset) {
        List list = (List) setMaxAllowedDelay.INotificationSideChannel$Stub(target, offset);
        // A Component$Builder list supplies its own frozen form, a plain list is wrapped, and an
        // already wrapped list is left with no write.
        if (list instanceof Component$Builder) {
            list = ((Component$Builder) list).getDefaultImpl();
        } else if (!unmodifiableListClass.isAssignableFrom(list.getClass())) {
            list = Collections.unmodifiableList(list);
        } else {
            return;
        }
        setMaxAllowedDelay.cancelAll(target, offset, list);
    }

    @Override // o.modules
    final <E> void cancel(Object target, Object source, long offset) {
        List listOf = listOf(source, offset);
        int size = listOf.size();
        List listOf2 = listOf(target, offset);
        // An empty target gets a new list sized for the source, of the Lazy kind when the old one
        // was a Component$Builder.
        if (listOf2.isEmpty()) {
            if (listOf2 instanceof Component$Builder) {
                listOf2 = new Lazy(size);
            } else {
                listOf2 = new ArrayList(size);
            }
            setMaxAllowedDelay.cancelAll(target, offset, listOf2);
        } else if (unmodifiableListClass.isAssignableFrom(listOf2.getClass())) {
            ArrayList arrayList = new ArrayList(listOf2.size() + size);
            arrayList.addAll(listOf2);
            setMaxAllowedDelay.cancelAll(target, offset, (List) arrayList);
            listOf2 = arrayList;
        } else if (listOf2 instanceof addConfig) {
            Lazy lazy = new Lazy(listOf2.size() + size);
            lazy.addAll((addConfig) listOf2);
            setMaxAllowedDelay.cancelAll(target, offset, (List) lazy);
            listOf2 = lazy;
        }
        int size2 = listOf2.size();
        int size3 = listOf.size();
        if (size2 > 0 && size3 > 0) {
            listOf2.addAll(listOf);
        }
        // An empty target leaves the field holding the source's list object itself; a read-only
        // target [x] with source [a, b] becomes a new ArrayList of capacity 3 holding [x, a, b].
        if (size2 > 0) {
            listOf = listOf2;
        }
        setMaxAllowedDelay.cancelAll(target, offset, listOf);
    }

    private static <E> List<E> listOf(Object target, long offset) {
        return (List) setMaxAllowedDelay.INotificationSideChannel$Stub(target, offset);
    }
}
