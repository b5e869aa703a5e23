/*
 * Pairs an Options.Defaults module with a Channels.Config.Channel module as two public final
 * fields set once at construction; MARKER is a shared Marker instance.
 */
package o;

public final class ChannelDefaults {
    public static final Marker MARKER = new Marker((byte) 0);
    public final Options.Defaults defaults;
    public final Channels.Config.Channel channel;

    private ChannelDefaults(Options.Defaults defaultModule, Channels.Config.Channel channelModule) {
        this.defaults = defaultModule;
        this.channel = channelModule;
    }

    /**
     * The byte argument is ignored; it only gives this public constructor a signature distinct
     * from the private two-argument one.
     */
    public ChannelDefaults(Options.Defaults defaultModule, Channels.Config.Channel channelModule, byte marker) {
        this(defaultModule, channelModule);
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte marker) {
            this();
        }
    }
}
