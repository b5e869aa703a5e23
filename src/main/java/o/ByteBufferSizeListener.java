package o;

import android.content.Context;

import androidx.preference.EditTextPreference;

/**
 * Forwards each callback to the owner's computeSize; the Context argument is never used.
 */
final class ByteBufferSizeListener implements EditTextPreference.cancelAll {
    private static int index;
    private static int sequence = 1;
    private ByteBufferSize owner;

    ByteBufferSizeListener(ByteBufferSize owner) {
        this.owner = owner;
    }

    @Override
    public final void INotificationSideChannel(Context context) {
        int i = index + 11;
        sequence = i % 128;
        if (i % 2 != 0) {
            this.owner.computeSize();
            return;
        }
        this.owner.computeSize();
        // throws NullPointerException on an even counter
        ((ByteBufferSizeListener) null).hashCode();
    }

}
