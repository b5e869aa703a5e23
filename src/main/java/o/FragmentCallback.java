/*
 * Declares one callback method that receives a Fragment.
 */
package o;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void INotificationSideChannel(Fragment fragment);
}
