/*
 * Marker interface that adds no members to the Hilt retained-component type it extends.
 */
package o;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

public interface RetainedComponentHolder extends ActivityRetainedComponentManager.notify {
}
