/*
 * Declares a two-method lookup interface and, nested in it, a helper that builds and updates a
 * MaterialButton's background. The static notify helper fills in default filter arguments, chosen
 * by mask bits, before it calls the interface. The nested cancel class keeps stroke, tint, ripple
 * and inset settings in public fields. Its cancelAll() assembles shape drawables from those fields
 * into a layered, inset, rippled stack and remembers the stack. The other methods find the layers
 * in that stack again to change insets, shapes and strokes; the lookups return null until a stack
 * exists, so earlier updates skip the layer changes.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import java.util.Collection;

public interface Runnables {

    Collection<populationCovariance> cancelAll(tryAcquire p0, asInt<? super newReentrantReadWriteLock, Boolean> p1);

    isPrime cancelAll(newReentrantReadWriteLock p0, ImmutableIntArray$Builder p1);

    final class cancel {

        /**
         * True from API 21, which selects the framework RippleDrawable path in cancelAll(); below
         * that, a RippleDrawableCompat is layered in instead.
         */
        public static final boolean notify = Build.VERSION.SDK_INT >= 21;
        public boolean INotificationSideChannel;
        public int INotificationSideChannel$Stub;
        public Drawable INotificationSideChannel$Stub$Proxy;
        public int IconCompatParcelizer;
        /**
         * Last stack built by cancelAll(): the RippleDrawable on API 21 and up, otherwise the
         * three-layer LayerDrawable. Every layer lookup starts here.
         */
        private LayerDrawable MediaBrowserCompat$CustomActionResultReceiver;
        public ColorStateList MediaBrowserCompat$ItemReceiver;
        public ColorStateList RemoteActionCompatParcelizer;
        public int asInterface;
        public ColorStateList backgroundTint;
        public PorterDuff.Mode cancelAll;
        public int getDefaultImpl;
        public int getInterfaceDescriptor;
        public int read;
        public int setDefaultImpl;
        public boolean MediaBrowserCompat$MediaItem = false;
        /**
         * When true, inset changes adjust padding only and leave the background as it is.
         */
        public boolean INotificationSideChannel$Default = false;
        public boolean asBinder = false;
        public final com.google.android.material.button.MaterialButton onTransact;
        public com.google.android.material.shape.ShapeAppearanceModel write;

        public static Collection notify(Runnables runnables, tryAcquire kindFilter, asInt nameFilter, int mask, Object handler) {
            // Any non-null handler is rejected, so only the mask chooses the defaults.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContributedDescriptors");
            }
            // Mask bit 1 replaces kindFilter with tryAcquire.cancel and bit 2 replaces nameFilter;
            // mask 3 replaces both, and mask 0 passes the caller's values through.
            if ((mask & 1) != 0) {
                kindFilter = tryAcquire.cancel;
            }
            if ((mask & 2) != 0) {
                failed.cancel companion = failed.asInterface;
                nameFilter = failed.cancel.INotificationSideChannel();
            }
            return runnables.cancelAll(kindFilter, nameFilter);
        }

        public cancel(com.google.android.material.button.MaterialButton onTransact,
                com.google.android.material.shape.ShapeAppearanceModel write) {
            this.onTransact = onTransact;
            this.write = write;
        }

        public Drawable cancelAll() {
            com.google.android.material.shape.MaterialShapeDrawable backgroundDrawable = new com.google.android.material.shape.MaterialShapeDrawable(write);
            // The background layer takes its shape from write, backgroundTint through run.notify,
            // the optional tint mode, and a stroke of width IconCompatParcelizer and color
            // MediaBrowserCompat$ItemReceiver.
            backgroundDrawable.initializeElevationOverlay(onTransact.getContext());
            run.notify(backgroundDrawable, backgroundTint);
            PorterDuff.Mode tintMode = this.cancelAll;
            if (tintMode != null) {
                run.INotificationSideChannel$Default(backgroundDrawable, tintMode);
            }
            backgroundDrawable.setStroke(IconCompatParcelizer, MediaBrowserCompat$ItemReceiver);
            com.google.android.material.shape.MaterialShapeDrawable surfaceDrawable = new com.google.android.material.shape.MaterialShapeDrawable(write);
            // The surface layer gets tint 0, which is fully transparent, and a stroke of
            // colorSurface when MediaBrowserCompat$MediaItem is set, otherwise color 0.
            surfaceDrawable.setTint(0);
            surfaceDrawable.setStroke(IconCompatParcelizer,
                    MediaBrowserCompat$MediaItem
                    ? com.google.android.material.color.MaterialColors.getColor(onTransact,
                    com.google.android.material.R.attr.colorSurface) : 0);
            if (notify) {
                // A separate shape drawable becomes the ripple mask and is kept in
                // INotificationSideChannel$Stub$Proxy, so that shape updates can reach it.
                run.INotificationSideChannel(INotificationSideChannel$Stub$Proxy = new com.google.android.material.shape.MaterialShapeDrawable(write),
                        -1);
                ColorStateList rippleColor = com.google.android.material.ripple.RippleUtils.sanitizeRippleDrawableColor(RemoteActionCompatParcelizer);
                Drawable[] drawables = {surfaceDrawable, backgroundDrawable};
                // Surface comes first and background second, so layer index 0 is the surface and 1
                // is the background; cancelAll(boolean) depends on this order.
                LayerDrawable layers = new LayerDrawable(drawables);
                return MediaBrowserCompat$CustomActionResultReceiver = new RippleDrawable(rippleColor,
                        new InsetDrawable(layers, setDefaultImpl, getInterfaceDescriptor, read,
                        INotificationSideChannel$Stub), INotificationSideChannel$Stub$Proxy);
            }
            run.notify(INotificationSideChannel$Stub$Proxy = new com.google.android.material.ripple.RippleDrawableCompat(write),
                    com.google.android.material.ripple.RippleUtils.sanitizeRippleDrawableColor(RemoteActionCompatParcelizer));
            Drawable[] drawables = {surfaceDrawable, backgroundDrawable, INotificationSideChannel$Stub$Proxy};
            // Below API 21 the ripple is a third layer on top, and the remembered stack is this
            // LayerDrawable, not the InsetDrawable that is returned.
            LayerDrawable layers = MediaBrowserCompat$CustomActionResultReceiver = new LayerDrawable(drawables);
            return new InsetDrawable(layers, setDefaultImpl, getInterfaceDescriptor, read,
                    INotificationSideChannel$Stub);
        }

        public com.google.android.material.shape.MaterialShapeDrawable cancelAll(boolean surface) {
            LayerDrawable layers = MediaBrowserCompat$CustomActionResultReceiver;
            // Returns null before cancelAll() has run. With surface true the result is layer 0,
            // otherwise layer 1, the background.
            if (layers != null && layers.getNumberOfLayers() > 0) {
                if (notify) {
                    // On API 21 and up the path runs from ripple layer 0, the InsetDrawable, to
                    // its inner LayerDrawable.
                    return (com.google.android.material.shape.MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) MediaBrowserCompat$CustomActionResultReceiver.getDrawable(0))
                            .getDrawable()).getDrawable(!surface ? 1 : 0);
                }
                return (com.google.android.material.shape.MaterialShapeDrawable) MediaBrowserCompat$CustomActionResultReceiver.getDrawable(!surface
                        ? 1 : 0);
            }
            return null;
        }

        public void INotificationSideChannel$Default(int insetTop, int insetBottom) {
            // The current padding is read before the insets change, so that it can be shifted by
            // the difference afterwards.
            int paddingStart = setExact.MediaBrowserCompat$ItemReceiver(onTransact);
            int paddingTop = onTransact.getPaddingTop();
            int paddingEnd = setExact.IconCompatParcelizer(onTransact);
            int paddingBottom = onTransact.getPaddingBottom();
            int oldInsetTop = this.getInterfaceDescriptor;
            int oldInsetBottom = INotificationSideChannel$Stub;
            INotificationSideChannel$Stub = insetBottom;
            this.getInterfaceDescriptor = insetTop;
            if (!INotificationSideChannel$Default) {
                // Hands a rebuilt stack with the new insets to onTransact.notify, then reapplies
                // elevation getDefaultImpl to its background layer.
                onTransact.notify(cancelAll());
                com.google.android.material.shape.MaterialShapeDrawable drawable = cancelAll(false);
                if (drawable != null) {
                    drawable.setElevation(getDefaultImpl);
                }
            }
            // Top and bottom padding move by the change in inset: top padding 10 with an inset
            // changed from 4 to 6 becomes 12.
            setExact.cancelAll(onTransact, paddingStart, paddingTop + insetTop - oldInsetTop, paddingEnd,
                    paddingBottom + insetBottom - oldInsetBottom);
        }

        public void cancelAll(com.google.android.material.shape.ShapeAppearanceModel model) {
            // Each lookup may be null before a stack exists, so every layer is checked before its
            // shape is set.
            if (cancelAll(false) != null) {
                cancelAll(false).setShapeAppearanceModel(model);
            }
            if (cancelAll(true) != null) {
                cancelAll(true).setShapeAppearanceModel(model);
            }
            // The ripple layer gets the same model, so the ripple's area follows the same outline.
            if (INotificationSideChannel$Default() != null) {
                INotificationSideChannel$Default().setShapeAppearanceModel(model);
            }
        }

        public void cancel() {
            int noColor = 0;
            com.google.android.material.shape.MaterialShapeDrawable drawable = cancelAll(false);
            com.google.android.material.shape.MaterialShapeDrawable surfaceDrawable = cancelAll(true);
            // Strokes are refreshed from the current fields, and the surface stroke is only
            // updated when the background layer exists.
            if (drawable != null) {
                drawable.setStroke(IconCompatParcelizer, MediaBrowserCompat$ItemReceiver);
                if (surfaceDrawable != null) {
                    surfaceDrawable.setStroke(IconCompatParcelizer,
                            MediaBrowserCompat$MediaItem
                            ? com.google.android.material.color.MaterialColors.getColor(onTransact,
                            com.google.android.material.R.attr.colorSurface) : noColor);
                }
            }
        }

        private com.google.android.material.shape.Shapeable INotificationSideChannel$Default() {
            LayerDrawable layers = MediaBrowserCompat$CustomActionResultReceiver;
            // With three layers (below API 21) index 2 is the RippleDrawableCompat; with two,
            // index 1 is the RippleDrawable's mask layer.
            if (layers != null && layers.getNumberOfLayers() > 1) {
                if (MediaBrowserCompat$CustomActionResultReceiver.getNumberOfLayers() > 2) {
                    return (com.google.android.material.shape.Shapeable) MediaBrowserCompat$CustomActionResultReceiver.getDrawable(2);
                }
                return (com.google.android.material.shape.Shapeable) MediaBrowserCompat$CustomActionResultReceiver.getDrawable(1);
            }
            return null;
        }
    }

}
