/*
 * Scrolls a container while a drag point sits in a band near its top or bottom edge. scroll stores
 * the latest point, takes the first point as the start, and posts this runnable for the next
 * animation frame. run finds how deep the point is inside the edge band, scrolls by an eased
 * amount once the drag has moved far enough, and reposts itself for each frame until reset removes
 * it. Host separates the view operations from the logic, and ViewHost routes them to a
 * ScrollContainer.
 */
package o;

import android.graphics.Point;
import android.graphics.Rect;

final class ScrollSnapRunnable extends AutoScroller implements Runnable {
    /**
     * The edge band is one eighth of the height; for a height of 800 the band is 100 px.
     */
    final float mRatio = 0.125F;
    final Host mHost;
    final Runnable mRunnable;
    private boolean mScrolling;
    private Point mStartPoint;
    private Point mLastPoint;

    ScrollSnapRunnable(Host host) {
        this(host, (byte) 0);
    }

    private ScrollSnapRunnable(Host host, byte unused) {
        super();
        if (host == null) {
            throw new IllegalArgumentException();
        }
        mHost = host;
        // The runnable is this object itself, so the posting and removal calls always target the
        // same instance.
        mRunnable = this;
    }

    @Override
    public final void reset() {
        // Removing the queued callback ends the per-frame loop; clearing mScrolling brings back
        // the start threshold.
        mHost.removeCallbacks(mRunnable);
        mStartPoint = null;
        mLastPoint = null;
        mScrolling = false;
    }

    @Override
    public final void scroll(Point point) {
        mLastPoint = point;
        if (mStartPoint == null) {
            mStartPoint = point;
        }
        mHost.postOnAnimation(mRunnable);
    }

    @Override
    public final void run() {
        int availableHeight = (int) (mHost.getHeight() * mRatio);
        // The value is negative in the top band, positive in the bottom band and 0 elsewhere. For
        // a height of 800 and a band of 100, y = 40 gives -60, y = 760 gives 60, and y = 400 gives
        // 0.
        int delta =
                mLastPoint.y <= availableHeight ?
                        mLastPoint.y - availableHeight :
                        (mLastPoint.y >= mHost.getHeight() - availableHeight ?
                                mLastPoint.y - mHost.getHeight() + availableHeight : 0);
        if (delta != 0) {
            if (shouldTrigger()) {
                mScrolling = true;
                // Only a positive value is capped here.
                if (delta > availableHeight) {
                    delta = availableHeight;
                }
                availableHeight = (int) (mHost.getHeight() * mRatio);
                int sign = (int) Math.signum(delta);
                // The speed rises as the tenth power of the fraction of the band covered, up to 70
                // px. For delta 60 of 100, 0.6^10 ≈ 0.006, and 70 × 0.006 ≈ 0.42 truncates to 0; a
                // full band gives 70.
                int absolute = (int) (70.0F * sign
                        * (float) Math.pow(Math.min(1.0F, (float) Math.abs(delta) / availableHeight), 10));
                if (absolute != 0) {
                    // When truncation gives 0, the scroll falls back to ±1 px, so a point just
                    // inside the band still moves the view.
                    sign = absolute;
                }
                mHost.scrollBy(sign);
                // Removing the callback before posting leaves at most one pending frame.
                mHost.removeCallbacks(mRunnable);
                mHost.postOnAnimation(mRunnable);
            }
        }
    }

    // Scrolling starts only once the drag has moved far enough from its start point.
    private boolean shouldTrigger() {
        // For a height of 800 the threshold is 800 × 0.125 × 0.25 = 25 px. Once scrolling starts,
        // mScrolling keeps the check passing until reset.
        return mScrolling ||
                Math.abs(mStartPoint.y - mLastPoint.y) >= (int) (mHost.getHeight() * mRatio * (mRatio * 2.0F));
    }

    static final class ViewHost extends Host {
        private final ScrollContainer mView;

        ViewHost(ScrollContainer view) {
            mView = view;
        }

        @Override
        final void postOnAnimation(Runnable runnable) {
            ViewUtils.postOnAnimation(mView, runnable);
        }

        @Override
        final void removeCallbacks(Runnable runnable) {
            mView.removeCallbacks(runnable);
        }

        @Override
        final void scrollBy(int n) {
            mView.scrollBy(0, n);
        }

        @Override
        final int getHeight() {
            // The height is that of the part visible on screen, so a clipped container gets a
            // smaller band and threshold.
            Rect display = new Rect();
            mView.getGlobalVisibleRect(display);
            return display.height();
        }
    }

    abstract static class Host {
        abstract void postOnAnimation(Runnable runnable);

        abstract void removeCallbacks(Runnable runnable);

        abstract void scrollBy(int n);

        abstract int getHeight();
    }
}
