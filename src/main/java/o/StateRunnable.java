/*
 * When run, calls INotificationSideChannel() on host's INotificationSideChannel member, then
 * passes the held state and message to its notify, in that order.
 */
package o;

final class StateRunnable implements Runnable {
	
	final setHintTextColor host;
	final shouldDelayChildPressedState state;
	final String message;
	
	StateRunnable(final setHintTextColor host, final shouldDelayChildPressedState state, final String message) {
		this.host = host;
		this.state = state;
		this.message = message;
	}
	
	@Override
	public final void run() {
		host.INotificationSideChannel.INotificationSideChannel();
		host.INotificationSideChannel.notify(state, message);
	}
}
