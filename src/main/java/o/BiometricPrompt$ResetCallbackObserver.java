/*
 * Wraps a setThumbTextPadding and forwards tags, timestamp and populate to it unchanged. Rotation
 * is reported as 0 no matter what the delegate holds.
 */
package o;

public final class BiometricPrompt$ResetCallbackObserver implements setIconifiedByDefault {
    private final setThumbTextPadding delegate;

    public BiometricPrompt$ResetCallbackObserver(setThumbTextPadding delegate) {
        this.delegate = delegate;
    }

    @Override
    public final hasExpandedActionView getTags() {
        return this.delegate.getTags();
    }

    /**
     * Fixed at 0, and the delegate is never asked for its rotation.
     */
    @Override
    public final int getRotation() {
        return 0;
    }

    @Override
    public final long getTimestamp() {
        return this.delegate.getTimestamp();
    }

    @Override
    public final void populate(setCollapseContentDescription.Default builder) {
        this.delegate.populate(builder);
    }
}
