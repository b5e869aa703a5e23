package o;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards each callback to the owner's performCancel; the Context argument is never used.
 */
final class ByteBufferSizeListener implements OnContextAvailableListener {
    private static int index;
    private static int sequence = 1;
    private ByteBufferSize owner;

    ByteBufferSizeListener(ByteBufferSize owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int i = index + 11;
        sequence = i % 128;
        if (i % 2 != 0) {
            this.owner.performCancel();
            return;
        }
        this.owner.performCancel();
        // throws NullPointerException on an even counter
        ((ByteBufferSizeListener) null).hashCode();
    }

}
