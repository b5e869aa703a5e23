/*
 * Immutable value built from an onSizeChange and holding seven fields, one of which,
 * INotificationSideChannel, is always set to null. equals and hashCode both use the remaining
 * fields and put a null in the second position where that field would go, which keeps the two
 * consistent.
 */
package o;

public final class isCloseIconStateful {
    private final calculateOverlayAlphaFraction INotificationSideChannel$Default;
    private final Boolean INotificationSideChannel;
    private final Boolean notify;
    private final setBackgroundInsetEnd cancelAll;
    private final setAutoShrinkEnabled cancel;
    private final setChipStartPadding<isThemeElevationOverlayEnabled> getDefaultImpl;
    private final setChipStartPadding<setExpandedComponentIdHint> INotificationSideChannel$Stub;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof isCloseIconStateful) {
            isCloseIconStateful iscloseiconstateful = (isCloseIconStateful) obj;
            // Compares field by field through
            // CustomVersionedParcelable.INotificationSideChannel$Default; the (null, null) pair
            // sits where the always-null INotificationSideChannel field would be compared.
            return CustomVersionedParcelable.INotificationSideChannel$Default(this.INotificationSideChannel$Default, iscloseiconstateful.INotificationSideChannel$Default) && CustomVersionedParcelable.INotificationSideChannel$Default(null, null) && CustomVersionedParcelable.INotificationSideChannel$Default(this.notify, iscloseiconstateful.notify) && CustomVersionedParcelable.INotificationSideChannel$Default(this.cancelAll, iscloseiconstateful.cancelAll) && CustomVersionedParcelable.INotificationSideChannel$Default(this.cancel, iscloseiconstateful.cancel) && CustomVersionedParcelable.INotificationSideChannel$Default(this.getDefaultImpl, iscloseiconstateful.getDefaultImpl) && CustomVersionedParcelable.INotificationSideChannel$Default(this.INotificationSideChannel$Stub, iscloseiconstateful.INotificationSideChannel$Stub);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        calculateOverlayAlphaFraction calculateoverlayalphafraction = this.INotificationSideChannel$Default;
        Boolean bool = this.notify;
        setBackgroundInsetEnd setbackgroundinsetend = this.cancelAll;
        setAutoShrinkEnabled setautoshrinkenabled = this.cancel;
        setChipStartPadding<isThemeElevationOverlayEnabled> setchipstartpadding = this.getDefaultImpl;
        // Hashes the same fields in the same order as equals, with null in the second slot.
        return CustomVersionedParcelable.INotificationSideChannel(calculateoverlayalphafraction, null, bool, setbackgroundinsetend, setautoshrinkenabled, setchipstartpadding, this.INotificationSideChannel$Stub);
    }

    /**
     * Maps fields from onsizechange as follows: cancel to INotificationSideChannel$Default, notify
     * to notify, INotificationSideChannel$Default to cancelAll, cancelAll to cancel and asBinder
     * to INotificationSideChannel$Stub; a static onSizeChange helper supplies getDefaultImpl.
     */
    isCloseIconStateful(onSizeChange onsizechange, getUseCompatRipple getusecompatripple) {
        this.INotificationSideChannel$Default = onsizechange.cancel;
        this.INotificationSideChannel = null;
        this.notify = onsizechange.notify;
        this.cancelAll = onsizechange.INotificationSideChannel$Default;
        this.cancel = onsizechange.cancelAll;
        this.getDefaultImpl = onSizeChange.INotificationSideChannel$Default(onsizechange);
        this.INotificationSideChannel$Stub = onsizechange.asBinder;
    }

    /**
     * Getter names do not match field names; each getter returns the field of its declared type.
     * For example, cancelAll() returns the Boolean notify, and setDefaultImpl() returns
     * INotificationSideChannel$Stub.
     */
    public final setAutoShrinkEnabled INotificationSideChannel() {
        return this.cancel;
    }

    public final setBackgroundInsetEnd INotificationSideChannel$Default() {
        return this.cancelAll;
    }

    public final setChipStartPadding<isThemeElevationOverlayEnabled> INotificationSideChannel$Stub() {
        return this.getDefaultImpl;
    }

    public final calculateOverlayAlphaFraction cancel() {
        return this.INotificationSideChannel$Default;
    }

    public final Boolean cancelAll() {
        return this.notify;
    }

    public final setChipStartPadding<setExpandedComponentIdHint> setDefaultImpl() {
        return this.INotificationSideChannel$Stub;
    }
}
