/*
 * Handles each incoming broadcast by running two reflective check stages before the intent reaches
 * a zzgn helper. Each stage either reuses an Object[] result cached in a static field of a loaded
 * class, as long as that class's stored stamp plus a fixed window is not behind the current clock
 * reading, or calls a check method afresh and then stores the result and a new stamp. In each
 * result, the first ints of slots 0 and 1 must be equal, and the int in slot 2 goes through a key
 * method and an unpack method. Only when the second stage matches is the intent passed on; on a
 * mismatch, the two values are combined and sent to a report method. All class, method and field
 * names come from decodeCharPairs, decodeNameA, decodeNameD and decodeNameE, and resolved methods
 * are kept in ReflectionCache.methodCache under fixed int keys.
 */
package com.google.android.gms.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.measurement.internal.zzgn;

import java.lang.reflect.Method;

import support.WakefulReceiverBase;
import support.DecodeState5;
import support.ReflectionCache;

public final class AppMeasurementReceiver extends WakefulReceiverBase implements zzgn.zza {
    /**
     * xorKeyA to xorKeyD are the round constants read by decodeCharPairs: A and D are added to the
     * shifted term of the two half-rounds, while C and B are passed as the fourth argument of the
     * reflective round method.
     */
    private static char xorKeyA = '\u05bd';
    /**
     * flowCounter and flowState are stepped in turn across doGoAsync, doStartService and
     * onReceive: each update takes the other counter plus a constant, modulo 128, so both stay in
     * 0..127 and are shared by every instance and call.
     */
    private static int flowCounter = 0;
    /**
     * Holds the deltas that decodeNameD adds, minus 3 each. onReceive also reads entries 5 and 18
     * directly to build the arguments for the report path.
     */
    private static final byte[] lookupTableD = {};
    private static final int tableSizeE = 53;
    /**
     * Holds the deltas that decodeNameA adds, minus 12 each. Every cache, stamp, key and check
     * name in onReceive is built from it.
     */
    private static final byte[] lookupTableA = {};
    private static final int tableSizeB = 92;
    /**
     * decodeStepA and decodeStepB are static counters that decodeCharPairs steps modulo 128, once
     * per pair and twice per round, so they carry over between calls.
     */
    private static int decodeStepA = 0;
    private static final int tableSizeH = 155;
    /**
     * Holds the deltas that decodeNameE subtracts. A call whose last index is 0 returns before
     * reading any entry.
     */
    private static final byte[] lookupTableE = {};
    private static int decodeStepB = 1;
    private static char xorKeyD = '\ud0b7';
    private static int flowState = 1;
    private static char xorKeyB = '\uc462';
    private static char xorKeyC = '\u72d0';
    /**
     * Created lazily by onReceive the first time both stages match, then reused by later
     * broadcasts that reach this same receiver instance.
     */
    private zzgn measurementHelper;

    /**
     * Returns the PendingResult from BroadcastReceiver.goAsync, which lets a broadcast be finished
     * after onReceive returns. The counters are stepped modulo 128 first.
     */
    public final BroadcastReceiver.PendingResult doGoAsync() {
        int i = 2 % 2;
        int step = flowCounter + 49;
        flowState = step % 128;
        if (step % 2 == 0) {
            goAsync();
            ((Object) null).hashCode();
            throw null;
        }
        return goAsync();
    }

