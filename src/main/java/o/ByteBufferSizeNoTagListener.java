package o;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

final class ByteBufferSizeNoTagListener implements OnContextAvailableListener {
    private static int index;
    private static int sequence = 1;
    private ByteBufferSizeNoTag owner;

    ByteBufferSizeNoTagListener(ByteBufferSizeNoTag byteBufferSizeNoTag) {
        owner = byteBufferSizeNoTag;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int i = index;
        int i2 = i + 65;
        // i3 becomes 0 for an even i2 and stays 1 for an odd one. With index at 0, i2 is 65 and i3
        // stays 1, so only the final performCancel call runs.
        int i3 = 1;
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            i3 = 0;
        }
        if (!(i3 != 0)) {
            // the null receiver throws NullPointerException after the first pass
            do {
                this.owner.performCancel();
            } while (((ByteBufferSizeNoTagListener) null).hashCode() == 0);
            return;
        }
        this.owner.performCancel();
    }

}
