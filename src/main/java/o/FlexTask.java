/*
 * A task with no state; the period handed to its constructor is discarded.
 */
package o;

final class FlexTask implements Task {
    private FlexTask() {
    }

    FlexTask(TaskPeriod period) {
        this();
    }
}
