/*
 * Static accessors take an untyped Object, cast it to the platform PlaybackState or
 * PlaybackState.CustomAction, and return one property. Callers can therefore hold these values
 * without naming the framework types. An argument of any other type fails with ClassCastException.
 */
package core;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

public class PlaybackStateApi {

    /**
     * The returned value is one of the PlaybackState STATE_ constants.
     */
    public static int getState(Object obj) {
        return ((PlaybackState) obj).getState();
    }

    public static long getPosition(Object obj) {
        return ((PlaybackState) obj).getPosition();
    }

    public static long getBufferedPosition(Object obj) {
        return ((PlaybackState) obj).getBufferedPosition();
    }

    public static float getPlaybackSpeed(Object state) {
        return ((PlaybackState) state).getPlaybackSpeed();
    }

    public static long getActions(Object state) {
        return ((PlaybackState) state).getActions();
    }

    public static CharSequence getErrorMessage(Object state) {
        return ((PlaybackState) state).getErrorMessage();
    }

    public static long getLastPositionUpdateTime(Object state) {
        return ((PlaybackState) state).getLastPositionUpdateTime();
    }

    public static List<Object> getCustomActions(Object state) {
        // The raw List cast exposes the custom actions as List<Object>, whose elements can be
        // passed one by one to CustomActionApi.
        return (List) ((PlaybackState) state).getCustomActions();
    }

    public static long getActiveQueueItemId(Object state) {
        return ((PlaybackState) state).getActiveQueueItemId();
    }

    /**
     * Accessors for a single custom action object, such as an element of the list returned by
     * getCustomActions.
     */
    public static final class CustomActionApi {

        public static CharSequence getName(Object customAction) {
            return ((PlaybackState.CustomAction) customAction).getName();
        }

        public static int getIcon(Object customAction) {
            return ((PlaybackState.CustomAction) customAction).getIcon();
        }

        public static String getAction(Object customAction) {
            return ((PlaybackState.CustomAction) customAction).getAction();
        }

        public static Bundle getExtras(Object customAction) {
            return ((PlaybackState.CustomAction) customAction).getExtras();
        }
    }
}
