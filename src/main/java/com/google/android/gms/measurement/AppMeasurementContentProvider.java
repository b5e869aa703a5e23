/*
 * Implements a deprecated ContentProvider whose query, insert, update, delete and getType calls
 * ignore their arguments and return fixed values, advancing two shared modulo-128 counters as they
 * go. attachInfo rejects one fixed authority string after the base class has attached. onCreate
 * runs two phases of reflective checks. Each phase either reuses a cached Object[] from a static
 * field while a stored time is recent, or builds a new one from the application context and this
 * object's identity hash, then compares two of its int[] slots. Only when both phases match and
 * every derived value is produced does onCreate call zzhf.zza and return a boolean computed from
 * the derived seeds. decodeChars and three byte-table decoders supply the names for the reflective
 * lookups, and rethrow lets any checked throwable leave onCreate and decodeChars undeclared.
 */
package com.google.android.gms.measurement;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzhf;

import java.lang.reflect.Method;

import runtime.DecodeState5;
import runtime.ReflectionCache;

/* Deprecated content provider class. Don't use. */
@Deprecated
public class AppMeasurementContentProvider extends ContentProvider {
    /**
     * Shared counters. Every entry point adds a constant to one of them and stores the sum modulo
     * 128 in the other, so each value stays in 0..127 and depends on the order in which the
     * provider's methods were called before.
     */
    private static int stateGz = 0;
    private static int stateHd = 1;
    /**
     * Four char constants read only by decodeChars. keyU and keyY are XORed with a long constant
     * and truncated to char to form the additive term of each half-round. keyZ and keyV are passed
     * as the last argument of the reflective round method.
     */
    private static char keyU = '\u518c';
    private static char keyV = '\uca5c';
    private static char keyZ = '\u795c';
    private static char keyY = '\u4dec';
    /**
     * Counters for decodeChars: counterA is only read and counterB is only written (modulo 128),
     * so counterB always ends as counterA plus the last constant added, reduced modulo 128.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Masked with 7 before use, so only its low three bits matter: 122 & 7 is 2, the seed byte for
     * the decodeStringA call that names the first-phase check method.
     */
    private static final int seedB = 122;
    /**
     * Source tables for decodeStringA, decodeStringD and decodeStringE. Each decoder reads bytes
     * from its table by position and adds or subtracts them from a running value. The tables are
     * static final, so the decoders' null branches never run.
     */
    private static final byte[] encodedA = {};
    private static final byte[] encodedD = {};
    /**
     * Also masked with 7: 113 & 7 is 1, which seeds the decodeStringD call that names the class
     * used to report a second-phase mismatch.
     */
    private static final int seedE = 113;
    private static final int seedH = 7;
    private static final byte[] encodedE = {};

    /**
     * Ignores uri, selection and selectionArgs and deletes nothing. The result is picked by the
     * parity of the counter sum.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int unused = 2 % 2;
        // Example: with stateGz at 0 the sum is 123, so stateHd becomes 123 and the call returns 0
        // because 123 is odd. With stateGz at 1 the sum is 124 and the call returns 1.
        int state = stateGz + 123;
        stateHd = state % 128;
        return state % 2 == 0 ? 1 : 0;
    }

    /**
     * Always returns null whatever the uri. Both counter steps start from the same stateHd, so the
     * second write to stateGz replaces the first.
     */
    @Override
    public String getType(Uri uri) {
        int unused = 2 % 2;
        // Example: stateHd 1 gives 36 and then 14. stateGz ends as 14, and the intermediate 36 is
        // lost.
        int base = stateHd;
        int state = base + 35;
        stateGz = state % 128;
        int parity = state % 2;
        int nextState = base + 13;
        stateGz = nextState % 128;
        int nextParity = nextState % 2;
        return null;
    }

