/*
 * Builds a DataSetMessage by mutating a working instance that starts from
 * DataSetMessage.DEFAULT_INSTANCE. Getters read straight from that instance. Every mutator runs
 * the same guard first: if isBuilt is set, it calls copyOnWrite and clears the flag. It then hands
 * the instance to a static DataSetMessage helper and returns this so calls can be chained. Because
 * the flag is cleared, only the first mutation after a build pays for the copy.
 */
package app;

import java.util.Collections;
import java.util.List;

/**
 * Point getters and mutators take a zero-based index i, which is passed through unchecked to
 * DataSetMessage.
 */
public final class DataSetBuilder extends MessageBuilder<DataSetMessage, DataSetBuilder> {
    private DataSetBuilder() {
        super(DataSetMessage.DEFAULT_INSTANCE);
    }

    /**
     * Starts from the same default instance as the private constructor; the marker argument only
     * gives other classes in the package a constructor they can call.
     */
    DataSetBuilder(ConstructorMarker marker) {
        super(DataSetMessage.DEFAULT_INSTANCE);
    }

    public final DataPoint getPoints(int i) {
        return ((DataSetMessage) instance).getPoints(i);
    }

    public final String getName() {
        return ((DataSetMessage) instance).getName();
    }

    public final DataSetBuilder addAllPoints(Iterable<? extends DataPoint> iterable) {
        // Runs copyOnWrite once after a build and then clears isBuilt, so further edits before the
        // next build skip the copy.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        DataSetMessage.addAllPoints((DataSetMessage) instance, iterable);
        return this;
    }

    public final long getEndTime() {
        return ((DataSetMessage) instance).getEndTime();
    }

    public final long getStartTime() {
        return ((DataSetMessage) instance).getStartTime();
    }

    public final DataSetBuilder setStartTime(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        DataSetMessage.setStartTime((DataSetMessage) instance, value);
        return this;
    }

    public final DataSetBuilder setEndTime(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        DataSetMessage.access$1600((DataSetMessage) instance, value);
        return this;
    }

    public final List<DataPoint> getPointsList() {
        // Wraps the points in an unmodifiable view, so callers cannot add or remove points through
        // the returned list and must use the builder methods instead.
        return Collections.unmodifiableList(((DataSetMessage) instance).getPointsList());
    }

    public final DataSetBuilder setName(String name) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        DataSetMessage.access$1200((DataSetMessage) instance, name);
        return this;
    }

    public final boolean hasName() {
        return ((DataSetMessage) instance).hasName();
    }

    public final DataSetBuilder addPoints(DataPoint point) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        DataSetMessage.access$1400((DataSetMessage) instance, point);
        return this;
    }

    /**
     * Builds the given DataPointBuilder at the moment of the call and adds the resulting
     * DataPoint; later edits to that builder are not re-read here.
     */
    public final DataSetBuilder addPoints(DataPointBuilder builder) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        DataSetMessage.access$1400((DataSetMessage) instance, (DataPoint) builder.build());
        return this;
    }

    public final int getPointsCount() {
        return ((DataSetMessage) instance).getPointsCount();
    }

    public final DataSetBuilder removePoints(int i) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        DataSetMessage.access$1300((DataSetMessage) instance, i);
        return this;
    }

    /**
     * Replaces the point at index i with the result of building the supplied builder, using the
     * same access$1500 path as the DataPoint overload below.
     */
    public final DataSetBuilder setPoints(int i, DataPointBuilder builder) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        DataSetMessage.access$1500((DataSetMessage) instance, i, (DataPoint) builder.build());
        return this;
    }

    public final DataSetBuilder setPoints(int i, DataPoint point) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        DataSetMessage.access$1500((DataSetMessage) instance, i, point);
        return this;
    }

    public final DataSetBuilder clearPoints() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        DataSetMessage.clearPoints((DataSetMessage) instance);
        return this;
    }
}
