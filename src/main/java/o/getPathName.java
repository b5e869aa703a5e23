/*
 * IInterface declaring three calls keyed by an int: one carries an IBinder and a getBoxedByte, one
 * a Bundle, and one an IBinder with a Bundle.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface getPathName extends IInterface {
    void INotificationSideChannel(int i, IBinder iBinder, getBoxedByte boxedByte);

    void INotificationSideChannel(int i, Bundle bundle);

    void cancelAll(int i, IBinder iBinder, Bundle bundle);
}
