/*
 * Callback that receives an InitializationActivity to initialize.
 */
package core;

import sg.zentanix.activity.InitializationActivity;

public interface InitializationActivityInjector {
    void onInitialize(InitializationActivity initializationActivity);
}
