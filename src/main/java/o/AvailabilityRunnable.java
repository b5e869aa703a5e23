/*
 * Runnable that, when run, asks the object derived from its owner to cancel availability error
 * notifications for the owner's notify value.
 */
package o;

final class AvailabilityRunnable implements Runnable {
    final isViewInvalid owner;

    AvailabilityRunnable(isViewInvalid owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        isViewInvalid.INotificationSideChannel$Default(owner).cancelAvailabilityErrorNotifications(owner.notify);
    }
}
