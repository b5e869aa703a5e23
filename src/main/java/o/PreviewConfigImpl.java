/*
 * Preview use-case settings that hold their options in a wrapped OptionsBundle. Each Config method
 * goes through TopDelegates, which calls getConfig() and then the same kind of lookup on the
 * bundle. Each typed getter passes this object and a fallback to a defaults helper for image
 * output, use case, target or event callback settings. The only state is the delegate, set once in
 * the constructor, and no method here writes to it.
 */
package o;

import java.util.List;
import java.util.Set;

public final class PreviewConfigImpl implements UseCaseSettings<PreviewUseCase>, ImageOutputSettings, ImageInputSettings {
    /**
     * Option keys for this use case, each tied to its value class, and read through
     * retrieveImageInfoProcessor and retrieveCaptureProcessor.
     */
    public static final Config.Option<ImageInfoProcessor> IMAGE_INFO_PROCESSOR = Config.Option.create("camerax.core.preview.imageInfoProcessor", ImageInfoProcessor.class);
    public static final Config.Option<CaptureProcessor> CAPTURE_PROCESSOR = Config.Option.create("camerax.core.preview.captureProcessor", CaptureProcessor.class);
    /**
     * The bundle that holds every option value, returned by getConfig() and reached by every
     * TopDelegates call.
     */
    private final OptionsBundle delegate;

    public PreviewConfigImpl(OptionsBundle delegate) {
        this.delegate = delegate;
    }

    /**
     * Hook used by TopDelegates: every forwarded Config call reads from whatever this returns.
     */
    @Override
    public final Config getConfig() {
        return this.delegate;
    }

    @Override
    public final int getInputFormat() {
        // The stored value is cast to Integer and unboxed, so a null value throws
        // NullPointerException and a value of another type throws ClassCastException.
        return ((Integer) retrieve(OPTION_INPUT_FORMAT)).intValue();
    }

    /**
     * Typed wrapper over retrieveOrDefault with IMAGE_INFO_PROCESSOR, passing valueIfMissing
     * through unchanged to the bundle.
     */
    public final ImageInfoProcessor retrieveImageInfoProcessor(ImageInfoProcessor valueIfMissing) {
        return (ImageInfoProcessor) retrieveOrDefault(IMAGE_INFO_PROCESSOR, valueIfMissing);
    }

    public final CaptureProcessor retrieveCaptureProcessor(CaptureProcessor valueIfMissing) {
        return (CaptureProcessor) retrieveOrDefault(CAPTURE_PROCESSOR, valueIfMissing);
    }

    /**
     * Answers with the bundle's getPriority for the option, by way of
     * TopDelegates.getDefaultValue.
     */
    @Override
    public final Config.Priority getPriority(Config.Option option) {
        return TopDelegates.getDefaultValue(this, option);
    }

    @Override
    public final int getTargetRotation(int fallback) {
        // The helper receives this object, not the bundle, so it can reach both the option lookups
        // and the other settings methods.
        return ImageOutputDefaults.getTargetRotation(this, fallback);
    }

    @Override
    public final android.util.Size getTargetResolution(android.util.Size fallback) {
        return ImageOutputDefaults.getTargetResolution(this, fallback);
    }

    @Override
    public final Object retrieveOrDefault(Config.Option option, Object valueIfMissing) {
        // TopDelegates.setValue only reads: it calls retrieveOrDefault on the bundle and returns
        // that result.
        return TopDelegates.setValue(this, option, valueIfMissing);
    }

    @Override
    public final List getSupportedResolutions(List fallback) {
        return ImageOutputDefaults.getSupportedResolutions(this, fallback);
    }

    @Override
    public final Set getPriorities(Config.Option option) {
        // Returns the bundle's getPriorities for the option, by way of TopDelegates.keysOf.
        return TopDelegates.keysOf(this, option);
    }

    @Override
    public final SessionSettings getDefaultSessionSettings(SessionSettings fallback) {
        return UseCaseDefaults.getDefaultSessionSettings(this, fallback);
    }

    @Override
    public final void addListener(String id, Config.Listener listener) {
        TopDelegates.addListener(this, id, listener);
    }

    @Override
    public final boolean hasTargetAspectRatio() {
        return ImageOutputDefaults.hasTargetAspectRatio(this);
    }

    @Override
    public final android.util.Size getMaxResolution(android.util.Size fallback) {
        return ImageOutputDefaults.getMaxResolution(this, fallback);
    }

    @Override
    public final Object retrieve(Config.Option option) {
        return TopDelegates.getValue(this, option);
    }

    @Override
    public final Object retrieveWithPriority(Config.Option option, Config.Priority priority) {
        // Forwards the requested priority unchanged to the bundle's retrieveWithPriority.
        return TopDelegates.getValueOr(this, option, priority);
    }

    @Override
    public final String getTargetName(String fallback) {
        return TargetDefaults.getTargetName(this, fallback);
    }

    @Override
    public final SessionSettings.Unpacker getSessionUnpacker(SessionSettings.Unpacker fallback) {
        return UseCaseDefaults.getSessionUnpacker(this, fallback);
    }

    @Override
    public final android.util.Size getDefaultResolution(android.util.Size fallback) {
        return ImageOutputDefaults.getDefaultResolution(this, fallback);
    }

    @Override
    public final Set listOptions() {
        return TopDelegates.allKeys(this);
    }

    @Override
    public final CaptureSettings.Unpacker getCaptureUnpacker(CaptureSettings.Unpacker fallback) {
        return UseCaseDefaults.getCaptureUnpacker(this, fallback);
    }

    @Override
    public final CameraSelection getCameraSelection(CameraSelection fallback) {
        return UseCaseDefaults.getCameraSelection(this, fallback);
    }

    @Override
    public final boolean contains(Config.Option option) {
        return TopDelegates.hasKey(this, option);
    }

    @Override
    public final int getSurfacePriority(int fallback) {
        return UseCaseDefaults.getSurfacePriority(this, fallback);
    }

    @Override
    public final UseCaseBase.EventCallback getEventCallback(UseCaseBase.EventCallback fallback) {
        return EventCallbackDefaults.getEventCallback(this, fallback);
    }

    @Override
    public final CaptureSettings getDefaultCaptureSettings(CaptureSettings fallback) {
        return UseCaseDefaults.getDefaultCaptureSettings(this, fallback);
    }

    @Override
    public final int getTargetAspectRatio() {
        return ImageOutputDefaults.getTargetAspectRatio(this);
    }
}
