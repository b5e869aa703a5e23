/*
 * Bridges context availability to injection. It holds one ActivityInitializer and, each time
 * onContextAvailable fires, calls that object's initActivity, ignoring the context argument. The
 * static sequence counter picks which of two paths makes the call.
 */
package o;

import android.content.Context;

final class ActivityInitializerCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    private static int nextSequence;
    private static int sequence = 1;
    /**
     * The initializer whose initActivity each callback runs. It is set once in the constructor.
     */
    private ActivityInitializer tag;

    ActivityInitializerCallback(ActivityInitializer activityInitializer) {
        try {
            tag = activityInitializer;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    @Override
    public final void onContextAvailable(Context context) {
        RuntimeException failure;
        outer: {
            int seed;
            int step;
            int next;
            try {
                // seedMinus is sequence + 32, and the step expression reduces to seedMinus - 1. So
                // with sequence at its starting 1, step is 32 and nextSequence becomes 32.
                int seedSum = sequence + 33;
                seed = 1;
                int seedMinus = seedSum - 1;
                step = ((seedMinus | -1) << 1) - ~seedMinus;
                next = step % 128;
            } catch (NumberFormatException e1) {
                failure = e1;
                break outer;
            }
            RuntimeException failure1;
            try {
                try {
                    nextSequence = next;
                } catch (NumberFormatException e2) {
                    failure = e2;
                    break outer;
                }
            } catch (IndexOutOfBoundsException e2) {
                failure1 = e2;
                throw failure1;
            }
            int branch;
            try {
                // An even step gives branch 0, which takes the else path that calls initActivity
                // and returns. sequence is only read in this class, so step stays 32 on every
                // call.
                branch = step % 2 == 0 ? 0 : seed;
            } catch (NumberFormatException e2) {
                failure = e2;
                break outer;
            }
            if (branch != 0) {
                second: {
                    ActivityInitializer tagRef;
                    try {
                        tagRef = tag;
                    } catch (ArrayStoreException e2) {
                        failure1 = e2;
                        break second;
                    }
                    try {
                        try {
                            tagRef.initActivity();
                        } catch (ArrayStoreException e2) {
                            failure1 = e2;
                            break second;
                        }
                    } catch (UnsupportedOperationException e2) {
                        failure = e2;
                        throw failure;
                    }
                    try {
                        // called on null, so this always throws
                        ((ActivityInitializerCallback) null).superHashCode();
                        return;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                }
            } else {
                third: {
                    ActivityInitializer tagRef;
                    try {
                        tagRef = tag;
                    } catch (NumberFormatException e2) {
                        failure1 = e2;
                        break third;
                    }
                    try {
                        try {
                            // Exceptions of other types pass straight out. A caught
                            // NumberFormatException or UnsupportedOperationException is stored and
                            // rethrown unchanged at the end.
                            tagRef.initActivity();
                            return;
                        } catch (NumberFormatException e2) {
                            failure1 = e2;
                        }
                    } catch (UnsupportedOperationException e2) {
                        failure1 = e2;
                    }
                }
            }
            throw failure1;
        }
        throw failure;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
