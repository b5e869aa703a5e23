/*
 * Hands out AppLockoutWorker entries by chunk size, applies settings, removes them by id and
 * counts them.
 */
package o;

import java.util.List;

import sg.zentanix.worker.AppLockoutWorker;

public interface Tracker {

	List<AppLockoutWorker.Entry> items(int chunkSize);

	void apply(Settings settings);

	boolean remove(List<Long> workCellIds);

	long count();

}
