package o;

/**
 * Dispatches state 1 on the dispatcher when cancelled.
 */
final class CancelAction extends PendingResult {

	final Dispatcher dispatcher;

	CancelAction(Dispatcher dispatcher, Callback callback) {
		this.dispatcher = dispatcher;
		super(callback);
	}

	@Override
	public void cancel() {
		// Each call dispatches 1 again; repeated cancels are not filtered.
		dispatcher.dispatch(1);
	}

}
