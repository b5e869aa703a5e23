/*
 * Abstract NetworkRequest base that passes the target Uri and FirebaseApp straight to its
 * superclass.
 */
package o;

import android.net.Uri;

import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.network.NetworkRequest;

public abstract class StorageNetworkRequest extends NetworkRequest {
    public StorageNetworkRequest(Uri uri, FirebaseApp firebaseApp) {
        super(uri, firebaseApp);
    }
}
