/*
 * Singleton holding a fixed set of Callables, built once at class load with one entry per listed
 * longValue reference. A LinkedHashSet keeps them in list order.
 */
package o;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LineReader {
    public static final LineReader INSTANCE = new LineReader();
    private static final Set<Callables> callables;
    
    static {
        Iterable<newReference> references = Arrays.asList(new newReference[]{longValue.getInterfaceDescriptor, longValue.asInterface, longValue.getDefaultImpl, longValue.MediaBrowserCompat$ItemReceiver, longValue.IconCompatParcelizer, longValue.INotificationSideChannel$Default});
        Set<Callables> set = new LinkedHashSet<>();
        for (newReference reference : references) {
            // Equal results collapse into one, so the set may hold fewer than six entries.
            set.add(Callables.cancel(reference));
        }
        callables = set;
    }
    
    private LineReader() {
    }
    
    public static Set<Callables> getCallables() {
        // Returns the shared set itself, not a copy.
        return callables;
    }
}
