/*
 * Holds a requested change to a user's display name and photo URI, plus two flags that ask for
 * either value to be removed, and writes all four to a Parcel as safe-parcel fields 2 to 5. The
 * nested Builder collects the values, and build hands over its name, the photo URI as a string and
 * both clear flags; the constructor then parses the string back into a Uri. Non-null setter
 * arguments are stored directly. A null display name instead runs a chain of reflective lookups
 * whose result, stored with a timestamp in static fields of a reflectively resolved class and
 * reused for a while, decides clearDisplayName, and a null photo URI sets clearPhotoUri from the
 * parity of a shared counter. The builder's counters are static and are advanced by its setters,
 * getters and build, so every builder and thread shares them. Private helpers turn static tables
 * into the class, method and field names those lookups use, and sneakyThrow lets their exceptions
 * escape without throws clauses.
 */
package com.google.firebase.auth;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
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

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.ReflectionCache;

/**
 * Holds changes to a user's display name and photo URI.
 */
public class UserProfileChangeRequest extends AbstractSafeParcelable {
    /**
     * Android's Parcelable machinery looks up this static field to rebuild instances from a
     * Parcel. The field ids the creator reads have to match the ids 2 to 5 that writeToParcel
     * writes.
     */
    public static final Parcelable.Creator<UserProfileChangeRequest> CREATOR = new zzav();
    private String displayName;
    /**
     * Serialized form of the photo URI, and the only form of it written to the parcel; photoUri is
     * derived from it once, in the constructor.
     */
    private String photoUriString;
    /**
     * Parsed from photoUriString in the constructor and never written to the parcel. It is null
     * when that string is null or empty.
     */
    private Uri photoUri;
    /**
     * Copied from the builder's clearDisplayName. It is written as parcel field 4 and exposed
     * through zzb.
     */
    private boolean resetDisplayName;
    /**
     * Copied from the builder's clearPhotoUri. It is written as parcel field 5 and exposed through
     * zzc.
     */
    private boolean resetPhotoUri;

    /**
     * This builder class is responsible for setting up a {@code UserProfileChangeRequest}.
     */
    public static class Builder {
        /**
         * Delta table read only by decodeIntTable.
         */
        private static final byte[] keyBytesA = {};
        /**
         * Delta table read only by decodeLongTable.
         */
        private static final byte[] dataBytesB = new byte[] {};
        private static final int seedA = 129;
        /**
         * Delta table for decodeByteTable. setDisplayName also reads its element 0 directly, as
         * the value seed for the index-method name.
         */
        private static final byte[] dataBytesA = new byte[] {};
        private static final int seedB = 21;
        /**
         * stateA and stateB are static step counters, advanced modulo 128 by setDisplayName,
         * setPhotoUri, getDisplayName, getPhotoUri and build. Because they are static, every
         * Builder and every thread reads and updates them without locking. setPhotoUri derives
         * clearPhotoUri from their parity, so call history on any builder affects that flag.
         */
        private static int stateA = 0;
        private static int stateB = 1;
        /**
         * counterA and counterB are step counters used only inside decodeCharTable, where they
         * advance modulo 128 in the same way as stateA and stateB.
         */
        private static int counterB = 1;
        private static int counterA = 0;
        /**
         * Masked with 0xf before use: 226 & 0xf is 2, which serves as both the offset seed and the
         * length seed when decodeByteTable names the stored-result field.
         */
        private static final int maskB = 226;
        /**
         * Passed through the reflective char method in decodeCharTable. The char that comes back
         * is used as the grid width when pairs are decoded.
         */
        private static char suffixChar = '\u2318';
        /**
         * decodeCharTable maps each element through the same reflective char method to build the
         * grid it indexes as row * width + column.
         */
        private static char[] alphabetChars = new char[] {};
        /**
         * Builder-side values that build copies into the request. displayName is only ever
         * assigned from a non-null argument.
         */
        private String displayName;
        private Uri photoUri;
        /**
         * Passed to the request as resetPhotoUri and resetDisplayName. A later non-null call to
         * the matching setter does not reset either flag.
         */
        private boolean clearPhotoUri;
        private boolean clearDisplayName;

