/*
 * Builds Record messages starting from Record.getDefaultInstance(), with the frozen-then-copy step
 * before each change and this returned for chaining. Time, label and name each have a setter and a
 * clearer that use separate Record accessors, while setId and setValue have no clearer here.
 */
package o;

public final class TaskBuilder extends MessageBuilder<Record, TaskBuilder> {
    private TaskBuilder() {
        super(Record.getDefaultInstance());
    }

    public final TaskBuilder clearTime() {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        Record.access$1600((Record) message);
        return this;
    }

    public final TaskBuilder setTime(long j) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        Record.setTime((Record) message, j);
        return this;
    }

    public final TaskBuilder setLabel(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        Record.access$1300((Record) message, str);
        return this;
    }

    public final TaskBuilder clearLabel() {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        Record.access$1700((Record) message);
        return this;
    }

    public final TaskBuilder setId(long j) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        Record.access$1400((Record) message, j);
        return this;
    }

    public final TaskBuilder clearName() {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        Record.access$1500((Record) message);
        return this;
    }

    public final TaskBuilder setName(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        Record.access$1200((Record) message, str);
        return this;
    }

    /**
     * The double is passed on unchecked, so NaN or an infinity reaches Record.setValue as given.
     */
    public final TaskBuilder setValue(double d) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        Record.setValue((Record) message, d);
        return this;
    }

    /**
     * marker is never read; both constructors start from Record.getDefaultInstance().
     */
    TaskBuilder(AccessMarker marker) {
        super(Record.getDefaultInstance());
    }
}
