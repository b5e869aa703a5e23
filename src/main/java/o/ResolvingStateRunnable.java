/*
 * When run, asks host to compute a new state from state and enabled, then calls
 * INotificationSideChannel() on host's member and passes it that state and enabled.
 */
package o;

final class ResolvingStateRunnable implements Runnable {
	
	final setHintTextColor host;
	final shouldDelayChildPressedState state;
	final isHoldAtEndEnabled enabled;
	
	ResolvingStateRunnable(final setHintTextColor host, final shouldDelayChildPressedState state, final isHoldAtEndEnabled enabled) {
		this.host = host;
		this.state = state;
		this.enabled = enabled;
	}
	
	@Override
	public final void run() {
		// The new state is computed first, so both calls below receive it.
		final shouldDelayChildPressedState resolvingState = host.INotificationSideChannel$Default(state, enabled);
		host.INotificationSideChannel.INotificationSideChannel();
		host.INotificationSideChannel.cancel(resolvingState, enabled);
	}
}
