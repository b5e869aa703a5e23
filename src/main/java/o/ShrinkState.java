/*
 * Wraps the StateHolder taken from an ExtendController. Equality and hashing depend only on that
 * holder, through CustomVersionedParcelable helpers.
 */
package o;

public final class ShrinkState {
    private final StateHolder<ExtendMode> value;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShrinkState)) {
            return false;
        }
        return CustomVersionedParcelable.INotificationSideChannel$Default(this.value, ((ShrinkState) obj).value);
    }

    public final int hashCode() {
        return CustomVersionedParcelable.INotificationSideChannel(new Object[]{this.value});
    }

    /**
     * Only controller.stateHolder is kept, and the behavior argument is not stored.
     */
    ShrinkState(ExtendController controller, ExtendedFloatingActionButton$ExtendedFloatingActionButtonBehavior behavior) {
        this.value = controller.stateHolder;
    }

    public final StateHolder<ExtendMode> getValue() {
        return this.value;
    }
}
