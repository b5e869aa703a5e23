/*
 * Performs one-time injection for an activity. The constructor clears initialized and hands
 * addListener an ActivityInitializerCallback, which calls initActivity when its onContextAvailable
 * runs. On the first initActivity call the flag is set, the Hilt component from generatedComponent
 * is cast to InitializationActivityInjector, and its onInitialize receives this as an
 * InitializationActivity. Later calls skip that step and only update the counters. The static
 * stateA and stateB are shared by all instances and advanced by add-and-wrap steps modulo 128, and
 * the parity of those steps picks between branches. The remaining overrides only call the
 * superclass.
 */
package o;

import android.content.Context;

import core.InitializationActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;

import sg.zentanix.activity.InitializationActivity;

public abstract class ActivityInitializer extends ActivityInitializerBase {
    /**
     * Static counters shared by every instance. Each initActivity call writes stateB from stateA,
     * and the injection path writes stateA back, with values kept below 128 by % 128.
     */
    private static int stateB;
    private static int stateA = 1;
    /**
     * Guards initActivity so onInitialize runs at most once per instance. The constructor clears
     * it, and initActivity sets it before the component is fetched.
     */
    private boolean initialized;

    public ActivityInitializer() {
        RuntimeException failure;
        try {
            initialized = false;
        } catch (IllegalStateException e1) {
            failure = e1;
            throw failure;
        }
        // The callback keeps this instance and calls initActivity on it when its
        // onContextAvailable method runs. When that happens depends on the inherited addListener.
        ActivityInitializerCallback callback = new ActivityInitializerCallback(this);
        try {
            addListener(callback);
            return;
        } catch (IllegalArgumentException e1) {
            failure = e1;
        }
        throw failure;
    }

    @Override
    protected final void initActivity() {
        // current & 31 plus (current ^ 31 | masked) equals current + 31. So with the starting
        // stateA of 1, mixed is 32 and stateB becomes 32.
        int current = stateA;
        int masked = current & 31;
        int ored = current ^ 31 | masked;
        int mixed = (masked ^ ored) + ((ored & masked) << 1);
        stateB = mixed % 128;
        int parity = mixed % 2;
        RuntimeException failure;
        outer: {
            int branch;
            try {
                // 84 selects the one-time injection path, and 74 skips straight to the final
                // counter update.
                branch = !initialized ? 84 : 74;
            } catch (IllegalArgumentException e1) {
                failure = e1;
                break outer;
            }
            RuntimeException failure1;
            middle: {
                inner: {
                    if (branch == 84) {
                        int seedB = stateA;
                        // The bit expression reduces to seedB + 7. With stateA still at 1, seedC
                        // is 8 and stateB becomes 8.
                        int seedC = ((seedB ^ 7 | seedB & 7) << 1) - ~-(~seedB & 7 | seedB & ~7) - 1;
                        stateB = seedC % 128;
                        int parityB = seedC % 2;
                        try {
                            // Set before the component is fetched, so any later or nested call
                            // takes the 74 branch and cannot inject twice.
                            initialized = true;
                        } catch (IndexOutOfBoundsException e2) {
                            failure = e2;
                            break outer;
                        }
                        GeneratedComponentManager<?> escaper;
                        try {
                            try {
                                // This throws ClassCastException unless this is a
                                // GeneratedComponentManager and generatedComponent returns an
                                // InitializationActivityInjector.
                                escaper = (GeneratedComponentManager<?>) this;
                            } catch (IndexOutOfBoundsException e2) {
                                failure = e2;
                                break outer;
                            }
                        } catch (IllegalArgumentException e2) {
                            failure = e2;
                            break outer;
                        }
                        Object value;
                        try {
                            try {
                                try {
                                    // generatedComponent comes from Dagger Hilt's
                                    // GeneratedComponentManager interface. A RuntimeException
                                    // other than the two inner types leaves through the middle
                                    // label and is rethrown unchanged.
                                    value = escaper.generatedComponent();
                                } catch (IndexOutOfBoundsException e2) {
                                    failure = e2;
                                    break outer;
                                }
                            } catch (IllegalArgumentException e2) {
                                failure = e2;
                                break outer;
                            }
                        } catch (RuntimeException e2) {
                            failure1 = e2;
                            break middle;
                        }
                        InitializationActivityInjector tag;
                        try {
                            try {
                                try {
                                    try {
                                        tag = (InitializationActivityInjector) value;
                                    } catch (IndexOutOfBoundsException e2) {
                                        failure = e2;
                                        break outer;
                                    }
                                } catch (IllegalArgumentException e2) {
                                    failure = e2;
                                    break outer;
                                }
                            } catch (RuntimeException e2) {
                                failure1 = e2;
                                break middle;
                            }
                        } catch (ArrayStoreException e2) {
                            failure1 = e2;
                            break middle;
                        }
                        int current2;
                        try {
                            current2 = stateB;
                        } catch (ClassCastException e2) {
                            failure = e2;
                            throw failure;
                        }
                        // These steps compute stateB + 123. With stateB at 8, combined is 131,
                        // stateA becomes 3, and the odd value gives choice 6.
                        int bitsA = current2 & 123;
                        int bitsB = (current2 | 123) & ~bitsA;
                        int bitsC = bitsA << 1;
                        int combined = (bitsB ^ bitsC) + ((bitsB & bitsC) << 1);
                        int wrapped = combined % 128;
                        int choice;
                        try {
                            stateA = wrapped;
                            choice = combined % 2 == 0 ? 2 : 6;
                        } catch (IllegalStateException e2) {
                            failure1 = e2;
                            break middle;
                        }
                        // Choice 6 casts this to InitializationActivity and passes it to
                        // onInitialize. A failed cast throws ClassCastException, which no catch
                        // here handles, so it propagates to the caller.
                        if (choice != 2) {
                            InitializationActivity activity;
                            try {
                                activity = (InitializationActivity) this;
                            } catch (NullPointerException e2) {
                                failure1 = e2;
                                break inner;
                            }
                            try {
                                try {
                                    tag.onInitialize(activity);
                                } catch (NullPointerException e2) {
                                    failure1 = e2;
                                    break inner;
                                }
                            } catch (UnsupportedOperationException e2) {
                                failure1 = e2;
                                break inner;
                            }
                        } else {
                            tag.onInitialize((InitializationActivity) this);
                            try {
                                int unused = 35 / 0;
                            } catch (Throwable e2) {
                                throw e2;
                            }
                        }
                    }
                    try {
                        // Runs on every call that returns normally and computes seedD + 21. After
                        // the first call, stateA of 3 gives stateB 24.
                        int seedD = stateA;
                        int seedE = (seedD ^ 22) + ((seedD & 22) << 1) - 1;
                        stateB = seedE % 128;
                        int parityD = seedE % 2;
                        return;
                    } catch (NullPointerException e2) {
                        failure1 = e2;
                    }
                }
            }
            // Every catch in this method only stores the exception. The labeled breaks bring it
            // here or to the throw below, so callers see the original exception.
            throw failure1;
        }
        throw failure;
    }

    @Override
    public void attachBaseContext(Context context) {
        // This and the overrides below only call the superclass implementation.
        super.attachBaseContext(context);
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public android.content.res.Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
