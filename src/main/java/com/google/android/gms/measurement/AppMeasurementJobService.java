/*
 * Runs as a platform JobService whose lifecycle callbacks forward to a zzlu delegate built from
 * this service on first use. Before onCreate calls super.onCreate and starts that delegate, it
 * derives two stages of state arrays through methods looked up reflectively via ReflectionCache,
 * and it compares two entries in each stage. Each stage's state is cached in a static field of a
 * reflectively resolved holder class together with a timestamp, and it is reused while that
 * timestamp is within a fixed window of a clock read through reflection. The class, field and
 * method names for these lookups are built at runtime by decodeTableA, decodeTableD, decodeTableG
 * and decodeChars; decodeChars walks its input in pairs through a square character table and a
 * CipherState it shares with the invoked helpers. Static counters are advanced modulo 128 on most
 * paths and shared by all instances, and reflective failures are unwrapped to their cause and
 * rethrown unchecked through sneakyThrow.
 */
package com.google.android.gms.measurement;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.measurement.internal.zzlu;
import com.google.android.gms.measurement.internal.zzly;

import java.lang.reflect.Method;

import guard.CipherState;
import guard.ReflectionCache;

/**
 * Acts both as the JobService the platform drives and as the zzly target handed to its zzlu
 * delegate. The overrides that use the delegate create it when it is still null, so any of them
 * can be the first to build it. Only onCreate makes starting the delegate depend on the state
 * checks passing.
 */
public final class AppMeasurementJobService extends JobService implements zzly {
    /**
     * Source bytes for decodeTableG. Entries after the first character are subtracted from a
     * running value, but the one-character names requested in this class stop before any entry is
     * read.
     */
    private static final byte[] tableG = {};
    private static final int seedH = 114;
    /**
     * Rolling counter used only inside decodeChars. Every update adds a positive constant to a
     * non-negative value and keeps the result modulo 128, so it stays within 0..127.
     */
    private static int counterA = 0;
    /**
     * Partner of counterA inside decodeChars. The two are updated from each other in turn, and
     * each update is kept modulo 128.
     */
    private static int counterB = 1;
    /**
     * Source bytes for decodeTableD, which builds the class and method names used to report a
     * second-stage mismatch.
     */
    private static final byte[] tableD = new byte[]{};
    private static final int seedE = 143;
    /**
     * Source bytes for decodeTableA, which builds the field names of the cached state and
     * timestamp and the names of the key and state methods. Reading starts at index offset * 2 +
     * 4.
     */
    private static final byte[] tableA = new byte[]{};
    /**
     * Shifted right by two (12 >>> 2 = 3) to give the decodeTableA seed for every key-method name
     * lookup. That call decodes a two-character name at offset 2.
     */
    private static final int seedB = 12;
    /**
     * Static counter shared with stateHd across onCreate and the lifecycle overrides. Each update
     * adds a constant to the other counter and keeps the sum modulo 128, and in onCreate its
     * parity chooses between alternative branches.
     */
    private static int stateGz = 0;
    /**
     * Starts at 1, so the first stage-one parity test in onCreate sees 1 + 87 = 88, which is even,
     * unless another override has advanced the counters first.
     */
    private static int stateHd = 1;
    /**
     * Mapped through the cached int-to-Character method (id -336205019) to give the row width of
     * the square table that decodeChars indexes as row * width + column.
     */
    private static char keyChar = '\u2319';
    /**
     * Substitution table for decodeChars. Before use, each entry is passed through the same
     * int-to-Character method as keyChar, and the mapped copy is the one that gets indexed.
     */
    private static char[] keyChars = new char[]{};
    /**
     * Created lazily with this service as its zzly target. In onCreate it is started only after
     * both stage checks match and super.onCreate has run.
     */
    private zzlu<AppMeasurementJobService> delegate;

