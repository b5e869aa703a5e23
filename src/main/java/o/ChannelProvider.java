/*
 * Deprecated NotificationSource that also hands out its ChannelGroupInfo through getChannelGroup.
 */
package o;

@Deprecated
public interface ChannelProvider extends NotificationSource {
    ChannelGroupInfo getChannelGroup();
}
