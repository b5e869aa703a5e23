/*
 * Abstract contract over keys of type K, plus a nested builder that checks its inputs and then
 * wires a new instance to a view. The builder constructor rejects missing inputs up front.
 * cancelAll() creates the returned setSilent object and passes it to every collaborator it builds,
 * such as the ticker, the gesture handlers and the optional setProgress. It then registers three
 * handler objects on the view's ComponentActivity$5 list and records eight collaborators in a
 * shared list held by getBundleForUnreadConversation. Integer keys from asBinder and onTransact
 * decide where handlers are registered in the gesture listener and in a getDataDir.
 */
package o;

import android.content.Context;
import android.view.GestureDetector;

import java.util.Set;

public abstract class getParticipants<K> {

    public abstract setUnreadConversation<K> INotificationSideChannel$Stub();

    public abstract void INotificationSideChannel$Default(int i);

    public abstract boolean INotificationSideChannel(K k);

    public abstract boolean INotificationSideChannel(Iterable<K> items, boolean flag);

    public abstract boolean asInterface();

    protected abstract void cancel(Set<K> set);

    public abstract void cancel(Default<K> listener);

    public abstract boolean cancel(K k);

    public abstract void cancelAll(int i);

    public abstract boolean getDefaultImpl();

    protected abstract NotificationCompat$GroupAlertBehavior.Default asBinder();

    protected abstract void notify(int i);

    public abstract boolean notify(K k);

    protected abstract void onTransact();

    public abstract boolean setDefaultImpl();

    /**
     * Builder for a getParticipants. Three of its fields stay null until cancelAll() fills them
     * with empty anonymous implementations, and nothing else in the shown code assigns them.
     */
    public static final class notify<K> {
        /**
         * Once cancelAll() sets this, the same instance is reused by later cancelAll() calls on
         * this builder.
         */
        private NotificationCompat$CarExtender<K> INotificationSideChannel$Stub$Proxy;
        private getSemanticAction.cancelAll getInterfaceDescriptor;
        private getSemanticAction.cancelAll read;
        /**
         * Default handler that is passed to setSilent, setTicker, unreadConversation and
         * setSettingsText.
         */
        public cancelAll<K> notify = new getUnreadConversation$1();
        private setTimeoutAfter RemoteActionCompatParcelizer = new setTimeoutAfter();
        private setShowWhen<K> INotificationSideChannel$Stub = new setShowWhen$1();
        // resource id handed to setSettingsText
        private int cancel = 2131231223;
        /**
         * Keys under which unreadConversation goes into the gesture listener and ticker goes into
         * getdatadir. The default is the single key 1.
         */
        private int[] asBinder = {1};
        /**
         * Keys under which setwhen goes into the gesture listener. The default is the single key
         * 3.
         */
        private int[] onTransact = {3};
        private final String write;
        final NotificationCompat$GroupAlertBehavior INotificationSideChannel$Default;
        private final Context setDefaultImpl;
        private final NotificationCompat$GroupAlertBehavior.cancel<?> cancelAll;
        private setSmallIcon<K> getDefaultImpl;
        private setSubText<K> asInterface;
        private final getLatestTimestamp<K> MediaBrowserCompat$MediaItem;
        private setOnlyAlertOnce INotificationSideChannel;

        /**
         * Throws IllegalArgumentException for a name that is blank after trim(), a null
         * groupAlertBehavior, a null INotificationSideChannel$Stub on it, or a null subText or
         * smallIcon. latestTimestamp is stored without a check.
         */
        public notify(String name, NotificationCompat$GroupAlertBehavior groupAlertBehavior, setSubText<K> subText, setSmallIcon<K> smallIcon, getLatestTimestamp<K> latestTimestamp) {
            boolean hasBehavior = false;
            // Calling trim() first means a null name fails with NullPointerException, not
            // IllegalArgumentException, and a name of only spaces is rejected.
            if (!name.trim().isEmpty()) {
                if (groupAlertBehavior != null) {
                    hasBehavior = true;
                }
                if (!hasBehavior) {
                    throw new IllegalArgumentException();
                }
                this.write = name;
                this.INotificationSideChannel$Default = groupAlertBehavior;
                // The context is read before subText and smallIcon are checked, and cancelAll()
                // later uses it to build the GestureDetector.
                this.setDefaultImpl = groupAlertBehavior.getContext();
                this.cancelAll = groupAlertBehavior.INotificationSideChannel$Stub;
                if (this.cancelAll == null) {
                    throw new IllegalArgumentException();
                } else if (subText == null) {
                    throw new IllegalArgumentException();
                } else if (smallIcon == null) {
                    throw new IllegalArgumentException();
                } else {
                    this.getDefaultImpl = smallIcon;
                    this.asInterface = subText;
                    this.MediaBrowserCompat$MediaItem = latestTimestamp;
                    // This object only comes into use in cancelAll() when asInterface.mScope is 0,
                    // where it is passed to setProgress.
                    this.INotificationSideChannel = new setOnlyAlertOnce.Default(groupAlertBehavior, smallIcon);
                    return;
                }
            } else {
                throw new IllegalArgumentException();
            }
        }

