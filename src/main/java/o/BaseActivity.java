package o;

import android.content.Context;
import android.content.res.Resources;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseActivity extends CoreActivity {
    private boolean cancelled;

    /**
     * Hands notify a listener bound to this activity; that listener's callback calls
     * performCancel, so the flag is cleared first.
     */
    protected BaseActivity() { cancelled = false; addOnContextAvailableListener(new BaseContextListener(this)); }

    // Passes this activity to the component's consumer, only on the first call.
    @Override
    protected final void performCancel() {
        // The flag is set before accept, so a reentrant call from the consumer returns without
        // acting. The cast requires this to be a NavHostActivity, the activity this base injects.
        if (!this.cancelled) {
            this.cancelled = true;
            ((TagConsumer) ((GeneratedComponentManager<?>) this).generatedComponent()).accept((NavHostActivity) this);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
