/*
 * Represents a captured type that holds a projection, a constructor object, a nullability flag and
 * annotations in final fields. Each with-style method returns a new instance that differs in one
 * field. Nullability changes to the current value return this instead. Member lookup yields what
 * getKeyType builds from a message refusing member resolution, and toString renders the projection
 * inside Captured(...), with a trailing ? when nullable.
 */
package o;

import java.util.List;

public final class ListeningScheduledExecutorService
        extends getTypeUrl
        implements computeMac {
    /**
     * The captured projection; the keyset-taking methods replace it with
     * projection.INotificationSideChannel(keyset).
     */
    private final getKeyFormatClass projection;
    /**
     * Returned by simpleName after a cast to createKey; the public constructor builds it as a
     * scheduleAtFixedRate from the projection.
     */
    private final enter constructor;
    /**
     * When true, the type is nullable; toString then appends a question mark.
     */
    private final boolean markedNullable;
    private final withDefaultPort annotations;

    public ListeningScheduledExecutorService(getKeyFormatClass projection) {
        // A new instance starts non-nullable, with a scheduleAtFixedRate built from the same
        // projection and the annotations from withDefaultPort.INotificationSideChannel.cancel().
        this(projection, new scheduleAtFixedRate(projection), false, withDefaultPort.INotificationSideChannel.cancel());
    }

    @Override
    public final generateNew INotificationSideChannel(boolean nullable) {
        // Returns this when the flag already matches. For example, passing false to a non-nullable
        // instance yields the same object, and passing true yields a copy.
        return nullable == this.markedNullable ? this : new ListeningScheduledExecutorService(this.projection, this.constructor, nullable, this.annotations);
    }

    @Override
    public final generateNew INotificationSideChannel$Default(withEmptyKeyset keyset) {
        // Applies the keyset to the projection and keeps the constructor, flag and annotations.
        return new ListeningScheduledExecutorService(this.projection.INotificationSideChannel(keyset), this.constructor, this.markedNullable, this.annotations);
    }

    @Override
    public final getTypeUrl INotificationSideChannel$Default(boolean nullable) {
        // Gives the same result as the generateNew overload, typed as getTypeUrl.
        return nullable == this.markedNullable ? this : new ListeningScheduledExecutorService(this.projection, this.constructor, nullable, this.annotations);
    }

    @Override
    public final createKey simpleName() {
        // The cast fails with ClassCastException if the stored object does not implement
        // createKey.
        return (createKey) this.constructor;
    }

    @Override
    public final newKeyData cancel(withEmptyKeyset keyset) {
        // Applies the keyset the same way as the overload above, typed as newKeyData.
        return new ListeningScheduledExecutorService(this.projection.INotificationSideChannel(keyset), this.constructor, this.markedNullable, this.annotations);
    }

    @Override
    public final generateNew cancelAll(withDefaultPort port) {
        // Replaces only the annotations, always producing a new instance, even when the given
        // annotations equal the current ones.
        return new ListeningScheduledExecutorService(this.projection, this.constructor, this.markedNullable, port);
    }

    @Override
    public final getTypeUrl notify(withDefaultPort port) {
        // Replaces the annotations like cancelAll(withDefaultPort), typed as getTypeUrl.
        return new ListeningScheduledExecutorService(this.projection, this.constructor, this.markedNullable, port);
    }

    private ListeningScheduledExecutorService(getKeyFormatClass projection, enter constructor, boolean markedNullable,
            withDefaultPort annotations) {
        this.projection = projection;
        this.constructor = constructor;
        this.markedNullable = markedNullable;
        this.annotations = annotations;
    }

    @Override
    public final boolean getDefaultImpl() {
        return this.markedNullable;
    }

    @Override
    public final withDefaultPort annotations() {
        return this.annotations;
    }

    @Override
    public final failed INotificationSideChannel() {
        // Any member lookup on this type gets the object getKeyType builds from this message and
        // the flag true, not a real member scope.
        return getKeyType.INotificationSideChannel("No member resolution should be done on captured type, it used only during constraint system resolution", true);
    }

    @Override
    public final String toString() {
        // For example, a nullable instance whose projection prints as T gives Captured(T)?, and a
        // non-nullable one gives Captured(T).
        StringBuilder builder = new StringBuilder("Captured(");
        builder.append(this.projection);
        builder.append(')');
        String suffix;
        if (this.markedNullable) {
            suffix = "?";
        } else {
            suffix = "";
        }
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public final List<getKeyFormatClass> setDefaultImpl() {
        // Always returns the shared ImmutableGraph.INotificationSideChannel list, whatever the
        // projection is.
        return (List) ImmutableGraph.INotificationSideChannel;
    }
}