    // Loads or rebuilds the stored check state; only a matching state lets the delegate start.
    @Override
    public final void onCreate() {
        // The whole body runs inside one try, so any Throwable, checked ones included, leaves
        // through sneakyThrow even though onCreate declares none.
        try {
            int i = 2 % 2;
            // Holds the throwable from whichever reflective step failed. Each "break failed" jumps
            // to the tail, which rethrows the cause rather than the wrapper.
            Throwable failure;
            failed: {
                // key0, key1 and key2 are fixed at 0, 1 and 2 below and serve as decodeTableA
                // arguments for the rest of onCreate. (0, 1, 2) names the long timestamp field and
                // (0, 0, 2) names the Object state field: both names are three characters long and
                // share their first character because the seed is the same.
                byte key0;
                byte key1;
                byte key2;
                Object[] firstState;
                // Leaving haveFirstState with firstState assigned skips the rebuild. Breaking out
                // of recomputeFirstState falls into the rebuild code that follows it.
                haveFirstState: {
                    recomputeFirstState: {
                        // A missing or outdated timestamp forces the state to be rebuilt.
                        try {
                            // Only the sign of the uptime is used: it becomes the first
                            // resolveClass argument.
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Resolves the holder class whose static fields keep the cached
                            // first-stage state and its timestamp. The remaining arguments combine
                            // fixed offsets with platform calls given zero inputs.
                            Class stateHolder = (Class) ReflectionCache.resolveClass(
                                    (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    5 - KeyEvent.normalizeMetaState(0), 325 - View.combineMeasuredStates(0, 0));
                            key0 = (byte) 0;
                            key1 = (byte) (key0 + 1);
                            key2 = (byte) (key1 + 1);
                            Object[] timeField = new Object[1];
                            decodeTableA(key0, key1, key2, timeField);
                            // The timestamp is read as a static long. The value -1 is treated as
                            // "nothing stored yet" and sends control straight to the rebuild.
                            long timestamp = stateHolder.getField((String) timeField[0]).getLong(null);
                            if (timestamp == -1L) {
                                break recomputeFirstState;
                            }
                            // The decodeChars key and length come from the application's string
                            // resources and package name, fetched through
                            // ActivityThread.currentApplication, so the decoded names depend on
                            // those resources being present and long enough for the substring
                            // calls.
                            byte clockKey = (byte) ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017478).substring(0, 3).length();
                            char[] clockChars = {};
                            int clockLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018229).substring(8, 9).codePointAt(0) - 10;
                            Object[] clockName = new Object[1];
                            decodeChars(clockKey, clockChars, clockLength, clockName);
                            // The class is resolved by its decoded name. The decoded method name
                            // is then looked up as a no-argument static method whose Long result
                            // is taken as "now".
                            Class<?> clockClass = Class.forName((String) clockName[0]);
                            byte nowKey = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017870).substring(0, 3).length() + 97);
                            char[] nowChars = {};
                            int nowLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018310).substring(0, 9).codePointAt(5) - 82;
                            Object[] nowName = new Object[1];
                            decodeChars(nowKey, nowChars, nowLength, nowName);
                            // Freshness rule: the cache is reused while the stored time plus 1983
                            // is not below now. For example, a stored time of 10000 is reused at
                            // now = 11983 and rebuilt at now = 11984.
                            if (timestamp + 1983L < ((Long) clockClass.getDeclaredMethod((String) nowName[0]).invoke(null))
                                    .longValue()) {
                                break recomputeFirstState;
                            }
                        } catch (Exception ex) {
                            // Any reflective failure in the freshness check becomes a
                            // RuntimeException with no cause attached.
                            throw new RuntimeException();
                        }
                        // The parity of stateHd + 87 picks between two decode branches. They
                        // differ only in the flag passed to the key method (1 or 0) and in the
                        // platform expressions passed to resolveClass.
                        int counter = stateHd + 87;
                        stateGz = counter % 128;
                        Object decoded;
                        if (counter % 2 != 0) {
                            Class holder = (Class) ReflectionCache.resolveClass(
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 325);
                            byte key = (byte) key0;
                            Object[] fieldName = new Object[1];
                            decodeTableA(key0, key, (byte) (key + 2), fieldName);
                            // Reads the cached first-stage state as an untyped Object from the
                            // static field named by decodeTableA(0, 0, 2).
                            Object stored = holder.getField((String) fieldName[0]).get(null);
                            try {
                                Object[] keyArgs = new Object[2];
                                keyArgs[1] = 1;
                                keyArgs[0] = -425707243;
                                // methodCache is keyed by an integer id. On a miss the Method is
                                // resolved and stored, and later calls reuse it. Both branches
                                // share id 2063630291, so the Method stored by whichever branch
                                // resolves it first is the one used from then on.
                                Object keyMethod = ReflectionCache.methodCache.get(2063630291);
                                if (keyMethod == null) {
                                    Class keyClass = (Class) ReflectionCache.resolveClass(
                                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 420),
                                            TextUtils.indexOf("", '0', 0, 0) + 6,
                                            (ViewConfiguration.getTouchSlop() >> 8) + 30);
                                    // keyA = 3, keyB = 2 and last = 1, so decodeTableA yields a
                                    // two-character name at offset 2.
                                    byte keyA = (byte) (seedB >>> 2);
                                    byte keyB = (byte) (keyA - 1);
                                    Object[] name = new Object[1];
                                    decodeTableA(keyA, keyB, (byte) (keyB - 1), name);
                                    keyMethod = keyClass.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(2063630291, keyMethod);
                                }
                                // The key method takes two ints. The first is the stage-one
                                // constant -425707243, which the rebuild also passes to the state
                                // method, and the second is the flag chosen by the branch.
                                int derived = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                Object[] decodeArgs = new Object[2];
                                decodeArgs[1] = derived;
                                decodeArgs[0] = stored;
                                // The decode method has the signature (Object[], int). It receives
                                // the stored state and the derived key, and it is cached under its
                                // own id, 2089142464.
                                Object decodeMethod = ReflectionCache.methodCache.get(2089142464);
                                if (decodeMethod == null) {
                                    decodeMethod = ((Class) ReflectionCache.resolveClass(
                                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                                            5 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            500 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                            .getMethod("", Object[].class, int.class);
                                    ReflectionCache.methodCache.put(2089142464, decodeMethod);
                                }
                                // A non-array result fails the cast at the haveFirstState step and
                                // is routed to failure there.
                                decoded = ((Method) decodeMethod).invoke(null, decodeArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                        } else {
                            // Same steps as the other branch, with flag 0 and different platform
                            // expressions in the resolveClass arguments.
                            Class holder = (Class) ReflectionCache.resolveClass((char) Color.blue(0),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 6, TextUtils.indexOf("", "", 0) + 325);
                            byte key = (byte) key0;
                            Object[] fieldName = new Object[1];
                            decodeTableA(key0, key, (byte) (key + 2), fieldName);
                            Object stored = holder.getField((String) fieldName[0]).get(null);
                            try {
                                Object[] keyArgs = new Object[2];
                                // Flag 0 here against flag 1 in the odd-counter branch is the only
                                // difference in the values passed to the key method.
                                keyArgs[1] = 0;
                                keyArgs[0] = -425707243;
                                Object keyMethod = ReflectionCache.methodCache.get(2063630291);
                                if (keyMethod == null) {
                                    Class keyClass = (Class) ReflectionCache.resolveClass(
                                            (char) (TextUtils.indexOf("", '0', 0) + 421),
                                            5 - ExpandableListView.getPackedPositionType(0L),
                                            29 - TextUtils.indexOf("", '0'));
                                    byte keyA = (byte) (seedB >>> 2);
                                    byte keyB = (byte) (keyA - 1);
                                    Object[] name = new Object[1];
                                    decodeTableA(keyA, keyB, (byte) (keyB - 1), name);
                                    keyMethod = keyClass.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(2063630291, keyMethod);
                                }
                                int derived = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                Object[] decodeArgs = new Object[2];
                                decodeArgs[1] = derived;
                                decodeArgs[0] = stored;
                                Object decodeMethod = ReflectionCache.methodCache.get(2089142464);
                                if (decodeMethod == null) {
                                    decodeMethod = ((Class) ReflectionCache.resolveClass(
                                            (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5,
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 500))
                                            .getMethod("", Object[].class, int.class);
                                    ReflectionCache.methodCache.put(2089142464, decodeMethod);
                                }
                                decoded = ((Method) decodeMethod).invoke(null, decodeArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                        }
                        try {
                            // The decoded value must be an Object[]. A ClassCastException lands in
                            // failure like any other error.
                            firstState = (Object[]) decoded;
                            break haveFirstState;
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                    }
                    // Rebuild path. The base context is null until attachBaseContext has run, and
                    // in that case a fallback supplies one.
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        // Advances stateHd from stateGz. The parity computed here is not used to
                        // choose a branch.
                        int counter = stateGz + 73;
                        stateHd = counter % 128;
                        int parity = counter % 2;
                        // Fallback: a static no-argument method on a class whose name is decoded
                        // from the package name supplies the Context.
                        byte classKey = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().codePointAt(3) - 85);
                        char[] classChars = {};
                        int classLength = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().codePointAt(1) - 77;
                        Object[] className = new Object[1];
                        decodeChars(classKey, classChars, classLength, className);
                        Class<?> contextClass = Class.forName((String) className[0]);
                        byte methodKey = (byte) ((android.os.Process.myPid() >> 22) + 53);
                        char[] methodChars = {};
                        int methodLength = View.resolveSize(0, 0) + 18;
                        Object[] methodName = new Object[1];
                        decodeChars(methodKey, methodChars, methodLength, methodName);
                        baseContext = (Context) contextClass.getMethod((String) methodName[0]).invoke(null, null);
                    }
                    // Both the base context and the fallback are narrowed to their application
                    // context before being passed to the state method. If the fallback also
                    // returns null, null is passed on.
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    byte classKey = (byte) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().length() + 103);
                    char[] classChars = {};
                    int classLength = TextUtils.lastIndexOf("", '0', 0) + 17;
                    Object[] className = new Object[1];
                    decodeChars(classKey, classChars, classLength, className);
                    // The helper method takes one Object, is invoked with this service, and
                    // returns the int seed for the state method.
                    Class<?> helperClass = Class.forName((String) className[0]);
                    byte methodKey = (byte) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132017168).substring(0, 3).codePointAt(0) + 33);
                    char[] methodChars = {};
                    int methodLength = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().codePointAt(4) - 84;
                    Object[] methodName = new Object[1];
                    decodeChars(methodKey, methodChars, methodLength, methodName);
                    int seed = ((Integer) helperClass.getMethod((String) methodName[0], Object.class).invoke(null, this))
                            .intValue();
                    try {
                        // The arguments follow the (Context, int, int) signature looked up below:
                        // the context, the seed from the helper, and the stage-one constant.
                        Object[] args = new Object[3];
                        args[2] = -425707243;
                        args[1] = seed;
                        args[0] = baseContext;
                        // State builder cached under id -409293866. On a miss it is resolved with
                        // keyA = keyB = 1 and last = 0, which gives a one-character method name.
                        Object method = ReflectionCache.methodCache.get(-409293866);
                        if (method == null) {
                            char classSeed = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class stateClass = (Class) ReflectionCache.resolveClass(classSeed,
                                    5 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                    325 - (android.os.Process.myTid() >> 22));
                            byte keyA = (byte) 1;
                            byte keyB = (byte) keyA;
                            Object[] name = new Object[1];
                            decodeTableA(keyA, keyB, (byte) (keyB - 1), name);
                            method = stateClass.getMethod((String) name[0], Context.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-409293866, method);
                        }
                        // Layout relied on later: elements 0 and 1 are int arrays whose first
                        // entries must be equal, and element 2 is an int array whose first entry
                        // feeds the key method.
                        firstState = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    // The rebuilt state and a new timestamp are stored only when a context exists.
                    // Otherwise this state is used once and the old timestamp stays, so the next
                    // onCreate rebuilds again.
                    if (baseContext != null) {
                        Class holder = (Class) ReflectionCache.resolveClass(
                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                View.getDefaultSize(0, 0) + 5, (ViewConfiguration.getWindowTouchSlop() >> 8) + 325);
                        byte key = (byte) key0;
                        Object[] fieldName = new Object[1];
                        decodeTableA(key0, key, (byte) (key + 2), fieldName);
                        // The state is written before the timestamp. If reading the clock fails in
                        // between, the new state is stored next to the old timestamp.
                        holder.getField((String) fieldName[0]).set(null, firstState);
                        long now;
                        try {
                            byte clockKey = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() - 6);
                            char[] clockChars = {};
                            int clockLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(5) - 83;
                            Object[] clockName = new Object[1];
                            decodeChars(clockKey, clockChars, clockLength, clockName);
                            Class<?> clockClass = Class.forName((String) clockName[0]);
                            byte nowKey = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018410).substring(0, 9).codePointAt(2) - 10);
                            char[] nowChars = {};
                            int nowLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 6;
                            Object[] nowName = new Object[1];
                            decodeChars(nowKey, nowChars, nowLength, nowName);
                            // Reads "now" from the same kind of reflectively resolved clock as the
                            // freshness check, using names decoded from other resource and package
                            // values.
                            now = ((Long) clockClass.getDeclaredMethod((String) nowName[0]).invoke(null)).longValue();
                        } catch (Exception ex) {
                            throw new RuntimeException();
                        }
                        Long timestamp = now;
                        char timeSeed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class timeHolder = (Class) ReflectionCache.resolveClass(timeSeed,
                                5 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                325 - ExpandableListView.getPackedPositionGroup(0L));
                        Object[] timeField = new Object[1];
                        decodeTableA(key0, key1, key2, timeField);
                        // Stamps the freshly stored state. Another onCreate within 1983 clock
                        // units will then decode the cached copy instead of rebuilding.
                        timeHolder.getField((String) timeField[0]).set(null, timestamp);
                    }
                }
                // First-stage check: the first entries of arrays 0 and 1 must be equal. Otherwise
                // "throw null" raises a NullPointerException, the outer catch rethrows it, and the
                // delegate is not started.
                int expected = ((int[]) firstState[1])[0];
                if (((int[]) firstState[0])[0] != expected) {
                    throw null;
                }
                // The first entry of array 2 feeds the key method with flag 0. The (Object[], int)
                // method is then called on firstState with the derived key, and its return value
                // is ignored.
                int stateKey = ((int[]) firstState[2])[0];
                try {
                    Object[] keyArgs = new Object[2];
                    keyArgs[1] = 0;
                    keyArgs[0] = stateKey;
                    Object keyMethod = ReflectionCache.methodCache.get(2063630291);
                    if (keyMethod == null) {
                        char classSeed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 420);
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class keyClass = (Class) ReflectionCache.resolveClass(classSeed,
                                6 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                                30 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte keyA = (byte) (seedB >>> 2);
                        byte keyB = (byte) (keyA - 1);
                        Object[] name = new Object[1];
                        decodeTableA(keyA, keyB, (byte) (keyB - 1), name);
                        keyMethod = keyClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(2063630291, keyMethod);
                    }
                    int derived = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    Object[] updateArgs = new Object[2];
                    updateArgs[1] = derived;
                    updateArgs[0] = firstState;
                    Object updateMethod = ReflectionCache.methodCache.get(2089142464);
                    if (updateMethod == null) {
                        updateMethod = ((Class) ReflectionCache.resolveClass((char) TextUtils.indexOf("", "", 0, 0),
                                ExpandableListView.getPackedPositionType(0L) + 5,
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 500))
                                .getMethod("", Object[].class, int.class);
                        ReflectionCache.methodCache.put(2089142464, updateMethod);
                    }
                    ((Method) updateMethod).invoke(null, updateArgs);
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                // The parity of stateHd + 105 decides how the second stage is handled. An even
                // counter checks freshness; an odd counter leads to the RuntimeException below.
                int counter = stateHd + 105;
                stateGz = counter % 128;
                int parity = counter % 2;
                Object[] secondState;
                // haveSecondState is left once secondState is assigned. useCachedSecondState and
                // recomputeSecondState choose between decoding the cached copy and rebuilding.
                // checkFailed ends in a RuntimeException.
                haveSecondState: {
                    recomputeSecondState: {
                        useCachedSecondState: {
                            checkFailed: {
                                Exception checkError;
                                try {
                                    // Even parity: the second holder's timestamp is checked the
                                    // same way as in stage one, with -1 again meaning "nothing
                                    // stored".
                                    if (parity == 0) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        char classSeed = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                        int classOffset = 5 - ExpandableListView.getPackedPositionGroup(0L);
                                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class holder = (Class) ReflectionCache.resolveClass(classSeed, classOffset,
                                                (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 34);
                                        Object[] timeField = new Object[1];
                                        decodeTableA(key0, key1, key2, timeField);
                                        // The second holder is a different resolved class from
                                        // stage one's, but its timestamp field uses the same
                                        // decodeTableA(0, 1, 2) name.
                                        long timestamp = holder.getField((String) timeField[0]).getLong(null);
                                        if (timestamp != -1L) {
                                            byte clockKey = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                                    .getMethod("currentApplication").invoke(null, null))
                                                    .getApplicationContext().getPackageName().length() - 6);
                                            char[] clockChars = {};
                                            int clockLength = ((Context) Class.forName("android.app.ActivityThread")
                                                    .getMethod("currentApplication").invoke(null, null))
                                                    .getApplicationContext().getPackageName().length() + 13;
                                            Object[] clockName = new Object[1];
                                            decodeChars(clockKey, clockChars, clockLength, clockName);
                                            Class<?> clockClass = Class.forName((String) clockName[0]);
                                            byte nowKey = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 100);
                                            char[] nowChars = {};
                                            int nowLength = ((Context) Class.forName("android.app.ActivityThread")
                                                    .getMethod("currentApplication").invoke(null, null))
                                                    .getApplicationContext().getResources().getString(2132018124)
                                                    .substring(0, 3).length() + 12;
                                            Object[] nowName = new Object[1];
                                            decodeChars(nowKey, nowChars, nowLength, nowName);
                                            // The window is 1990 units here. A stored time of 5000
                                            // is reused until now = 6990 and rebuilt from now =
                                            // 6991.
                                            if (timestamp + 1990L >= ((Long) clockClass
                                                    .getDeclaredMethod((String) nowName[0]).invoke(null)).longValue()) {
                                                break useCachedSecondState;
                                            }
                                        }
                                        // Reached when nothing was stored or the stored time is
                                        // too old, so the second state is rebuilt.
                                        break recomputeSecondState;
                                    }
                                    // Odd parity: the timestamp is read and discarded, and the
                                    // NullPointerException raised and caught just below then drops
                                    // control into the RuntimeException. No second state is
                                    // produced on this path.
                                    Class holder = (Class) ReflectionCache.resolveClass(
                                            (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                            TextUtils.indexOf("", '0') + 6, 35 - (KeyEvent.getMaxKeyCode() >> 16));
                                    Object[] timeField = new Object[1];
                                    decodeTableA(key0, key1, key2, timeField);
                                    holder.getField((String) timeField[0]).getLong(null);
                                } catch (Exception ex) {
                                    // A failure while reading the timestamp or the clock is
                                    // recorded and ends in the same RuntimeException. The original
                                    // exception is not attached to it.
                                    checkError = ex;
                                    break checkFailed;
                                }
                                try {
                                    try {
                                        ((Object) null).hashCode();
                                        throw null;
                                    } catch (Exception ex) {
                                        checkError = ex;
                                    }
                                } catch (Throwable t) {
                                    throw t;
                                }
                            }
                            // Every exit from checkFailed ends here with a RuntimeException that
                            // has no cause.
                            throw new RuntimeException();
                        }
                        // Reads the cached second-stage state from the second holder through the
                        // same (0, 0, 2) field name used in stage one.
                        Class holder = (Class) ReflectionCache.resolveClass((char) TextUtils.indexOf("", "", 0),
                                TextUtils.indexOf("", '0', 0) + 6, (ViewConfiguration.getScrollBarSize() >> 8) + 35);
                        byte key = (byte) key0;
                        Object[] fieldName = new Object[1];
                        decodeTableA(key0, key, (byte) (key + 2), fieldName);
                        Object stored = holder.getField((String) fieldName[0]).get(null);
                        try {
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            // Stage two uses its own constant, 1017112190, and its own cache ids,
                            // 1867116786 for the key method and -1757313604 for the decode method,
                            // so its Methods are resolved separately from stage one's.
                            keyArgs[0] = 1017112190;
                            Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                            if (keyMethod == null) {
                                Class keyClass = (Class) ReflectionCache.resolveClass(
                                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        4 - TextUtils.lastIndexOf("", '0', 0),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 36);
                                // As in stage one, seed 3, offset 2 and last 1 name the
                                // two-argument int key method.
                                byte keyA = (byte) (seedB >>> 2);
                                byte keyB = (byte) (keyA - 1);
                                Object[] name = new Object[1];
                                decodeTableA(keyA, keyB, (byte) (keyB - 1), name);
                                keyMethod = keyClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1867116786, keyMethod);
                            }
                            int derived = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            Object[] decodeArgs = new Object[2];
                            decodeArgs[1] = derived;
                            decodeArgs[0] = stored;
                            Object decodeMethod = ReflectionCache.methodCache.get(-1757313604);
                            if (decodeMethod == null) {
                                char classSeed = (char) (62958 - View.MeasureSpec.getMode(0));
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                decodeMethod = ((Class) ReflectionCache.resolveClass(classSeed,
                                        (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 4,
                                        470 - TextUtils.getOffsetBefore("", 0)))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1757313604, decodeMethod);
                            }
                            // The decoded cached state becomes secondState, and the rebuild is
                            // skipped.
                            secondState = (Object[]) ((Method) decodeMethod).invoke(null, decodeArgs);
                            break haveSecondState;
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                    }
                    // Rebuilds the second stage. Obtaining the context and the seed follows stage
                    // one, but from other resource strings.
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        int retryCounter = stateHd + 15;
                        stateGz = retryCounter % 128;
                        int retryParity = retryCounter % 2;
                        byte classKey = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132017949).substring(0, 5).codePointAt(3) - 90);
                        char[] classChars = {};
                        int classLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 26;
                        Object[] className = new Object[1];
                        decodeChars(classKey, classChars, classLength, className);
                        Class<?> contextClass = Class.forName((String) className[0]);
                        byte methodKey = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132017163).substring(1, 5).codePointAt(3) - 61);
                        char[] methodChars = {};
                        int methodLength = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().codePointAt(1) - 85;
                        Object[] methodName = new Object[1];
                        decodeChars(methodKey, methodChars, methodLength, methodName);
                        // Fallback context from a static no-argument method, used only when the
                        // service has no base context yet.
                        baseContext = (Context) contextClass.getMethod((String) methodName[0]).invoke(null, null);
                    }
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    byte classKey = (byte) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132017374).substring(8, 9).length() + 111);
                    char[] classChars = {};
                    int classLength = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132017870).substring(0, 3).length() + 13;
                    Object[] className = new Object[1];
                    decodeChars(classKey, classChars, classLength, className);
                    Class<?> helperClass = Class.forName((String) className[0]);
                    byte methodKey = (byte) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132018335).substring(0, 1).codePointAt(0) + 65);
                    char[] methodChars = {};
                    int methodLength = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132018334).substring(0, 1).length() + 15;
                    Object[] methodName = new Object[1];
                    decodeChars(methodKey, methodChars, methodLength, methodName);
                    // The seed comes from a helper method invoked with this service, as in stage
                    // one, found by names decoded from other resource values.
                    int seed = ((Integer) helperClass.getMethod((String) methodName[0], Object.class).invoke(null, this))
                            .intValue();
                    float complexFloat = TypedValue.complexToFloat(0);
                    byte firstNameKey = (byte) ((complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1) + 73);
                    char[] firstNameChars = {};
                    int firstNameLength = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().length() + 55;
                    // Two decoded names are passed to the second-stage builder as a String array.
                    // Their keys and lengths come from the package name and from string resources.
                    String[] names = new String[2];
                    Object[] firstName = new Object[1];
                    decodeChars(firstNameKey, firstNameChars, firstNameLength, firstName);
                    names[0] = (String) firstName[0];
                    byte secondNameKey = (byte) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132018024).substring(5, 7).length() + 32);
                    char[] secondNameChars = {};
                    int secondNameLength = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().codePointAt(5) - 41;
                    Object[] secondName = new Object[1];
                    decodeChars(secondNameKey, secondNameChars, secondNameLength, secondName);
                    names[1] = (String) secondName[0];
                    try {
                        // The arguments follow the (Context, String[], int, int, int) signature:
                        // the context, the names, the seed, flag 1 and the stage-two constant.
                        Object[] args = new Object[5];
                        args[4] = 1017112190;
                        args[3] = 1;
                        args[2] = seed;
                        args[1] = names;
                        args[0] = baseContext;
                        Object method = ReflectionCache.methodCache.get(698878527);
                        if (method == null) {
                            Class stateClass = (Class) ReflectionCache.resolveClass(
                                    (char) TextUtils.getOffsetAfter("", 0),
                                    5 - TextUtils.indexOf("", "", 0),
                                    35 - ExpandableListView.getPackedPositionGroup(0L));
                            // keyA = 2, keyB = 1 and last = 0 give a one-character builder name at
                            // a different table offset from stage one's.
                            byte keyA = (byte) 2;
                            byte keyB = (byte) (keyA - 1);
                            Object[] name = new Object[1];
                            decodeTableA(keyA, keyB, (byte) (keyB - 1), name);
                            method = stateClass.getMethod((String) name[0], Context.class, String[].class, int.class,
                                    int.class, int.class);
                            ReflectionCache.methodCache.put(698878527, method);
                        }
                        secondState = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    int checkValue = ((int[]) secondState[1])[0];
                    int checkExpected = ((int[]) secondState[0])[0];
                    // As in stage one, the rebuilt state and its timestamp are stored only when a
                    // context was found.
                    if (baseContext != null) {
                        char classSeed = (char) View.combineMeasuredStates(0, 0);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        float minVolume = AudioTrack.getMinVolume();
                        Class holder = (Class) ReflectionCache.resolveClass(classSeed,
                                6 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                35 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte key = (byte) key0;
                        Object[] fieldName = new Object[1];
                        decodeTableA(key0, key, (byte) (key + 2), fieldName);
                        // The state is written into the second holder's Object field before the
                        // timestamp, the same order as in stage one.
                        holder.getField((String) fieldName[0]).set(null, secondState);
                        long now;
                        try {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            // Only whether the thread CPU time is below, equal to or above -1
                            // affects the decodeChars key here.
                            byte clockKey = (byte) (4 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                            char[] clockChars = {};
                            int clockLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017338).substring(5, 6).codePointAt(0) - 55;
                            Object[] clockName = new Object[1];
                            decodeChars(clockKey, clockChars, clockLength, clockName);
                            Class<?> clockClass = Class.forName((String) clockName[0]);
                            byte nowKey = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017169).substring(0, 4).length() + 96);
                            char[] nowChars = {};
                            int nowLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(4) - 85;
                            Object[] nowName = new Object[1];
                            decodeChars(nowKey, nowChars, nowLength, nowName);
                            now = ((Long) clockClass.getDeclaredMethod((String) nowName[0]).invoke(null)).longValue();
                        } catch (Exception ex) {
                            throw new RuntimeException();
                        }
                        Long timestamp = now;
                        Class timeHolder = (Class) ReflectionCache.resolveClass((char) TextUtils.getTrimmedLength(""),
                                View.MeasureSpec.getSize(0) + 5, 35 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        Object[] timeField = new Object[1];
                        decodeTableA(key0, key1, key2, timeField);
                        // Stamps the second holder so that a later even-parity onCreate within
                        // 1990 units reuses this state.
                        timeHolder.getField((String) timeField[0]).set(null, timestamp);
                        // Advances stateHd from stateGz on the store path.
                        int tailCounter = stateGz + 41;
                        stateHd = tailCounter % 128;
                        int tailParity = tailCounter % 2;
                    }
                }
                // Second-stage check on the first entries of arrays 1 and 0, whether the state was
                // cached or rebuilt.
                int secondCheck = ((int[]) secondState[1])[0];
                int secondExpected = ((int[]) secondState[0])[0];
                // On a match the state is decoded twice more, each key taken from element 2 of the
                // previous array. The last result is ignored, and only then do super.onCreate and
                // the delegate start run.
                if (secondExpected == secondCheck) {
                    int secondKey = ((int[]) secondState[2])[0];
                    Object[] thirdState;
                    try {
                        Object[] keyArgs = new Object[2];
                        keyArgs[1] = 0;
                        keyArgs[0] = secondKey;
                        Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                        if (keyMethod == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            char classSeed = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            int classOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 5;
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class keyClass = (Class) ReflectionCache.resolveClass(classSeed, classOffset,
                                    (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 34);
                            byte keyA = (byte) (seedB >>> 2);
                            byte keyB = (byte) (keyA - 1);
                            Object[] name = new Object[1];
                            decodeTableA(keyA, keyB, (byte) (keyB - 1), name);
                            keyMethod = keyClass.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methodCache.put(1867116786, keyMethod);
                        }
                        int derived = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        Object[] decodeArgs = new Object[2];
                        decodeArgs[1] = derived;
                        // The decode method receives secondState and the key derived from its
                        // element 2 with flag 0. The Object[] it returns becomes thirdState.
                        decodeArgs[0] = secondState;
                        Object decodeMethod = ReflectionCache.methodCache.get(-1757313604);
                        if (decodeMethod == null) {
                            decodeMethod = ((Class) ReflectionCache.resolveClass(
                                    (char) (62958 - Drawable.resolveOpacity(0, 0)),
                                    Color.argb(0, 0, 0, 0) + 5, 469 - (byte) KeyEvent.getModifierMetaStateMask()))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(-1757313604, decodeMethod);
                        }
                        thirdState = (Object[]) ((Method) decodeMethod).invoke(null, decodeArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    // Element 2 of thirdState must hold an int array, since its first entry keys
                    // the final decode round.
                    int thirdKey = ((int[]) thirdState[2])[0];
                    try {
                        Object[] keyArgs = new Object[2];
                        keyArgs[1] = 0;
                        keyArgs[0] = thirdKey;
                        Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                        if (keyMethod == null) {
                            Class keyClass = (Class) ReflectionCache.resolveClass(
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    4 - ExpandableListView.getPackedPositionChild(0L),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 35);
                            byte keyA = (byte) (seedB >>> 2);
                            byte keyB = (byte) (keyA - 1);
                            Object[] name = new Object[1];
                            decodeTableA(keyA, keyB, (byte) (keyB - 1), name);
                            keyMethod = keyClass.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methodCache.put(1867116786, keyMethod);
                        }
                        int derived = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        Object[] decodeArgs = new Object[2];
                        decodeArgs[1] = derived;
                        decodeArgs[0] = thirdState;
                        Object decodeMethod = ReflectionCache.methodCache.get(-1757313604);
                        if (decodeMethod == null) {
                            decodeMethod = ((Class) ReflectionCache.resolveClass(
                                    (char) (View.resolveSizeAndState(0, 0, 0) + 62958),
                                    ImageFormat.getBitsPerPixel(0) + 6, Color.rgb(0, 0, 0) + 16777686))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(-1757313604, decodeMethod);
                        }
                        ((Method) decodeMethod).invoke(null, decodeArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    // The base JobService onCreate runs only after both stage checks and all
                    // decode rounds have succeeded.
                    super.onCreate();
                    // The null check keeps a delegate that another override may already have
                    // created.
                    if (this.delegate == null) {
                        this.delegate = new zzlu<>(this);
                    }
                    // Starts the delegate. This is the only normal return from onCreate.
                    this.delegate.zza();
                    return;
                }
                // Mismatch: report it, then abort.
                long mismatch = secondCheck ^ secondExpected ^ 0xac06685d00000000L;
                // The mismatch value is built as secondCheck ^ secondExpected in int,
                // sign-extended to long, then XORed with 0xac06685d00000000L. For example, 5 and 3
                // give 6 and then 0xac06685d00000006, while a difference of -1 gives
                // 0x53f997a2ffffffff. Both longs go to a reporting method: its class name is
                // decoded by decodeTableD(0, 0, 1) into five characters and its method name by
                // decodeTableD(0, 1, 0) into one.
                try {
                    Object[] reportArgs = new Object[2];
                    reportArgs[1] = -1408866275L;
                    reportArgs[0] = mismatch;
                    byte key = (byte) key0;
                    Object[] className = new Object[1];
                    decodeTableD(key0, key, (byte) (key + 1), className);
                    Class<?> reportClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeTableD(key0, key1, (byte) (key1 - 1), methodName);
                    reportClass.getMethod((String) methodName[0], long.class, long.class).invoke(null, reportArgs);
                } catch (Throwable t) {
                    // A failing report rethrows the cause of the invocation exception directly,
                    // bypassing the failure tail but still passing through the outer sneakyThrow.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // After reporting, secondState is decoded once more with the key from its element
                // 2. The "throw null" that follows means a mismatch never reaches super.onCreate
                // or the delegate.
                int failKey = ((int[]) secondState[2])[0];
                try {
                    Object[] keyArgs = new Object[2];
                    keyArgs[1] = 0;
                    keyArgs[0] = failKey;
                    Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                    if (keyMethod == null) {
                        Class keyClass = (Class) ReflectionCache.resolveClass(
                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                View.resolveSizeAndState(0, 0, 0) + 5,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 35);
                        byte keyA = (byte) (seedB >>> 2);
                        byte keyB = (byte) (keyA - 1);
                        Object[] name = new Object[1];
                        decodeTableA(keyA, keyB, (byte) (keyB - 1), name);
                        keyMethod = keyClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(1867116786, keyMethod);
                    }
                    int derived = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    Object[] decodeArgs = new Object[2];
                    decodeArgs[1] = derived;
                    decodeArgs[0] = secondState;
                    Object decodeMethod = ReflectionCache.methodCache.get(-1757313604);
                    if (decodeMethod == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        decodeMethod = ((Class) ReflectionCache.resolveClass(
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 62957),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 5, 469 - ImageFormat.getBitsPerPixel(0)))
                                .getMethod("", Object[].class, int.class);
                        ReflectionCache.methodCache.put(-1757313604, decodeMethod);
                    }
                    ((Method) decodeMethod).invoke(null, decodeArgs);
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                throw null;
            }
            // Common tail for every "break failed". The cause of a reflective
            // InvocationTargetException is thrown in place of the wrapper, and a throwable without
            // a cause is thrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passes any throwable on unchanged, with no wrapping or declaration.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes character pairs through a keyed square table, then XORs every char.
    private static void decodeChars(byte key, char[] input, int length, Object[] out) {
        // The whole decode runs inside one try so that checked throwables leave through
        // sneakyThrow.
        try {
            int i = 2 % 2;
            // One CipherState carries index, charA/charB, rowA/rowB and colA/colB between this
            // loop and the reflected cipher methods. The same object is passed into every argument
            // slot of type Object.
            CipherState state = new CipherState();
            char[] table = keyChars;
            // When keyChars is present, a mapped copy is built and indexed in its place, so
            // keyChars itself is never changed.
            if (table != null) {
                int counter = counterB + 117;
                counterA = counter % 128;
                int parity = counter % 2;
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                // Each table entry goes through the int-to-Character method cached under id
                // -336205019. Any failure unwraps to its cause and is rethrown.
                for (int index = 0; index < tableLength; index++) {
                    char entry = table[index];
                    char decodedEntry;
                    try {
                        Object[] args = {(int) entry};
                        Object method = ReflectionCache.methodCache.get(-336205019);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(
                                    (char) (44278 - KeyEvent.keyCodeFromString("")),
                                    5 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(-336205019, method);
                        }
                        decodedEntry = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    decodedTable[index] = decodedEntry;
                }
                table = decodedTable;
            }
            // keyChar goes through the same mapping to give the width, the number of columns per
            // row used in row * width + column.
            char keySeed = keyChar;
            Throwable failure;
            failed: {
                char width;
                try {
                    Object[] args = {(int) keySeed};
                    Object method = ReflectionCache.methodCache.get(-336205019);
                    if (method == null) {
                        char classSeed = (char) (44278 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.resolveClass(classSeed,
                                5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                TextUtils.indexOf("", "", 0) + 15)).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-336205019, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                // With length 0 the pair and XOR loops are skipped, and the result is an empty
                // string.
                char[] result = new char[length];
                int pairedLength;
                // With an odd length, the last character is only shifted by the key and takes no
                // part in the pairing. For example, with length 5, positions 0-1 and 2-3 are
                // paired and position 4 becomes input[4] - key.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    result[pairedLength] = (char) (input[pairedLength] - key);
                } else {
                    pairedLength = length;
                }
                // With fewer than two characters left for pairing, the pair loop is skipped.
                if (pairedLength > 1) {
                    int counter = counterA + 77;
                    counterB = counter % 128;
                    int parity = counter % 2;
                    // state.index starts at 0 and advances by 2, so each pair is handled exactly
                    // once.
                    state.index = 0;
                    while (state.index < pairedLength) {
                        state.charA = input[state.index];
                        state.charB = input[state.index + 1];
                        // When both characters of a pair are equal, they skip the table and are
                        // each shifted down by the key.
                        if (state.charA == state.charB) {
                            int pairCounter = counterA + 95;
                            counterB = pairCounter % 128;
                            int pairParity = pairCounter % 2;
                            result[state.index] = (char) (state.charA - key);
                            result[state.index + 1] = (char) (state.charB - key);
                        } else {
                            int column;
                            try {
                                // Thirteen arguments in the order of the looked-up signature, with
                                // the shared state in every Object slot and the width in every int
                                // slot. The call returns a column that is compared with
                                // state.colB.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(-870414768);
                                if (method == null) {
                                    Class cipherClass = (Class) ReflectionCache.resolveClass(
                                            (char) (Color.rgb(0, 0, 0) + 16831806),
                                            7 - Drawable.resolveOpacity(0, 0),
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 106);
                                    byte keyA = (byte) 0;
                                    byte keyB = (byte) keyA;
                                    Object[] name = new Object[1];
                                    // decodeTableG with seed 1 gives the one-character name of
                                    // this method. Seed 0, used for the same-column helper below,
                                    // gives a different single character.
                                    decodeTableG(keyA, keyB, (byte) (keyB + 1), name);
                                    method = cipherClass.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(-870414768, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                            // Same-column case: the first index comes from a second cached helper
                            // (id -169117433), while the second index is read directly as rowB *
                            // width + colB.
                            if (column == state.colB) {
                                int sameCounter = counterB + 79;
                                counterA = sameCounter % 128;
                                int sameParity = sameCounter % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(-169117433);
                                    if (method == null) {
                                        Class cipherClass = (Class) ReflectionCache.resolveClass(
                                                (char) (482 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                                (KeyEvent.getMaxKeyCode() >> 16) + 5, KeyEvent.getDeadChar(0, 0) + 380);
                                        byte keyA = (byte) 0;
                                        byte keyB = (byte) keyA;
                                        Object[] name = new Object[1];
                                        decodeTableG(keyA, keyB, (byte) keyB, name);
                                        method = cipherClass.getMethod((String) name[0], Object.class, Object.class,
                                                int.class, int.class, Object.class, Object.class, int.class, int.class,
                                                Object.class, int.class, Object.class);
                                        ReflectionCache.methodCache.put(-169117433, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break failed;
                                }
                                // The second index uses rowB and colB exactly as they are in the
                                // state, with no shift.
                                int secondIndex = state.rowB * width + state.colB;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else if (state.rowA == state.rowB) {
                                state.colA = (state.colA + width - 1) % width;
                                state.colB = (state.colB + width - 1) % width;
                                int firstIndex = state.rowA * width + state.colA;
                                int secondIndex = state.rowB * width + state.colB;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.rowA * width + state.colB;
                                int secondIndex = state.rowB * width + state.colA;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // Every output character, including the odd last one and the equal-pair ones, is
                // finally XORed with 0x359a.
                for (int index = 0; index < length; index++) {
                    int xorCounter = counterB + 107;
                    counterA = xorCounter % 128;
                    int xorParity = xorCounter % 2;
                    result[index] ^= 0x359a;
                }
                // The decoded name is returned through out[0], the one-element holder every caller
                // passes in.
                out[0] = new String(result);
                return;
            }
            // Failure tail for the width lookup and the cipher helpers: the cause of the
            // invocation exception is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The delegate's zzb teardown runs before super.onDestroy. The delegate is created first if
     * onCreate never got that far.
     */
    @Override
    public final void onDestroy() {
        int i = 2 % 2;
        int counter = stateGz + 9;
        stateHd = counter % 128;
        int parity = counter % 2;
        if (this.delegate == null) {
            this.delegate = new zzlu<>(this);
            int createCounter = stateHd + 107;
            stateGz = createCounter % 128;
            int createParity = createCounter % 2;
        }
        this.delegate.zzb();
        super.onDestroy();
    }

    /**
     * Forwards the rebinding intent to the delegate's zzb overload, creating the delegate if
     * needed.
     */
    @Override
    public final void onRebind(Intent intent) {
        int i = 2 % 2;
        int counter = stateHd + 9;
        stateGz = counter % 128;
        int parity = counter % 2;
        if (this.delegate == null) {
            this.delegate = new zzlu<>(this);
        }
        this.delegate.zzb(intent);
        int exitCounter = stateGz + 25;
        stateHd = exitCounter % 128;
        int exitParity = exitCounter % 2;
    }

    /**
     * The job is finished with reschedule = false whatever value the caller passes.
     */
    @Override
    public final void zza(JobParameters jobParameters, boolean reschedule) {
        int i = 2 % 2;
        int counter = stateHd + 87;
        stateGz = counter % 128;
        int parity = counter % 2;
        jobFinished(jobParameters, false);
        int exitCounter = stateHd + 109;
        stateGz = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            throw null;
        }
    }

    /**
     * This service rejects this zzly callback with an UnsupportedOperationException, so no caller
     * can rely on it here.
     */
    @Override
    public final boolean zza(int id) {
        int i = 2 % 2;
        throw new UnsupportedOperationException();
    }

    /**
     * Under the JobService contract, the returned value tells the platform whether work continues
     * after this call. It comes straight from the delegate's zza(JobParameters).
     */
    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        int i = 2 % 2;
        int counter = stateHd + 31;
        stateGz = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (this.delegate == null) {
            this.delegate = new zzlu<>(this);
            int createCounter = stateGz + 37;
            stateHd = createCounter % 128;
            int createParity = createCounter % 2;
        }
        boolean handled = this.delegate.zza(jobParameters);
        int exitCounter = stateHd + 39;
        stateGz = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return handled;
    }

    /**
     * Returns whatever the delegate's zzc reports for this intent, which the platform uses as the
     * onUnbind answer.
     */
    @Override
    public final boolean onUnbind(Intent intent) {
        int i = 2 % 2;
        int counter = stateGz + 79;
        stateHd = counter % 128;
        int parity = counter % 2;
        if (this.delegate == null) {
            this.delegate = new zzlu<>(this);
            int createCounter = stateHd + 65;
            stateGz = createCounter % 128;
            int createParity = createCounter % 2;
        }
        return this.delegate.zzc(intent);
    }

    /**
     * super.attachBaseContext sets the base context that onCreate reads. Before this has run,
     * getBaseContext is null and onCreate takes its fallback.
     */
    @Override
    public final void attachBaseContext(Context context) {
        int i = 2 % 2;
        int counter = stateHd + 125;
        stateGz = counter % 128;
        int parity = counter % 2;
        super.attachBaseContext(context);
        if (parity != 0) {
            int crash = 10 / 0;
        }
        int exitCounter = stateGz + 3;
        stateHd = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Nothing is forwarded to the delegate here; only the counters are advanced.
     */
    @Override
    public final void zza(Intent intent) {
        int i = 2 % 2;
        int counter = stateHd + 71;
        stateGz = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Under the JobService contract, returning false asks the platform not to reschedule a stopped
     * job.
     */
    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        int i = 2 % 2;
        int current = stateGz;
        int counter = current + 35;
        stateHd = counter % 128;
        int parity = counter % 2;
        int exitCounter = current + 57;
        stateHd = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Builds an ASCII name from tableA. The first byte is 105 - 2 * seed, reading starts at offset
     * * 2 + 4, and the name has last + 1 characters.
     */
    private static void decodeTableA(int seed, byte offset, byte last, Object[] out) {
        // Seed 0 gives a starting value of 105, and seed 3, used for the key-method name, gives
        // 99.
        int value = 105 - seed * 2;
        byte[] table = tableA;
        int position = offset * 2 + 4;
        // last is the index of the final character, so (0, 1, 2) yields three characters and (1,
        // 1, 0) yields one.
        int length = last + 1;
        byte[] bytes = new byte[length];
        done: {
            int delta;
            int count;
            if (table == null) {
                delta = length;
                count = 0;
            } else {
                int slot = 0;
                count = slot + 1;
                // The first byte is the seed value itself. A one-character name stops here without
                // reading the table.
                bytes[slot] = (byte) value;
                if (count == length) {
                    break done;
                }
                delta = table[position];
            }
            while (true) {
                // Each later byte equals the previous value minus the table entry minus 12; a
                // previous value of 99 and an entry of 4 give 83.
                value = value + -delta - 12;
                position++;
                int slot = count;
                count = slot + 1;
                bytes[slot] = (byte) value;
                if (count == length) {
                    break;
                }
                delta = table[position];
            }
        }
        // The String(byte[], int) constructor with high byte 0 turns each byte's unsigned value
        // into one char in the range 0..255.
        out[0] = new String(bytes, 0);
    }

    /**
     * Builds the reporting class and method names from tableD. Reading starts at 4 - 3 * start,
     * the first byte is seed * 38 + 73, and each later byte is the previous value minus the entry
     * minus 6.
     */
    private static void decodeTableD(int start, int shrink, byte seed, Object[] out) {
        byte[] table = tableD;
        int position = 4 - start * 3;
        int shrinkBy = shrink * 4;
        int value = seed * 38 + 73;
        // The name has 5 - 4 * shrink characters, so shrink 0 gives five and shrink 1 gives one. A
        // larger shrink would make a negative array size.
        byte[] bytes = new byte[5 - shrinkBy];
        int last = 4 - shrinkBy;
        int count;
        if (table == null) {
            value = last + -value - 6;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            bytes[count] = (byte) value;
            int next = count + 1;
            // The loop ends right after writing the byte at index last, so a one-character name
            // never reads tableD.
            if (count == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            // Subtracts the table entry and 6 from the running value. Conversion to a byte
            // truncates it to its low eight bits.
            value = value + -table[position] - 6;
            position++;
            count = next;
        }
    }

    /**
     * Builds a name of 1 - 2 * shrink characters starting from seed * 2 + 112. Both callers pass
     * shrink 0, so last is 0 and the name is a single character that depends on the seed alone.
     */
    private static void decodeTableG(int start, short shrink, short seed, Object[] out) {
        byte[] table = tableG;
        int shrinkBy = shrink * 2;
        int value = seed * 2 + 112;
        int position = 3 - start * 3;
        byte[] bytes = new byte[1 - shrinkBy];
        int last = 0 - shrinkBy;
        int count;
        if (table == null) {
            count = 0;
            value = position + -last;
        } else {
            count = 0;
        }
        while (true) {
            bytes[count] = (byte) value;
            position++;
            int next = count + 1;
            // With last 0 this returns after the first byte, so the tableG read below is never
            // reached for the names requested in this class.
            if (count == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            // For longer names each next byte subtracts the entry at the advanced position from
            // the running value.
            byte delta = table[position];
            count = next;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime and a checked exception passes
        // through undeclared. The method never returns normally; its return type lets callers
        // write "throw sneakyThrow(...)" and end the code path.
        throw (T) thrown;
    }
}
