/*
 * Declares one callback, onChanged, which takes a String and a boolean.
 */
package o;

public abstract interface SettingListener {
    public abstract void onChanged(final String p0, final boolean p1);
}
