/*
 * Forwards each onChange flag to the holder's handler as message 1, boxed as a Boolean, so it is
 * handled later on that handler's looper.
 */
package o;

final class SupportSQLiteQuery implements ConnectionEvents.Listener {
    final MessengerHolder holder;

    SupportSQLiteQuery(MessengerHolder messengerHolder) {
        this.holder = messengerHolder;
    }

    @Override // o.ConnectionEvents.Listener
    public final void onChange(boolean z) {
        this.holder.handler.sendMessage(this.holder.handler.obtainMessage(1, Boolean.valueOf(z)));
    }
}
