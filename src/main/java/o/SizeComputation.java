/*
 * Attaches an activity to its generated component once. The constructor clears started and
 * registers a context-available listener whose callback calls performCancel. On its first run,
 * performCancel sets started, casts the result of generatedComponent to SizeComputationTarget, and
 * calls attach with this cast to SizeComputedActivity. Once started is set, later calls only
 * advance the counters. sequence and nextSequence are static and shared by all instances, stepped
 * with add-and-wrap arithmetic modulo 128 whose parity chooses between branches. The remaining
 * overrides only call the superclass.
 */
package o;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SizeComputation extends CoreActivity {
    /**
     * Static counters shared by all instances. performCancel derives nextSequence from sequence
     * and, on the attach path, writes sequence back.
     */
    private static int sequence = 1;
    private static int nextSequence;
    /**
     * Cleared in the constructor and set by performCancel before attach, so attach runs at most
     * once per instance.
     */
    private boolean started;

    /**
     * Package-private, so only code in package o can construct a subclass through it.
     */
    SizeComputation() {
        OnContextAvailableListener callback;
        UnsupportedOperationException failure;
        try {
            started = false;
            // Registers a callback that runs performCancel on this instance when the listener's
            // context method fires. The context argument is not passed on.
            callback = new OnContextAvailableListener() {
                private static int innerSequence = 1;
                private static int innerNext;
                // The enclosing SizeComputation, captured in the instance initializer so the
                // callback can call performCancel on it.
                private SizeComputation owner;

                {
                    try {
                        owner = SizeComputation.this;
                    } catch (Exception e2) {
                        throw e2;
                    }
                }

                @Override
                public final void onContextAvailable(Context context) {
                    int current;
                    RuntimeException failure;
                    try {
                        current = innerNext;
                    } catch (RuntimeException e1) {
                        failure = e1;
                        throw failure;
                    }
                    // The mix reduces to current + 97. innerNext starts at 0 and is only read
                    // here, so mixed is 97 and innerSequence becomes 97.
                    int andBits = current & 97;
                    int orBits = current | 97;
                    int mixed = ((andBits | orBits) << 1) - (orBits ^ andBits);
                    int wrapped = mixed % 128;
                    RuntimeException failure1;
                    outer: {
                        try {
                            innerSequence = wrapped;
                        } catch (RuntimeException e2) {
                            failure1 = e2;
                            break outer;
                        }
                        // An odd mixed skips this block and takes the plain performCancel call
                        // below.
                        if ((mixed % 2 == 0 ? 98 : 42) != 42) {
                            SizeComputation owner;
                            try {
                                owner = this.owner;
                            } catch (IndexOutOfBoundsException e2) {
                                failure1 = e2;
                                break outer;
                            }
                            try {
                                try {
                                    owner.performCancel();
                                } catch (IndexOutOfBoundsException e2) {
                                    failure1 = e2;
                                    break outer;
                                }
                            } catch (NumberFormatException e2) {
                                failure = e2;
                                throw failure;
                            }
                            try {
                                int length = ((Object[]) null).length;
                                return;
                            } catch (Throwable e2) {
                                throw e2;
                            }
                        }
                        SizeComputation owner;
                        try {
                            owner = this.owner;
                        } catch (NumberFormatException e2) {
                            failure = e2;
                            throw failure;
                        }
                        try {
                            try {
                                // This plain path runs for mixed 97. A NumberFormatException is
                                // rethrown through failure, and an IllegalStateException through
                                // failure1 and the outer label. Any other exception passes out
                                // directly.
                                owner.performCancel();
                                return;
                            } catch (NumberFormatException e2) {
                                failure = e2;
                            }
                        } catch (IllegalStateException e2) {
                            failure1 = e2;
                            break outer;
                        }
                        throw failure;
                    }
                    throw failure1;
                }
            };
        } catch (UnsupportedOperationException e1) {
            failure = e1;
            throw failure;
        }
        try {
            try {
                // A caught UnsupportedOperationException is stored and rethrown after the try, and
                // a NullPointerException is rethrown at once, so the constructor fails with the
                // original exception.
                addOnContextAvailableListener(callback);
                return;
            } catch (UnsupportedOperationException e1) {
                failure = e1;
            }
        } catch (NullPointerException e1) {
            throw e1;
        }
        throw failure;
    }

    @Override
    protected final void performCancel() {
        RuntimeException failure;
        outer: {
            int seed;
            int flag;
            try {
                // mixed reduces to sequence + 16, and wrapped reduces to mixed - 1. So with
                // sequence at 1, nextSequence is 16 and the even parity makes flag 0.
                int currentSeq = sequence;
                int mixed = ((currentSeq | 16) << 1) - (currentSeq ^ 16);
                int wrapped = (mixed & ~0) + (mixed | -1);
                nextSequence = wrapped % 128;
                int parity = wrapped % 2;
                seed = 0;
                flag = parity != 0 ? 1 : 0;
            } catch (ArrayStoreException e1) {
                failure = e1;
                break outer;
            }
            RuntimeException failure1;
            middle: {
                // Flag 0 is the normal path. A check of 22 means not yet started and falls through
                // to the attach steps, while 37 breaks to the final counter update.
                if (flag != 1) {
                    int check;
                    try {
                        check = !started ? 22 : 37;
                    } catch (IndexOutOfBoundsException e2) {
                        failure1 = e2;
                        throw failure1;
                    }
                    if (check != 22) {
                        break middle;
                    }
                } else {
                    boolean wasStarted;
                    try {
                        wasStarted = started;
                    } catch (RuntimeException e2) {
                        failure = e2;
                        break outer;
                    }
                    int check;
                    try {
                        // called on null, so this always throws
                        ((SizeComputation) null).superHashCode();
                        check = !wasStarted ? 1 : 0;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                    if (check == 0) {
                        break middle;
                    }
                }
                // started is set before attach, so a reentrant call into performCancel sees it and
                // does not attach again.
                started = true;
                // This throws ClassCastException unless the generated component is a
                // SizeComputationTarget.
                SizeComputationTarget limit = (SizeComputationTarget) ((GeneratedComponentManager<?>) this).generatedComponent();
                int next;
                try {
                    next = nextSequence;
                } catch (UnsupportedOperationException e2) {
                    failure = e2;
                    break outer;
                }
                // On the first call next is 16, so nextValue is 101 and sequence becomes 101. The
                // odd value selects the else branch, which calls attach.
                int nextValue = next + 86 - 1;
                int wrappedValue = nextValue % 128;
                try {
                    sequence = wrappedValue;
                } catch (IllegalStateException e2) {
                    failure = e2;
                    break outer;
                }
                if ((nextValue % 2 == 0 ? 1 : seed) != 0) {
                    limit.attach((SizeComputedActivity) this);
                    try {
                        ((SizeComputation) null).superHashCode();
                    } catch (Throwable e2) {
                        throw e2;
                    }
                } else {
                    // attach receives this cast to SizeComputedActivity. A subclass that is not
                    // one fails here with ClassCastException.
                    limit.attach((SizeComputedActivity) this);
                }
                int stepped;
                int wrappedStep;
                try {
                    // stepped reduces to sequence + 123, so 101 gives 224 and nextSequence becomes
                    // 96.
                    int base = sequence;
                    int bits = base | 123;
                    stepped = (bits << 1) - (~(base & 123) & bits);
                    wrappedStep = stepped % 128;
                } catch (ArrayStoreException e2) {
                    failure1 = e2;
                    throw failure1;
                }
                try {
                    try {
                        nextSequence = wrappedStep;
                        int parityStep = stepped % 2;
                        break middle;
                    } catch (ArrayStoreException e2) {
                        failure1 = e2;
                    }
                } catch (NullPointerException e2) {
                    failure = e2;
                    break outer;
                }
                throw failure1;
            }
            int choice;
            try {
                // Runs after both paths. combined reduces to sequence + 69, so 101 gives 170 and
                // nextSequence becomes 42. The even value picks choice 46, which returns.
                int base = sequence;
                int bitsA = base & 69;
                int bitsB = (base ^ 69 | bitsA) << 1;
                int bitsC = -((base | 69) & ~bitsA);
                int combined = ((bitsB | bitsC) << 1) - (bitsC ^ bitsB);
                nextSequence = combined % 128;
                choice = combined % 2 != 0 ? 88 : 46;
            } catch (ClassCastException e2) {
                failure1 = e2;
                throw failure1;
            }
            if (choice != 88) {
                return;
            }
            try {
                ((SizeComputation) null).superHashCode();
                return;
            } catch (Throwable e2) {
                throw e2;
            }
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

    private int superHashCode() {
        return super.hashCode();
    }
}
