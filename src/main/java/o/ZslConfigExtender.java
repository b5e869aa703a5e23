/*
 * Extends camera session setup for image-capture configurations by adding the camera2
 * zero-shutter-lag request key. It runs the inherited step, rejects any config that is not a
 * getContentInsetEnd, and derives the CONTROL_ENABLE_ZSL value from the config's mode. The
 * resulting options are always handed to the session builder, even when no option was added.
 */
package o;

import android.hardware.camera2.CaptureRequest;

final class ZslConfigExtender extends setGroupVisible {

    static final ZslConfigExtender INSTANCE;
    private final JobIntentService$WorkEnqueuer enqueuer;

    @Override
    public final void cancel(onDetachedFromWindow<?> config, canShowOverflowMenu.cancel sessionBuilder) {
        // The inherited step runs before the type check, so it also runs for configs that are then
        // rejected.
        super.cancel(config, sessionBuilder);
        if (!(config instanceof getContentInsetEnd)) {
            throw new IllegalArgumentException("config is not ImageCaptureConfig");
        }
        getVisibleItems.notify optionsBuilder = new getVisibleItems.notify();
        if (((getContentInsetEnd) config).INotificationSideChannel$Stub()) {
            int mode = ((getContentInsetEnd) config).INotificationSideChannel$Default();
            // The option is set only when the config reports a mode and the lookup of
            // setExpandActivityOverflowButtonDrawable returns non-null.
            if (((setExpandActivityOverflowButtonDrawable) setExpandActivityOverflowButtonContentDescription.notify(setExpandActivityOverflowButtonDrawable.class)) != null) {
                // Mode 0 enables zero shutter lag and mode 1 disables it; any other mode adds
                // nothing and leaves the key unset.
                switch (mode) {
                    case 0: {
                        getCollapseContentDescription.notify option = getVisibleItems.notify(CaptureRequest.CONTROL_ENABLE_ZSL);
                        Boolean enabled = Boolean.TRUE;
                        optionsBuilder.cancel.INotificationSideChannel(option, enabled);
                        break;
                    }
                    case 1: {
                        getCollapseContentDescription.notify option = getVisibleItems.notify(CaptureRequest.CONTROL_ENABLE_ZSL);
                        Boolean enabled = Boolean.FALSE;
                        optionsBuilder.cancel.INotificationSideChannel(option, enabled);
                    }
                }
            }
        }
        // Wraps whatever options were collected, possibly none, in a getVisibleItems and gives it
        // to the session builder.
        sessionBuilder.INotificationSideChannel$Default(new getVisibleItems(getPopupTheme.notify(optionsBuilder.cancel)));
    }

    static {
        // The single shared instance, built with its own JobIntentService$WorkEnqueuer.
        INSTANCE = new ZslConfigExtender(new JobIntentService$WorkEnqueuer());
    }

    private ZslConfigExtender(JobIntentService$WorkEnqueuer enqueuer) {
        this.enqueuer = enqueuer;
    }
}
