/*
 * Runnable that sends one event through the owner's remote service, or logs and drops it when no
 * service is set. When discard is true, a null payload is sent instead of data, and
 * owner.onEventSent runs after every send.
 */
package core;

final class SendEventTask implements Runnable {
	final String message;
	final ServiceClient owner;
	final boolean discard;
	final AppMetadata target;
	final EventParcel data;
	
	/**
	 * ignoredFlag is never stored.
	 */
	SendEventTask(ServiceClient owner, boolean ignoredFlag, AppMetadata target, boolean discard, EventParcel data, String message) {
		this.owner = owner;
		this.target = target;
		this.discard = discard;
		this.data = data;
		this.message = message;
	}
	
	public final void run() {
		RemoteService service;
		service = owner.service;
		if (service == null) {
			owner.context.logger().error().log("Discarding data. Failed to send event to service");
			return;
		}
		
		ArgumentChecks.Default.requireNonNull(target);
		ServiceClient client = owner;
		EventParcel event;
		if(discard)
			event = null;
		else
			event = data;
		client.sendEvent(service, event, target);
		owner.onEventSent();
	}
}
