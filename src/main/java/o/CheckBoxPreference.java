/*
 * EditTextPreference subtype that reports itself checkable by returning true from isCheckable.
 */
package o;

public abstract class CheckBoxPreference extends EditTextPreference {

    public boolean isCheckable() {
        return true;
    }
}
