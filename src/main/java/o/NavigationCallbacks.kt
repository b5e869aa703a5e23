package o

/** Callbacks of the app's navigation screens. */
class NavigationCallbacks {
    /** Marks an activity that hosts the bottom navigation's tabs (MainNavigationActivity). */
    interface Listener
}
