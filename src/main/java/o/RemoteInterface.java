/*
 * A marker interface over IInterface for binder interfaces; it declares no methods.
 */
package o;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {}
