/*
 * Wraps another TransformationMethod, possibly null, and adds a second pass: text from the wrapped
 * method goes through the shared CharSequenceProcessor once it reports load state 1. Edit-mode
 * previews skip every step, and focus changes are only forwarded.
 */
package o;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

final class CompatTransformationMethod implements TransformationMethod {
    private final TransformationMethod wrapped;

    CompatTransformationMethod(TransformationMethod transformationMethod) {
        this.wrapped = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In the layout editor the raw text comes back before the wrapped method runs.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.wrapped;
        // A null wrapped method leaves the text as given, so only the processor pass can apply.
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // Only process the text once the processor has finished loading
        if (charSequence == null || CharSequenceProcessor.getInstance().getLoadState() != 1) {
            return charSequence;
        }
        return CharSequenceProcessor.getInstance().process(charSequence);
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect previouslyFocusedRect) {
        TransformationMethod transformationMethod = this.wrapped;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, focused, direction, previouslyFocusedRect);
        }
    }
}
