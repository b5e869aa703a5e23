/*
 * Schedule task that, when run, sets a timeout of id on the scheduler entry keyed by its builder.
 */
package o;

final class GeofenceScheduleTask extends ScheduleTask {
    final GeofenceRequestBuilder builder;
    final long id;

    GeofenceScheduleTask(GeofenceRequestBuilder builder, long id) {
        super(builder, true);
        this.builder = builder;
        this.id = id;
    }

    @Override
    final void schedule() {
        Scheduler.DEFAULT.forKey(GeofenceRequestBuilder.key(this.builder)).setTimeout(this.id);
    }
}
