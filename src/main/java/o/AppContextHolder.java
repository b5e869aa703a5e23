package o;

import android.content.Context;

public final class AppContextHolder {
    final Context applicationContext;

    /**
     * Keeps the application context rather than the one passed in. The argument and its
     * application context must both be non-null.
     */
    public AppContextHolder(Context context) {
        Validation.Preconditions.checkNotNull(context);
        Context appContext = context.getApplicationContext();
        Validation.Preconditions.checkNotNull(appContext);
        this.applicationContext = appContext;
    }
}
