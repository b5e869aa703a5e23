/*
 * Immutable pair of a selected channel, which may be null, and the list of channels it is chosen
 * from.
 */
package app;

import java.util.List;

public final class ChannelHolder {
    final ChannelTypes.Channel channel;
    final List<ChannelTypes.Channel> channels;

    private ChannelHolder(byte marker) {
        this(null, (List) ChannelDefaults.CHANNELS);
    }

    public ChannelHolder(ChannelTypes.Channel channel, List<ChannelTypes.Channel> list) {
        this.channel = channel;
        this.channels = list;
    }

    /**
     * Leaves the channel null and uses the shared ChannelDefaults.CHANNELS list.
     */
    public ChannelHolder() {
        this((byte) 0);
    }
}
