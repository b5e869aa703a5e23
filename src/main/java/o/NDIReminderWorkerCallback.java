/*
 * Injector for NDIReminderWorker that declares no members of its own.
 */
package o;

import sg.zentanix.ndim.worker.NDIReminderWorker;

public interface NDIReminderWorkerCallback extends Injector<NDIReminderWorker> {
}
