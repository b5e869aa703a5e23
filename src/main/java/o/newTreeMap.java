/*
 * Base type that passes a fixed, insertion-ordered set of six newLinkedList constants to the
 * setStatus constructor for every instance.
 */
package o;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class newTreeMap extends setStatus {

    public static final Set<newLinkedList> ALLOWED_TYPES;

    static {
        Set<newLinkedList> set = new LinkedHashSet<>();
        set.add(newLinkedList.RemoteActionCompatParcelizer);
        set.add(newLinkedList.onTransact);
        set.add(newLinkedList.MediaBrowserCompat$MediaItem);
        set.add(newLinkedList.INotificationSideChannel$Stub$Proxy);
        set.add(newLinkedList.read);
        set.add(newLinkedList.getInterfaceDescriptor);
        // The unmodifiable wrapper makes add or remove calls on this public field throw
        // UnsupportedOperationException.
        ALLOWED_TYPES = Collections.unmodifiableSet(set);
    }

    public newTreeMap() {
        super(ALLOWED_TYPES);
    }
}
