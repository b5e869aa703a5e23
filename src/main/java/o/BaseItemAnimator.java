/*
 * Base item animator that turns each animate call from the list into one of four dispatch hooks
 * (change, no-change, move, no-move) that subclasses implement. Each call works out old and new
 * positions from the pre- and post-layout infos, or from the live view, and then picks a hook. A
 * move becomes dispatchMove only when the coordinates differ. Disappearance with no move is
 * finished at once through the listener instead of reaching a hook.
 */
package o;

import android.view.View;

public abstract class BaseItemAnimator extends RecyclerList.ItemAnimator {
    /**
     * Nothing in this class changes it, so canReuseViewHolder returns true only when the holder
     * has flag bit 4 set.
     */
    private boolean supportsChangeAnimations = true;

    @Override
    public final boolean canReuseViewHolder(RecyclerList.ViewHolder holder) {
        return !supportsChangeAnimations || (holder.mFlags & 4) != 0;
    }

    @Override
    public final boolean animateMove(RecyclerList.ViewHolder holder, RecyclerList.ItemAnimator.ItemHolderInfo preInfo,
                               RecyclerList.ItemAnimator.ItemHolderInfo postInfo) {
        // If postInfo is null, the target is the view's current layout position. For example,
        // preInfo (10,20) with the view at (10,50) gives dispatchMove(10,20,10,50).
        final int fromLeft = preInfo.left;
        final int fromTop = preInfo.top;
        final int toLeft;
        final int toTop;
        final View view = holder.itemView;
        if (postInfo == null) {
            toLeft = view.getLeft();
            toTop = view.getTop();
        } else {
            toLeft = postInfo.left;
            toTop = postInfo.top;
        }
        // A holder with flag bit 8 set is never animated as a move, even if its coordinates
        // changed.
        final boolean removing = (holder.mFlags & 8) != 0;
        if (!removing && (fromLeft != toLeft || fromTop != toTop)) {
            // Place the view at its target position before dispatching the move
            view.layout(toLeft, toTop, toLeft + view.getWidth(), toTop + view.getHeight());
            return dispatchMove(holder, fromLeft, fromTop, toLeft, toTop);
        }

        return dispatchNoMove(holder);
    }

    @Override
    public final boolean animateChange(RecyclerList.ViewHolder holder, RecyclerList.ItemAnimator.ItemHolderInfo preInfo,
                                 RecyclerList.ItemAnimator.ItemHolderInfo postInfo) {
        // A null preInfo skips the comparison and goes to dispatchNoChange. When preInfo is
        // present, postInfo is read without a null check.
        if (preInfo != null
                && (preInfo.left != postInfo.left
                || preInfo.top != postInfo.top)) {
            return dispatchMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        }

        return dispatchNoChange(holder);
    }

    @Override
    public final boolean animateDisappearance(RecyclerList.ViewHolder holder, RecyclerList.ItemAnimator.ItemHolderInfo preInfo,
                                        RecyclerList.ItemAnimator.ItemHolderInfo postInfo) {
        if (preInfo.left != postInfo.left
                || preInfo.top != postInfo.top) {
            return dispatchMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        }

        // With no position change, completion is reported straight to the listener and false is
        // returned, so no hook sees this holder.
        final RecyclerList.ItemAnimator.AnimatorListener listener = this.listener;
        if (listener != null) {
            listener.onAnimationFinished(holder);
        }

        return false;
    }

    @Override
    public final boolean animatePersistence(RecyclerList.ViewHolder holder, RecyclerList.ViewHolder newHolder,
                                      RecyclerList.ItemAnimator.ItemHolderInfo preInfo, RecyclerList.ItemAnimator.ItemHolderInfo postInfo) {
        final int fromLeft = preInfo.left;
        final int fromTop = preInfo.top;
        final int toLeft;
        final int toTop;
        // When newHolder has flag bit 0x80 set, the target is the old position, so dispatchChange
        // gets zero displacement.
        if ((newHolder.mFlags & 0x80) != 0) {
            toLeft = preInfo.left;
            toTop = preInfo.top;
        } else {
            toLeft = postInfo.left;
            toTop = postInfo.top;
        }

        return dispatchChange(holder, newHolder, fromLeft, fromTop, toLeft, toTop);
    }

    public abstract boolean dispatchChange(RecyclerList.ViewHolder holder, RecyclerList.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop);

    public abstract boolean dispatchNoChange(RecyclerList.ViewHolder holder);

    public abstract boolean dispatchMove(RecyclerList.ViewHolder holder, int fromLeft, int fromTop, int toLeft, int toTop);

    public abstract boolean dispatchNoMove(RecyclerList.ViewHolder holder);
}
