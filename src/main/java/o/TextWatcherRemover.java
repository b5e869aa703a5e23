/*
 * Runnable that detaches the controller's textWatcher from the given AutoCompleteTextView, reading
 * the field only when run.
 */
package o;

import android.widget.AutoCompleteTextView;

final class TextWatcherRemover implements Runnable {
    private InputFieldController controller;
    private AutoCompleteTextView textView;

    TextWatcherRemover(InputFieldController controller, AutoCompleteTextView textView) {
        this.controller = controller;
        this.textView = textView;
    }

    @Override
    public final void run() {
        this.textView.removeTextChangedListener(this.controller.textWatcher);
    }
}
