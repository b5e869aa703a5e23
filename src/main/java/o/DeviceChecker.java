/*
 * Binds WorkerSource to DeviceCheckWorker and adds no members of its own.
 */
package o;

import sg.zentanix.worker.DeviceCheckWorker;

public interface DeviceChecker extends WorkerSource<DeviceCheckWorker> {
}
