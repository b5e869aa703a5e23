/*
 * Handles an alarm broadcast by reading a backend name, a priority and optional Base64 extras from
 * the intent's data URI, plus an attempt number from its extras, then building a TransportContext
 * and handing it to the runtime's Uploader. Before the upload, onReceive runs two reflective check
 * stages. A stage either reuses an Object[] result cached in a static field beside a timestamp, or
 * calls a check method and caches what it returns. It then passes the result's int arrays through
 * key and lookup methods. Class, method and field names come from the private decode methods,
 * which read the tables set in the static initializer. Resolved Method objects are kept in
 * ReflectionCache.methodCache under fixed int ids, and any throwable reaching the outer catch
 * leaves through rethrow unchecked.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.lang.reflect.Method;

import protection.CipherState;
import protection.ReflectionCache;

/**
 * The static fields are shared by every instance and every broadcast. onReceive and decodeChars
 * both read and advance the counters, so the branch a call takes can depend on how many calls came
 * before it in the process.
 */
public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    /**
     * Delta table read by decodeStringE. It is only indexed when the requested length is more than
     * one byte.
     */
    private static final byte[] keyTableE = {};
    private static final int tableSizeG;
    /**
     * decodeIndexA and decodeIndexB are advanced alternately inside decodeChars. Each is stored
     * modulo 128, so both stay in 0..127, and the parity of the sum just computed picks between
     * branches there.
     */
    private static int decodeIndexA;
    private static int decodeIndexB;
    /**
     * Delta table read by decodeStringC, starting at an index derived from its offset argument.
     */
    private static final byte[] keyTableC;
    /**
     * The low three bits of this value seed decodeStringC for the class name in the mismatch
     * branch of onReceive. 233 & 7 is 1, so that call becomes decodeStringC(1, 0, 1).
     */
    private static final int keyLengthE;
    /**
     * Delta table read by decodeStringA. Every field and key-method name in onReceive comes from
     * here.
     */
    private static final byte[] keyTableA;
    /**
     * The low three bits of this value seed decodeStringA for the first check method's name. 202 &
     * 7 is 2, so the call is decodeStringA(2, 1, 2), which yields a one-byte string and never
     * reads the table.
     */
    private static final int keyLengthA;
    /**
     * toggleCounterA and toggleCounterB are advanced in turn throughout onReceive, always stored
     * modulo 128. The parity of the first step decides which branch reads the cached timestamp.
     */
    private static int toggleCounterA;
    private static int toggleCounterB;
    /**
     * Passed through the reflective char-mapping method in decodeChars. The mapped value becomes
     * the grid width that turns row and column pairs into table indexes.
     */
    private static char suffixChar;
    /**
     * Character grid that decodeChars remaps entry by entry before it indexes into it to rebuild
     * decoded pairs.
     */
    private static char[] alphabetTable;

    /**
     * onReceive runs the first check stage, parses the priority through an offset derived from the
     * verified token, and builds the TransportContext. It then runs the second check stage and
     * only uploads if that stage's two codes match and its key and lookup calls succeed. Reaching
     * the end of the checkFailed block produces a bare RuntimeException. A failure caught in
     * reflectionFailed is rethrown through its cause.
     */
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // The outer catch funnels every Throwable, checked or not, into rethrow. This is why the
        // method can call reflection without declaring exceptions.
        try {
            int zero = 2 % 2;
            // intent.getData() must be non-null. Otherwise the NullPointerException is caught by
            // the outer handler and rethrown.
            String backendName = intent.getData().getQueryParameter("backendName");
            // The counter is advanced before the branch. With toggleCounterA still at its initial
            // 0, counter is 41, toggleCounterB becomes 41 and parity is 1, so the first branch
            // runs.
            int counter = toggleCounterA + 41;
            toggleCounterB = counter % 128;
            int parity = counter % 2;
            // Every break to this label ends at the throw new RuntimeException() after the block,
            // so the exception stored in failure is not attached to what is thrown.
            checkFailed: {
                long cachedTime;
                Exception failure;
                // Normal flow leaves this block only through the break that sets cachedTime.
                cachedTimeRead: {
                    try {
                        if (parity != 0) {
                            // The sign expression on getMaxVolume collapses to 1 for a positive
                            // volume, so the char argument is 1 - 1. The thread id shift and the
                            // trimmed length of an empty string add nothing, which gives loadClass
                            // the same 0, 5 and 35 used for the other first-stage holder lookups.
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class holderClass = (Class) ReflectionCache.loadClass(
                                    (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    5 - (android.os.Process.myTid() >> 22), 35 - TextUtils.getTrimmedLength(""));
                            // decodeStringA(0, 1, 0) produces a three-byte name from table index
                            // 6. The same arguments are used when the timestamp is written back,
                            // so read and write hit the same static long field.
                            byte seed = (byte) 0;
                            byte offset = (byte) (seed + 1);
                            Object[] fieldName = new Object[1];
                            decodeStringA(seed, offset, (byte) (offset - 1), fieldName);
                            // A value of -1 marks that no result has been cached yet, which the
                            // test below relies on.
                            cachedTime = holderClass.getField((String) fieldName[0]).getLong(null);
                            break cachedTimeRead;
                        }
                        // On the even-parity path, View.MeasureSpec.getSize(0),
                        // TextUtils.indexOf("", "") and getCapsMode("", 0, 0) each give 0. The
                        // arguments therefore come to 0, 5 and 35, the same holder class as the
                        // other branch.
                        Class holderClass = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.getSize(0),
                                TextUtils.indexOf("", "") + 5, 35 - TextUtils.getCapsMode("", 0, 0));
                        byte seed = (byte) 0;
                        byte offset = (byte) (seed + 1);
                        Object[] fieldName = new Object[1];
                        decodeStringA(seed, offset, (byte) (offset - 1), fieldName);
                        // The field value is read and discarded. Control then falls into the throw
                        // null below.
                        holderClass.getField((String) fieldName[0]).getLong(null);
                    } catch (Exception caught) {
                        // Any reflective failure while reading the timestamp ends in the generic
                        // RuntimeException after checkFailed.
                        failure = caught;
                        break checkFailed;
                    }
                    try {
                        try {
                            // Throwing null raises a NullPointerException. The catch just below
                            // turns it into a break to checkFailed, so this path always ends in
                            // the generic RuntimeException.
                            throw null;
                        } catch (Exception caught) {
                            failure = caught;
                            break checkFailed;
                        }
                    } catch (Throwable caught) {
                        throw caught;
                    }
                }
                // Holds a failure from a reflective call. Leaving through reflectionFailed unwraps
                // its cause, so the exception from the invoked method is thrown rather than the
                // InvocationTargetException.
                Throwable error;
                reflectionFailed: {
                    // In every check result read below, index 0 holds the actual code and index 1
                    // the expected code, each as the first element of an int[]. Index 2 holds the
                    // int key for the next lookup round.
                    Object[] checkResult;
                    // A cached result is reused until its stored time expires; otherwise it is fetched and stored again.
                    checkResultReady: {
                        // A cached timestamp of -1 skips straight to a fresh check.
                        if (cachedTime != -1L) {
                            // The counter advance here feeds later parity tests; stepParity itself
                            // is not read.
                            int step = toggleCounterB + 53;
                            toggleCounterA = step % 128;
                            int stepParity = step % 2;
                            long expiry;
                            long currentTime;
                            try {
                                // The cached result stays valid for 1912 clock units after it was
                                // stored. For example, with a stored time of 10000 the expiry is
                                // 11912, and a current time of 11912 still reuses the cache while
                                // 11913 does not.
                                expiry = cachedTime + 1912L;
                                // Drawable.resolveOpacity(0, 0) returns 0 when both opacities
                                // match, so the class-name seed is 40.
                                byte classSeed = (byte) (Drawable.resolveOpacity(0, 0) + 40);
                                char[] classChars = {};
                                int classLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 22;
                                Object[] className = new Object[1];
                                decodeChars(classSeed, classChars, classLength, className);
                                // The decoded class name is loaded with Class.forName, and the
                                // decoded no-argument static method on it supplies the current
                                // time as a Long.
                                Class<?> timeClass = Class.forName((String) className[0]);
                                byte methodSeed = (byte) (119 - android.os.Process.getGidForName(""));
                                char[] methodChars = {};
                                int methodLength = (android.os.Process.myTid() >> 22) + 15;
                                Object[] methodName = new Object[1];
                                decodeChars(methodSeed, methodChars, methodLength, methodName);
                                currentTime = ((Long) timeClass.getDeclaredMethod((String) methodName[0]).invoke(null))
                                        .longValue();
                            } catch (Exception caught) {
                                // A failure reading the clock leaves through checkFailed instead
                                // of falling back to a fresh check.
                                failure = caught;
                                break checkFailed;
                            }
                            // Inside the window, the stored result object is put through one key
                            // and lookup round, and the fresh call and cache write are skipped.
                            if (expiry >= currentTime) {
                                // These arguments also reduce to 0, 5 and 35. The result and its
                                // timestamp therefore live in the same holder class, under
                                // different field names chosen by the decodeStringA offset.
                                Class holderClass = (Class) ReflectionCache.loadClass(
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 5,
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 35);
                                byte seed = (byte) 0;
                                byte sameSeed = (byte) seed;
                                Object[] fieldName = new Object[1];
                                // decodeStringA(0, 0, 0) starts at table index 4 instead of 6,
                                // which names the result field rather than the timestamp field.
                                decodeStringA(seed, sameSeed, (byte) sameSeed, fieldName);
                                Object cachedResult = holderClass.getField((String) fieldName[0]).get(null);
                                try {
                                    // The constant 817369746 here is the same value passed as the
                                    // last argument to the fresh check call. Cached and fresh
                                    // results are therefore keyed the same way.
                                    Object[] keyArgs = new Object[2];
                                    keyArgs[1] = 0;
                                    keyArgs[0] = 817369746;
                                    // Method objects are looked up by a fixed int id. On a miss
                                    // the method is resolved once and stored, so later calls in
                                    // the process skip the reflective lookup.
                                    Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                                    if (keyMethod == null) {
                                        char classKey = (char) Color.blue(0);
                                        int classOffset = 5 - ExpandableListView.getPackedPositionType(0L);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class keyClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                                36 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                        // decodeStringA(3, 2, 1) yields a two-byte name read from
                                        // table index 8. The resolved method takes two ints and
                                        // returns an Integer key.
                                        byte nameSeed = (byte) 3;
                                        byte nameOffset = (byte) (nameSeed - 1);
                                        Object[] keyMethodName = new Object[1];
                                        decodeStringA(nameSeed, nameOffset, (byte) (nameOffset - 1), keyMethodName);
                                        keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                                        ReflectionCache.methodCache.put(1867116786, keyMethod);
                                    }
                                    int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                    Object[] lookupArgs = new Object[2];
                                    lookupArgs[1] = key;
                                    lookupArgs[0] = cachedResult;
                                    // The lookup method takes the result array and the computed
                                    // key and returns the next Object[]. Its id is shared by every
                                    // lookup round in this stage.
                                    Object lookupMethod = ReflectionCache.methodCache.get(-1757313604);
                                    if (lookupMethod == null) {
                                        lookupMethod = ((Class) ReflectionCache.loadClass(
                                                (char) (62958 - TextUtils.indexOf("", "")),
                                                5 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                                470 - View.MeasureSpec.getSize(0)))
                                                .getMethod("", Object[].class, int.class);
                                        ReflectionCache.methodCache.put(-1757313604, lookupMethod);
                                    }
                                    checkResult = (Object[]) ((Method) lookupMethod).invoke(null, lookupArgs);
                                    // A cached result goes straight to the code comparison and is
                                    // not stored again.
                                    break checkResultReady;
                                } catch (Throwable caught) {
                                    error = caught;
                                    break reflectionFailed;
                                }
                            }
                        }
                        Context applicationContext;
                        // A null context is passed along as null. The check then runs with a null
                        // context, and the result is not cached at the check below.
                        if (context != null) {
                            int step = toggleCounterA + 119;
                            toggleCounterB = step % 128;
                            int stepParity = step % 2;
                            applicationContext = context.getApplicationContext();
                        } else {
                            applicationContext = context;
                        }
                        // The thread id shift is 0 for ids below 2^22, giving seed 56.
                        // CdmaCellLocation.convertQuartSecToDecDegrees(0) is 0.0, so the length is
                        // 16.
                        byte classSeed = (byte) ((android.os.Process.myTid() >> 22) + 56);
                        char[] classChars = {};
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int classLength = 16
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        Object[] className = new Object[1];
                        decodeChars(classSeed, classChars, classLength, className);
                        Class<?> idClass = Class.forName((String) className[0]);
                        byte methodSeed = (byte) ((android.os.Process.myTid() >> 22) + 59);
                        char[] methodChars = {};
                        int methodLength = (ViewConfiguration.getTapTimeout() >> 16) + 16;
                        Object[] methodName = new Object[1];
                        decodeChars(methodSeed, methodChars, methodLength, methodName);
                        // The decoded static method is called with this receiver and returns an
                        // int id. That id is one argument of the check call.
                        int receiverId = ((Integer) idClass.getMethod((String) methodName[0], Object.class)
                                .invoke(null, this)).intValue();
                        // Two 64-character strings are decoded as the String[] argument of the
                        // check. PointF.length(0, 0) is 0, so the second seed is 7.
                        byte firstSeed = (byte) (83 - (ViewConfiguration.getScrollBarSize() >> 8));
                        char[] firstChars = {};
                        int firstLength = Color.blue(0) + 64;
                        String[] checkArgs = new String[2];
                        Object[] firstArg = new Object[1];
                        decodeChars(firstSeed, firstChars, firstLength, firstArg);
                        checkArgs[0] = (String) firstArg[0];
                        float length = PointF.length(0.0F, 0.0F);
                        byte secondSeed = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7);
                        char[] secondChars = {};
                        int secondLength = TextUtils.getCapsMode("", 0, 0) + 64;
                        Object[] secondArg = new Object[1];
                        decodeChars(secondSeed, secondChars, secondLength, secondArg);
                        checkArgs[1] = (String) secondArg[0];
                        try {
                            // The argument order must match the resolved signature (Context,
                            // String[], int, int, int): context, the two strings, the receiver id,
                            // 1 and the shared constant 817369746.
                            Object[] checkCallArgs = new Object[5];
                            checkCallArgs[4] = 817369746;
                            checkCallArgs[3] = 1;
                            checkCallArgs[2] = receiverId;
                            checkCallArgs[1] = checkArgs;
                            checkCallArgs[0] = applicationContext;
                            Object checkMethod = ReflectionCache.methodCache.get(698878527);
                            if (checkMethod == null) {
                                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int.
                                // Adding 16777216 gives 0, so the holder class is again the one
                                // loaded with 0, 5 and 35.
                                char classKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                                int classOffset = View.resolveSizeAndState(0, 0, 0) + 5;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class checkClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 35);
                                // keyLengthA & 7 is 2. The call becomes decodeStringA(2, 1, 2),
                                // and because lengthAdjust is 2 the name is a single byte.
                                byte nameSeed = (byte) (keyLengthA & 7);
                                byte nameOffset = (byte) (nameSeed - 1);
                                Object[] checkMethodName = new Object[1];
                                decodeStringA(nameSeed, nameOffset, (byte) (nameOffset + 1), checkMethodName);
                                checkMethod = checkClass.getMethod((String) checkMethodName[0], Context.class,
                                        String[].class, int.class, int.class, int.class);
                                ReflectionCache.methodCache.put(698878527, checkMethod);
                            }
                            // The returned Object[] must have int arrays at indexes 0, 1 and 2.
                            // Otherwise the casts below throw ClassCastException or
                            // ArrayIndexOutOfBoundsException.
                            checkResult = (Object[]) ((Method) checkMethod).invoke(null, checkCallArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break reflectionFailed;
                        }
                        int expectedCode = ((int[]) checkResult[1])[0];
                        int actualCode = ((int[]) checkResult[0])[0];
                        // The fresh result and its timestamp are cached only when an application
                        // context was available, so a null context forces a fresh check on the
                        // next broadcast.
                        if (applicationContext != null) {
                            // A positive global-action timeout gives 1 - 1, and Color.argb(0, 0,
                            // 0, 0) is 0. This is the same holder class and result field as the
                            // cached read above.
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class holderClass = (Class) ReflectionCache.loadClass((char) ((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) - 1), 5 - Color.argb(0, 0, 0, 0),
                                    35 - (android.os.Process.myPid() >> 22));
                            byte seed = (byte) 0;
                            byte sameSeed = (byte) seed;
                            Object[] resultFieldName = new Object[1];
                            decodeStringA(seed, sameSeed, (byte) sameSeed, resultFieldName);
                            // Writing the result before the timestamp means a failure while
                            // reading the clock leaves the old timestamp next to the new result.
                            holderClass.getField((String) resultFieldName[0]).set(null, checkResult);
                            long currentTime;
                            try {
                                byte timeClassSeed = (byte) (Color.alpha(0) + 40);
                                char[] timeClassChars = {};
                                int timeClassLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 22;
                                Object[] timeClassName = new Object[1];
                                decodeChars(timeClassSeed, timeClassChars, timeClassLength, timeClassName);
                                Class<?> timeClass = Class.forName((String) timeClassName[0]);
                                byte timeMethodSeed = (byte) (119 - TextUtils.indexOf("", '0'));
                                char[] timeMethodChars = {};
                                int timeMethodLength = Drawable.resolveOpacity(0, 0) + 15;
                                Object[] timeMethodName = new Object[1];
                                decodeChars(timeMethodSeed, timeMethodChars, timeMethodLength, timeMethodName);
                                currentTime = ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0])
                                        .invoke(null)).longValue();
                            } catch (Exception caught) {
                                // A failure reading the clock here becomes a bare RuntimeException
                                // with no cause.
                                throw new RuntimeException();
                            }
                            Long timestamp = currentTime;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class timeHolderClass = (Class) ReflectionCache.loadClass(
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                    TextUtils.indexOf("", "") + 5, View.getDefaultSize(0, 0) + 35);
                            // Offset 1 with lengthAdjust 0 reproduces the field name read at the
                            // start of onReceive. The next broadcast compares its clock against
                            // this stored time.
                            byte timeOffset = (byte) (seed + 1);
                            Object[] timeFieldName = new Object[1];
                            decodeStringA(seed, timeOffset, (byte) (timeOffset - 1), timeFieldName);
                            timeHolderClass.getField((String) timeFieldName[0]).set(null, timestamp);
                        }
                    }
                    int expected = ((int[]) checkResult[1])[0];
                    int actual = ((int[]) checkResult[0])[0];
                    Object[] verified;
                    // Matching codes take the plain path. A mismatch first calls a handler method
                    // with the folded codes and then runs the same two lookup rounds.
                    if (actual == expected) {
                        // The key at index 2 of the check result selects the first lookup. Its
                        // output, intermediate, supplies the key for the second lookup, whose
                        // output becomes verified.
                        int firstKey = ((int[]) checkResult[2])[0];
                        Object[] intermediate;
                        try {
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            keyArgs[0] = firstKey;
                            Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                            if (keyMethod == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // The loadClass arguments differ in form from the earlier key
                                // lookup but reduce to the same 0, 5 and 35. Either way the cache
                                // id 1867116786 ensures the method is resolved once.
                                Class keyClass = (Class) ReflectionCache.loadClass(
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 5, Color.alpha(0) + 35);
                                byte nameSeed = (byte) 3;
                                byte nameOffset = (byte) (nameSeed - 1);
                                Object[] keyMethodName = new Object[1];
                                decodeStringA(nameSeed, nameOffset, (byte) (nameOffset - 1), keyMethodName);
                                keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1867116786, keyMethod);
                            }
                            int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            Object[] lookupArgs = new Object[2];
                            lookupArgs[1] = key;
                            lookupArgs[0] = checkResult;
                            Object lookupMethod = ReflectionCache.methodCache.get(-1757313604);
                            if (lookupMethod == null) {
                                // The scroll delay shift is 0 and TextUtils.indexOf("", '0', 0, 0)
                                // returns -1, so these come to 62958, 5 and 470, the same lookup
                                // class as in the cached branch.
                                char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 62958);
                                int classOffset = TextUtils.indexOf("", '0', 0, 0) + 6;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                lookupMethod = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 469))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1757313604, lookupMethod);
                            }
                            intermediate = (Object[]) ((Method) lookupMethod).invoke(null, lookupArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break reflectionFailed;
                        }
                        // Round two uses the key from the intermediate result instead of the
                        // original check result.
                        int secondKey = ((int[]) intermediate[2])[0];
                        try {
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            keyArgs[0] = secondKey;
                            Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                            if (keyMethod == null) {
                                Class keyClass = (Class) ReflectionCache.loadClass(
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        4 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        35 - (ViewConfiguration.getTapTimeout() >> 16));
                                byte nameSeed = (byte) 3;
                                byte nameOffset = (byte) (nameSeed - 1);
                                Object[] keyMethodName = new Object[1];
                                decodeStringA(nameSeed, nameOffset, (byte) (nameOffset - 1), keyMethodName);
                                keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1867116786, keyMethod);
                            }
                            int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            Object[] lookupArgs = new Object[2];
                            lookupArgs[1] = key;
                            lookupArgs[0] = intermediate;
                            Object lookupMethod = ReflectionCache.methodCache.get(-1757313604);
                            if (lookupMethod == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                lookupMethod = ((Class) ReflectionCache.loadClass((char) (62958
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                        TextUtils.lastIndexOf("", '0', 0) + 6, Gravity.getAbsoluteGravity(0, 0) + 470))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1757313604, lookupMethod);
                            }
                            verified = (Object[]) ((Method) lookupMethod).invoke(null, lookupArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break reflectionFailed;
                        }
                    } else {
                        // The int XOR of the two codes is sign-extended to long before folding in
                        // the constant. For expected 5 and actual 3 the XOR is 6, and the argument
                        // becomes 0x8869166700000006. A negative XOR would also flip all of the
                        // constant's upper 32 bits.
                        long mismatch = expected ^ actual ^ 0x8869166700000000L;
                        try {
                            Object[] handlerArgs = new Object[2];
                            handlerArgs[1] = -2006378969L;
                            handlerArgs[0] = mismatch;
                            // keyLengthE & 7 is 1, so decodeStringC gets length seed 1 (five
                            // bytes) for the handler class. The method name decodeStringC(0, 0, 0)
                            // is one byte.
                            byte classSeed = (byte) (keyLengthE & 7);
                            byte classOffset = (byte) (classSeed - 1);
                            Object[] handlerClassName = new Object[1];
                            decodeStringC(classSeed, classOffset, (byte) (classOffset + 1), handlerClassName);
                            Class<?> handlerClass = Class.forName((String) handlerClassName[0]);
                            byte methodSeed = (byte) 0;
                            byte methodOffset = (byte) methodSeed;
                            Object[] handlerMethodName = new Object[1];
                            decodeStringC(methodSeed, methodOffset, (byte) methodOffset, handlerMethodName);
                            // The handler is resolved as a static method taking two longs: the
                            // folded mismatch value and the fixed second constant.
                            handlerClass.getMethod((String) handlerMethodName[0], long.class, long.class)
                                    .invoke(null, handlerArgs);
                        } catch (Throwable caught) {
                            // Reflection wraps exceptions thrown by the handler in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // original exception.
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        // The first lookup round repeats with checkResult[2] as its key source,
                        // the same as the matching branch.
                        int firstKey = ((int[]) checkResult[2])[0];
                        Object[] intermediate;
                        try {
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            keyArgs[0] = firstKey;
                            Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                            if (keyMethod == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The scroll friction and elapsed-realtime signs are both 1 on a
                                // running device. The arguments come to 0, 5 and 35, so this is
                                // the same key class.
                                Class keyClass = (Class) ReflectionCache.loadClass((char) (1
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 35);
                                byte nameSeed = (byte) 3;
                                byte nameOffset = (byte) (nameSeed - 1);
                                Object[] keyMethodName = new Object[1];
                                decodeStringA(nameSeed, nameOffset, (byte) (nameOffset - 1), keyMethodName);
                                keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1867116786, keyMethod);
                            }
                            int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            Object[] lookupArgs = new Object[2];
                            lookupArgs[1] = key;
                            lookupArgs[0] = checkResult;
                            Object lookupMethod = ReflectionCache.methodCache.get(-1757313604);
                            if (lookupMethod == null) {
                                char classKey = (char) ((android.os.Process.myPid() >> 22) + 62958);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                lookupMethod = ((Class) ReflectionCache.loadClass(classKey,
                                        6 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        android.os.Process.getGidForName("") + 471))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1757313604, lookupMethod);
                            }
                            intermediate = (Object[]) ((Method) lookupMethod).invoke(null, lookupArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break reflectionFailed;
                        }
                        Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                        int secondKey = ((int[]) intermediate[2])[0];
                        try {
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            keyArgs[0] = secondKey;
                            Object keyMethod = ReflectionCache.methodCache.get(1867116786);
                            if (keyMethod == null) {
                                char classKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class keyClass = (Class) ReflectionCache.loadClass(classKey,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4,
                                        34 - ExpandableListView.getPackedPositionChild(0L));
                                byte nameSeed = (byte) 3;
                                byte nameOffset = (byte) (nameSeed - 1);
                                Object[] keyMethodName = new Object[1];
                                decodeStringA(nameSeed, nameOffset, (byte) (nameOffset - 1), keyMethodName);
                                keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1867116786, keyMethod);
                            }
                            int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            Object[] lookupArgs = new Object[2];
                            lookupArgs[1] = key;
                            lookupArgs[0] = intermediate;
                            Object lookupMethod = ReflectionCache.methodCache.get(-1757313604);
                            if (lookupMethod == null) {
                                char classKey = (char) (62957 - ExpandableListView.getPackedPositionChild(0L));
                                int classOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                lookupMethod = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 469))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1757313604, lookupMethod);
                            }
                            verified = (Object[]) ((Method) lookupMethod).invoke(null, lookupArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break reflectionFailed;
                        }
                    }
                    // The extras parameter is optional. A null value skips the Base64 decode
                    // below.
                    String extras = intent.getData().getQueryParameter("extras");
                    Uri data = intent.getData();
                    // The mixing below is built from identities: ((a | b) << 1) - (a ^ b) and (a &
                    // b) + (a | b) both equal a + b. Likewise (x & ~m) + (x | ~m) equals x + ~m.
                    // So sumA is seedValue² - 1425003745·seedValue, and mixed subtracts a further
                    // 1261027001·seedValue and 1437888983, all in wrapping 32-bit arithmetic.
                    int seedValue = ((int[]) verified[2])[0];
                    int square = seedValue * seedValue;
                    int negScaledA = -(1425003745 * seedValue);
                    int sumA = ((square | negScaledA) << 1) - (square ^ negScaledA);
                    int negScaledB = -(seedValue * 1261027001);
                    int mixed = (sumA & negScaledB) + (negScaledB | sumA) - 1437888983;
                    int highByte = mixed >> 24;
                    // With ~0x1fe being 0xfffffe01, this is (highByte - 511) / 256. highTerm then
                    // adds 1 by the same identity, because (q ^ 1) + ((q & 1) << 1) equals q + 1.
                    int highQuotient = ((highByte & ~0x1fe) + (highByte | 0xfffffe01)) / 256;
                    int highTerm = (highQuotient ^ 1) + ((highQuotient & 1) << 1);
                    int topBits = mixed >> 27;
                    // Operator precedence groups this as -((mixed + highTerm) ^ ((topBits - 63) /
                    // 32 + 1)) + 2. Division binds before the plus, and the plus before the XOR.
                    int divisorBase = -((mixed ^ highTerm) + ((highTerm & mixed) << 1)
                            ^ ((topBits & ~0x3e) + (topBits | 0xffffffc1)) / 32 + 1) + 2;
                    int shifted = divisorBase >> 22;
                    // This reduces to (shifted - 2047) / 1024, and shiftedTerm is that quotient
                    // plus 1. In the offset below, -((t & 1) + (t | 1)) is -(shiftedTerm + 1).
                    int shiftedQuotient = (((shifted | 0xfffff801) << 1) - (shifted ^ 0xfffff801)) / 1024;
                    int shiftedTerm = ((shiftedQuotient | 1) << 1) - (shiftedQuotient ^ 1);
                    // The query key is cut from the literal at an offset derived from the verified token.
                    int priority = Integer.valueOf(data.getQueryParameter("6;priority"
                            .substring(4584 / ((divisorBase & -((shiftedTerm & 1) + (shiftedTerm | 1))) * 1146))))
                            .intValue();
                    // getExtras() must be non-null. Bundle.getInt returns 0 when the key is
                    // absent.
                    int attemptNumber = intent.getExtras().getInt("attemptNumber");
                    // The runtime must be initialized with the context before getInstance is used
                    // below to reach the uploader.
                    TransportRuntime.initialize(context);
                    TransportContext.Builder builder = TransportContext.builder().setBackendName(backendName)
                            .setPriority(PriorityMapping.valueOf(priority));
                    if (extras != null) {
                        int step = toggleCounterA + 1;
                        toggleCounterB = step % 128;
                        int stepParity = step % 2;
                        byte[] decodedExtras;
                        try {
                            Object[] decodeArgs = new Object[2];
                            decodeArgs[1] = 0;
                            decodeArgs[0] = extras;
                            // android.util.Base64.decode is called reflectively with flags 0, the
                            // default mode. Malformed input throws IllegalArgumentException, which
                            // the catch below unwraps and rethrows.
                            decodedExtras = (byte[]) Class.forName("android.util.Base64")
                                    .getMethod("decode", String.class, int.class).invoke(null, decodeArgs);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        builder.setExtras(decodedExtras);
                    }
                    Uploader uploader = TransportRuntime.getInstance().getUploader();
                    int step = toggleCounterA + 85;
                    toggleCounterB = step % 128;
                    int stepParity = step % 2;
                    Object[] uploadToken;
                    uploadTokenReady: {
                        byte seed;
                        byte offset;
                        byte adjust;
                        // This block is left early, with no cached value, when the stored
                        // timestamp is -1. Falling out of the block also means a fresh check is
                        // needed.
                        cachedUploadTokenMissing: {
                            long expiry;
                            long currentTime;
                            try {
                                // The second stage keeps its own holder class.
                                // KeyEvent.normalizeMetaState(0) is 0, the slop shift is 0, and
                                // thread priorities from -20 to 19 plus 20 shift right by 6 to 0,
                                // giving 0, 5 and 325.
                                Class holderClass = (Class) ReflectionCache.loadClass((char) KeyEvent.normalizeMetaState(0),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 5,
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 325);
                                // seed, offset and adjust are kept in outer variables because the
                                // same values name the timestamp field again when the fresh time
                                // is stored. This keeps the read and the write on one field.
                                seed = (byte) 0;
                                offset = (byte) (seed + 1);
                                adjust = (byte) (offset - 1);
                                Object[] timeFieldName = new Object[1];
                                decodeStringA(seed, offset, adjust, timeFieldName);
                                long cachedValue = holderClass.getField((String) timeFieldName[0]).getLong(null);
                                if (cachedValue == -1L) {
                                    break cachedUploadTokenMissing;
                                }
                                // This stage allows a window of 2008 clock units. A value stored
                                // at 10000 is reused until the clock passes 12008.
                                expiry = cachedValue + 2008L;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                byte timeClassSeed = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                        + 40);
                                char[] timeClassChars = {};
                                int timeClassLength = MotionEvent.axisFromString("") + 23;
                                Object[] timeClassName = new Object[1];
                                decodeChars(timeClassSeed, timeClassChars, timeClassLength, timeClassName);
                                Class<?> timeClass = Class.forName((String) timeClassName[0]);
                                byte timeMethodSeed = (byte) (120 - KeyEvent.getDeadChar(0, 0));
                                char[] timeMethodChars = {};
                                int timeMethodLength = TextUtils.indexOf("", '0', 0) + 16;
                                Object[] timeMethodName = new Object[1];
                                decodeChars(timeMethodSeed, timeMethodChars, timeMethodLength, timeMethodName);
                                currentTime = ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0])
                                        .invoke(null)).longValue();
                            } catch (Exception caught) {
                                throw new RuntimeException();
                            }
                            if (expiry >= currentTime) {
                                char classKey = (char) View.resolveSize(0, 0);
                                float length = PointF.length(0.0F, 0.0F);
                                Class holderClass = (Class) ReflectionCache.loadClass(classKey,
                                        5 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        TextUtils.getOffsetAfter("", 0) + 325);
                                byte sameSeed = (byte) seed;
                                Object[] resultFieldName = new Object[1];
                                decodeStringA(seed, sameSeed, (byte) sameSeed, resultFieldName);
                                // decodeStringA(0, 0, 0) names the cached result field in the
                                // second-stage holder class, parallel to the first stage.
                                Object cachedResult = holderClass.getField((String) resultFieldName[0]).get(null);
                                try {
                                    Object[] keyArgs = new Object[2];
                                    keyArgs[1] = 0;
                                    // 979616919 is also the last argument of the fresh
                                    // second-stage check, so cached and fresh results go through
                                    // the same key.
                                    keyArgs[0] = 979616919;
                                    // The second stage uses its own cache ids, 2063630291 and
                                    // 2089142464. Its key and lookup methods are resolved and
                                    // stored separately from the first stage's.
                                    Object keyMethod = ReflectionCache.methodCache.get(2063630291);
                                    if (keyMethod == null) {
                                        Class keyClass = (Class) ReflectionCache.loadClass(
                                                (char) (419 - ImageFormat.getBitsPerPixel(0)),
                                                5 - TextUtils.indexOf("", "", 0),
                                                30 - ExpandableListView.getPackedPositionType(0L));
                                        byte nameSeed = (byte) 3;
                                        byte nameOffset = (byte) (nameSeed - 1);
                                        Object[] keyMethodName = new Object[1];
                                        decodeStringA(nameSeed, nameOffset, (byte) (nameOffset - 1), keyMethodName);
                                        keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                                        ReflectionCache.methodCache.put(2063630291, keyMethod);
                                    }
                                    int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                    Object[] lookupArgs = new Object[2];
                                    lookupArgs[1] = key;
                                    lookupArgs[0] = cachedResult;
                                    Object lookupMethod = ReflectionCache.methodCache.get(2089142464);
                                    if (lookupMethod == null) {
                                        char lookupClassKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                        int lookupOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 5;
                                        float lookupLength = PointF.length(0.0F, 0.0F);
                                        lookupMethod = ((Class) ReflectionCache.loadClass(lookupClassKey, lookupOffset,
                                                500 - (lookupLength > 0.0F ? 1 : lookupLength == 0.0F ? 0 : -1)))
                                                .getMethod("", Object[].class, int.class);
                                        ReflectionCache.methodCache.put(2089142464, lookupMethod);
                                    }
                                    uploadToken = (Object[]) ((Method) lookupMethod).invoke(null, lookupArgs);
                                    break uploadTokenReady;
                                } catch (Throwable caught) {
                                    error = caught;
                                    break reflectionFailed;
                                }
                            }
                        }
                        Context applicationContext;
                        if (context != null) {
                            applicationContext = context.getApplicationContext();
                        } else {
                            applicationContext = context;
                        }
                        byte classSeed = (byte) (56 - TextUtils.getCapsMode("", 0, 0));
                        char[] classChars = {};
                        int classLength = 16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        Object[] className = new Object[1];
                        decodeChars(classSeed, classChars, classLength, className);
                        Class<?> idClass = Class.forName((String) className[0]);
                        byte methodSeed = (byte) (59 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        char[] methodChars = {};
                        // AndroidCharacter.getMirror('0') returns '0' unchanged, because digits
                        // have no mirror form. 48 - 32 gives 16, the same name length used for the
                        // receiver id method in the first stage.
                        int methodLength = AndroidCharacter.getMirror('0') - 32;
                        Object[] methodName = new Object[1];
                        decodeChars(methodSeed, methodChars, methodLength, methodName);
                        int receiverId = ((Integer) idClass.getMethod((String) methodName[0], Object.class)
                                .invoke(null, this)).intValue();
                        try {
                            // The order must match the resolved signature (Context, int, int):
                            // context, receiver id and the shared constant 979616919.
                            Object[] checkCallArgs = new Object[3];
                            checkCallArgs[2] = 979616919;
                            checkCallArgs[1] = receiverId;
                            checkCallArgs[0] = applicationContext;
                            Object checkMethod = ReflectionCache.methodCache.get(-409293866);
                            if (checkMethod == null) {
                                Class checkClass = (Class) ReflectionCache.loadClass(
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                        TextUtils.indexOf("", "", 0) + 5, TextUtils.getOffsetBefore("", 0) + 325);
                                // decodeStringA(1, 1, 2) has lengthAdjust 2, so the check method
                                // name is a single byte built from the seed alone.
                                byte nameSeed = (byte) 1;
                                byte nameOffset = (byte) nameSeed;
                                Object[] checkMethodName = new Object[1];
                                decodeStringA(nameSeed, nameOffset, (byte) (nameOffset + 1), checkMethodName);
                                checkMethod = checkClass.getMethod((String) checkMethodName[0], Context.class, int.class,
                                        int.class);
                                ReflectionCache.methodCache.put(-409293866, checkMethod);
                            }
                            uploadToken = (Object[]) ((Method) checkMethod).invoke(null, checkCallArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break reflectionFailed;
                        }
                        // As in the first stage, a null application context prevents caching, so
                        // the check runs again on the next broadcast.
                        if (applicationContext != null) {
                            int contextStep = toggleCounterB + 77;
                            toggleCounterA = contextStep % 128;
                            int contextParity = contextStep % 2;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            Class holderClass = (Class) ReflectionCache.loadClass((char) ((packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 1),
                                    5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    TextUtils.getOffsetBefore("", 0) + 325);
                            byte sameSeed = (byte) seed;
                            Object[] resultFieldName = new Object[1];
                            decodeStringA(seed, sameSeed, (byte) sameSeed, resultFieldName);
                            // The result is stored first and the timestamp second, with the
                            // timestamp's field name taken from the seed, offset and adjust kept
                            // from the read above.
                            holderClass.getField((String) resultFieldName[0]).set(null, uploadToken);
                            long currentTime;
                            try {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                byte timeClassSeed = (byte) ((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 39);
                                char[] timeClassChars = {};
                                int timeClassLength = TextUtils.indexOf("", '0') + 23;
                                Object[] timeClassName = new Object[1];
                                decodeChars(timeClassSeed, timeClassChars, timeClassLength, timeClassName);
                                Class<?> timeClass = Class.forName((String) timeClassName[0]);
                                byte timeMethodSeed = (byte) (Color.red(0) + 120);
                                char[] timeMethodChars = {};
                                int timeMethodLength = View.getDefaultSize(0, 0) + 15;
                                Object[] timeMethodName = new Object[1];
                                decodeChars(timeMethodSeed, timeMethodChars, timeMethodLength, timeMethodName);
                                currentTime = ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0])
                                        .invoke(null)).longValue();
                            } catch (Exception caught) {
                                // A failure reading the clock here ends the broadcast with a bare
                                // RuntimeException after the result has already been stored.
                                throw new RuntimeException();
                            }
                            Long timestamp = currentTime;
                            Class timeHolderClass = (Class) ReflectionCache.loadClass((char) TextUtils.getOffsetAfter("", 0),
                                    5 - (android.os.Process.myTid() >> 22), TextUtils.indexOf("", "", 0, 0) + 325);
                            Object[] timeFieldName = new Object[1];
                            decodeStringA(seed, offset, adjust, timeFieldName);
                            timeHolderClass.getField((String) timeFieldName[0]).set(null, timestamp);
                            // The counter advance continues the shared sequence. The even-parity
                            // branch does no other work.
                            int finalStep = toggleCounterA + 93;
                            toggleCounterB = finalStep % 128;
                            if (finalStep % 2 == 0) {
                                int unused = 3 / 4;
                            }
                        }
                    }
                    int expectedUploadCode = ((int[]) uploadToken[1])[0];
                    int actualUploadCode = ((int[]) uploadToken[0])[0];
                    // An actual code that differs from the expected code ends the broadcast with
                    // the actual code as the exception message, and no upload is attempted.
                    if (actualUploadCode != expectedUploadCode) {
                        throw new RuntimeException(String.valueOf(actualUploadCode));
                    }
                    // The final key and lookup round's return value is discarded. Its only effect
                    // on the upload is that a thrown exception leaves through reflectionFailed and
                    // stops the upload.
                    int uploadKey = ((int[]) uploadToken[2])[0];
                    try {
                        Object[] keyArgs = new Object[2];
                        keyArgs[1] = 0;
                        keyArgs[0] = uploadKey;
                        Object keyMethod = ReflectionCache.methodCache.get(2063630291);
                        if (keyMethod == null) {
                            Class keyClass = (Class) ReflectionCache.loadClass((char) (419 - TextUtils.lastIndexOf("", '0')),
                                    ExpandableListView.getPackedPositionGroup(0L) + 5,
                                    TextUtils.getOffsetAfter("", 0) + 30);
                            byte nameSeed = (byte) 3;
                            byte nameOffset = (byte) (nameSeed - 1);
                            Object[] keyMethodName = new Object[1];
                            decodeStringA(nameSeed, nameOffset, (byte) (nameOffset - 1), keyMethodName);
                            keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                            ReflectionCache.methodCache.put(2063630291, keyMethod);
                        }
                        int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        Object[] lookupArgs = new Object[2];
                        lookupArgs[1] = key;
                        lookupArgs[0] = uploadToken;
                        Object lookupMethod = ReflectionCache.methodCache.get(2089142464);
                        if (lookupMethod == null) {
                            lookupMethod = ((Class) ReflectionCache.loadClass(
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                    TextUtils.lastIndexOf("", '0') + 6, 500 - KeyEvent.keyCodeFromString("")))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(2089142464, lookupMethod);
                        }
                        ((Method) lookupMethod).invoke(null, lookupArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break reflectionFailed;
                    }
                    // The upload is scheduled with the built context and attempt number and an
                    // empty completion callback. The return then skips the RuntimeException that
                    // ends the checkFailed path.
                    uploader.upload(builder.build(), attemptNumber, () -> {
                    });
                    return;
                }
                // InvocationTargetException from Method.invoke carries the real exception as its
                // cause, which is thrown instead when present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Reached only through a break to checkFailed, whether a reflective read failed or the
            // even-parity path threw.
            throw new RuntimeException();
        } catch (Throwable thrown) {
            // rethrow never returns. Writing throw here only satisfies the compiler's flow
            // analysis.
            throw rethrow(thrown);
        }
    }

    // Decodes a byte-delta encoded string into out[0].
    private static void decodeStringC(int lengthSeed, byte offset, int valueSeed, Object[] out) {
        // The output length is lengthSeed * 4 + 1. A seed of 0 gives one byte, and a seed of 1
        // gives five bytes.
        int length = lengthSeed * 4 + 1;
        int value = valueSeed * 38 + 73;
        byte[] table = keyTableC;
        // The table index is incremented before each read, so the first delta comes from index 4 -
        // offset * 4. For offset 0 that is index 4.
        int tableIndex = 3 - offset * 4;
        byte[] decoded = new byte[length];
        int index;
        if (table == null) {
            index = 0;
            value = value + -tableIndex - 6;
        } else {
            index = 0;
        }
        while (true) {
            tableIndex++;
            int next = index + 1;
            // The current value is written first. A one-byte result returns before any table read,
            // so the table is only touched for longer strings.
            decoded[index] = (byte) value;
            if (next == length) {
                // The String(byte[], int) constructor uses 0 as the high byte of each char, so
                // each output char is its byte value taken as an unsigned 8-bit number.
                out[0] = new String(decoded, 0);
                return;
            }
            byte delta = table[tableIndex];
            index = next;
            // Each following byte subtracts the table delta plus 6 from the previous value. For
            // example, a value of 111 and a delta of 3 give 102, with the result truncated to a
            // byte when stored.
            value = value + -delta - 6;
        }
    }

    // Decodes a pair-substitution encoded string into out[0].
    private static void decodeChars(byte seed, char[] encoded, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // The state object carries the pair position and the row and column fields across the
            // reflective helper calls. The same instance is passed to them by reference in every
            // argument slot typed Object.
            CipherState cipherState = new CipherState();
            char[] table = alphabetTable;
            Throwable error;
            decodeFailed: {
                // Each grid entry is passed through the reflective char-mapping method into a new
                // array. The shared alphabetTable is left unchanged, and both parity branches
                // build the same copy.
                if (table != null) {
                    int step = decodeIndexA + 17;
                    decodeIndexB = step % 128;
                    int tableLength;
                    char[] mapped;
                    if (step % 2 == 0) {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                    } else {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                    }
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char mappedEntry;
                        try {
                            Object[] mapArgs = {(int) entry};
                            Object mapMethod = ReflectionCache.methodCache.get(-336205019);
                            if (mapMethod == null) {
                                char classKey = (char) (44278 - TextUtils.indexOf("", "", 0));
                                int classOffset = 5 - Gravity.getAbsoluteGravity(0, 0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                mapMethod = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                        16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                // Cached under -336205019, so the grid remap and the grid-width
                                // lookup below resolve this method at most once between them.
                                ReflectionCache.methodCache.put(-336205019, mapMethod);
                            }
                            mappedEntry = (Character) ((Method) mapMethod).invoke(null, mapArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break decodeFailed;
                        }
                        mapped[index] = mappedEntry;
                    }
                    table = mapped;
                }
                char suffix = suffixChar;
                char gridWidth;
                try {
                    Object[] mapArgs = {(int) suffix};
                    Object mapMethod = ReflectionCache.methodCache.get(-336205019);
                    if (mapMethod == null) {
                        mapMethod = ((Class) ReflectionCache.loadClass((char) (44278 - View.combineMeasuredStates(0, 0)),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5,
                                15 - (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-336205019, mapMethod);
                    }
                    // The grid width is the mapped suffix character. It converts a row and column
                    // into a flat table index as row * gridWidth + column.
                    gridWidth = (Character) ((Method) mapMethod).invoke(null, mapArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break decodeFailed;
                }
                char[] decoded = new char[length];
                int pairLimit;
                // An odd-length string has its final character decoded alone by subtracting the
                // seed, and only the pairs before it go through the grid. For length 5, pairLimit
                // is 4 and decoded[4] is encoded[4] - seed.
                if (length % 2 != 0) {
                    pairLimit = length - 1;
                    decoded[pairLimit] = (char) (encoded[pairLimit] - seed);
                } else {
                    pairLimit = length;
                }
                if (pairLimit > 1) {
                    // The parity of the counter picks the first pair's start position. With
                    // decodeIndexB at 17 after the remap step, step is 42 and even, so pairs start
                    // at position 0.
                    int step = decodeIndexB + 25;
                    decodeIndexA = step % 128;
                    if (step % 2 != 0) {
                        cipherState.position = 1;
                    } else {
                        cipherState.position = 0;
                    }
                    while (cipherState.position < pairLimit) {
                        cipherState.charA = encoded[cipherState.position];
                        cipherState.charB = encoded[cipherState.position + 1];
                        // When both characters of a pair are equal, the even-parity branch reduces
                        // each by the seed directly and skips the grid.
                        if (cipherState.charA == cipherState.charB) {
                            int sameStep = decodeIndexB + 45;
                            decodeIndexA = sameStep % 128;
                            if (sameStep % 2 != 0) {
                                decoded[cipherState.position] = (char) (cipherState.charA / seed);
                                decoded[cipherState.position] = (char) (cipherState.charB >>> seed);
                            } else {
                                decoded[cipherState.position] = (char) (cipherState.charA - seed);
                                decoded[cipherState.position + 1] = (char) (cipherState.charB - seed);
                            }
                        } else {
                            int locateResult;
                            try {
                                // The fields rowA, rowB, colA and colB read below are not assigned
                                // in this method. The helper receives cipherState by reference
                                // along with the grid width, and its int result is compared with
                                // colA.
                                Object[] locateArgs = new Object[13];
                                locateArgs[12] = cipherState;
                                locateArgs[11] = (int) gridWidth;
                                locateArgs[10] = cipherState;
                                locateArgs[9] = cipherState;
                                locateArgs[8] = (int) gridWidth;
                                locateArgs[7] = cipherState;
                                locateArgs[6] = cipherState;
                                locateArgs[5] = (int) gridWidth;
                                locateArgs[4] = cipherState;
                                locateArgs[3] = cipherState;
                                locateArgs[2] = (int) gridWidth;
                                locateArgs[1] = cipherState;
                                locateArgs[0] = cipherState;
                                Object locateMethod = ReflectionCache.methodCache.get(-870414768);
                                if (locateMethod == null) {
                                    Class locateClass = (Class) ReflectionCache.loadClass(
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 54591),
                                            6 - TextUtils.indexOf("", '0'),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 106);
                                    byte nameSeed = (byte) 0;
                                    byte nameOffset = (byte) nameSeed;
                                    Object[] locateMethodName = new Object[1];
                                    // decodeStringE with length seed 0 writes a single byte, so
                                    // the helper's one-character name depends only on the value
                                    // seed. That is 1 here and 0 for the index helper below, which
                                    // keeps the two names distinct.
                                    decodeStringE(nameSeed, nameOffset, (byte) (nameOffset + 1), locateMethodName);
                                    locateMethod = locateClass.getMethod((String) locateMethodName[0], Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(-870414768, locateMethod);
                                }
                                locateResult = (Integer) ((Method) locateMethod).invoke(null, locateArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break decodeFailed;
                            }
                            // When the helper's result equals colA, the first output index comes
                            // from a second reflective helper, and the second is computed directly
                            // as rowB * gridWidth + colA.
                            if (locateResult == cipherState.colA) {
                                int firstIndex;
                                try {
                                    Object[] indexArgs = new Object[11];
                                    indexArgs[10] = cipherState;
                                    indexArgs[9] = (int) gridWidth;
                                    indexArgs[8] = cipherState;
                                    indexArgs[7] = (int) gridWidth;
                                    indexArgs[6] = (int) gridWidth;
                                    indexArgs[5] = cipherState;
                                    indexArgs[4] = cipherState;
                                    indexArgs[3] = (int) gridWidth;
                                    indexArgs[2] = (int) gridWidth;
                                    indexArgs[1] = cipherState;
                                    indexArgs[0] = cipherState;
                                    Object indexMethod = ReflectionCache.methodCache.get(-169117433);
                                    if (indexMethod == null) {
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class indexClass = (Class) ReflectionCache.loadClass((char) (483 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1)),
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4,
                                                381 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                        byte nameSeed = (byte) 0;
                                        byte nameOffset = (byte) nameSeed;
                                        Object[] indexMethodName = new Object[1];
                                        decodeStringE(nameSeed, nameOffset, (byte) nameOffset, indexMethodName);
                                        indexMethod = indexClass.getMethod((String) indexMethodName[0], Object.class,
                                                Object.class, int.class, int.class, Object.class, Object.class, int.class,
                                                int.class, Object.class, int.class, Object.class);
                                        ReflectionCache.methodCache.put(-169117433, indexMethod);
                                    }
                                    firstIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decodeFailed;
                                }
                                int secondIndex = cipherState.rowB * gridWidth + cipherState.colA;
                                decoded[cipherState.position] = table[firstIndex];
                                decoded[cipherState.position + 1] = table[secondIndex];
                                int pairStep = decodeIndexA + 7;
                                decodeIndexB = pairStep % 128;
                                int pairParity = pairStep % 2;
                            } else if (cipherState.rowA == cipherState.rowB) {
                                // Pairs in the same row move one column left with wraparound.
                                // Adding gridWidth - 1 before the modulo keeps the result
                                // non-negative; with a width of 5, column 0 becomes 4.
                                cipherState.colB = (cipherState.colB + gridWidth - 1) % gridWidth;
                                cipherState.colA = (cipherState.colA + gridWidth - 1) % gridWidth;
                                // After the shift, the first output uses row A with column B, and
                                // the second uses row B with column A.
                                int firstIndex = cipherState.rowA * gridWidth + cipherState.colB;
                                int secondIndex = cipherState.rowB * gridWidth + cipherState.colA;
                                decoded[cipherState.position] = table[firstIndex];
                                decoded[cipherState.position + 1] = table[secondIndex];
                            } else {
                                // Otherwise each character keeps its own row and column, and each
                                // index is row * gridWidth + column.
                                int firstIndex = cipherState.rowA * gridWidth + cipherState.colA;
                                int secondIndex = cipherState.rowB * gridWidth + cipherState.colB;
                                decoded[cipherState.position] = table[firstIndex];
                                decoded[cipherState.position + 1] = table[secondIndex];
                                int pairStep = decodeIndexA + 45;
                                decodeIndexB = pairStep % 128;
                                int pairParity = pairStep % 2;
                            }
                        }
                        // Pairs advance two positions at a time. The loop stops before pairLimit,
                        // so an odd tail character is never read as part of a pair.
                        cipherState.position += 2;
                    }
                }
                // Every output character, including the separately decoded tail, is XORed with
                // 0x359a after substitution.
                for (int index = 0; index < length; index++) {
                    decoded[index] ^= 0x359a;
                }
                out[0] = new String(decoded);
                return;
            }
            // A helper failure is unwrapped so the exception from the invoked method is thrown,
            // and the outer catch passes it to rethrow.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a byte-delta encoded string into out[0].
    private static void decodeStringA(byte seed, byte offset, int lengthAdjust, Object[] out) {
        // The first byte depends only on the seed, at 105 - 2 * seed. Later bytes each subtract a
        // table delta plus 12.
        int value = 105 - seed * 2;
        byte[] table = keyTableA;
        // Reading starts at offset * 2 + 4, so offsets 0 and 1 read from indexes 4 and 6. Calls
        // that differ only in offset therefore give different names.
        int tableIndex = offset * 2 + 4;
        // The output holds 3 - lengthAdjust bytes. Adjust 0 gives three bytes, 1 gives two, and 2
        // gives one, in which case the loop returns before any table read.
        byte[] decoded = new byte[3 - lengthAdjust];
        int lastIndex = 2 - lengthAdjust;
        int index;
        if (table == null) {
            value = lastIndex + -tableIndex - 12;
            tableIndex++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) value;
            // The check comes right after writing, so the byte at lastIndex is the last one
            // written and no delta is read past it.
            if (index == lastIndex) {
                out[0] = new String(decoded, 0);
                return;
            }
            index++;
            // Each step subtracts the table delta and 12, truncating to a byte when stored. For
            // example, a value of 110 and a delta of 3 give 95.
            value = value + -table[tableIndex] - 12;
            tableIndex++;
        }
    }

    // Decodes a byte-delta encoded string into out[0].
    private static void decodeStringE(short lengthSeed, byte offset, short valueSeed, Object[] out) {
        // The table index starts at 4 - offset * 3 and moves forward one per output byte after the
        // first.
        int tableIndex = 4 - offset * 3;
        // The first byte depends only on valueSeed, at valueSeed * 2 + 112.
        int value = valueSeed * 2 + 112;
        byte[] table = keyTableE;
        // lengthSeed * 4 is the index of the last byte, so a length seed of 0 returns one byte
        // without touching the table.
        int lastIndex = lengthSeed * 4;
        byte[] decoded = new byte[lastIndex + 1];
        int index;
        if (table == null) {
            int nextIndex = tableIndex;
            nextIndex++;
            index = 0;
            value = -tableIndex + value;
            tableIndex = nextIndex;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) value;
            if (index == lastIndex) {
                out[0] = new String(decoded, 0);
                return;
            }
            index++;
            byte delta = table[tableIndex];
            tableIndex++;
            // Each later byte subtracts its delta from the previous value, with no extra constant
            // unlike the other decoders.
            value = -delta + value;
        }
    }

    static {
        tableSizeG = 176;
        decodeIndexA = 0;
        decodeIndexB = 1;
        keyTableC = new byte[]{};
        keyLengthE = 233;
        keyTableA = new byte[]{};
        keyLengthA = 202;
        toggleCounterA = 0;
        toggleCounterB = 1;
        suffixChar = '\u2318';
        alphabetTable = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
