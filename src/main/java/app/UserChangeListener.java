/*
 * Callback told which AuthSource reported a change, together with the FirebaseUser involved.
 */
package app;

import com.google.firebase.auth.FirebaseUser;

public interface UserChangeListener {
    void onUserChanged(AuthSource source, FirebaseUser firebaseUser);
}
