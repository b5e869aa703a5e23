/*
 * Lazily supplies a value derived from a stored FirebaseApp and Context: create captures both, and
 * each get call passes them to FirebaseApp.notify and returns whatever it produces.
 */
package o;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;

public final class AppContextProvider implements Provider {
    private final FirebaseApp app;
    private final Context context;

    private AppContextProvider(FirebaseApp firebaseApp, Context context) {
        this.app = firebaseApp;
        this.context = context;
    }

    public static Provider create(FirebaseApp firebaseApp, Context context) {
        return new AppContextProvider(firebaseApp, context);
    }

    @Override
    public final Object get() {
        return FirebaseApp.notify(this.app, this.context);
    }
}