    /**
     * Stores nothing and ignores uri and values.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int unused = 2 % 2;
        // Example: stateGz 0 gives 49, which becomes stateHd. 49 + 5 = 54 goes into stateGz, and
        // since 54 is even the method returns null. An odd second sum ends the call with the
        // NullPointerException that throw null raises.
        int state = stateGz + 49;
        int nextBase = stateHd = state % 128;
        int parity = state % 2;
        int nextState = nextBase + 5;
        stateGz = nextState % 128;
        if (nextState % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Returns no Cursor and ignores all query arguments.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int unused = 2 % 2;
        // Example: stateGz 0 gives 119 for stateHd. 119 + 39 = 158, so stateGz becomes 30. 158 is
        // even, so the call returns null rather than raising the NullPointerException of the odd
        // branch.
        int state = stateGz + 119;
        int nextBase = stateHd = state % 128;
        int parity = state % 2;
        int nextState = nextBase + 39;
        stateGz = nextState % 128;
        if (nextState % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Updates nothing and always reports zero rows changed. Its only effect is the counter step
     * below.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int unused = 2 % 2;
        // Example: stateHd 1 gives 84, which is stored in stateGz unchanged because it is already
        // below 128.
        int state = stateHd + 83;
        stateGz = state % 128;
        int parity = state % 2;
        return 0;
    }

    /**
     * Returns only from the end of the matched second phase. Every other path throws, either a
     * RuntimeException or the unwrapped cause of a failed reflective call.
     */
    @Override
    public boolean onCreate() {
        // This outer try catches every Throwable and passes it to rethrow, so checked exceptions
        // raised by reflection can leave a method that does not declare them.
        try {
            int unused = 2 % 2;
            int state = stateHd + 17;
            stateGz = state % 128;
            int parity = state % 2;
            // Captured before any check runs. It is tested for null only later, just before the
            // second phase, and it is the context given to zzhf.zza.
            Context context = getContext();
            // Holds the throwable from whichever guarded reflective invocation failed. Each break
            // out of the failed block jumps to the unwrapping code after it, so all such failures
            // leave by the same route.
            Throwable failure;
            failed: {
                // These three bytes are set to 3, 0 and 1 just below and reused for every
                // field-name decode in both phases. The argument set (3, 0, 1) names the long
                // field read as a stored time, and (3, 0, -1) names the field holding a cached
                // Object[] result.
                byte seedByte;
                byte startByte;
                byte valueByte;
                // In both phases, slots 0 and 1 of a result hold int[] whose first elements must
                // be equal, and slot 2 holds an int[] seed for the next derivation.
                Object[] firstResult;
                // Exiting this block means firstResult is set, either by transforming the cached
                // array or by a fresh check whose result may have been stored.
                haveFirstResult: {
                    // Breaking out of this block skips the cached path and rebuilds firstResult
                    // from scratch.
                    recompute: {
                        try {
                            char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Each ReflectionCache.loadClass call in this method gets three
                            // numbers computed from platform calls. The code only casts the
                            // returned object to Class and looks up fields or methods on it.
                            Class holderClass = (Class) ReflectionCache.loadClass(classKey,
                                    6 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 325 - Color.green(0));
                            seedByte = (byte) 3;
                            startByte = (byte) (seedByte - 3);
                            valueByte = (byte) (startByte + 1);
                            Object[] fieldName = new Object[1];
                            decodeStringA(seedByte, startByte, valueByte, fieldName);
                            // A stored time of -1 is the sentinel for no cached result. Any other
                            // value is checked for age before the cache is trusted.
                            long storedTime = holderClass.getField((String) fieldName[0]).getLong(null);
                            if (storedTime == -1L) {
                                break recompute;
                            }
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int classNameLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 21;
                            char[] encodedClassName = {};
                            Object[] className = new Object[1];
                            decodeChars(classNameLength, encodedClassName, className);
                            Class<?> clockClass = Class.forName((String) className[0]);
                            int methodNameLength = View.getDefaultSize(0, 0) + 15;
                            char[] encodedMethodName = {};
                            Object[] methodName = new Object[1];
                            decodeChars(methodNameLength, encodedMethodName, methodName);
                            // Reuse holds while storedTime + 1875 is not less than the value from
                            // the reflected method. Example: stored 10000 and current 11875 reuse
                            // the cache (11875 < 11875 is false), while current 11876 forces a
                            // rebuild.
                            if (storedTime + 1875L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null))
                                    .longValue()) {
                                break recompute;
                            }
                        } catch (Exception e) {
                            // Any failure in the age check becomes a RuntimeException with no
                            // message or cause, so the original reason is dropped here.
                            throw new RuntimeException();
                        }
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class holderClass = (Class) ReflectionCache.loadClass((char) ((packedPositionForChild < 0L ? -1
                                : packedPositionForChild == 0L ? 0 : 1) + 1), 5 - TextUtils.getTrimmedLength(""),
                                325 - (ViewConfiguration.getScrollBarSize() >> 8));
                        Object[] fieldName = new Object[1];
                        decodeStringA(seedByte, startByte, (byte) (startByte - 1), fieldName);
                        // The cached array is read as a plain Object and is passed to the
                        // transform untyped.
                        Object cached = holderClass.getField((String) fieldName[0]).get(null);
                        try {
                            // Arguments for the key method: the fixed int -1398631027 and 0. The
                            // same constant is the last check argument in the rebuild path, which
                            // ties the cached and fresh results to one key.
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            keyArgs[0] = -1398631027;
                            // ReflectionCache.cache is keyed by int ids. On a miss the Method is
                            // resolved once and stored, so later lookups in this phase and in
                            // later onCreate calls skip class loading and name decoding.
                            Object keyMethod = ReflectionCache.cache.get(2063630291);
                            if (keyMethod == null) {
                                char keyClassKey = (char) (MotionEvent.axisFromString("") + 421);
                                int keyClassLength = TextUtils.getOffsetAfter("", 0) + 5;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class keyClass = (Class) ReflectionCache.loadClass(keyClassKey, keyClassLength,
                                        30 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte methodSeed = (byte) 0;
                                byte methodStart = (byte) (methodSeed + 1);
                                Object[] methodName = new Object[1];
                                decodeStringA(methodSeed, methodStart, (byte) (methodStart + 2), methodName);
                                keyMethod = keyClass.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.cache.put(2063630291, keyMethod);
                            }
                            // The key method turns the constant into an int key. The transform
                            // then combines the cached array with that key and returns a new
                            // Object[].
                            int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            Object[] transformArgs = new Object[2];
                            transformArgs[1] = key;
                            transformArgs[0] = cached;
                            Object transformMethod = ReflectionCache.cache.get(2089142464);
                            if (transformMethod == null) {
                                transformMethod = ((Class) ReflectionCache.loadClass(
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5,
                                        500 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.cache.put(2089142464, transformMethod);
                            }
                            firstResult = (Object[]) ((Method) transformMethod).invoke(null, transformArgs);
                            // Skips the rebuild path, because the transformed cached array already
                            // serves as firstResult.
                            break haveFirstResult;
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    // Rebuild path: it resolves a class and one of its static no-argument methods
                    // by decoded name and takes the returned Context.
                    int classNameLength = 26 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    char[] encodedClassName = {};
                    Object[] className = new Object[1];
                    decodeChars(classNameLength, encodedClassName, className);
                    Class<?> appClass = Class.forName((String) className[0]);
                    int methodNameLength = 18 - View.resolveSizeAndState(0, 0, 0);
                    char[] encodedMethodName = {};
                    Object[] methodName = new Object[1];
                    decodeChars(methodNameLength, encodedMethodName, methodName);
                    // Passing null as the argument array to invoke calls the method with no
                    // arguments, which matches the zero-parameter lookup above.
                    Context appContext = (Context) appClass.getMethod((String) methodName[0]).invoke(null, null);
                    // A null context is kept as null. It is still passed to the check, but then
                    // nothing is stored, so the next onCreate rebuilds again.
                    if (appContext != null) {
                        appContext = appContext.getApplicationContext();
                    }
                    int hashClassLength = 16 - Color.blue(0);
                    char[] encodedHashClass = {};
                    Object[] hashClassName = new Object[1];
                    decodeChars(hashClassLength, encodedHashClass, hashClassName);
                    Class<?> hashClass = Class.forName((String) hashClassName[0]);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int hashMethodLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15;
                    char[] encodedHashMethod = {};
                    Object[] hashMethodName = new Object[1];
                    decodeChars(hashMethodLength, encodedHashMethod, hashMethodName);
                    // The identity value comes from a static one-argument method, resolved by
                    // decoded name, applied to this provider instance.
                    int identity = ((Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, this))
                            .intValue();
                    try {
                        // The check takes the application context, the identity value and the key
                        // constant in that order, matching the Context, int, int parameters
                        // resolved below.
                        Object[] checkArgs = new Object[3];
                        checkArgs[2] = -1398631027;
                        checkArgs[1] = identity;
                        checkArgs[0] = appContext;
                        Object checkMethod = ReflectionCache.cache.get(-409293866);
                        if (checkMethod == null) {
                            Class checkClass = (Class) ReflectionCache.loadClass((char) Color.red(0),
                                    5 - TextUtils.indexOf("", "", 0, 0),
                                    325 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            // seedB & 7 is 2 and methodStart equals it, so the decodeStringA call
                            // runs with start 2 and gives a one-byte name (3 - 2).
                            byte methodSeed = (byte) (seedB & 7);
                            byte methodStart = (byte) methodSeed;
                            Object[] checkMethodName = new Object[1];
                            decodeStringA(methodSeed, methodStart, (byte) (methodStart - 1), checkMethodName);
                            checkMethod = checkClass.getMethod((String) checkMethodName[0], Context.class, int.class,
                                    int.class);
                            ReflectionCache.cache.put(-409293866, checkMethod);
                        }
                        // The fresh check result replaces firstResult directly. The rest of this
                        // path runs only to cache it.
                        firstResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The result is cached only with a non-null application context. The time is
                    // written after the array, so a later age check never pairs a fresh time with
                    // a stale array.
                    if (appContext != null) {
                        // A counter step whose parity value is computed but never used.
                        int step = stateHd + 85;
                        stateGz = step % 128;
                        int stepParity = step % 2;
                        Class holderClass = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5,
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 325);
                        Object[] resultField = new Object[1];
                        decodeStringA(seedByte, startByte, (byte) (startByte - 1), resultField);
                        // Written with the same field-name arguments as the read of the cached
                        // array above, so the next reuse check finds this result.
                        holderClass.getField((String) resultField[0]).set(null, firstResult);
                        long now;
                        try {
                            int clockClassLength = 22 - KeyEvent.normalizeMetaState(0);
                            char[] encodedClockClass = {};
                            Object[] clockClassName = new Object[1];
                            decodeChars(clockClassLength, encodedClockClass, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int clockMethodLength = 16
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            char[] encodedClockMethod = {};
                            Object[] clockMethodName = new Object[1];
                            decodeChars(clockMethodLength, encodedClockMethod, clockMethodName);
                            // Same reflective time source as the age check, so the stored time and
                            // later comparisons use one clock.
                            now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            // A failure while reading the time discards the exception and throws a
                            // bare RuntimeException, as in the age check.
                            throw new RuntimeException();
                        }
                        Long boxedNow = now;
                        char timeClassKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int timeClassLength = 5 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class timeHolder = (Class) ReflectionCache.loadClass(timeClassKey, timeClassLength,
                                326 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        Object[] timeField = new Object[1];
                        decodeStringA(seedByte, startByte, valueByte, timeField);
                        // Setting a boxed Long into the long field unboxes it through reflection.
                        // This replaces the -1 sentinel, which enables reuse next time.
                        timeHolder.getField((String) timeField[0]).set(null, boxedNow);
                    }
                }
                // Slot 1 is the expected value and slot 0 the actual one. A mismatch stops
                // onCreate with a RuntimeException whose message is the actual value in decimal.
                int expected = ((int[]) firstResult[1])[0];
                int actual = ((int[]) firstResult[0])[0];
                if (actual != expected) {
                    throw new RuntimeException(String.valueOf(actual));
                }
                // Slot 2 seeds a second key and transform round. Its result, firstDerived, is
                // needed only for its slot 2 in the final boolean.
                int firstSeed = ((int[]) firstResult[2])[0];
                Object[] firstDerived;
                try {
                    Object[] keyArgs = new Object[2];
                    keyArgs[1] = 0;
                    keyArgs[0] = firstSeed;
                    // Uses the same cache ids as the first key and transform lookups, so a Method
                    // resolved there is reused here.
                    Object keyMethod = ReflectionCache.cache.get(2063630291);
                    if (keyMethod == null) {
                        Class keyClass = (Class) ReflectionCache.loadClass((char) (420 - View.resolveSizeAndState(0, 0, 0)),
                                TextUtils.lastIndexOf("", '0', 0) + 6, View.combineMeasuredStates(0, 0) + 30);
                        byte methodSeed = (byte) 0;
                        byte methodStart = (byte) (methodSeed + 1);
                        Object[] methodName = new Object[1];
                        decodeStringA(methodSeed, methodStart, (byte) (methodStart + 2), methodName);
                        keyMethod = keyClass.getMethod((String) methodName[0], int.class, int.class);
                        ReflectionCache.cache.put(2063630291, keyMethod);
                    }
                    int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    Object[] transformArgs = new Object[2];
                    transformArgs[1] = key;
                    // The transform is applied to the whole firstResult array, not to the cached
                    // one, with a key derived from its own seed.
                    transformArgs[0] = firstResult;
                    Object transformMethod = ReflectionCache.cache.get(2089142464);
                    if (transformMethod == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        transformMethod = ((Class) ReflectionCache.loadClass((char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5,
                                499 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("", Object[].class, int.class);
                        ReflectionCache.cache.put(2089142464, transformMethod);
                    }
                    firstDerived = (Object[]) ((Method) transformMethod).invoke(null, transformArgs);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                // Stops with Preconditions' NullPointerException if getContext() returned null,
                // before the second phase builds or reads anything.
                Preconditions.checkNotNull(context);
                // Exceptions while reading the stored time, or the current time in the second
                // phase, break out of this block to the bare RuntimeException at its end, and the
                // exception itself is not rethrown.
                lookupFailed: {
                    long storedTime;
                    Exception lookupError;
                    try {
                        Class holderClass = (Class) ReflectionCache.loadClass((char) Color.blue(0),
                                5 - (ViewConfiguration.getTouchSlop() >> 8),
                                ExpandableListView.getPackedPositionGroup(0L) + 35);
                        Object[] timeField = new Object[1];
                        decodeStringA(seedByte, startByte, valueByte, timeField);
                        // Read with the time-field arguments used in the first phase, so a time
                        // stored there can make this phase reuse its cache right away.
                        storedTime = holderClass.getField((String) timeField[0]).getLong(null);
                    } catch (Exception e) {
                        lookupError = e;
                        break lookupFailed;
                    }
                    Object[] secondResult;
                    haveSecondResult: {
                        // The second phase mirrors the first, with its own key constant 594540780,
                        // its own cache ids (1867116786 and -1757313604) and a longer window of
                        // 1889.
                        if (storedTime != -1L) {
                            int step = stateGz + 39;
                            stateHd = step % 128;
                            int stepParity = step % 2;
                            // Example: stored 5000 and current 6889 keep the cache (6889 >= 6889),
                            // while current 6890 falls through to a fresh check.
                            long deadline = storedTime + 1889L;
                            long now;
                            try {
                                int clockClassLength = 22 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                char[] encodedClockClass = {};
                                Object[] clockClassName = new Object[1];
                                decodeChars(clockClassLength, encodedClockClass, clockClassName);
                                Class<?> clockClass = Class.forName((String) clockClassName[0]);
                                int clockMethodLength = 15 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                char[] encodedClockMethod = {};
                                Object[] clockMethodName = new Object[1];
                                decodeChars(clockMethodLength, encodedClockMethod, clockMethodName);
                                now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null))
                                        .longValue();
                            } catch (Exception e) {
                                lookupError = e;
                                break lookupFailed;
                            }
                            if (deadline >= now) {
                                char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                int classLength = Color.green(0) + 5;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class holderClass = (Class) ReflectionCache.loadClass(classKey, classLength,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 34);
                                Object[] resultField = new Object[1];
                                decodeStringA(seedByte, startByte, (byte) (startByte - 1), resultField);
                                // Reads the cached array with the same arguments the first phase
                                // used when storing it, then transforms it with this phase's key.
                                Object cached = holderClass.getField((String) resultField[0]).get(null);
                                try {
                                    Object[] keyArgs = new Object[2];
                                    keyArgs[1] = 0;
                                    keyArgs[0] = 594540780;
                                    Object keyMethod = ReflectionCache.cache.get(1867116786);
                                    if (keyMethod == null) {
                                        char keyClassKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                        int keyClassLength = 5 - View.resolveSizeAndState(0, 0, 0);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Class keyClass = (Class) ReflectionCache.loadClass(keyClassKey, keyClassLength,
                                                36 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1));
                                        byte methodSeed = (byte) 0;
                                        byte methodStart = (byte) (methodSeed + 1);
                                        Object[] methodName = new Object[1];
                                        decodeStringA(methodSeed, methodStart, (byte) (methodStart + 2), methodName);
                                        keyMethod = keyClass.getMethod((String) methodName[0], int.class, int.class);
                                        ReflectionCache.cache.put(1867116786, keyMethod);
                                    }
                                    int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                    Object[] transformArgs = new Object[2];
                                    transformArgs[1] = key;
                                    transformArgs[0] = cached;
                                    Object transformMethod = ReflectionCache.cache.get(-1757313604);
                                    if (transformMethod == null) {
                                        char transformClassKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                                                + 62958);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        transformMethod = ((Class) ReflectionCache.loadClass(transformClassKey,
                                                6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 470))
                                                .getMethod("", Object[].class, int.class);
                                        ReflectionCache.cache.put(-1757313604, transformMethod);
                                    }
                                    secondResult = (Object[]) ((Method) transformMethod).invoke(null, transformArgs);
                                    // Leaves the rebuild code with secondResult taken from the
                                    // cache.
                                    break haveSecondResult;
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                            }
                        }
                        // Rebuild path for the second phase: like the first, it gets the
                        // application context and identity, and also decodes two names for a
                        // String[] argument.
                        float minVolume = AudioTrack.getMinVolume();
                        int classNameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 26;
                        char[] encodedClassName = {};
                        Object[] className = new Object[1];
                        decodeChars(classNameLength, encodedClassName, className);
                        Class<?> appClass = Class.forName((String) className[0]);
                        int methodNameLength = ImageFormat.getBitsPerPixel(0) + 19;
                        char[] encodedMethodName = {};
                        Object[] methodName = new Object[1];
                        decodeChars(methodNameLength, encodedMethodName, methodName);
                        Context appContext = (Context) appClass.getMethod((String) methodName[0]).invoke(null, null);
                        if (appContext != null) {
                            appContext = appContext.getApplicationContext();
                        }
                        int hashClassLength = ExpandableListView.getPackedPositionGroup(0L) + 16;
                        char[] encodedHashClass = {};
                        Object[] hashClassName = new Object[1];
                        decodeChars(hashClassLength, encodedHashClass, hashClassName);
                        Class<?> hashClass = Class.forName((String) hashClassName[0]);
                        int hashMethodLength = 16 - TextUtils.indexOf("", "", 0);
                        char[] encodedHashMethod = {};
                        Object[] hashMethodName = new Object[1];
                        decodeChars(hashMethodLength, encodedHashMethod, hashMethodName);
                        int identity = ((Integer) hashClass.getMethod((String) hashMethodName[0], Object.class)
                                .invoke(null, this)).intValue();
                        int firstNameLength = 63 - (byte) KeyEvent.getModifierMetaStateMask();
                        char[] encodedFirstName = {};
                        // Exactly two names, decoded separately, form the String[] parameter of
                        // the five-argument check.
                        String[] names = new String[2];
                        Object[] firstName = new Object[1];
                        decodeChars(firstNameLength, encodedFirstName, firstName);
                        names[0] = (String) firstName[0];
                        int secondNameLength = 64 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char[] encodedSecondName = {};
                        Object[] secondName = new Object[1];
                        decodeChars(secondNameLength, encodedSecondName, secondName);
                        names[1] = (String) secondName[0];
                        try {
                            // Argument order is context, names, identity, the fixed 1 and the
                            // phase key constant, matching the Context, String[], int, int, int
                            // signature looked up below.
                            Object[] checkArgs = new Object[5];
                            checkArgs[4] = 594540780;
                            checkArgs[3] = 1;
                            checkArgs[2] = identity;
                            checkArgs[1] = names;
                            checkArgs[0] = appContext;
                            Object checkMethod = ReflectionCache.cache.get(698878527);
                            if (checkMethod == null) {
                                Class checkClass = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", "", 0, 0),
                                        5 - View.getDefaultSize(0, 0),
                                        35 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                // Seed 1 and start 2 give a one-byte method name (3 - 2), decoded
                                // from positions different from the first phase's check name.
                                byte methodSeed = (byte) 1;
                                byte methodStart = (byte) (methodSeed + 1);
                                Object[] checkMethodName = new Object[1];
                                decodeStringA(methodSeed, methodStart, (byte) (methodStart - 1), checkMethodName);
                                checkMethod = checkClass.getMethod((String) checkMethodName[0], Context.class,
                                        String[].class, int.class, int.class, int.class);
                                ReflectionCache.cache.put(698878527, checkMethod);
                            }
                            secondResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        int pendingExpected = ((int[]) secondResult[1])[0];
                        int pendingActual = ((int[]) secondResult[0])[0];
                        // As in the first phase, only a non-null application context leads to
                        // caching. The array is stored before its time.
                        if (appContext != null) {
                            char holderKey = (char) (android.os.Process.myPid() >> 22);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class holderClass = (Class) ReflectionCache.loadClass(holderKey,
                                    6 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 35);
                            Object[] resultField = new Object[1];
                            decodeStringA(seedByte, startByte, (byte) (startByte - 1), resultField);
                            // Stored under the same field-name arguments read at the second-phase
                            // age check, so a rebuilt result serves later calls within the window.
                            holderClass.getField((String) resultField[0]).set(null, secondResult);
                            long now;
                            try {
                                int clockClassLength = Color.green(0) + 22;
                                char[] encodedClockClass = {};
                                Object[] clockClassName = new Object[1];
                                decodeChars(clockClassLength, encodedClockClass, clockClassName);
                                Class<?> clockClass = Class.forName((String) clockClassName[0]);
                                int clockMethodLength = 15 - ExpandableListView.getPackedPositionType(0L);
                                char[] encodedClockMethod = {};
                                Object[] clockMethodName = new Object[1];
                                decodeChars(clockMethodLength, encodedClockMethod, clockMethodName);
                                now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null))
                                        .longValue();
                            } catch (Exception e) {
                                throw new RuntimeException();
                            }
                            Long boxedNow = now;
                            Class timeHolder = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0, 0),
                                    5 - Gravity.getAbsoluteGravity(0, 0),
                                    35 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            Object[] timeField = new Object[1];
                            decodeStringA(seedByte, startByte, valueByte, timeField);
                            timeHolder.getField((String) timeField[0]).set(null, boxedNow);
                        }
                    }
                    // The comparison is made on the final secondResult, whether it came from the
                    // cache or from a fresh check.
                    int secondExpected = ((int[]) secondResult[1])[0];
                    int secondActual = ((int[]) secondResult[0])[0];
                    if (secondActual == secondExpected) {
                        // On a match, two chained rounds follow: secondResult's seed produces
                        // secondDerived, and secondDerived's seed produces thirdDerived, each
                        // through the second-phase key and transform.
                        int secondSeed = ((int[]) secondResult[2])[0];
                        Object[] secondDerived;
                        try {
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            keyArgs[0] = secondSeed;
                            Object keyMethod = ReflectionCache.cache.get(1867116786);
                            if (keyMethod == null) {
                                char keyClassKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                int keyClassLength = 4 - TextUtils.lastIndexOf("", '0');
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class keyClass = (Class) ReflectionCache.loadClass(keyClassKey, keyClassLength,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 34);
                                byte methodSeed = (byte) 0;
                                byte methodStart = (byte) (methodSeed + 1);
                                Object[] methodName = new Object[1];
                                decodeStringA(methodSeed, methodStart, (byte) (methodStart + 2), methodName);
                                keyMethod = keyClass.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.cache.put(1867116786, keyMethod);
                            }
                            int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            Object[] transformArgs = new Object[2];
                            transformArgs[1] = key;
                            transformArgs[0] = secondResult;
                            Object transformMethod = ReflectionCache.cache.get(-1757313604);
                            if (transformMethod == null) {
                                transformMethod = ((Class) ReflectionCache.loadClass(
                                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 62958),
                                        5 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        469 - ImageFormat.getBitsPerPixel(0))).getMethod("", Object[].class, int.class);
                                ReflectionCache.cache.put(-1757313604, transformMethod);
                            }
                            secondDerived = (Object[]) ((Method) transformMethod).invoke(null, transformArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // The seed comes from secondDerived itself, so the third round depends on
                        // the output of the second.
                        int thirdSeed = ((int[]) secondDerived[2])[0];
                        Object[] thirdDerived;
                        try {
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            keyArgs[0] = thirdSeed;
                            Object keyMethod = ReflectionCache.cache.get(1867116786);
                            if (keyMethod == null) {
                                char keyClassKey = (char) TextUtils.getCapsMode("", 0, 0);
                                int keyClassLength = TextUtils.indexOf("", '0') + 6;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class keyClass = (Class) ReflectionCache.loadClass(keyClassKey, keyClassLength,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 34);
                                byte methodSeed = (byte) 0;
                                byte methodStart = (byte) (methodSeed + 1);
                                Object[] methodName = new Object[1];
                                decodeStringA(methodSeed, methodStart, (byte) (methodStart + 2), methodName);
                                keyMethod = keyClass.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.cache.put(1867116786, keyMethod);
                            }
                            int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            Object[] transformArgs = new Object[2];
                            transformArgs[1] = key;
                            transformArgs[0] = secondDerived;
                            Object transformMethod = ReflectionCache.cache.get(-1757313604);
                            if (transformMethod == null) {
                                transformMethod = ((Class) ReflectionCache.loadClass(
                                        (char) (-16714258 - Color.rgb(0, 0, 0)), Color.alpha(0) + 5,
                                        Drawable.resolveOpacity(0, 0) + 470)).getMethod("", Object[].class, int.class);
                                ReflectionCache.cache.put(-1757313604, transformMethod);
                            }
                            thirdDerived = (Object[]) ((Method) transformMethod).invoke(null, transformArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // A counter step whose parity value is unused, made just before the single
                        // call below.
                        int step = stateHd + 83;
                        stateGz = step % 128;
                        int stepParity = step % 2;
                        // zzhf.zza is reached only here, after both phases matched and all three
                        // derivations returned without error.
                        zzhf.zza(context, null, null);
                        // The left value mixes firstDerived's seed using wrapping int arithmetic.
                        // (a ^ b) + ((a & b) << 1) and ((a | b) << 1) - (a ^ b) both equal a + b.
                        // For example, 5 and 3 give 6 + 2 = 8. So leftSum is leftSquare +
                        // leftProduct, and leftMixed is leftSum + leftTerm + 812396337.
                        int leftValue = ((int[]) firstDerived[2])[0];
                        int leftSquare = leftValue * leftValue;
                        int leftProduct = -(665608844 * leftValue);
                        int leftSum = (leftSquare ^ leftProduct) + ((leftSquare & leftProduct) << 1);
                        int leftTerm = -(leftValue * -1223002494);
                        int leftMixed = ((leftSum | leftTerm) << 1) - (leftTerm ^ leftSum) - -812396337;
                        int leftHigh = ((leftMixed >> 27) - 63) / 32;
                        int leftMid = ((leftMixed >> 18) - 32767) / 16384;
                        // Since ~x equals -x - 1 and (h ^ 1) + ((h & 1) << 1) equals h + 1, this
                        // is the negation of (leftMixed + leftHigh + 1) XOR (leftMid + 1). The
                        // binary minus binds tighter than ^.
                        int leftFolded = -(leftMixed - ~((leftHigh ^ 1) + ((leftHigh & 1) << 1)) - 1
                                ^ (leftMid ^ 1) + ((leftMid & 1) << 1));
                        // (f & 7) + (f | 7) equals f + 7. In the divisor, ((t | 1) << 1) - (t ^ 1)
                        // is t + 1, so the mask applied to leftAdjusted is -(leftTop + 2).
                        int leftAdjusted = (leftFolded & 7) + (leftFolded | 7);
                        int leftTop = ((leftAdjusted >> 28) - 31) / 16;
                        int leftTopPlusOne = (leftTop ^ 1) + ((leftTop & 1) << 1);
                        int leftQuotient = 5880
                                / ((-(((leftTopPlusOne | 1) << 1) - (leftTopPlusOne ^ 1)) & leftAdjusted) * 56);
                        // The right value is built from thirdDerived's seed in the same way.
                        // rightPartial is r*r - 1442469265*r, and rightMixed adds rightTerm to it.
                        int rightValue = ((int[]) thirdDerived[2])[0];
                        int rightPartial = rightValue * rightValue - ~-(1442469265 * rightValue) - 1;
                        int rightTerm = -(rightValue * 820679829);
                        int rightMixed = ((rightPartial | rightTerm) << 1) - (rightTerm ^ rightPartial);
                        // (x & c) + (c | x) equals x + c, so rightSum is rightMixed plus
                        // 0x6c765f69, with overflow wrapping.
                        int rightSum = (rightMixed & 0x6c765f69) + (0x6c765f69 | rightMixed);
                        int rightHigh = rightSum >> 20;
                        // 0xffffe001 is -8191, so this is (rightHigh - 8191) / 4096 + 1 under
                        // Java's truncating division.
                        int rightHighAdjusted = (((rightHigh | 0xffffe001) << 1) - (rightHigh ^ 0xffffe001)) / 4096 + 1;
                        int rightTop = rightSum >> 24;
                        // ~0x1fe equals 0xfffffe01, so the right-hand operand of the XOR is
                        // (rightTop - 511) / 256 + 1 before the whole XOR is negated.
                        int rightFolded = -((rightSum ^ rightHighAdjusted) + ((rightHighAdjusted & rightSum) << 1)
                                ^ ((rightTop ^ 0xfffffe01) + ((rightTop & ~0x1fe) << 1)) / 256 + 1);
                        // (f & 3) + (f | 3) is f + 3. rightTopAdjusted then works out to
                        // (rightTopBits - 31) / 16, because 0xffffffe1 is -31.
                        int rightAdjusted = (rightFolded & 3) + (rightFolded | 3);
                        int rightTopBits = rightAdjusted >> 28;
                        int rightTopAdjusted = (((rightTopBits | 0xffffffe1) << 1) - (rightTopBits ^ 0xffffffe1)) / 16;
                        // The result is the lowest bit of leftQuotient + (-48735 / divisor), with
                        // the divisor built from rightAdjusted masked by -(rightTopAdjusted + 2)
                        // and multiplied by 1083.
                        return (leftQuotient + -48735
                                / ((-((rightTopAdjusted & 1) + (rightTopAdjusted | 1) + 1) & rightAdjusted) * 1083)
                                & 1) != 0;
                    }
                    // Mismatch path: it folds the two unequal ints into a long with a fixed
                    // constant and passes it, with a second long, to a static method found through
                    // decodeStringD names.
                    long report = secondExpected ^ secondActual ^ 0x5322db2000000000L;
                    byte reportSeed;
                    try {
                        Object[] reportArgs = new Object[2];
                        reportArgs[1] = 1394793312L;
                        reportArgs[0] = report;
                        // seedE & 7 is 1, so the class-name decode runs with seed 1, length 1 and
                        // offset 0, which gives six bytes (1 * 5 + 1).
                        byte reportClassSeed = (byte) (seedE & 7);
                        byte reportClassLength = (byte) reportClassSeed;
                        Object[] reportClassName = new Object[1];
                        decodeStringD(reportClassSeed, reportClassLength, (byte) (reportClassLength - 1), reportClassName);
                        Class<?> reportClass = Class.forName((String) reportClassName[0]);
                        reportSeed = (byte) 0;
                        byte reportMethodLength = (byte) reportSeed;
                        Object[] reportMethodName = new Object[1];
                        decodeStringD(reportSeed, reportMethodLength, (byte) reportMethodLength, reportMethodName);
                        reportClass.getMethod((String) reportMethodName[0], long.class, long.class).invoke(null, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The transform is still run on secondResult with a key from its seed, but its
                    // return value is dropped, and the method then throws a RuntimeException
                    // carrying the actual value.
                    int pendingSeed = ((int[]) secondResult[2])[0];
                    try {
                        Object[] keyArgs = new Object[2];
                        keyArgs[1] = 0;
                        keyArgs[0] = pendingSeed;
                        Object keyMethod = ReflectionCache.cache.get(1867116786);
                        if (keyMethod == null) {
                            char keyClassKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            int keyClassLength = 5 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class keyClass = (Class) ReflectionCache.loadClass(keyClassKey, keyClassLength,
                                    36 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            // Reuses reportSeed, which is 0, as the seed, so this decode gets the
                            // same arguments (0, 1, 3) as the other key-method name lookups.
                            byte methodStart = (byte) (reportSeed + 1);
                            Object[] methodName = new Object[1];
                            decodeStringA(reportSeed, methodStart, (byte) (methodStart + 2), methodName);
                            keyMethod = keyClass.getMethod((String) methodName[0], int.class, int.class);
                            ReflectionCache.cache.put(1867116786, keyMethod);
                        }
                        int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        Object[] transformArgs = new Object[2];
                        transformArgs[1] = key;
                        transformArgs[0] = secondResult;
                        Object transformMethod = ReflectionCache.cache.get(-1757313604);
                        if (transformMethod == null) {
                            transformMethod = ((Class) ReflectionCache.loadClass(
                                    (char) (62957 - ExpandableListView.getPackedPositionChild(0L)),
                                    5 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    469 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", Object[].class, int.class);
                            ReflectionCache.cache.put(-1757313604, transformMethod);
                        }
                        ((Method) transformMethod).invoke(null, transformArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    throw new RuntimeException(String.valueOf(secondActual));
                }
                // Reached only when a second-phase time lookup fails. It throws a RuntimeException
                // with no message or cause.
                throw new RuntimeException();
            }
            // A reflective invoke wraps an exception from its target in an
            // InvocationTargetException. Throwing the cause when present surfaces the target's own
            // exception, and any other Throwable is thrown as caught.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The base class attaches first, so the provider is already bound to its context and info when
     * the authority check runs.
     */
    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        int unused = 2 % 2;
        int state = stateGz + 1;
        stateHd = state % 128;
        int parity = state % 2;
        super.attachInfo(context, info);
        // Calling equals on the literal makes a null authority simply fail the test instead of
        // throwing. Only an exact match is rejected.
        if ("com.google.android.gms.measurement.google_measurement_service".equals(info.authority)) {
            throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.");
        }
        // Example: stateGz 0 makes stateHd 1, then 1 + 125 = 126 is even, so the method returns
        // normally. An odd sum ends it with the NullPointerException from throw null.
        int nextState = stateHd + 125;
        stateGz = nextState % 128;
        if (nextState % 2 != 0) {
            throw null;
        }
    }

    // Decrypts the given char blocks in pairs and returns the first length chars as a string in out[0].
    private static void decodeChars(int length, char[] encoded, Object[] out) {
        // Wrapped like onCreate so the Throwables rethrown from failed invokes can leave this
        // undeclared method.
        try {
            int unused = 2 % 2;
            // The index lives in this DecodeState5 object, not in a local. The loop never changes
            // it directly: only the reflective advance call after each block can move it, so loop
            // progress depends on that call.
            DecodeState5 decodeState = new DecodeState5();
            char[] decoded = new char[encoded.length];
            decodeState.index = 0;
            char[] block = new char[2];
            int step = counterA + 125;
            counterB = step % 128;
            int parity = step % 2;
            while (decodeState.index < encoded.length) {
                block[0] = encoded[decodeState.index];
                // Reads two chars per block, so encoded must have even length. An odd length makes
                // this read run past the array's end.
                block[1] = encoded[decodeState.index + 1];
                // The running sum starts at 58224 and drops by 40503 in each of 16 rounds: 40503 *
                // 16 = 648048, so it ends at -589824. The int arithmetic does not overflow over
                // this range.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    roundFailed: {
                        if (round < 16) {
                            int roundStep = counterA + 59;
                            counterB = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = block[1];
                            char left = block[0];
                            // + binds tighter than ^, so this is (left + sum) XOR ((left << 4) +
                            // k), where k is keyU XORed with the long constant and cut to 16 bits.
                            int leftMixed = left + sum ^ (left << 4) + (char) (int) (keyU ^ 0x8df8206213ac855eL);
                            int leftShifted = left >>> 5;
                            char firstKey = AppMeasurementContentProvider.keyZ;
                            char newRight;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) firstKey;
                                roundArgs[2] = leftShifted;
                                roundArgs[1] = leftMixed;
                                roundArgs[0] = (int) right;
                                Object roundMethod = ReflectionCache.cache.get(-342708126);
                                if (roundMethod == null) {
                                    roundMethod = ((Class) ReflectionCache.loadClass(
                                            (char) (MotionEvent.axisFromString("") + 51989),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 5,
                                            460 - View.combineMeasuredStates(0, 0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-342708126, roundMethod);
                                }
                                // The round method returns a Character, which is unboxed into the
                                // new right half of the block.
                                newRight = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break roundFailed;
                            }
                            block[1] = newRight;
                            char oldLeft = block[0];
                            // Uses the right half already updated in this round, so the two
                            // half-updates must run in this order. Swapping them would change
                            // every decoded char.
                            int rightMixed = newRight + sum ^ (newRight << 4) + (char) (int) (keyY ^ 0x8df8206213ac855eL);
                            int rightShifted = newRight >>> 5;
                            char secondKey = AppMeasurementContentProvider.keyV;
                            char newLeft;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) secondKey;
                                roundArgs[2] = rightShifted;
                                roundArgs[1] = rightMixed;
                                roundArgs[0] = (int) oldLeft;
                                Object roundMethod = ReflectionCache.cache.get(-342708126);
                                if (roundMethod == null) {
                                    roundMethod = ((Class) ReflectionCache.loadClass(
                                            (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 51988),
                                            KeyEvent.keyCodeFromString("") + 5,
                                            459 - android.os.Process.getGidForName("")))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-342708126, roundMethod);
                                }
                                newLeft = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break roundFailed;
                            }
                            block[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After all 16 rounds the block is written back at the same two positions,
                        // so decoded keeps the layout of encoded.
                        decoded[decodeState.index] = block[0];
                        decoded[decodeState.index + 1] = block[1];
                        try {
                            Object[] advanceArgs = {decodeState, decodeState};
                            Object advanceMethod = ReflectionCache.cache.get(-81378644);
                            if (advanceMethod == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                char classKey = (char) ((packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1) + 4033);
                                int classLength = 5 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class advanceClass = (Class) ReflectionCache.loadClass(classKey, classLength,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 359);
                                byte nameSeed = (byte) 0;
                                byte nameStart = (byte) nameSeed;
                                Object[] methodName = new Object[1];
                                // Arguments (0, 0, 0) make decodeStringE's size 1, so it stores
                                // one byte and returns before reading encodedE.
                                decodeStringE(nameSeed, nameStart, (byte) nameStart, methodName);
                                advanceMethod = advanceClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.cache.put(-81378644, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                            // Breaking out of while(true) is the only exit on success. A throwable
                            // from the advance call falls through to the unwrapping below.
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars are kept, so length must not exceed encoded.length. The
            // rest of the decoded buffer is dropped.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a byte string of 3 - start bytes. The first byte comes from length alone, and each
     * later byte adds the next table byte minus 12 to the previous one. Byte arithmetic wraps when
     * cast.
     */
    private static void decodeStringA(byte length, int start, short value, Object[] arr) {
        int current = length * 2 + 99;
        // position is increased before each step, so the first table byte read is at value + 5.
        // For example, value -1 reads positions 4 and 5, and value 1 reads 6 and 7.
        int position = value + 4;
        byte[] source = encodedA;
        byte[] result = new byte[3 - start];
        int last = 2 - start;
        int index;
        if (source == null) {
            index = 0;
            current = current + last - 12;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) current;
            if (index == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to a
                // char from 0 to 255 without any charset, so only single-byte values can come out.
                arr[0] = new String(result, 0);
                return;
            }
            index++;
            current = current + source[position] - 12;
        }
    }

    /**
     * Produces length * 5 + 1 bytes. Each step after the first subtracts the table byte at the
     * current position, plus 5, from the running value, then moves one position on.
     */
    private static void decodeStringD(int seed, short length, short offset, Object[] result) {
        int current = seed * 14 + 97;
        // Table reading starts at offset * 3 + 4, so offset 0 reads from position 4 onward.
        int position = offset * 3 + 4;
        byte[] source = encodedD;
        int last = length * 5;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            current = last + -current - 5;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) current;
            if (index == last) {
                // The bytes become chars through the hibyte-0 String constructor, as in
                // decodeStringA.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            current = current + -source[position] - 5;
            position++;
        }
    }

    /**
     * Result size is 1 - endByte * 3, so only endByte values of 0 or below give a positive size.
     * Each later byte subtracts the next table byte from the running value.
     */
    private static void decodeStringE(short start, int endByte, int length, Object[] arr) {
        int size = 1 - endByte * 3;
        int current = 100 - length * 4;
        byte[] bytes = encodedE;
        // position is increased before the first read, so table reading starts at 4 - start * 2.
        int position = 3 - start * 2;
        byte[] result = new byte[size];
        int index;
        if (bytes == null) {
            current += -size;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            result[index] = (byte) current;
            if (next == size) {
                arr[0] = new String(result, 0);
                return;
            }
            current += -bytes[position];
            index = next;
        }
    }

    // Lets a checked exception pass through methods that do not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. T is
        // inferred as RuntimeException at call sites written as throw rethrow(x), which also tells
        // the compiler that the enclosing block ends there.
        throw (T) thrown;
    }

}
