/*
 * Forwards each cancelAll argument, cast to a List, with the held connection to the static
 * canTryConnection.INotificationSideChannel, stepping two shared static counters before and after
 * the call.
 */
package o;

import java.util.List;

public final class sendSignInLinkToEmail implements getAllowSystemGeneratedContextualActions {
    private static int sideChannelIndex = 0;
    private static int cancelIndex = 1;
    private canTryConnection connection;

    public sendSignInLinkToEmail(canTryConnection canTryConnection) {
        connection = canTryConnection;
    }

    @Override
    public final void cancelAll(Object obj) {
        int current = sideChannelIndex;
        // Reduces to current + 69, so from the initial 0 cancelIndex becomes 69.
        int mixed = (((current | 69) << 1) - (current ^ 69));
        cancelIndex = mixed % 128;
        int parity = mixed % 2;
        canTryConnection.INotificationSideChannel(connection, (List) obj);
        int cancel = cancelIndex;
        // Reduces to cancel + 57; from 69 this gives 126, which becomes the new sideChannelIndex.
        int next = (((cancel ^ 57) + ((cancel & 57) << 1)));
        sideChannelIndex = next % 128;
        int nextParity = next % 2;
    }
}
