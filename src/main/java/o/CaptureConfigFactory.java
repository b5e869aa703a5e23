/*
 * Builds the capture configuration for one capture type. It starts from a mutable getMenu and sets
 * a request builder, which gets a high-quality tonemap option for previews when an entry for
 * setCustomSelectionActionModeCallback is found. It then sets a per-type count, a per-type value,
 * a capped target size for previews and the current display rotation. The filled config is
 * converted through getPopupTheme.notify and returned. The display is read on each call, so size
 * and rotation reflect the screen at that moment.
 */
package o;

import android.content.Context;
import android.graphics.Point;
import android.hardware.camera2.CaptureRequest;
import android.util.Size;
import android.view.Display;
import android.view.WindowManager;

public final class CaptureConfigFactory implements onRtlPropertiesChanged {

    /**
     * Cap applied by pixel area: any screen with more than 1920*1080 = 2,073,600 pixels is
     * replaced by this size.
     */
    private static final Size MAX_PREVIEW_SIZE = new Size(1920, 1080);
    final WindowManager windowManager;

    public CaptureConfigFactory(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public final getCollapseContentDescription cancel(notify captureType) {
        getMenu mutableConfig = getMenu.cancel();
        getTitleMarginEnd.cancelAll captureRequestBuilder = new getTitleMarginEnd.cancelAll();
        captureRequestBuilder.notify(1);

        // The tonemap override is only for previews, and only when
        // setExpandActivityOverflowButtonContentDescription.notify returns an entry for
        // setCustomSelectionActionModeCallback.
        if (captureType == notify.PREVIEW
                && (setCustomSelectionActionModeCallback) setExpandActivityOverflowButtonContentDescription.notify(setCustomSelectionActionModeCallback.class) != null) {
            getVisibleItems.notify builder = new getVisibleItems.notify();

            CaptureRequest.Key<Integer> tonemapModeKey = CaptureRequest.TONEMAP_MODE;
            Integer tonemapMode = CaptureRequest.TONEMAP_MODE_HIGH_QUALITY;
            getCollapseContentDescription.notify tonemapOption = getVisibleItems.notify(tonemapModeKey);

            builder.cancel.INotificationSideChannel(tonemapOption, tonemapMode);

            captureRequestBuilder.cancelAll(new getVisibleItems(getPopupTheme.notify(builder.cancel)));
        }

        mutableConfig.INotificationSideChannel(onDetachedFromWindow.getInterfaceDescriptor,
                captureRequestBuilder.cancelAll());
        mutableConfig.INotificationSideChannel(onDetachedFromWindow.read, setGroupCheckable.cancel);
        canShowOverflowMenu.cancel captureBuilder = new canShowOverflowMenu.cancel();
        // IMAGE_CAPTURE gets 2 and the other three listed types get 1; any other value leaves
        // cancelAll uncalled on captureBuilder.
        switch (captureType) {
            case IMAGE_CAPTURE:
                captureBuilder.cancelAll(2);
                break;
            case IMAGE_ANALYSIS:
                captureBuilder.cancelAll(1);
                break;
            case PREVIEW:
                captureBuilder.cancelAll(1);
                break;
            case VIDEO_CAPTURE:
                captureBuilder.cancelAll(1);
                break;
            default:
                break;
        }
        mutableConfig.INotificationSideChannel(onDetachedFromWindow.onTransact,
                captureBuilder.INotificationSideChannel());
        // Only IMAGE_CAPTURE gets stopDispatchingItemsChanged.INotificationSideChannel; every
        // other type gets setGroupVisible.cancelAll_4.
        mutableConfig.INotificationSideChannel(onDetachedFromWindow.RemoteActionCompatParcelizer, captureType == notify.IMAGE_CAPTURE ?
                stopDispatchingItemsChanged.INotificationSideChannel : setGroupVisible.cancelAll_4);
        if (captureType == notify.PREVIEW) {
            getCollapseContentDescription.notify key = getCurrentContentInsetLeft.c_;
            Point point = new Point();
            Display display = windowManager.getDefaultDisplay();
            display.getRealSize(point);
            Size size = new Size(point.x, point.y);
            Size screenSize;
            // getRealSize follows the current orientation, so the longer side is made the width;
            // for example, a portrait reading of 1080x2400 becomes 2400x1080.
            screenSize = point.x > point.y ? size : new Size(point.y, point.x);
            // For example, 2400*1080 = 2,592,000 exceeds the cap and gives 1920x1080, while
            // 1280x720 keeps its size. Because the test compares areas, 2560x800 (2,048,000) also
            // passes uncapped.
            mutableConfig.INotificationSideChannel(key,
                    screenSize.getWidth() * screenSize.getHeight() > MAX_PREVIEW_SIZE.getWidth() * MAX_PREVIEW_SIZE.getHeight() ? MAX_PREVIEW_SIZE : screenSize);
        }
        Display display = windowManager.getDefaultDisplay();
        int rotation = display.getRotation();
        // The rotation is stored boxed as an Integer.
        mutableConfig.INotificationSideChannel(getCurrentContentInsetLeft.i_, Integer.valueOf(rotation));
        return getPopupTheme.notify(mutableConfig);
    }

}
