/*
 * A progress bar that waits before appearing and, once visible, waits before disappearing, so
 * brief work causes no flicker. show() posts showRunnable after 500 ms, and hide() either hides at
 * once or posts hideRunnable for the rest of the minimum time. The flags record which runnable is
 * pending, and startTime marks when the bar became visible, with -1 meaning not shown. Attaching
 * or detaching drops both pending runnables.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class DelayedProgressBar extends ProgressBar
{
    private final Runnable hideRunnable;
    /**
     * Time the bar became visible, or -1 when it is not showing; hide() uses it to compute how
     * long the bar must still stay visible.
     */
    long startTime;
    boolean hidePosted;
    boolean showPosted;
    /**
     * Set by hide() and cleared by show(); showRunnable checks it before making the bar visible.
     */
    boolean dismissed;
    private final Runnable showRunnable;
    
    public DelayedProgressBar(final Context context) {
        this(context, null);
    }
    
    public DelayedProgressBar(final Context context, final AttributeSet set) {
        super(context, set, 0);
        this.startTime = -1L;
        this.hidePosted = false;
        this.showPosted = false;
        this.dismissed = false;
        this.hideRunnable = new Runnable() {
            @Override
            public final void run() {
                DelayedProgressBar.this.hidePosted = false;
                DelayedProgressBar.this.startTime = -1L;
                DelayedProgressBar.this.setVisibility(8);
            }
        };
        this.showRunnable = new Runnable() {
            @Override
            public final void run() {
                DelayedProgressBar.this.showPosted = false;
                if (!DelayedProgressBar.this.dismissed) {
                    DelayedProgressBar.this.startTime = System.currentTimeMillis();
                    DelayedProgressBar.this.setVisibility(0);
                }
            }
        };
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.removeCallbacks(this.hideRunnable);
        this.removeCallbacks(this.showRunnable);
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.removeCallbacks(this.hideRunnable);
        this.removeCallbacks(this.showRunnable);
    }
    
    // Once shown, the bar stays visible for at least 500 ms.
    public final void hide() {
        synchronized (this) {
            this.dismissed = true;
            this.removeCallbacks(this.showRunnable);
            this.showPosted = false;
            final long currentTimeMillis = System.currentTimeMillis();
            final long shownAt = this.startTime;
            final long elapsed = currentTimeMillis - shownAt;
            // Example: shown at 1000 and hidden at 1200 gives elapsed 200, so hideRunnable runs
            // 300 ms later; a bar never shown (-1) or shown 500 ms or more ago hides at once.
            if (elapsed < 500L && shownAt != -1L) {
                if (!this.hidePosted) {
                    this.postDelayed(this.hideRunnable, 500L - elapsed);
                    this.hidePosted = true;
                }
            }
            else {
                this.setVisibility(8);
            }
        }
    }
    
    // The bar appears only if still wanted after 500 ms.
    public final void show() {
        synchronized (this) {
            // Resetting startTime means a hide() that comes before the bar appears takes the
            // immediate branch.
            this.startTime = -1L;
            this.dismissed = false;
            this.removeCallbacks(this.hideRunnable);
            this.hidePosted = false;
            if (!this.showPosted) {
                this.postDelayed(this.showRunnable, 500L);
                this.showPosted = true;
            }
        }
    }
}