    // Deciphers the data two chars at a time in 16 rounds; the round function is looked up reflectively.
    private static void decodeCharPairs(int pairCountEncoded, char[] data, Object[] result) {
        // Precondition: data.length must be even, because each step reads position and position +
        // 1. pairCountEncoded must not exceed data.length, since only that many leading chars
        // become the result.
        try {
            int i = 2 % 2;
            // decodeState.position is the cursor into data. Nothing in this method moves it except
            // the reflective advance call below, so the outer loop depends on that call to end.
            DecodeState5 decodeState = new DecodeState5();
            char[] decoded = new char[data.length];
            decodeState.position = 0;
            char[] pair = new char[2];
            while (decodeState.position < data.length) {
                pair[0] = data[decodeState.position];
                pair[1] = data[decodeState.position + 1];
                int step = decodeStepA + 51;
                decodeStepB = step % 128;
                int parity = step % 2;
                // sum restarts at 58224 for every pair and drops by 40503 per round: 17721 after
                // one round, then -22782 after two. Plain int arithmetic lets it go negative
                // without harm.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        // Each of the 16 rounds first replaces the right char using the left one,
                        // then replaces the left char using the new right one. The two halves must
                        // run in this order because the second half reads pair[1] after it has
                        // been updated.
                        if (round < 16) {
                            int roundStep = decodeStepA + 43;
                            decodeStepB = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // In Java, + binds tighter than ^, so this computes (left + sum) ^
                            // ((left << 4) + k). Here k is the low 16 bits of xorKeyA XOR the long
                            // mask, because the cast to char keeps only those bits.
                            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (xorKeyA ^ 0x8df8206213ac855eL);
                            int shiftedLeft = left >>> 5;
                            char keyC = xorKeyC;
                            char newRight;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) keyC;
                                roundArgs[2] = shiftedLeft;
                                roundArgs[1] = mixedLeft;
                                roundArgs[0] = (int) right;
                                // The round method is looked up by a fixed int key. On a miss it
                                // is resolved once through ReflectionCache.loadClass and getMethod
                                // with four int parameters, then stored. The second half-round
                                // uses the same key, so it normally finds the Method stored here.
                                Object roundMethod = ReflectionCache.methodCache.get(-342708126);
                                if (roundMethod == null) {
                                    roundMethod = ((Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", '0') + 51989),
                                            5 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            460 - View.resolveSizeAndState(0, 0, 0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(-342708126, roundMethod);
                                }
                                // The method is static, so invoke gets a null receiver. Its boxed
                                // result is cast to Character and unboxed into the new right char.
                                newRight = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable e) {
                                failure = e;
                                // Any throwable from the lookup or the call leaves the labelled
                                // block with failure set, and it is handled after the block.
                                break failed;
                            }
                            pair[1] = newRight;
                            char currentLeft = pair[0];
                            int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (xorKeyD ^ 0x8df8206213ac855eL);
                            int shiftedRight = newRight >>> 5;
                            char keyB = xorKeyB;
                            char newLeft;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) keyB;
                                roundArgs[2] = shiftedRight;
                                roundArgs[1] = mixedRight;
                                roundArgs[0] = (int) currentLeft;
                                // Same cache key as the first half-round. The Method resolved
                                // there is shared, and the float comparisons below matter only on
                                // a cache miss.
                                Object roundMethod = ReflectionCache.methodCache.get(-342708126);
                                if (roundMethod == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    float minVolumeForLength = AudioTrack.getMinVolume();
                                    float minVolumeForOffset = AudioTrack.getMinVolume();
                                    roundMethod = ((Class) ReflectionCache.loadClass((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)
                                            + 51988), (minVolumeForLength > 0.0F ? 1 : minVolumeForLength == 0.0F ? 0 : -1) + 5,
                                            460 - (minVolumeForOffset > 0.0F ? 1 : minVolumeForOffset == 0.0F ? 0 : -1)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(-342708126, roundMethod);
                                }
                                newLeft = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // The new left char is written back so the next round, and the final
                            // write-out, see both updated halves.
                            pair[0] = newLeft;
                            // Both halves of a round use the same sum, and it moves only after
                            // both have run, so round n uses 58224 - 40503·n.
                            sum -= 40503;
                            round++;
                            int nextStep = decodeStepB + 43;
                            decodeStepA = nextStep % 128;
                            int nextParity = nextStep % 2;
                            continue;
                        }
                        // After all 16 rounds, the pair goes into decoded at the same position it
                        // was read from, keeping input and output aligned.
                        decoded[decodeState.position] = pair[0];
                        decoded[decodeState.position + 1] = pair[1];
                        try {
                            // decodeState is passed as both arguments of the advance call. The
                            // call is cached under its own key, and its method name comes from
                            // decodeNameE.
                            Object[] advanceArgs = {decodeState, decodeState};
                            Object advanceMethod = ReflectionCache.methodCache.get(-81378644);
                            if (advanceMethod == null) {
                                char classKey = (char) (4033 - View.getDefaultSize(0, 0));
                                float length = PointF.length(0.0F, 0.0F);
                                Class advanceClass = (Class) ReflectionCache.loadClass(classKey, 5 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        (android.os.Process.myTid() >> 22) + 360);
                                byte count = (byte) 0;
                                byte skip = (byte) count;
                                Object[] advanceMethodName = new Object[1];
                                // With count, skip and offset all 0, decodeNameE makes a one-byte
                                // array and returns on the first pass, so the name comes from its
                                // start value alone and reads no table entry.
                                decodeNameE(count, skip, (byte) skip, advanceMethodName);
                                advanceMethod = advanceClass.getMethod((String) advanceMethodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-81378644, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                            // Leaves the inner loop so the outer while re-tests the cursor that
                            // the advance call has just moved.
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the target's own
                    // exception; anything without a cause is rethrown as is.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Uses new String(char[], offset, count), so any decoded chars past pairCountEncoded
            // are dropped.
            result[0] = new String(decoded, 0, pairCountEncoded);
        } catch (Throwable thrown) {
            // Lets checked throwables, including a rethrown cause, leave a method that declares
            // none.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string one byte per step: it starts at 105 - 2·offset and, after each byte, adds
     * the next table entry minus 12, giving skipCount + 1 bytes. For example, (2, 0, 1) starts at
     * 105 and reads table[6] and table[7]; (1, 3, 3) starts at 99 and reads only table[8]; (0, 1,
     * 1) gives one byte, 103, and reads nothing.
     */
    private static void decodeNameA(short skipCount, int offset, short dataLength, Object[] result) {
        int outIndex = 0;
        // tableIndex is incremented at the top of each pass before any read, so the first delta
        // comes from index dataLength + 5, not dataLength + 4.
        int tableIndex = dataLength + 4;
        byte[] table = lookupTableA;
        int value = 105 - (offset * 2);
        byte[] bytes = new byte[skipCount + 1];
        if (table == null) {
            value += skipCount - 12;
        }
        while (true) {
            tableIndex++;
            bytes[outIndex] = (byte) value;
            if (outIndex == skipCount) {
                // new String(byte[], int hibyte) builds each char as (hibyte << 8) | (b & 0xff).
                // With hibyte 0, each byte maps to one char in 0..255, and since value is narrowed
                // to byte, only its low 8 bits count.
                result[0] = new String(bytes, 0);
                return;
            } else {
                value += table[tableIndex] - 12;
                outIndex++;
            }
        }
    }

    /**
     * Works like decodeNameA but with a length of 1 + 55·skipCount, a start of 97 + 2·offset and
     * deltas of table entry minus 3. For example, skipCount 1 gives 56 chars, reading 55 deltas
     * from index dataLength + 5 onward. A negative skipCount gives a negative array size, and
     * allocation throws NegativeArraySizeException.
     */
    private static void decodeNameD(short skipCount, short dataLength, byte offset, Object[] result) {
        int outIndex = 0;
        int tableIndex = dataLength + 4;
        byte[] table = lookupTableD;
        int value = 97 + (offset * 2);
        byte[] bytes = new byte[1 + (skipCount * 55)];
        if (table == null) {
            value += tableIndex - 3;
        }
        while (true) {
            tableIndex++;
            bytes[outIndex] = (byte) value;
            int nextIndex = outIndex + 1;
            // Ends when the next index would equal the array length, so every byte is written and
            // no delta is read after the last one.
            if (nextIndex == bytes.length) {
                result[0] = new String(bytes, 0);
                return;
            } else {
                value += table[tableIndex] - 3;
                outIndex = nextIndex;
            }
        }
    }

    /**
     * Starts at 100 - 3·offset and subtracts each table entry in turn. It makes 1 - 3·skipCount
     * bytes, so only skipCount of 0 or less is usable: 0 gives one byte, and -2 gives seven bytes
     * with lastIndex 6. Reading starts at index 4 - 4·dataLength.
     */
    private static void decodeNameE(byte dataLength, byte skipCount, int offset, Object[] result) {
        byte[] table = lookupTableE;
        int value = 100 - (offset * 3);
        int scaledCount = skipCount * 3;
        int tableIndex = 4 - dataLength * 4;
        byte[] bytes = new byte[1 - scaledCount];
        int lastIndex = 0 - scaledCount;
        int outIndex = -1;
        if (table == null) {
            int nextTableIndex = tableIndex;
            nextTableIndex++;
            outIndex = -1;
            value = -tableIndex + value;
            tableIndex = nextTableIndex;
        }
        while (true) {
            outIndex++;
            bytes[outIndex] = (byte) value;
            // Returns as soon as the last slot is written, so a call producing n bytes reads
            // exactly n - 1 table entries.
            if (outIndex == lastIndex) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[tableIndex];
            tableIndex++;
            value = -delta + value;
        }
    }

    /**
     * Forwards to startWakefulService on the base class and steps the shared counters modulo 128
     * before and after.
     */
    @Override
    public final void doStartService(Context context, Intent intent) {
        int i = 2 % 2;
        int step = flowCounter + 3;
        flowState = step % 128;
        int parity = step % 2;
        startWakefulService(context, intent);
        int nextStep = flowState + 47;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Two reflective checks, each cached with a time stamp, must pass before the broadcast is handed to zzgn.
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every throwable in this method, checked or not, ends in the outer catch and is thrown on
        // through rethrow.
        try {
            // appContext starts as the original context. Stage two replaces it with the
            // application context when context is non-null.
            Context appContext = context;
            int i = 2 % 2;
            Throwable failure;
            // Reflective failures in either stage break out of this block with failure set. The
            // code after the block unwraps and rethrows them.
            failed: {
                byte nameCount;
                byte nameOffset;
                byte nameStart;
                Object[] firstResult;
                // Breaking out of firstReady skips the fresh check and the storing step. Breaking
                // out of, or falling off the end of, firstCache leads to the fresh check.
                firstReady: {
                    firstCache: {
                        long expiry;
                        long now;
                        try {
                            // Loads the class holding stage one's stamp. A stored stamp of -1
                            // means nothing has been stored yet, so the cached path is skipped.
                            char classKey = (char) (android.os.Process.myPid() >> 22);
                            int classLength = 53 - AndroidCharacter.getMirror('0');
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class stampHolder = (Class) ReflectionCache.loadClass(classKey, classLength,
                                    326 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            // The values 2, 0 and 1 are set once here and reused for every stamp
                            // and cache field name in both stages. Stamp fields use start 1 and
                            // cache fields use start -1, so the names are read from different
                            // table positions.
                            nameCount = (byte) 2;
                            nameOffset = (byte) (nameCount - 2);
                            nameStart = (byte) (nameOffset + 1);
                            Object[] stampField = new Object[1];
                            decodeNameA(nameCount, nameOffset, nameStart, stampField);
                            long stamp = stampHolder.getField((String) stampField[0]).getLong(null);
                            if (stamp == -1L) {
                                break firstCache;
                            }
                            // A cached result is reused while stamp + 1923 is at least the clock
                            // reading. For example, a stamp of 10000 allows reuse until the
                            // reading passes 11923.
                            expiry = stamp + 1923L;
                            int clockClassLength = 22 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            char[] clockClassData = {};
                            Object[] clockClassName = new Object[1];
                            // The clock class and its no-argument method are named by
                            // decodeCharPairs. The method is called statically and its result is
                            // unboxed as a Long.
                            decodeCharPairs(clockClassLength, clockClassData, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int clockMethodLength = 14 - TextUtils.lastIndexOf("", '0', 0);
                            char[] clockMethodData = {};
                            Object[] clockMethodName = new Object[1];
                            decodeCharPairs(clockMethodLength, clockMethodData, clockMethodName);
                            now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        // Cached path: read the stored Object[] and run it through the key and
                        // unpack methods to rebuild firstResult.
                        if (expiry >= now) {
                            int step = flowCounter + 15;
                            flowState = step % 128;
                            int parity = step % 2;
                            char classKey = (char) View.combineMeasuredStates(0, 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class cacheHolder = (Class) ReflectionCache.loadClass(classKey,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 6,
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 326);
                            Object[] cacheField = new Object[1];
                            // Uses the same length and start value as the stamp field name, but
                            // table reads begin at index 4 instead of 6, so the cache field name
                            // is built from different deltas.
                            decodeNameA(nameCount, nameOffset, (byte) (nameOffset - 1), cacheField);
                            Object cached = cacheHolder.getField((String) cacheField[0]).get(null);
                            try {
                                Object[] keyArgs = new Object[2];
                                keyArgs[1] = 0;
                                // The key method gets (-349501953, 0). The same constant is the
                                // third argument of the fresh check call below, so both paths in
                                // stage one use it.
                                keyArgs[0] = -349501953;
                                Object keyMethod = ReflectionCache.methodCache.get(2063630291);
                                if (keyMethod == null) {
                                    char keyClassKey = (char) (420 - (ViewConfiguration.getTapTimeout() >> 16));
                                    int keyClassLength = 5 - ExpandableListView.getPackedPositionGroup(0L);
                                    float length = PointF.length(0.0F, 0.0F);
                                    Class keyClass = (Class) ReflectionCache.loadClass(keyClassKey, keyClassLength,
                                            30 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                                    byte methodCount = (byte) 1;
                                    byte methodOffset = (byte) (methodCount + 2);
                                    Object[] keyMethodName = new Object[1];
                                    decodeNameA(methodCount, methodOffset, (byte) methodOffset, keyMethodName);
                                    keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(2063630291, keyMethod);
                                }
                                // The int key and the cached array go to the unpack method, and
                                // its Object[] result becomes firstResult.
                                int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                Object[] unpackArgs = new Object[2];
                                unpackArgs[1] = key;
                                unpackArgs[0] = cached;
                                Object unpackMethod = ReflectionCache.methodCache.get(2089142464);
                                if (unpackMethod == null) {
                                    unpackMethod = ((Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", '0') + 1),
                                            Drawable.resolveOpacity(0, 0) + 5,
                                            500 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                            .getMethod("", Object[].class, int.class);
                                    ReflectionCache.methodCache.put(2089142464, unpackMethod);
                                }
                                firstResult = (Object[]) ((Method) unpackMethod).invoke(null, unpackArgs);
                                // Skips the fresh check, because a usable result was rebuilt from
                                // the cache.
                                break firstReady;
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                        }
                    }
                    // Fresh path, reached when no stamp has been stored yet or the stored stamp is
                    // past its window.
                    Context applicationContext;
                    // With a null context, appContext is also null, so applicationContext stays
                    // null.
                    if (context != null) {
                        int step = flowCounter + 9;
                        flowState = step % 128;
                        int parity = step % 2;
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = appContext;
                    }
                    int hashClassLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 16;
                    char[] hashClassData = {};
                    Object[] hashClassName = new Object[1];
                    decodeCharPairs(hashClassLength, hashClassData, hashClassName);
                    Class<?> hashClass = Class.forName((String) hashClassName[0]);
                    int hashMethodLength = Drawable.resolveOpacity(0, 0) + 16;
                    char[] hashMethodData = {};
                    Object[] hashMethodName = new Object[1];
                    decodeCharPairs(hashMethodLength, hashMethodData, hashMethodName);
                    // The decoded method takes an Object and returns an Integer. Applied to this
                    // receiver, it gives the identity value passed to the check method.
                    int identity = ((Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, this)).intValue();
                    try {
                        Object[] checkArgs = new Object[3];
                        checkArgs[2] = -349501953;
                        checkArgs[1] = identity;
                        checkArgs[0] = applicationContext;
                        Object checkMethod = ReflectionCache.methodCache.get(-409293866);
                        if (checkMethod == null) {
                            char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            int classLength = 4 - TextUtils.indexOf("", '0', 0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class checkClass = (Class) ReflectionCache.loadClass(classKey, classLength,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 325);
                            byte methodCount = (byte) 0;
                            byte methodOffset = (byte) (methodCount + 1);
                            Object[] checkMethodName = new Object[1];
                            decodeNameA(methodCount, methodOffset, (byte) methodOffset, checkMethodName);
                            // The check method is static, with parameters (Context, int, int), and
                            // is cached under its own key after the first lookup.
                            checkMethod = checkClass.getMethod((String) checkMethodName[0], Context.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-409293866, checkMethod);
                        }
                        firstResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // Only with a non-null context is the fresh result stored and the stamp
                    // renewed. With a null context, every broadcast repeats the fresh check.
                    if (applicationContext != null) {
                        char classKey = (char) View.MeasureSpec.getSize(0);
                        int classLength = Color.green(0) + 5;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class cacheHolder = (Class) ReflectionCache.loadClass(classKey, classLength,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 324);
                        Object[] cacheField = new Object[1];
                        decodeNameA(nameCount, nameOffset, (byte) (nameOffset - 1), cacheField);
                        // The result goes into the cache field first, then a new clock reading is
                        // stored as the stamp that the next call compares against.
                        cacheHolder.getField((String) cacheField[0]).set(null, firstResult);
                        long now;
                        try {
                            int clockClassLength = 22 - (ViewConfiguration.getScrollBarSize() >> 8);
                            char[] clockClassData = {};
                            Object[] clockClassName = new Object[1];
                            decodeCharPairs(clockClassLength, clockClassData, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            long clockNanos = SystemClock.elapsedRealtimeNanos();
                            int clockMethodLength = 16 - (clockNanos < 0L ? -1 : clockNanos == 0L ? 0 : 1);
                            char[] clockMethodData = {};
                            Object[] clockMethodName = new Object[1];
                            decodeCharPairs(clockMethodLength, clockMethodData, clockMethodName);
                            now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        // Boxed because Field.set takes an Object. For a primitive long field, set
                        // unboxes the value before storing it.
                        Long stamp = now;
                        Class stampHolder = (Class) ReflectionCache.loadClass((char) TextUtils.getOffsetAfter("", 0),
                                5 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                TextUtils.indexOf("", "") + 325);
                        Object[] stampField = new Object[1];
                        decodeNameA(nameCount, nameOffset, nameStart, stampField);
                        stampHolder.getField((String) stampField[0]).set(null, stamp);
                    }
                }
                // In a stage result, slots 0 and 1 are int arrays whose first elements must be
                // equal. A mismatch throws a RuntimeException whose message is the slot 0 value,
                // and it bypasses the failed handler.
                int expected = ((int[]) firstResult[1])[0];
                int actual = ((int[]) firstResult[0])[0];
                if (actual != expected) {
                    throw new RuntimeException(String.valueOf(actual));
                }
                // The slot 2 token is turned into a key, then the key and firstResult go to the
                // unpack method. Its return value is not used.
                int token = ((int[]) firstResult[2])[0];
                try {
                    Object[] keyArgs = new Object[2];
                    keyArgs[1] = 0;
                    keyArgs[0] = token;
                    Object keyMethod = ReflectionCache.methodCache.get(2063630291);
                    if (keyMethod == null) {
                        Class keyClass = (Class) ReflectionCache.loadClass((char) (ImageFormat.getBitsPerPixel(0) + 421),
                                AndroidCharacter.getMirror('0') - 43, 30 - ExpandableListView.getPackedPositionType(0L));
                        byte methodCount = (byte) 1;
                        byte methodOffset = (byte) (methodCount + 2);
                        Object[] keyMethodName = new Object[1];
                        decodeNameA(methodCount, methodOffset, (byte) methodOffset, keyMethodName);
                        keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                        ReflectionCache.methodCache.put(2063630291, keyMethod);
                    }
                    int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    Object[] unpackArgs = new Object[2];
                    unpackArgs[1] = key;
                    unpackArgs[0] = firstResult;
                    Object unpackMethod = ReflectionCache.methodCache.get(2089142464);
                    if (unpackMethod == null) {
                        char classKey = (char) Color.alpha(0);
                        int classLength = 4 - android.os.Process.getGidForName("");
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        unpackMethod = ((Class) ReflectionCache.loadClass(classKey, classLength,
                                499 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                .getMethod("", Object[].class, int.class);
                        ReflectionCache.methodCache.put(2089142464, unpackMethod);
                    }
                    ((Method) unpackMethod).invoke(null, unpackArgs);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                // Stage two repeats the pattern with a 2039 window, the constant 1612377217 and
                // its own method-cache keys, so its cached Methods do not mix with stage one's.
                Object[] secondResult;
                secondReady: {
                    secondCache: {
                        long expiry;
                        long now;
                        try {
                            char classKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                            int classLength = 5 - View.resolveSizeAndState(0, 0, 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class stampHolder = (Class) ReflectionCache.loadClass(classKey, classLength,
                                    36 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                            Object[] stampField = new Object[1];
                            decodeNameA(nameCount, nameOffset, nameStart, stampField);
                            long stamp = stampHolder.getField((String) stampField[0]).getLong(null);
                            if (stamp == -1L) {
                                break secondCache;
                            }
                            // For example, a stamp of 5000 allows reuse while the clock reading is
                            // at most 7039.
                            expiry = stamp + 2039L;
                            int clockClassLength = Color.green(0) + 22;
                            char[] clockClassData = {};
                            Object[] clockClassName = new Object[1];
                            decodeCharPairs(clockClassLength, clockClassData, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int clockMethodLength = 15 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            char[] clockMethodData = {};
                            Object[] clockMethodName = new Object[1];
                            decodeCharPairs(clockMethodLength, clockMethodData, clockMethodName);
                            now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        if (expiry >= now) {
                            int step = flowCounter + 61;
                            flowState = step % 128;
                            int parity = step % 2;
                            float minVolume = AudioTrack.getMinVolume();
                            Class cacheHolder = (Class) ReflectionCache.loadClass((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 5, 34 - ImageFormat.getBitsPerPixel(0));
                            Object[] cacheField = new Object[1];
                            decodeNameA(nameCount, nameOffset, (byte) (nameOffset - 1), cacheField);
                            Object cached = cacheHolder.getField((String) cacheField[0]).get(null);
                            try {
                                Object[] keyArgs = new Object[2];
                                keyArgs[1] = 0;
                                // The same constant 1612377217 is also the last argument of stage
                                // two's check call.
                                keyArgs[0] = 1612377217;
                                Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                                if (keyMethod == null) {
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class keyClass = (Class) ReflectionCache.loadClass((char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                            5 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            (android.os.Process.myTid() >> 22) + 35);
                                    byte methodCount = (byte) 1;
                                    byte methodOffset = (byte) (methodCount + 2);
                                    Object[] keyMethodName = new Object[1];
                                    decodeNameA(methodCount, methodOffset, (byte) methodOffset, keyMethodName);
                                    keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(1867116786, keyMethod);
                                }
                                int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                Object[] unpackArgs = new Object[2];
                                unpackArgs[1] = key;
                                unpackArgs[0] = cached;
                                Object unpackMethod = ReflectionCache.methodCache.get(-1757313604);
                                if (unpackMethod == null) {
                                    unpackMethod = ((Class) ReflectionCache.loadClass((char) ((android.os.Process.myPid() >> 22) + 62958),
                                            5 - TextUtils.indexOf("", ""), KeyEvent.normalizeMetaState(0) + 470))
                                            .getMethod("", Object[].class, int.class);
                                    ReflectionCache.methodCache.put(-1757313604, unpackMethod);
                                }
                                secondResult = (Object[]) ((Method) unpackMethod).invoke(null, unpackArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            int nextStep = flowState + 3;
                            flowCounter = nextStep % 128;
                            int nextParity = nextStep % 2;
                            break secondReady;
                        }
                    }
                    // appContext becomes the application context only when context is non-null.
                    // With a null context it stays null, and the result is then not cached.
                    if (context != null) {
                        int step = flowState + 11;
                        flowCounter = step % 128;
                        if (step % 2 != 0) {
                            appContext = context.getApplicationContext();
                            int trap = 82 / 0;
                        } else {
                            appContext = context.getApplicationContext();
                        }
                    }
                    int hashClassLength = 16 - View.resolveSizeAndState(0, 0, 0);
                    char[] hashClassData = {};
                    Object[] hashClassName = new Object[1];
                    decodeCharPairs(hashClassLength, hashClassData, hashClassName);
                    Class<?> hashClass = Class.forName((String) hashClassName[0]);
                    int hashMethodLength = (android.os.Process.myPid() >> 22) + 16;
                    char[] hashMethodData = {};
                    Object[] hashMethodName = new Object[1];
                    decodeCharPairs(hashMethodLength, hashMethodData, hashMethodName);
                    int identity = ((Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, this)).intValue();
                    // Two decoded strings fill the String[] that is passed to stage two's check
                    // method.
                    int firstNameLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 64;
                    char[] firstNameData = {};
                    String[] names = new String[2];
                    Object[] firstName = new Object[1];
                    decodeCharPairs(firstNameLength, firstNameData, firstName);
                    names[0] = (String) firstName[0];
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int secondNameLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 63;
                    char[] secondNameData = {};
                    Object[] secondName = new Object[1];
                    decodeCharPairs(secondNameLength, secondNameData, secondName);
                    names[1] = (String) secondName[0];
                    try {
                        // Arguments, in order: context, names, identity, 1 and 1612377217,
                        // matching the signature (Context, String[], int, int, int) resolved
                        // below.
                        Object[] checkArgs = new Object[5];
                        checkArgs[4] = 1612377217;
                        checkArgs[3] = 1;
                        checkArgs[2] = identity;
                        checkArgs[1] = names;
                        checkArgs[0] = appContext;
                        Object checkMethod = ReflectionCache.methodCache.get(698878527);
                        if (checkMethod == null) {
                            char classKey = (char) Color.blue(0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class checkClass = (Class) ReflectionCache.loadClass(classKey, 6 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 35);
                            byte methodCount = (byte) 0;
                            byte methodOffset = (byte) (methodCount + 2);
                            Object[] checkMethodName = new Object[1];
                            decodeNameA(methodCount, methodOffset, (byte) (methodOffset - 1), checkMethodName);
                            checkMethod = checkClass.getMethod((String) checkMethodName[0], Context.class, String[].class, int.class, int.class,
                                    int.class);
                            ReflectionCache.methodCache.put(698878527, checkMethod);
                        }
                        secondResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int storedExpected = ((int[]) secondResult[1])[0];
                    int storedActual = ((int[]) secondResult[0])[0];
                    // As in stage one, the result and a new stamp are stored only when appContext
                    // is non-null.
                    if (appContext != null) {
                        int step = flowCounter + 63;
                        flowState = step % 128;
                        int parity = step % 2;
                        char classKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class cacheHolder = (Class) ReflectionCache.loadClass(classKey, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5,
                                35 - (ViewConfiguration.getTapTimeout() >> 16));
                        Object[] cacheField = new Object[1];
                        decodeNameA(nameCount, nameOffset, (byte) (nameOffset - 1), cacheField);
                        cacheHolder.getField((String) cacheField[0]).set(null, secondResult);
                        long now;
                        try {
                            int clockClassLength = 22 - Color.green(0);
                            char[] clockClassData = {};
                            Object[] clockClassName = new Object[1];
                            decodeCharPairs(clockClassLength, clockClassData, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            float length = PointF.length(0.0F, 0.0F);
                            int clockMethodLength = 15 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                            char[] clockMethodData = {};
                            Object[] clockMethodName = new Object[1];
                            decodeCharPairs(clockMethodLength, clockMethodData, clockMethodName);
                            now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Long stamp = now;
                        char stampKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        long threadMillis = SystemClock.currentThreadTimeMillis();
                        Class stampHolder = (Class) ReflectionCache.loadClass(stampKey,
                                (threadMillis < -1L ? -1 : threadMillis == -1L ? 0 : 1) + 4,
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 35);
                        Object[] stampField = new Object[1];
                        decodeNameA(nameCount, nameOffset, nameStart, stampField);
                        stampHolder.getField((String) stampField[0]).set(null, stamp);
                    }
                }
                // Stage two's result uses the same layout. Only equal first elements in slots 0
                // and 1 let the broadcast through to zzgn.
                int secondExpected = ((int[]) secondResult[1])[0];
                int secondActual = ((int[]) secondResult[0])[0];
                if (secondActual == secondExpected) {
                    // Two key and unpack rounds run in sequence: the first returns unpacked, and
                    // the slot 2 token of unpacked keys the second, which takes unpacked as its
                    // data.
                    int secondToken = ((int[]) secondResult[2])[0];
                    Object[] unpacked;
                    try {
                        Object[] keyArgs = new Object[2];
                        keyArgs[1] = 0;
                        keyArgs[0] = secondToken;
                        Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                        if (keyMethod == null) {
                            Class keyClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5,
                                    34 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte methodCount = (byte) 1;
                            byte methodOffset = (byte) (methodCount + 2);
                            Object[] keyMethodName = new Object[1];
                            decodeNameA(methodCount, methodOffset, (byte) methodOffset, keyMethodName);
                            keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                            ReflectionCache.methodCache.put(1867116786, keyMethod);
                        }
                        int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        Object[] unpackArgs = new Object[2];
                        unpackArgs[1] = key;
                        unpackArgs[0] = secondResult;
                        Object unpackMethod = ReflectionCache.methodCache.get(-1757313604);
                        if (unpackMethod == null) {
                            unpackMethod = ((Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 62959),
                                    View.getDefaultSize(0, 0) + 5, 518 - AndroidCharacter.getMirror('0')))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(-1757313604, unpackMethod);
                        }
                        unpacked = (Object[]) ((Method) unpackMethod).invoke(null, unpackArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int nextToken = ((int[]) unpacked[2])[0];
                    try {
                        Object[] keyArgs = new Object[2];
                        keyArgs[1] = 0;
                        keyArgs[0] = nextToken;
                        Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                        if (keyMethod == null) {
                            Class keyClass = (Class) ReflectionCache.loadClass((char) Color.alpha(0),
                                    5 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    TextUtils.lastIndexOf("", '0') + 36);
                            byte methodCount = (byte) 1;
                            byte methodOffset = (byte) (methodCount + 2);
                            Object[] keyMethodName = new Object[1];
                            decodeNameA(methodCount, methodOffset, (byte) methodOffset, keyMethodName);
                            keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                            ReflectionCache.methodCache.put(1867116786, keyMethod);
                        }
                        int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        Object[] unpackArgs = new Object[2];
                        unpackArgs[1] = key;
                        unpackArgs[0] = unpacked;
                        Object unpackMethod = ReflectionCache.methodCache.get(-1757313604);
                        if (unpackMethod == null) {
                            unpackMethod = ((Class) ReflectionCache.loadClass((char) (Color.green(0) + 62958),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5,
                                    470 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(-1757313604, unpackMethod);
                        }
                        ((Method) unpackMethod).invoke(null, unpackArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // Created once per receiver instance with this as its argument, which the
                    // implements zzgn.zza clause allows.
                    if (measurementHelper == null) {
                        measurementHelper = new zzgn(this);
                    }
                    // Passes on the original context and intent as received, not the application
                    // context used by the checks.
                    measurementHelper.zza(context, intent);
                    int step = flowState + 49;
                    flowCounter = step % 128;
                    if (step % 2 != 0) {
                        int trap = 79 / 0;
                    }
                    return;
                }
                // The two ints are XORed as ints, then widened with sign extension before the long
                // XOR. For example, 7 and 2 give 5, which becomes 0xf1e93ec200000005L; an int XOR
                // of -1 gives 0x0e16c13dffffffffL.
                long report = secondExpected ^ secondActual ^ 0xf1e93ec200000000L;
                try {
                    Object[] reportArgs = new Object[2];
                    reportArgs[1] = -236372350L;
                    reportArgs[0] = report;
                    // The report class and method names come from decodeNameD, with arguments
                    // taken from lookupTableD entries 5 and 18. The method is called statically
                    // with (report, -236372350L).
                    byte[] table = lookupTableD;
                    byte first = table[5];
                    byte count = (byte) first;
                    Object[] reportClassName = new Object[1];
                    decodeNameD(count, (byte) -count, (byte) first, reportClassName);
                    Class<?> reportClass = Class.forName((String) reportClassName[0]);
                    byte second = table[18];
                    byte negated = (byte) -table[5];
                    Object[] reportMethodName = new Object[1];
                    decodeNameD((byte) second, negated, (byte) second, reportMethodName);
                    reportClass.getMethod((String) reportMethodName[0], long.class, long.class).invoke(null, reportArgs);
                } catch (Throwable e) {
                    // Unlike the other reflective calls, failures here are unwrapped and rethrown
                    // straight away instead of going through the failed handler.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // On the mismatch path, the slot 2 token of stage two's result still goes through
                // the key and unpack methods.
                int retryToken = ((int[]) secondResult[2])[0];
                try {
                    Object[] keyArgs = new Object[2];
                    keyArgs[1] = 0;
                    keyArgs[0] = retryToken;
                    Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                    if (keyMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class keyClass = (Class) ReflectionCache.loadClass((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                - 1), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5,
                                35 - TextUtils.getCapsMode("", 0, 0));
                        byte methodCount = (byte) 1;
                        byte methodOffset = (byte) (methodCount + 2);
                        Object[] keyMethodName = new Object[1];
                        decodeNameA(methodCount, methodOffset, (byte) methodOffset, keyMethodName);
                        keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                        ReflectionCache.methodCache.put(1867116786, keyMethod);
                    }
                    int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    Object[] unpackArgs = new Object[2];
                    unpackArgs[1] = key;
                    unpackArgs[0] = secondResult;
                    Object unpackMethod = ReflectionCache.methodCache.get(-1757313604);
                    if (unpackMethod == null) {
                        char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 62959);
                        int classLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 5;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        unpackMethod = ((Class) ReflectionCache.loadClass(classKey, classLength,
                                471 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                .getMethod("", Object[].class, int.class);
                        ReflectionCache.methodCache.put(-1757313604, unpackMethod);
                    }
                    ((Method) unpackMethod).invoke(null, unpackArgs);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                throw null;
            }
            // Shared handler for the failed block: rethrows the target exception wrapped by
            // Method.invoke if there is one, otherwise the throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
