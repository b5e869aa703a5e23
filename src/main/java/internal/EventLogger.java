/*
 * Binder interface that reports an integer id and logs events carrying a Bundle.
 */
package internal;

import android.os.Bundle;
import android.os.IInterface;

public interface EventLogger extends IInterface {
    int getId();

    void logEvent(String str, String str2, Bundle bundle, long j);
}
