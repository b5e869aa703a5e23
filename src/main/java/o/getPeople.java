/*
 * Abstract base with two abstract methods and a static factory. The factory builds a
 * LoaderManagerImpl from an object that must be both a NotificationCompat and a getLocalOnly,
 * passing the object and its ViewModelStore.
 */
package o;

import androidx.loader.app.LoaderManagerImpl;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class getPeople {

    public interface cancelAll<D> {
    }

    public abstract void INotificationSideChannel$Default();

    @Deprecated
    public abstract void INotificationSideChannel(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args);

    public static <T extends NotificationCompat & getLocalOnly> getPeople INotificationSideChannel(T t) {
        return new LoaderManagerImpl(t, t.getViewModelStore());
    }
}