        /**
         * Builds and returns a new setSilent on each call. Every call adds three more entries to
         * ComponentActivity$5 on the view, so a second call registers a second set next to the
         * first.
         */
        public final getParticipants<K> cancelAll() {
            getParticipants participants = new setSilent<>(this.write, this.asInterface, this.notify, this.MediaBrowserCompat$MediaItem);
            setShortcutInfo.INotificationSideChannel(this.cancelAll, participants, this.asInterface, new handleMessage(this.INotificationSideChannel$Default));
            getParticipant participant = new getParticipant(new getParticipant.notify(this.INotificationSideChannel$Default));
            setShortcutId gestureListener = new setShortcutId<>();
            // The detector sends touch gestures to gestureListener, whose notify map is filled
            // further down with keys from asBinder and onTransact.
            GestureDetector gestureDetector = new GestureDetector(this.setDefaultImpl, gestureListener);
            setTicker ticker = new setTicker(participants, this.notify, new setTicker.cancelAll(this.INotificationSideChannel$Default), participant, this.RemoteActionCompatParcelizer);
            getDataDir getdatadir = new getDataDir();
            getAllowFreeFormInput input = new getAllowFreeFormInput(gestureDetector);
            getDataDir getdatadir2 = new getDataDir();
            getType type = new getType();
            createFromRemoteAction action = new createFromRemoteAction(type);
            // action is put under key 1 in getdatadir2 before getdatadir2 is added to the view.
            getdatadir2.notify(1, action);
            // Order of registration on the view: getdatadir, then input, then getdatadir2.
            this.INotificationSideChannel$Default.ComponentActivity$5.add(getdatadir);
            this.INotificationSideChannel$Default.ComponentActivity$5.add(input);
            this.INotificationSideChannel$Default.ComponentActivity$5.add(getdatadir2);
            getBundleForUnreadConversation conversation = new getBundleForUnreadConversation<>();
            // participants is given conversation.INotificationSideChannel, and getdatadir gets
            // conversation.notify under key 0.
            participants.cancel(conversation.INotificationSideChannel);
            getdatadir.notify(0, conversation.notify);
            // Eight objects go into this list in insertion order, and progress is added after them
            // when it is built.
            conversation.INotificationSideChannel$Default.add(participants);
            conversation.INotificationSideChannel$Default.add(this.RemoteActionCompatParcelizer.INotificationSideChannel);
            conversation.INotificationSideChannel$Default.add(ticker);
            conversation.INotificationSideChannel$Default.add(input);
            conversation.INotificationSideChannel$Default.add(getdatadir);
            conversation.INotificationSideChannel$Default.add(getdatadir2);
            conversation.INotificationSideChannel$Default.add(type);
            conversation.INotificationSideChannel$Default.add(action);
            // These empty defaults are kept on the builder, so later calls reuse the same objects.
            if (this.getInterfaceDescriptor == null) {
                this.getInterfaceDescriptor = new getSemanticAction.cancelAll() {
                };
            }
            if (this.INotificationSideChannel$Stub$Proxy == null) {
                this.INotificationSideChannel$Stub$Proxy = new NotificationCompat$CarExtender<K>() {
                };
            }
            if (this.read == null) {
                this.read = new getSemanticAction.cancelAll() {
                };
            }
            NotificationCompat$CarExtender$UnreadConversation unreadConversation = new NotificationCompat$CarExtender$UnreadConversation<>(participants, this.asInterface, this.getDefaultImpl, this.notify, new getBundleForAction(ticker), this.getInterfaceDescriptor, this.INotificationSideChannel$Stub$Proxy, this.INotificationSideChannel$Stub, new Runnable() {
                @Override
                public final void run() {
                    // Constant 0 is HapticFeedbackConstants.LONG_PRESS, played on the view this
                    // builder was given.
                    notify.this.INotificationSideChannel$Default.performHapticFeedback(0);
                }
            }, new NotificationManagerCompat$CancelTask(type));
            // With the default {1}, unreadConversation is stored under 1 in the gesture listener
            // and ticker under 1 in getdatadir.
            for (int i : this.asBinder) {
                gestureListener.notify.INotificationSideChannel$Default(i, unreadConversation);
                getdatadir.notify(i, ticker);
            }
            setWhen setwhen = new setWhen<>(participants, this.asInterface, this.getDefaultImpl, this.read, this.INotificationSideChannel$Stub$Proxy, this.INotificationSideChannel$Stub);
            // With the default {3}, setwhen is stored under 3 in the gesture listener.
            for (int i : this.onTransact) {
                gestureListener.notify.INotificationSideChannel$Default(i, setwhen);
            }
            // progress stays null unless mScope is 0. In that case the handler stored under key 3
            // in getdatadir is given null for it.
            setProgress progress = null;
            if (this.asInterface.mScope == 0) {
                progress = new setProgress<>(new setSettingsText<>(this.INotificationSideChannel$Default, this.cancel, this.asInterface, this.notify), participant, this.asInterface, participants, this.INotificationSideChannel, this.INotificationSideChannel$Stub, this.RemoteActionCompatParcelizer);
                conversation.INotificationSideChannel$Default.add(progress);
            }
            getdatadir.notify(3, new getCodeCacheDir.notify(this.getDefaultImpl, this.getInterfaceDescriptor, progress));
            return participants;
        }
    }

    /**
     * Holds two predicates, one on a key and one on an int. An instance of it is the builder's
     * public notify field.
     */
    public static abstract class cancelAll<K> {
        public abstract boolean INotificationSideChannel(K k);

        public abstract boolean cancelAll(int i);
    }

    /**
     * Listener base whose methods do nothing, so a subclass overrides only what it needs.
     * Instances are passed to cancel(Default).
     */
    public static abstract class Default<K> {
        protected void cancel() {
        }

        public void notify(K key, boolean flag) {
        }
    }
}
