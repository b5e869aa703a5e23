/*
 * Contract joining two base contracts with access to a binder holder, owner and pending requests,
 * plus a singleton database-open timeout function.
 */
package o;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.List;

public interface DatabaseOpener extends BaseContract, ExtendedContract {
    BinderHolder getBinder();

    Owner getOwner();

    List<PendingRequest> getPendingRequests();

    boolean hasPendingRequests();

    final class TimeoutHandler implements SQLiteEventStore.Function {
        public static final TimeoutHandler INSTANCE = new TimeoutHandler();

        private TimeoutHandler() {
        }

        @Override
        public final Object apply(Object obj) {
            // Always throws, wrapping the given object as the cause; a non-Throwable argument
            // fails the cast instead.
            throw new SynchronizationException("Timed out while trying to open db.", (Throwable) obj);
        }
    }
}
