/*
 * A singleton isEndIconCheckable whose get reads setTargetElevation, narrows the result to int and
 * returns it boxed.
 */
package o;

final class MaterialAutoCompleteTextView implements isEndIconCheckable
{
    static final isEndIconCheckable INSTANCE;
    
    static {
        INSTANCE = new MaterialAutoCompleteTextView();
    }
    
    @Override
    public final Object get() {
        final isPasswordVisibilityToggleEnabled<Long> setting = isHelperTextEnabled.longSetting;
        return (int)setTargetElevation.read();
    }
    
    private MaterialAutoCompleteTextView() {
    }
}
