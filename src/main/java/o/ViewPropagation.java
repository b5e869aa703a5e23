/*
 * Abstract contract: apply values, resolve a long from a container, a transition and two value
 * sets, and list names.
 */
package o;

import android.view.ViewGroup;

public abstract class ViewPropagation {
    public abstract void apply(ViewValues values);

    public abstract long resolve(ViewGroup container, ViewTransition transition, ViewValues first, ViewValues second);

    public abstract String[] names();
}
