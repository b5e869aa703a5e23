/*
 * Searches a range of child views for one whose edges, compared with the parent's left and top,
 * satisfy a bit mask of comparisons. ViewHelper supplies the positions, and a single State object
 * is refilled before each test, with left and top holding the parent values and right and bottom
 * holding the child values. findView returns the first child that matches the preferred mask; if
 * none does, it returns the last child that matches the fallback mask.
 */
package o;

import android.view.View;

public class ViewFinder {
    private State state;
    final ViewHelper helper;

    interface ViewHelper {
        int getChildBottom(View view);

        View getChildAt(int index);

        int getChildRight(View view);

        int getParentLeft();

        int getParentTop();
    }

    ViewFinder(ViewHelper viewHelper) {
        this.helper = viewHelper;
        this.state = new State();
    }

    /**
     * Matches when childRight >= parentLeft and childBottom <= parentTop. The mask 24579 is
     * 0x6003, which sets greater and equal in the first group and equal and less in the last
     * group.
     */
    final boolean matchesView(View view) {
        State state = this.state;
        int parentLeft = this.helper.getParentLeft();
        int parentTop = this.helper.getParentTop();
        int childRight = this.helper.getChildRight(view);
        int childBottom = this.helper.getChildBottom(view);
        state.left = parentLeft;
        state.top = parentTop;
        state.right = childRight;
        state.bottom = childBottom;
        this.state.flags = 0;
        this.state.flags |= 24579;
        return this.state.matches();
    }

    public final View findView(int start, int end, int preferredFlags, int fallbackFlags) {
        View view;
        int step;
        int parentLeft = this.helper.getParentLeft();
        int parentTop = this.helper.getParentTop();
        // An empty range (start == end) skips the loop and returns null; end is exclusive in both
        // directions.
        if (end > start) {
            step = 1;
            view = null;
        } else {
            step = -1;
            view = null;
        }
        while (start != end) {
            View child = this.helper.getChildAt(start);
            int childRight = this.helper.getChildRight(child);
            int childBottom = this.helper.getChildBottom(child);
            State state = this.state;
            state.left = parentLeft;
            state.top = parentTop;
            state.right = childRight;
            state.bottom = childBottom;
            // A zero mask turns this pass off, because matches() with no bits set accepts
            // everything.
            if (preferredFlags != 0) {
                this.state.flags = 0;
                this.state.flags |= preferredFlags;
                if (this.state.matches()) {
                    return child;
                }
            }
            if (fallbackFlags != 0) {
                this.state.flags = 0;
                this.state.flags |= fallbackFlags;
                if (this.state.matches()) {
                    // The method does not return here, so a later fallback match overwrites this
                    // one.
                    view = child;
                }
            }
            start += step;
        }
        return view;
    }

    static final class State {
        int bottom;
        int flags = 0;
        int left;
        int right;
        int top;

        State() {
        }

        // Each 3-bit group of flags accepts greater (1), equal (2) or less (4) for one edge comparison.
        final boolean matches() {
            // A group with no bits set imposes no constraint and is skipped.
            if ((this.flags & 7) != 0 && (this.flags & (((this.right > this.left ? 1 : (this.right == this.left ? 2 : 4)) << 0) & 7)) == 0) {
                return false;
            }
            if ((this.flags & 112) != 0 && (this.flags & (((this.right > this.top ? 1 : (this.right == this.top ? 2 : 4)) << 4) & 112)) == 0) {
                return false;
            }
            if ((this.flags & 1792) != 0 && (this.flags & (((this.bottom > this.left ? 1 : (this.bottom == this.left ? 2 : 4)) << 8) & 1792)) == 0) {
                return false;
            }
            if ((this.flags & 28672) == 0 || (this.flags & (((this.bottom > this.top ? 1 : (this.bottom == this.top ? 2 : 4)) << 12) & 28672)) != 0) {
                return true;
            }
            return false;
        }
    }
}
