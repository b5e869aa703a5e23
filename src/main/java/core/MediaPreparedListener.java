/*
 * Media prepared listener that passes the prepared player to MediaHost.onMediaPrepared with the
 * host kept from construction, updating two shared static counters around the call.
 */
package core;

import android.media.MediaPlayer;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    private static int counter = 1;
    private static int state = 0;
    private MediaHost lazySize;

    public MediaPreparedListener(MediaHost host) {
        this.lazySize = host;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Counter bookkeeping around the forwarded call
        int sum = (counter ^ 36) + ((counter & 36) << 1);
        // OR with all ones shifted left is -2, so this is sum - 1; counter 1 gives sum 37 and
        // state 36.
        int adjusted = ((sum | 0xffffffff) << 1) - ~sum;
        state = adjusted % 128;
        MediaHost.onMediaPrepared(this.lazySize, mediaPlayer);
        int latest = state;
        // AND plus OR is latest + 101; from 36 that is 137, so counter becomes 9.
        counter = ((latest & 101) + (latest | 101)) % 128;
    }
}
