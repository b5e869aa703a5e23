/*
 * Configures the end icon by removing both its click and long-click listeners from the text input
 * layout.
 */
package o;

public final class TextInputEndIconReset extends EndIconBehavior {
    public TextInputEndIconReset(com.google.android.material.textfield.TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public final void configure() {
        this.textInputLayout.setEndIconOnClickListener(null);
        this.textInputLayout.setEndIconOnLongClickListener(null);
    }
}