        /**
         * Sets the new display name, or {@code null} if the stored display name should be removed.
         *
         * @param displayName A user-readable display name or {@code null}.
         */
        public Builder setDisplayName(String displayName) {
            // The whole body runs inside one try, so any Throwable, checked or not, leaves through
            // sneakyThrow without a throws clause on this method.
            try {
                int unused = 2 % 2;
                // A non-null name skips all the reflective work and is stored at the end. The null
                // path never assigns displayName, so a name set earlier on this builder still
                // reaches build.
                if (displayName == null) {
                    // A null name sets the reset flag only after the reflective checks below pass.
                    failed: {
                        byte nameSeed;
                        byte nameLength;
                        byte nameValue;
                        long lastCheck;
                        Exception failure;
                        try {
                            // Resolves a class through ReflectionCache from three computed
                            // arguments, each of which folds to a constant. For example, -16777181
                            // - Color.rgb(0, 0, 0) is -16777181 + 16777216 = 35, and
                            // TextUtils.lastIndexOf on an empty string returns -1, which makes the
                            // second argument 5.
                            java.lang.Class stateClass = (java.lang.Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                    >> 16), TextUtils.lastIndexOf("", '0') + 6, -16777181 - Color.rgb(0, 0, 0));
                            // Seeds 1, 2 and 0 name the static long field read below. The same
                            // three seeds later name the field that receives the new timestamp, so
                            // the read and the write target the same field.
                            nameSeed = (byte) 1;
                            nameLength = (byte) (nameSeed + 1);
                            nameValue = (byte) (nameLength - 2);
                            Object[] fieldName = new Object[1];
                            decodeByteTable(nameSeed, nameLength, nameValue, fieldName);
                            // getLong(null) reads a static field. Any reflective failure here
                            // jumps out of the failed block to the RuntimeException thrown after
                            // it.
                            lastCheck = stateClass.getField((String) fieldName[0]).getLong(null);
                        } catch (Exception e) {
                            failure = e;
                            break failed;
                        }
                        Throwable error;
                        rethrowCause: {
                            Object[] checkResult;
                            checked: {
                                // A stored value of -1 skips the cache branch and forces a fresh
                                // check. Any other value is compared with a clock reading obtained
                                // by reflection.
                                if (lastCheck != -1L) {
                                    // Steps the shared counter; for example, stateA 0 gives step
                                    // 13, so stateB becomes 13.
                                    int step = stateA + 13;
                                    stateB = step % 128;
                                    int parity = step % 2;
                                    // The stored result stays in use while the clock has not
                                    // passed the stored value plus 1944, in whatever unit the
                                    // reflected clock method returns. For example, a stored 10000
                                    // accepts clock readings up to 11944.
                                    long nextCheck = lastCheck + 1944L;
                                    long clockValue;
                                    try {
                                        // getPackedPositionForGroup(0) is 0, so the sign term is 0
                                        // and the class seed is 90. Both clock reads decode the
                                        // same names, with seeds 90 and 53 and lengths 22 and 15.
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        byte clockClassSeed = (byte) (90 - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1));
                                        char[] clockClassChars = {};
                                        int clockClassLength = 22 - Color.argb(0, 0, 0, 0);
                                        Object[] clockClassName = new Object[1];
                                        decodeCharTable(clockClassSeed, clockClassChars, clockClassLength, clockClassName);
                                        // Class.forName loads the decoded name. getDeclaredMethod
                                        // with no parameter types, invoked on null, then calls a
                                        // static no-argument method whose Long result is the clock
                                        // reading.
                                        java.lang.Class<?> clockClass = java.lang.Class.forName((String) clockClassName[0]);
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        // getPackedPositionForChild(0, 0) sets the top type bit,
                                        // so it is negative and the seed is -1 + 54 = 53. This
                                        // matches the 53 computed at the second clock read.
                                        byte clockMethodSeed = (byte) ((packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 54);
                                        char[] clockMethodChars = {};
                                        int clockMethodLength = KeyEvent.keyCodeFromString("") + 15;
                                        Object[] clockMethodName = new Object[1];
                                        decodeCharTable(clockMethodSeed, clockMethodChars, clockMethodLength, clockMethodName);
                                        clockValue = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null))
                                                .longValue();
                                    } catch (Exception e) {
                                        failure = e;
                                        break failed;
                                    }
                                    // Still inside the validity window, so the previous result is
                                    // taken from the stored static field instead of calling the
                                    // verify method again.
                                    if (nextCheck >= clockValue) {
                                        int branchStep = stateA + 81;
                                        stateB = branchStep % 128;
                                        Object cached;
                                        // Both halves of this parity branch build the same two
                                        // lookups with differently written arguments. They share
                                        // methodCache keys 1867116786 and -1757313604, so
                                        // whichever half runs first fills the cache for the other,
                                        // and the resolve arguments in each half must name the
                                        // same class and method.
                                        if (branchStep % 2 == 0) {
                                            char classKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                    0);
                                            java.lang.Class stateClass = (java.lang.Class) ReflectionCache.resolveClass(classKey,
                                                    4 - (packedPositionForChild < 0L ? -1
                                                    : packedPositionForChild == 0L ? 0 : 1),
                                                    35 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                            byte cacheSeed = (byte) (maskB & 0xf);
                                            byte cacheLength = (byte) cacheSeed;
                                            Object[] cacheFieldName = new Object[1];
                                            decodeByteTable(cacheSeed, cacheLength, (byte) (cacheLength - 2), cacheFieldName);
                                            // Reads the stored result object from the static field
                                            // named with seeds 2, 2 and 0. The fresh-check path
                                            // writes that same field.
                                            Object storedState = stateClass.getField((String) cacheFieldName[0]).get(null);
                                            try {
                                                Object[] indexArgs = new Object[2];
                                                // The index method gets -2027889856 as its first
                                                // argument here. The second argument is 1 in this
                                                // half and 0 in the other half.
                                                indexArgs[1] = 1;
                                                indexArgs[0] = -2027889856;
                                                // methodCache is keyed by an int. On a miss, the
                                                // class and method are resolved once and stored, so
                                                // later calls skip the reflective lookup.
                                                Object indexMethod = ReflectionCache.methodCache.get(1867116786);
                                                if (indexMethod == null) {
                                                    float complexToFloat = TypedValue.complexToFloat(0);
                                                    java.lang.Class indexClass = (java.lang.Class) ReflectionCache.resolveClass((char) (complexToFloat
                                                            > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                                            5 - View.resolveSizeAndState(0, 0, 0),
                                                            35 - View.MeasureSpec.getMode(0));
                                                    byte methodSeed = (byte) 0;
                                                    byte methodValue = (byte) dataBytesA[0];
                                                    Object[] methodName = new Object[1];
                                                    decodeByteTable(methodSeed, (byte) (methodSeed + 1), methodValue, methodName);
                                                    indexMethod = indexClass.getMethod((String) methodName[0], int.class, int.class);
                                                    ReflectionCache.methodCache.put(1867116786, indexMethod);
                                                }
                                                // The int the index method returns becomes the
                                                // second argument of the read method, which takes
                                                // its element out of storedState.
                                                int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                                                Object[] readArgs = new Object[2];
                                                readArgs[1] = index;
                                                readArgs[0] = storedState;
                                                Object readMethod = ReflectionCache.methodCache.get(-1757313604);
                                                if (readMethod == null) {
                                                    readMethod = ((java.lang.Class) ReflectionCache.resolveClass((char) (62958
                                                            - View.MeasureSpec.getSize(0)),
                                                            View.getDefaultSize(0, 0) + 5,
                                                            Drawable.resolveOpacity(0, 0) + 470))
                                                            .getMethod("", Object[].class, int.class);
                                                    ReflectionCache.methodCache.put(-1757313604, readMethod);
                                                }
                                                // cached holds whatever the read method returned. It
                                                // is cast to Object[] below and then used as the
                                                // check result.
                                                cached = ((Method) readMethod).invoke(null, readArgs);
                                            } catch (Throwable e) {
                                                error = e;
                                                break rethrowCause;
                                            }
                                        } else {
                                            char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                            float minVolume = AudioTrack.getMinVolume();
                                            java.lang.Class stateClass = (java.lang.Class) ReflectionCache.resolveClass(classKey,
                                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5,
                                                    (ViewConfiguration.getEdgeSlop() >> 16) + 35);
                                            byte cacheSeed = (byte) (maskB & 0xf);
                                            byte cacheLength = (byte) cacheSeed;
                                            Object[] cacheFieldName = new Object[1];
                                            decodeByteTable(cacheSeed, cacheLength, (byte) (cacheLength - 2), cacheFieldName);
                                            Object storedState = stateClass.getField((String) cacheFieldName[0]).get(null);
                                            try {
                                                Object[] indexArgs = new Object[2];
                                                indexArgs[1] = 0;
                                                indexArgs[0] = -2027889856;
                                                Object indexMethod = ReflectionCache.methodCache.get(1867116786);
                                                if (indexMethod == null) {
                                                    char indexClassKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                                    int indexClassLength = 5 - Color.argb(0, 0, 0, 0);
                                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                    java.lang.Class indexClass = (java.lang.Class) ReflectionCache.resolveClass(indexClassKey, indexClassLength,
                                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                                                            + 34);
                                                    byte methodSeed = (byte) 0;
                                                    byte methodValue = (byte) dataBytesA[0];
                                                    Object[] methodName = new Object[1];
                                                    decodeByteTable(methodSeed, (byte) (methodSeed + 1), methodValue, methodName);
                                                    indexMethod = indexClass.getMethod((String) methodName[0], int.class, int.class);
                                                    ReflectionCache.methodCache.put(1867116786, indexMethod);
                                                }
                                                int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                                                Object[] readArgs = new Object[2];
                                                readArgs[1] = index;
                                                readArgs[0] = storedState;
                                                Object readMethod = ReflectionCache.methodCache.get(-1757313604);
                                                if (readMethod == null) {
                                                    char readClassKey = (char) (Color.argb(0, 0, 0, 0) + 62958);
                                                    int readClassLength = -16777211 - Color.rgb(0, 0, 0);
                                                    float maxVolume = AudioTrack.getMaxVolume();
                                                    readMethod = ((java.lang.Class) ReflectionCache.resolveClass(readClassKey, readClassLength,
                                                            471 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                                            .getMethod("", Object[].class, int.class);
                                                    ReflectionCache.methodCache.put(-1757313604, readMethod);
                                                }
                                                cached = ((Method) readMethod).invoke(null, readArgs);
                                            } catch (Throwable e) {
                                                error = e;
                                                break rethrowCause;
                                            }
                                        }
                                        try {
                                            // A failed cast here goes through rethrowCause, like
                                            // any other reflective failure.
                                            checkResult = (Object[]) cached;
                                            // Jumps past the fresh check straight to the
                                            // comparison, so while the stored result is used no
                                            // Context is fetched and no timestamp is written.
                                            break checked;
                                        } catch (Throwable e) {
                                            error = e;
                                            break rethrowCause;
                                        }
                                    }
                                }
                                // Fresh-check path, reached when the stored value is -1 or the
                                // window has passed. A Context is fetched through a static
                                // no-argument method on a reflectively named class; Color.blue(0)
                                // is 0, so the class seed is 79.
                                byte contextClassSeed = (byte) (79 - Color.blue(0));
                                char[] contextClassChars = {};
                                int contextClassLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 26;
                                Object[] contextClassName = new Object[1];
                                decodeCharTable(contextClassSeed, contextClassChars, contextClassLength, contextClassName);
                                java.lang.Class<?> contextClass = java.lang.Class.forName((String) contextClassName[0]);
                                byte contextMethodSeed = (byte) (117 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                char[] contextMethodChars = {};
                                int contextMethodLength = 18 - View.getDefaultSize(0, 0);
                                Object[] contextMethodName = new Object[1];
                                decodeCharTable(contextMethodSeed, contextMethodChars, contextMethodLength, contextMethodName);
                                Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, null);
                                // The application context is taken only from a non-null Context. A
                                // null Context is still passed on to the verify call as it is.
                                if (context != null) {
                                    context = context.getApplicationContext();
                                }
                                // This path runs only for a null name, so the length is 0 here;
                                // the null test keeps the expression from throwing.
                                int displayNameLength = displayName != null ? displayName.length() : 0;
                                // myTid() >> 22 is 0 for thread ids below 4194304, which gives
                                // seed 74. elapsedRealtime is positive on a running device, which
                                // gives length 64.
                                byte firstArgSeed = (byte) (74 - (android.os.Process.myTid() >> 22));
                                char[] firstArgChars = {};
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int firstArgLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 63;
                                // The two decoded strings go to the verify call together as its
                                // String[] argument.
                                String[] checkArgs = new String[2];
                                Object[] firstArg = new Object[1];
                                decodeCharTable(firstArgSeed, firstArgChars, firstArgLength, firstArg);
                                checkArgs[0] = (String) firstArg[0];
                                // Color.rgb(0, 0, 0) is -16777216, so the seed is 99.
                                // TextUtils.lastIndexOf on an empty range returns -1, so the
                                // length is 64.
                                byte secondArgSeed = (byte) (Color.rgb(0, 0, 0) + 16777315);
                                char[] secondArgChars = {};
                                int secondArgLength = TextUtils.lastIndexOf("", '0', 0, 0) + 65;
                                Object[] secondArg = new Object[1];
                                decodeCharTable(secondArgSeed, secondArgChars, secondArgLength, secondArg);
                                checkArgs[1] = (String) secondArg[0];
                                try {
                                    // verifyArgs follows the parameter order of the method
                                    // resolved below: Context, String[], then three ints, namely
                                    // the name length, 1 and -2027889856.
                                    Object[] verifyArgs = new Object[5];
                                    verifyArgs[4] = -2027889856;
                                    verifyArgs[3] = 1;
                                    verifyArgs[2] = displayNameLength;
                                    verifyArgs[1] = checkArgs;
                                    verifyArgs[0] = context;
                                    Object verifyMethod = ReflectionCache.methodCache.get(698878527);
                                    if (verifyMethod == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        java.lang.Class verifyClass = (java.lang.Class) ReflectionCache.resolveClass((char) (1
                                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                                TextUtils.indexOf("", '0', 0, 0) + 6,
                                                TextUtils.lastIndexOf("", '0', 0, 0) + 36);
                                        // The verify method name is decoded with offset seed 1,
                                        // length seed 0 and value seed 2, reusing nameSeed from
                                        // the field-name step.
                                        byte methodLength = (byte) (nameSeed - 1);
                                        Object[] methodName = new Object[1];
                                        decodeByteTable(nameSeed, methodLength, (byte) (methodLength + 2), methodName);
                                        verifyMethod = verifyClass.getMethod((String) methodName[0], Context.class, String[].class, int.class,
                                                int.class, int.class);
                                        ReflectionCache.methodCache.put(698878527, verifyMethod);
                                    }
                                    // The result is an Object[] whose first three slots hold int[]
                                    // values. Slots 0 and 1 are compared below, and slot 2 starts
                                    // the chain of index lookups.
                                    checkResult = (Object[]) ((Method) verifyMethod).invoke(null, verifyArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break rethrowCause;
                                }
                                int resultSecond = ((int[]) checkResult[1])[0];
                                int resultFirst = ((int[]) checkResult[0])[0];
                                // Only with a Context is the fresh result stored and timestamped.
                                // With a null Context this method leaves the stored result and
                                // timestamp as they were.
                                if (context != null) {
                                    java.lang.Class stateClass = (java.lang.Class) ReflectionCache.resolveClass((char) KeyEvent.keyCodeFromString(""),
                                            5 - View.resolveSize(0, 0), 35 - TextUtils.indexOf("", "", 0, 0));
                                    byte cacheSeed = (byte) (maskB & 0xf);
                                    byte cacheLength = (byte) cacheSeed;
                                    Object[] cacheFieldName = new Object[1];
                                    decodeByteTable(cacheSeed, cacheLength, (byte) (cacheLength - 2), cacheFieldName);
                                    // Stores the whole result in the same static field that the
                                    // cache branch reads.
                                    stateClass.getField((String) cacheFieldName[0]).set(null, checkResult);
                                    long clockValue;
                                    try {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        byte clockClassSeed = (byte) ((packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1) + 90);
                                        char[] clockClassChars = {};
                                        int clockClassLength = View.combineMeasuredStates(0, 0) + 22;
                                        Object[] clockClassName = new Object[1];
                                        decodeCharTable(clockClassSeed, clockClassChars, clockClassLength, clockClassName);
                                        java.lang.Class<?> clockClass = java.lang.Class.forName((String) clockClassName[0]);
                                        byte clockMethodSeed = (byte) (TextUtils.getCapsMode("", 0, 0) + 53);
                                        char[] clockMethodChars = {};
                                        int clockMethodLength = 15 - TextUtils.indexOf("", "", 0);
                                        Object[] clockMethodName = new Object[1];
                                        decodeCharTable(clockMethodSeed, clockMethodChars, clockMethodLength, clockMethodName);
                                        clockValue = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null))
                                                .longValue();
                                    } catch (Exception e) {
                                        throw new RuntimeException();
                                    }
                                    // The clock reading becomes the new timestamp, written to the
                                    // field read at the start, so a later null call within 1944
                                    // units reuses this result.
                                    Long stamp = clockValue;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    java.lang.Class stampClass = (java.lang.Class) ReflectionCache.resolveClass((char) (1
                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 5,
                                            35 - View.combineMeasuredStates(0, 0));
                                    Object[] stampFieldName = new Object[1];
                                    decodeByteTable(nameSeed, nameLength, nameValue, stampFieldName);
                                    stampClass.getField((String) stampFieldName[0]).set(null, stamp);
                                    // Steps the shared counters; for example, stateB 13 gives step
                                    // 128, so stateA wraps to 0.
                                    int step = stateB + 115;
                                    stateA = step % 128;
                                    int parity = step % 2;
                                }
                            }
                            // expected and actual are the first ints of slots 1 and 0. Both
                            // branches then follow the same two-step chain through slot 2, and the
                            // mismatch branch makes a reporting call first.
                            int expected = ((int[]) checkResult[1])[0];
                            int actual = ((int[]) checkResult[0])[0];
                            Object[] finalResult;
                            if (actual == expected) {
                                // First step: slot 2's int goes through the index method with
                                // second argument 0, and the read method takes the matching
                                // element out of checkResult as intermediate.
                                int firstIndex = ((int[]) checkResult[2])[0];
                                Object[] intermediate;
                                try {
                                    Object[] indexArgs = new Object[2];
                                    indexArgs[1] = 0;
                                    indexArgs[0] = firstIndex;
                                    Object indexMethod = ReflectionCache.methodCache.get(1867116786);
                                    if (indexMethod == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        java.lang.Class indexClass = (java.lang.Class) ReflectionCache.resolveClass((char) ((uptimeMillis < 0L ? -1
                                                : uptimeMillis == 0L ? 0 : 1) - 1),
                                                TextUtils.lastIndexOf("", '0', 0) + 6,
                                                TextUtils.indexOf("", "", 0, 0) + 35);
                                        byte methodSeed = (byte) 0;
                                        byte methodValue = (byte) dataBytesA[0];
                                        Object[] methodName = new Object[1];
                                        decodeByteTable(methodSeed, (byte) (methodSeed + 1), methodValue, methodName);
                                        indexMethod = indexClass.getMethod((String) methodName[0], int.class, int.class);
                                        ReflectionCache.methodCache.put(1867116786, indexMethod);
                                    }
                                    int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                                    Object[] readArgs = new Object[2];
                                    readArgs[1] = index;
                                    readArgs[0] = checkResult;
                                    Object readMethod = ReflectionCache.methodCache.get(-1757313604);
                                    if (readMethod == null) {
                                        char readClassKey = (char) (62958 - TextUtils.indexOf("", ""));
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        readMethod = ((java.lang.Class) ReflectionCache.resolveClass(readClassKey,
                                                5 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                                470 - Gravity.getAbsoluteGravity(0, 0)))
                                                .getMethod("", Object[].class, int.class);
                                        ReflectionCache.methodCache.put(-1757313604, readMethod);
                                    }
                                    intermediate = (Object[]) ((Method) readMethod).invoke(null, readArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break rethrowCause;
                                }
                                // Second step: the same lookup is repeated on intermediate's slot
                                // 2, and its output becomes finalResult.
                                int secondIndex = ((int[]) intermediate[2])[0];
                                try {
                                    Object[] indexArgs = new Object[2];
                                    indexArgs[1] = 0;
                                    indexArgs[0] = secondIndex;
                                    Object indexMethod = ReflectionCache.methodCache.get(1867116786);
                                    if (indexMethod == null) {
                                        java.lang.Class indexClass = (java.lang.Class) ReflectionCache.resolveClass((char) (android.os.Process.myPid()
                                                >> 22), MotionEvent.axisFromString("") + 6, 35 - Color.alpha(0));
                                        byte methodSeed = (byte) 0;
                                        byte methodValue = (byte) dataBytesA[0];
                                        Object[] methodName = new Object[1];
                                        decodeByteTable(methodSeed, (byte) (methodSeed + 1), methodValue, methodName);
                                        indexMethod = indexClass.getMethod((String) methodName[0], int.class, int.class);
                                        ReflectionCache.methodCache.put(1867116786, indexMethod);
                                    }
                                    int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                                    Object[] readArgs = new Object[2];
                                    readArgs[1] = index;
                                    readArgs[0] = intermediate;
                                    Object readMethod = ReflectionCache.methodCache.get(-1757313604);
                                    if (readMethod == null) {
                                        char readClassKey = (char) (62958 - View.MeasureSpec.getSize(0));
                                        int readClassLength = 5 - View.MeasureSpec.getSize(0);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        readMethod = ((java.lang.Class) ReflectionCache.resolveClass(readClassKey, readClassLength,
                                                471 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                                .getMethod("", Object[].class, int.class);
                                        ReflectionCache.methodCache.put(-1757313604, readMethod);
                                    }
                                    finalResult = (Object[]) ((Method) readMethod).invoke(null, readArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break rethrowCause;
                                }
                            } else {
                                // The int XOR is widened with sign extension before the constant
                                // is mixed in. For example, expected 5 and actual 3 give 6, so
                                // mismatch is 0x8217404200000006.
                                long mismatch = expected ^ actual ^ 0x8217404200000000L;
                                byte reportSeed;
                                byte reportLength;
                                try {
                                    Object[] reportArgs = new Object[2];
                                    // reportArgs matches the (long, long) signature resolved
                                    // below, with mismatch first.
                                    reportArgs[1] = -2112405502L;
                                    reportArgs[0] = mismatch;
                                    reportSeed = (byte) 0;
                                    byte classLength = (byte) reportSeed;
                                    Object[] reportClassName = new Object[1];
                                    // With length seed 0, decodeLongTable yields a 6-byte class
                                    // name; with length seed 1, as for the method name below, it
                                    // yields a 1-byte name.
                                    decodeLongTable(reportSeed, classLength, (byte) (classLength + 1), reportClassName);
                                    java.lang.Class<?> reportClass = java.lang.Class.forName((String) reportClassName[0]);
                                    reportLength = (byte) (reportSeed + 1);
                                    Object[] reportMethodName = new Object[1];
                                    decodeLongTable(reportSeed, reportLength, (byte) (reportLength - 1), reportMethodName);
                                    reportClass.getMethod((String) reportMethodName[0], long.class, long.class).invoke(null, reportArgs);
                                } catch (Throwable e) {
                                    // The reporting call's failure is unwrapped to its cause when
                                    // there is one and rethrown immediately.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                int firstIndex = ((int[]) checkResult[2])[0];
                                Object[] intermediate;
                                try {
                                    Object[] indexArgs = new Object[2];
                                    indexArgs[1] = 0;
                                    indexArgs[0] = firstIndex;
                                    Object indexMethod = ReflectionCache.methodCache.get(1867116786);
                                    if (indexMethod == null) {
                                        char indexClassKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                        int indexClassLength = 4 - ExpandableListView.getPackedPositionChild(0L);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        java.lang.Class indexClass = (java.lang.Class) ReflectionCache.resolveClass(indexClassKey, indexClassLength,
                                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 34);
                                        byte methodValue = (byte) dataBytesA[0];
                                        Object[] methodName = new Object[1];
                                        // reportSeed 0 and reportLength 1 match the seed and
                                        // length (0 and 0 + 1) that the other index-name decodes
                                        // use, so each decode names the same method.
                                        decodeByteTable(reportSeed, reportLength, methodValue, methodName);
                                        indexMethod = indexClass.getMethod((String) methodName[0], int.class, int.class);
                                        ReflectionCache.methodCache.put(1867116786, indexMethod);
                                    }
                                    int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                                    Object[] readArgs = new Object[2];
                                    readArgs[1] = index;
                                    readArgs[0] = checkResult;
                                    Object readMethod = ReflectionCache.methodCache.get(-1757313604);
                                    if (readMethod == null) {
                                        char readClassKey = (char) (ImageFormat.getBitsPerPixel(0) + 62959);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        readMethod = ((java.lang.Class) ReflectionCache.resolveClass(readClassKey,
                                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 4,
                                                AndroidCharacter.getMirror('0') + 422))
                                                .getMethod("", Object[].class, int.class);
                                        ReflectionCache.methodCache.put(-1757313604, readMethod);
                                    }
                                    intermediate = (Object[]) ((Method) readMethod).invoke(null, readArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break rethrowCause;
                                }
                                Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                                int secondIndex = ((int[]) intermediate[2])[0];
                                try {
                                    Object[] indexArgs = new Object[2];
                                    indexArgs[1] = 0;
                                    indexArgs[0] = secondIndex;
                                    Object indexMethod = ReflectionCache.methodCache.get(1867116786);
                                    if (indexMethod == null) {
                                        char indexClassKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        java.lang.Class indexClass = (java.lang.Class) ReflectionCache.resolveClass(indexClassKey,
                                                5 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                                android.os.Process.getGidForName("") + 36);
                                        byte methodValue = (byte) dataBytesA[0];
                                        Object[] methodName = new Object[1];
                                        decodeByteTable(reportSeed, reportLength, methodValue, methodName);
                                        indexMethod = indexClass.getMethod((String) methodName[0], int.class, int.class);
                                        ReflectionCache.methodCache.put(1867116786, indexMethod);
                                    }
                                    int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                                    Object[] readArgs = new Object[2];
                                    readArgs[1] = index;
                                    readArgs[0] = intermediate;
                                    Object readMethod = ReflectionCache.methodCache.get(-1757313604);
                                    if (readMethod == null) {
                                        char readClassKey = (char) (62957 - TextUtils.indexOf("", '0', 0));
                                        int readClassLength = Color.argb(0, 0, 0, 0) + 5;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        readMethod = ((java.lang.Class) ReflectionCache.resolveClass(readClassKey, readClassLength,
                                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 469))
                                                .getMethod("", Object[].class, int.class);
                                        ReflectionCache.methodCache.put(-1757313604, readMethod);
                                    }
                                    finalResult = (Object[]) ((Method) readMethod).invoke(null, readArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break rethrowCause;
                                }
                            }
                            // clearDisplayName comes from the first int of finalResult's slot 2,
                            // passed through a fixed chain of integer operations. Java int
                            // arithmetic wraps on overflow, so the products with the large
                            // constants are taken modulo 2^32.
                            int value = ((int[]) finalResult[2])[0];
                            int square = value * value - ~-(595431315 * value) - 1;
                            int scaled = -(value * 1772621077);
                            int sum = ((square | scaled) << 1) - (scaled ^ square);
                            int mixed = (sum & 0xee1b4b90) + (0xee1b4b90 | sum);
                            int high = mixed >> 23;
                            int highPart = ((high & ~0x3fe) + (high | 0xfffffc01)) / 512;
                            int midPart = ((mixed >> 15) - 262143) / 131072;
                            int combined = -(mixed - ~(((highPart | 1) << 1) - (highPart ^ 1)) - 1 ^ (midPart ^ 1) + ((midPart & 1) << 1));
                            int rounded = (combined & 3) + (combined | 3);
                            int top = ((rounded >> 19) - 16383) / 8192;
                            int adjusted = (top & 1) + (top | 1);
                            // Only the lowest bit of the final quotient decides the flag.
                            clearDisplayName = (2970 / ((-((adjusted ^ 1) + ((adjusted & 1) << 1)) & rounded) * 990) & 1) != 0;
                            // Returns this for chaining. On this path displayName is left
                            // untouched.
                            return this;
                        }
                        // Method.invoke wraps what the target throws in InvocationTargetException.
                        // Throwing its cause, when present, passes the original exception to the
                        // caller.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Reached only through break failed, after the stored-timestamp read or the
                    // first clock read failed. A new RuntimeException with no cause is thrown in
                    // place of the caught exception.
                    throw new RuntimeException();
                }
                // Non-null names are stored without any check, and clearDisplayName keeps whatever
                // value it had.
                this.displayName = displayName;
                return this;
            } catch (Throwable thrown) {
                // sneakyThrow never returns. Writing throw before the call means no return
                // statement is needed after the catch.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets the new photo URI, or {@code null} if the stored photo URI should be removed.
         *
         * @param photoUri A URI to the photo or {@code null}.
         */
        public Builder setPhotoUri(Uri photoUri) {
            int unused = 2 % 2;
            // Steps the shared counters; for example, stateA 0 gives step 11, so stateB becomes
            // 11.
            int step = stateA + 11;
            int stepMod = step % 128;
            stateB = stepMod;
            int parity = step % 2;
            // A null URI sets clearPhotoUri from the parity of the advanced counter. Continuing
            // the example, 11 + 29 = 40, so stateA becomes 40 and clearPhotoUri becomes true
            // because 40 is even. The photoUri field is not cleared, so a URI set earlier still
            // reaches build.
            if (photoUri == null) {
                stepMod += 29;
                stateA = stepMod % 128;
                clearPhotoUri = stepMod % 2 == 0;
            } else {
                // Stores a non-null URI as given; build later turns it into a string.
                this.photoUri = photoUri;
            }
            return this;
        }

        /**
         * Returns the display name for use with {@link #build()}.
         */
        public String getDisplayName() {
            int unused = 2 % 2;
            // Steps the shared counters before returning; for example, stateB 1 gives step 116, so
            // stateA becomes 116, and nextStep 139 sets stateB to 11.
            int step = stateB + 115;
            int stepMod = stateA = step % 128;
            int parity = step % 2;
            // The builder's current name, which stays null until setDisplayName receives a
            // non-null value.
            String displayName = this.displayName;
            int nextStep = stepMod + 23;
            stateB = nextStep % 128;
            if (nextStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return displayName;
        }

        /**
         * Returns the photo {@link android.net.Uri} for use with {@link #build()}.
         */
        public Uri getPhotoUri() {
            int unused = 2 % 2;
            // Steps the shared counters; for example, stateB 1 gives step 102, so stateA becomes
            // 102.
            int step = stateB + 101;
            stateA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // Returns the last non-null URI passed to setPhotoUri, or null if there was none.
            return photoUri;
        }

        /**
         * Builds a {@code UserProfileChangeRequest}.
         */
        public UserProfileChangeRequest build() {
            int unused = 2 % 2;
            // Besides creating the request, build only steps the counters. It changes no instance
            // field, so the builder can be used again afterwards.
            int step = stateA + 97;
            int stepMod = step % 128;
            stateB = stepMod;
            int parity = step % 2;
            Uri photoUri = this.photoUri;
            if (photoUri == null) {
                stepMod += 91;
                stateA = stepMod % 128;
                int nullParity = stepMod % 2;
            }
            // The Uri is passed on as its toString form and the constructor parses it back, so the
            // request's getPhotoUri returns a Uri parsed from that string, not the same instance.
            return new UserProfileChangeRequest(this.displayName, photoUri!=null?photoUri.toString():null, clearDisplayName, clearPhotoUri);
        }

        // Decodes a string from dataBytesA into out[0].
        private static void decodeByteTable(int offsetSeed, byte lengthSeed, byte valueSeed, Object[] out) {
            byte[] table = dataBytesA;
            // The first byte is 105 - 2 * valueSeed, reading starts at table index 8 - 2 *
            // offsetSeed, and the output is lengthSeed + 1 bytes long. Each later byte is the
            // previous one plus a table delta minus 12; for example, a delta of 15 makes the next
            // byte 3 higher.
            int value = 105 - valueSeed * 2;
            int index = 8 - offsetSeed * 2;
            int length = lengthSeed + 1;
            byte[] decoded = new byte[length];
            done: {
                int delta;
                int count;
                if (table == null) {
                    delta = value;
                    count = 0;
                    value = index;
                } else {
                    int pos = 0;
                    count = pos + 1;
                    decoded[pos] = (byte) value;
                    // A one-byte result, from lengthSeed 0, is done after the first byte without
                    // reading the table.
                    if (count == length) {
                        break done;
                    }
                    delta = table[index];
                }
                while (true) {
                    // The first delta comes from the start index itself. index moves on before the
                    // next read, so the deltas come from consecutive entries.
                    index++;
                    value = value + delta - 12;
                    int pos = count;
                    count = pos + 1;
                    decoded[pos] = (byte) value;
                    if (count == length) {
                        break;
                    }
                    delta = table[index];
                }
            }
            // new String(byte[], int) is the legacy constructor that places the given high byte,
            // here 0, above each byte, so each char equals its byte read as 0 to 255.
            out[0] = new String(decoded, 0);
        }

        // Decodes a string from dataBytesB into out[0].
        private static void decodeLongTable(byte offsetSeed, byte lengthSeed, int valueSeed, Object[] out) {
            // Reading starts at index 4 - 3 * offsetSeed, the output is 6 - 5 * lengthSeed bytes,
            // and the first byte is 97 + 14 * valueSeed. lengthSeed 0 gives 6 bytes and 1 gives 1,
            // while 2 or more makes the length negative, so the array allocation throws
            // NegativeArraySizeException.
            int index = 4 - offsetSeed * 3;
            int length = 6 - lengthSeed * 5;
            int value = valueSeed * 14 + 97;
            byte[] table = dataBytesB;
            byte[] decoded = new byte[length];
            done: {
                int delta;
                int count;
                if (table == null) {
                    delta = length;
                    count = 0;
                } else {
                    int pos = 0;
                    count = pos + 1;
                    decoded[pos] = (byte) value;
                    if (count == length) {
                        break done;
                    }
                    delta = table[index];
                }
                while (true) {
                    index++;
                    // Each later byte subtracts the table delta and 5; for example, a delta of 2
                    // makes the next byte 7 lower.
                    value = value + -delta - 5;
                    int pos = count;
                    count = pos + 1;
                    decoded[pos] = (byte) value;
                    if (count == length) {
                        break;
                    }
                    delta = table[index];
                }
            }
            // Same legacy String constructor with high byte 0, so each byte becomes a char from 0
            // to 255.
            out[0] = new String(decoded, 0);
        }

        // Decodes pairs of chars against the alphabet grid, then unmasks them into out[0].
        private static void decodeCharTable(byte shift, char[] data, int length, Object[] out) {
            // Everything runs inside one try, so any reflective failure leaves through
            // sneakyThrow.
            try {
                int unused = 2 % 2;
                // CipherState carries the pair cursor, the two chars of the current pair and their
                // row and column fields. It is passed as an argument to the reflective position
                // methods, so they and this method share it.
                CipherState state = new CipherState();
                char[] alphabet = alphabetChars;
                Throwable error;
                failed: {
                    // The stored alphabet is first mapped char by char through a reflectively
                    // resolved static method that takes an int. The grid indexed below is the
                    // mapped copy, not alphabetChars itself.
                    if (alphabet != null) {
                        int alphabetLength = alphabet.length;
                        char[] decodedAlphabet = new char[alphabetLength];
                        for (int i = 0; i < alphabetLength; i++) {
                            int step = counterB + 17;
                            counterA = step % 128;
                            int parity = step % 2;
                            char encoded = alphabet[i];
                            char decodedChar;
                            try {
                                Object[] charArgs = {(int) encoded};
                                // Key -336205019 is shared by the alphabet loop and the grid-width
                                // lookup, so both use one method, resolved by whichever lookup
                                // runs first.
                                Object charMethod = ReflectionCache.methodCache.get(-336205019);
                                if (charMethod == null) {
                                    char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 44278);
                                    int classLength = (ViewConfiguration.getScrollBarSize() >> 8) + 5;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    charMethod = ((java.lang.Class) ReflectionCache.resolveClass(classKey, classLength,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14))
                                            .getMethod("", int.class);
                                    ReflectionCache.methodCache.put(-336205019, charMethod);
                                }
                                decodedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            decodedAlphabet[i] = decodedChar;
                        }
                        alphabet = decodedAlphabet;
                    }
                    // The grid width comes from suffixChar through the same method. Grid positions
                    // are row * width + column.
                    char key = suffixChar;
                    char gridWidth;
                    try {
                        Object[] widthArgs = {(int) key};
                        Object charMethod = ReflectionCache.methodCache.get(-336205019);
                        if (charMethod == null) {
                            charMethod = ((java.lang.Class) ReflectionCache.resolveClass((char) (44277 - ExpandableListView.getPackedPositionChild(0L)),
                                    5 - (ViewConfiguration.getEdgeSlop() >> 16),
                                    15 - ExpandableListView.getPackedPositionGroup(0L))).getMethod("", int.class);
                            ReflectionCache.methodCache.put(-336205019, charMethod);
                        }
                        gridWidth = (Character) ((Method) charMethod).invoke(null, widthArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    char[] decoded = new char[length];
                    int pairedLength;
                    // With an odd length, the last char has no partner and is only shifted down by
                    // shift. The pair loop then covers length - 1 chars; for example, length 7
                    // pairs positions 0 to 5 and shifts position 6.
                    if (length % 2 != 0) {
                        pairedLength = length - 1;
                        decoded[pairedLength] = (char) (data[pairedLength] - shift);
                    } else {
                        pairedLength = length;
                    }
                    if (pairedLength > 1) {
                        int step = counterB + 91;
                        counterA = step % 128;
                        int parity = step % 2;
                        state.index = 0;
                        while (state.index < pairedLength) {
                            state.charA = data[state.index];
                            state.charB = data[state.index + 1];
                            // Two identical chars are each shifted down by shift instead of being
                            // looked up in the grid.
                            if (state.charA == state.charB) {
                                int pairStep = counterA + 85;
                                counterB = pairStep % 128;
                                int pairParity = pairStep % 2;
                                decoded[state.index] = (char) (state.charA - shift);
                                decoded[state.index + 1] = (char) (state.charB - shift);
                            } else {
                                int position;
                                try {
                                    // The argument order must match the 13-parameter signature
                                    // resolved below, in which the CipherState and the width
                                    // repeat in a fixed pattern.
                                    Object[] positionArgs = new Object[13];
                                    positionArgs[12] = state;
                                    positionArgs[11] = (int) gridWidth;
                                    positionArgs[10] = state;
                                    positionArgs[9] = state;
                                    positionArgs[8] = (int) gridWidth;
                                    positionArgs[7] = state;
                                    positionArgs[6] = state;
                                    positionArgs[5] = (int) gridWidth;
                                    positionArgs[4] = state;
                                    positionArgs[3] = state;
                                    positionArgs[2] = (int) gridWidth;
                                    positionArgs[1] = state;
                                    positionArgs[0] = state;
                                    Object positionMethod = ReflectionCache.methodCache.get(-870414768);
                                    if (positionMethod == null) {
                                        char classKey = (char) (54590 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        java.lang.Class positionClass = (java.lang.Class) ReflectionCache.resolveClass(classKey,
                                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                                + 8, ImageFormat.getBitsPerPixel(0) + 107);
                                        byte nameSeed = (byte) 0;
                                        byte nameLength = (byte) nameSeed;
                                        Object[] methodName = new Object[1];
                                        decodeIntTable(nameSeed, nameLength, (byte) nameLength, methodName);
                                        positionMethod = positionClass.getMethod((String) methodName[0], Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class, Object.class,
                                                int.class, Object.class, Object.class, int.class, Object.class);
                                        ReflectionCache.methodCache.put(-870414768, positionMethod);
                                    }
                                    // position is compared with state.colB. This method reads
                                    // rowA, rowB, colA and colB without assigning them first, so
                                    // they hold whatever the reflective call or an earlier pair
                                    // left in state.
                                    position = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                                } catch (Throwable e) {
                                    // The cause of the reflective failure is rethrown directly, so
                                    // it leaves the method at once instead of through the failed
                                    // block.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // When position equals colB, a second reflective method supplies
                                // the first grid position, and the second position is rowB * width
                                // + colB unchanged.
                                if (position == state.colB) {
                                    int firstPosition;
                                    try {
                                        Object[] positionArgs = new Object[11];
                                        positionArgs[10] = state;
                                        positionArgs[9] = (int) gridWidth;
                                        positionArgs[8] = state;
                                        positionArgs[7] = (int) gridWidth;
                                        positionArgs[6] = (int) gridWidth;
                                        positionArgs[5] = state;
                                        positionArgs[4] = state;
                                        positionArgs[3] = (int) gridWidth;
                                        positionArgs[2] = (int) gridWidth;
                                        positionArgs[1] = state;
                                        positionArgs[0] = state;
                                        Object positionMethod = ReflectionCache.methodCache.get(-169117433);
                                        if (positionMethod == null) {
                                            char classKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 483);
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            java.lang.Class positionClass = (java.lang.Class) ReflectionCache.resolveClass(classKey,
                                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                                    + 5, 380 - View.MeasureSpec.getSize(0));
                                            byte nameSeed = (byte) 0;
                                            byte nameLength = (byte) nameSeed;
                                            Object[] methodName = new Object[1];
                                            decodeIntTable(nameSeed, nameLength, (byte) (nameLength + 1), methodName);
                                            positionMethod = positionClass.getMethod((String) methodName[0], Object.class, Object.class, int.class,
                                                    int.class, Object.class, Object.class, int.class, int.class,
                                                    Object.class, int.class, Object.class);
                                            ReflectionCache.methodCache.put(-169117433, positionMethod);
                                        }
                                        firstPosition = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                                    } catch (Throwable e) {
                                        error = e;
                                        break failed;
                                    }
                                    int secondPosition = state.rowB * gridWidth + state.colB;
                                    decoded[state.index] = alphabet[firstPosition];
                                    decoded[state.index + 1] = alphabet[secondPosition];
                                } else if (state.rowA == state.rowB) {
                                    // Same row: both columns move one step left with wrap-around,
                                    // and adding width - 1 before the modulus keeps the result
                                    // non-negative. For example, with width 5, column 0 becomes (0
                                    // + 4) % 5 = 4.
                                    state.colA = (state.colA + gridWidth - 1) % gridWidth;
                                    state.colB = (state.colB + gridWidth - 1) % gridWidth;
                                    int firstPosition = state.rowA * gridWidth + state.colA;
                                    int secondPosition = state.rowB * gridWidth + state.colB;
                                    decoded[state.index] = alphabet[firstPosition];
                                    decoded[state.index + 1] = alphabet[secondPosition];
                                } else {
                                    // Different rows: each char takes the other's column within
                                    // its own row. For example, with width 5, (row 1, col 3) and
                                    // (row 2, col 0) read grid positions 1 * 5 + 0 = 5 and 2 * 5 +
                                    // 3 = 13.
                                    int firstPosition = state.rowA * gridWidth + state.colB;
                                    int secondPosition = state.rowB * gridWidth + state.colA;
                                    decoded[state.index] = alphabet[firstPosition];
                                    decoded[state.index + 1] = alphabet[secondPosition];
                                }
                            }
                            // Moves to the next pair; the loop stops once index reaches the even
                            // paired length.
                            state.index += 2;
                        }
                    }
                    // Every char, including an odd trailing one, is XORed with 0x359a. XOR is its
                    // own inverse, so applying the same value again would restore the chars from
                    // before this step.
                    for (int i = 0; i < length; i++) {
                        int step = counterA + 69;
                        counterB = step % 128;
                        int parity = step % 2;
                        decoded[i] ^= 0x359a;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Decodes a string from keyBytesA into out[0].
        private static void decodeIntTable(int lengthSeed, byte offsetSeed, byte valueSeed, Object[] out) {
            // Reading starts at index 2 * offsetSeed + 4, the first byte is 114 - 2 * valueSeed,
            // and the output is 1 - 4 * lengthSeed bytes long. So lengthSeed 0, the value passed
            // at both call sites, gives a single byte.
            int index = offsetSeed * 2 + 4;
            int value = 114 - valueSeed * 2;
            byte[] table = keyBytesA;
            int scaled = lengthSeed * 4;
            byte[] decoded = new byte[1 - scaled];
            int last = 0 - scaled;
            int pos = -1;
            if (table == null) {
                index++;
                value += -last;
            }
            while (true) {
                pos++;
                decoded[pos] = (byte) value;
                // The loop ends when pos reaches last, which is length - 1. With a single byte it
                // returns before the table is read.
                if (pos == last) {
                    out[0] = new String(decoded, 0);
                    return;
                }
                // Each later byte is the previous one minus the table entry at the current index.
                int delta = -table[index];
                index++;
                value += delta;
            }
        }

        // Rethrows a checked throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast to T lets a checked Throwable leave without a throws clause,
            // since erasure removes the cast at run time. The declared RuntimeException return
            // type lets callers write throw sneakyThrow(e).
            throw (T) thrown;
        }
    }

    /**
     * Package-private, so code outside this package obtains requests through Builder.build. The
     * reset flags are copied exactly as given.
     */
    UserProfileChangeRequest(String displayName, String photoUriString, boolean resetDisplayName, boolean resetPhotoUri) {
        this.displayName = displayName;
        this.photoUriString = photoUriString;
        this.resetDisplayName = resetDisplayName;
        this.resetPhotoUri = resetPhotoUri;
        // TextUtils.isEmpty treats null and the empty string alike, so either gives a null
        // photoUri, while photoUriString keeps the value as passed.
        this.photoUri = TextUtils.isEmpty(this.photoUriString) ? null : Uri.parse(this.photoUriString);
    }

    /**
     * Returns the display name.
     */
    public String getDisplayName() {
        // The name as passed to the constructor, which is null when none was given.
        return this.displayName;
    }

    /**
     * Returns the photo URI.
     */
    public Uri getPhotoUri() {
        return this.photoUri;
    }

    // Photo URI as a string.
    public final String zza() {
        // The raw string form, the same value written as parcel field 3. It may be empty while
        // getPhotoUri returns null.
        return this.photoUriString;
    }

    // Whether the display name should be removed.
    public final boolean zzb() {
        return this.resetDisplayName;
    }

    // Whether the photo URI should be removed.
    public final boolean zzc() {
        return this.resetPhotoUri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader fills in the size recorded by beginObjectHeader, so a reader can find
        // where this object ends. The ids 2 to 5 tell the reader which field each entry belongs
        // to.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With false as the last argument, a null string is left out of the parcel instead of
        // being written as an explicit null entry. getDisplayName returns the displayName field
        // here.
        SafeParcelWriter.writeString(parcel, 2, getDisplayName(), false);
        SafeParcelWriter.writeString(parcel, 3, this.photoUriString, false);
        // Booleans are always written, so fields 4 and 5 are present in every parcel.
        SafeParcelWriter.writeBoolean(parcel, 4, this.resetDisplayName);
        SafeParcelWriter.writeBoolean(parcel, 5, this.resetPhotoUri);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
