/*
 * Receives App Check token changes for a listener registered by AndroidAppCheckTokenProvider and,
 * before anything else, hands the result to notifyTokenChange with the executor and listener it
 * was built with. It then runs a reflective sequence. A long read from a static field is compared
 * with a long returned by a looked-up method, and the outcome decides whether a state array is
 * loaded through two cached methods or rebuilt from an application Context and written back with a
 * new long. Class and member names come from decryptString and the two byte-delta decoders, and
 * each resolved Method is memoized in ReflectionCache.cache under a fixed int key.
 */
package com.google.firebase.database.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.database.core.TokenProvider;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;

import protection.BlockCipher;
import protection.ReflectionCache;

public final /* synthetic */ class AndroidAppCheckTokenProvider$$ExternalSyntheticLambda5
    implements AppCheckTokenListener {
    /**
     * Byte deltas read by decodeMethodName; each output character after the first adds the next
     * byte to the running value.
     */
    private static final byte[] METHOD_NAME_DATA = {};
    private static final int METHOD_NAME_BASE;
    /**
     * Counters rewritten inside decryptString; every update takes a sum modulo 128, so
     * decodeCounter stays in 0..127.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    /**
     * Byte deltas read by decodeName; each step adds the next byte and subtracts 12 to get the
     * following character.
     */
    private static final byte[] NAME_DATA;
    private static final int NAME_BASE;
    /**
     * Counters advanced by onAppCheckTokenChanged, each kept in 0..127 by modulo 128; the parity
     * of the updated sum picks which of two paths resolves the stamp holder.
     */
    private static int callCounter;
    private static int callSeed;
    /**
     * Key words for decryptString; each word is mapped through a reflected int-to-int method
     * before use, and the cipher rounds read the mapped words at indices 0 through 17.
     */
    private static int[] cipherKey;
    /**
     * Executor and listener captured when the provider registers this object; notifyTokenChange
     * uses both on every token change.
     */
    public final /* synthetic */ ExecutorService service;
    public final /* synthetic */ TokenProvider.TokenChangeListener listener;

    static {
        METHOD_NAME_BASE = 154;
        decodeCounter = 0;
        decodeSeed = 1;
        NAME_DATA = new byte[]{};
        NAME_BASE = 76;
        callCounter = 0;
        callSeed = 1;
        cipherKey = new int[]{};
    }

    @Override
    public final void onAppCheckTokenChanged(AppCheckTokenResult result) {
        try {
            int zero = 2 % 2;
            // callCounter becomes (callSeed + 53) % 128. With the initial callSeed of 1 that is
            // 54; callSeed then becomes (54 + 11) % 128 = 65, and 65 % 2 = 1, so the first call
            // takes the branch != 0 path.
            int next = callSeed + 53;
            callCounter = next % 128;
            int parity = next % 2;
            // Runs before every check below, so the listener's notification is queued even when a
            // later step throws.
            AndroidAppCheckTokenProvider.notifyTokenChange(service, listener, result);
            int nextSeed = callCounter + 11;
            callSeed = nextSeed % 128;
            int branch = nextSeed % 2;
            Throwable failure;
            // The labelled blocks carry the control flow. Breaking to failed unwraps a caught
            // throwable; leaving loaded continues with a ready state array; reload rebuilds that
            // array; leaving invalid ends in a RuntimeException.
            failed: {
                Object[] state;
                loaded: {
                    reload: {
                        invalid: {
                            long stamp;
                            Exception error;
                            stamped: {
                                try {
                                    // Both paths resolve a holder class through ReflectionCache
                                    // and read a static long from the field named by decodeName(1,
                                    // 0, 0). On the branch != 0 path a stamp of -1 goes straight
                                    // to reload, and any other value skips ahead to the
                                    // comparison.
                                    if (branch != 0) {
                                        Class holder = (Class) ReflectionCache.resolveClass(
                                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                5 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                                325 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                        byte first = (byte) 1;
                                        byte second = (byte) (first - 1);
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) second, name);
                                        // getLong(null) reads a static field, so the named field
                                        // must be static and of a type that widens to long.
                                        stamp = holder.getField((String) name[0]).getLong(null);
                                        if (stamp != -1L) {
                                            break stamped;
                                        }
                                        break reload;
                                    }
                                    char key = (char) Drawable.resolveOpacity(0, 0);
                                    int length = 5 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class holder = (Class) ReflectionCache.resolveClass(key, length,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 324);
                                    byte first = (byte) 1;
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    stamp = holder.getField((String) name[0]).getLong(null);
                                } catch (Exception caught) {
                                    // A reflection failure while reading the stamp ends in the
                                    // RuntimeException thrown after the invalid block.
                                    error = caught;
                                    break invalid;
                                }
                                try {
                                    try {
                                        int trap = 82 / 0;
                                    } catch (Exception caught) {
                                        error = caught;
                                        break invalid;
                                    }
                                } catch (Throwable caught) {
                                    throw caught;
                                }
                                if (stamp == -1L) {
                                    break reload;
                                }
                            }
                            try {
                                int classNameLength = MotionEvent.axisFromString("") + 23;
                                int[] classNameData = {};
                                Object[] className = new Object[1];
                                // decryptString fills className[0] with the first classNameLength
                                // characters of the deciphered words.
                                decryptString(classNameLength, classNameData, className);
                                Class<?> lookupClass = Class.forName((String) className[0]);
                                int methodNameLength = 15 - View.MeasureSpec.getSize(0);
                                int[] methodNameData = {};
                                Object[] methodName = new Object[1];
                                decryptString(methodNameLength, methodNameData, methodName);
                                // Forces a rebuild when the looked-up method returns more than
                                // stamp + 1957. For example, with stamp 10000 a result of 12000
                                // exceeds 11957 and goes to reload, while a result of 11957 keeps
                                // the stored state.
                                if (stamp + 1957L < ((Long) lookupClass.getDeclaredMethod((String) methodName[0])
                                        .invoke(null)).longValue()) {
                                    break reload;
                                }
                            } catch (Exception caught) {
                                error = caught;
                                break invalid;
                            }
                            int counter = callSeed + 63;
                            callCounter = counter % 128;
                            int counterParity = counter % 2;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            int length = KeyEvent.keyCodeFromString("") + 5;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class holder = (Class) ReflectionCache.resolveClass(key, length,
                                    326 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            // The static value read here becomes the first argument of the second
                            // cached method. That method's Object[] result is the state used from
                            // here on.
                            Object fieldValue = holder.getField((String) name[0]).get(null);
                            try {
                                Object[] args = new Object[2];
                                args[1] = 0;
                                args[0] = -1000312041;
                                // Each lookup is keyed by a fixed int. On a miss the Method is
                                // resolved and stored once, so later calls skip class resolution
                                // and name decoding.
                                Object method = ReflectionCache.cache.get(2063630291);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass(
                                            (char) (ExpandableListView.getPackedPositionType(0L) + 420),
                                            5 - (ViewConfiguration.getEdgeSlop() >> 16),
                                            TextUtils.lastIndexOf("", '0', 0) + 31);
                                    byte high = (byte) 2;
                                    byte low = (byte) (high - 1);
                                    Object[] methodName = new Object[1];
                                    // The method name comes from decodeName(2, 1, 3). The method
                                    // must take two ints, because getMethod looks it up by exactly
                                    // that signature.
                                    decodeName(high, low, (byte) (low + 2), methodName);
                                    method = owner.getMethod((String) methodName[0], int.class, int.class);
                                    ReflectionCache.cache.put(2063630291, method);
                                }
                                // invoke with a null receiver means each resolved method must be
                                // static; its int result is the selector passed with the field
                                // value to the next call.
                                int selector = (Integer) ((Method) method).invoke(null, args);
                                Object[] secondArgs = new Object[2];
                                secondArgs[1] = selector;
                                secondArgs[0] = fieldValue;
                                Object secondMethod = ReflectionCache.cache.get(2089142464);
                                if (secondMethod == null) {
                                    char ownerKey = (char) (android.os.Process.myPid() >> 22);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    secondMethod = ((Class) ReflectionCache.resolveClass(ownerKey,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 4, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 500))
                                            .getMethod("", Object[].class, int.class);
                                    ReflectionCache.cache.put(2089142464, secondMethod);
                                }
                                // The returned array must hold int[] values at indices 0, 1 and 2,
                                // because the checks after the loaded block read the first element
                                // of each.
                                state = (Object[]) ((Method) secondMethod).invoke(null, secondArgs);
                                break loaded;
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                        }
                        // Every break invalid lands here; the caught exception is not attached to
                        // this RuntimeException.
                        throw new RuntimeException();
                    }
                    // Rebuild path: a Context comes from a static no-argument method of a class
                    // whose name decryptString supplies, and is narrowed to its application
                    // context when it is not null.
                    int classNameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 27;
                    int[] classNameData = {};
                    Object[] className = new Object[1];
                    decryptString(classNameLength, classNameData, className);
                    Class<?> contextSource = Class.forName((String) className[0]);
                    int methodNameLength = TextUtils.lastIndexOf("", '0', 0) + 19;
                    int[] methodNameData = {};
                    Object[] methodName = new Object[1];
                    decryptString(methodNameLength, methodNameData, methodName);
                    // invoke(null, null) passes no arguments, which matches the no-parameter
                    // method looked up just before.
                    Context context = (Context) contextSource.getMethod((String) methodName[0]).invoke(null, null);
                    if (context != null) {
                        context = context.getApplicationContext();
                        int counter = callCounter + 81;
                        callSeed = counter % 128;
                        int counterParity = counter % 2;
                    }
                    int helperNameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 16;
                    int[] helperNameData = {};
                    Object[] helperName = new Object[1];
                    decryptString(helperNameLength, helperNameData, helperName);
                    Class<?> helperClass = Class.forName((String) helperName[0]);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int lookupNameLength = 16 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int[] lookupNameData = {};
                    Object[] lookupName = new Object[1];
                    decryptString(lookupNameLength, lookupNameData, lookupName);
                    // The helper method receives this listener instance and returns an int. That
                    // int goes, with the context and the constant -1000312041, to the cached
                    // three-argument method that builds the state; the same constant is the first
                    // argument of the selector call on the load path.
                    int code = ((Integer) helperClass.getMethod((String) lookupName[0], Object.class)
                            .invoke(null, this)).intValue();
                    saved: {
                        try {
                            Object[] args = new Object[3];
                            args[2] = -1000312041;
                            args[1] = code;
                            args[0] = context;
                            Object method = ReflectionCache.cache.get(-409293866);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass(
                                        (char) (ViewConfiguration.getTapTimeout() >> 16),
                                        5 - TextUtils.indexOf("", ""), Color.blue(0) + 325);
                                byte first = (byte) 1;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 1), name);
                                // Looked up by the signature (Context, int, int), matching the
                                // three-element argument array built above.
                                method = owner.getMethod((String) name[0], Context.class, int.class, int.class);
                                ReflectionCache.cache.put(-409293866, method);
                            }
                            state = (Object[]) ((Method) method).invoke(null, args);
                            // With a null context the new state is used for this call only, and
                            // neither static field below is written.
                            if (context == null) {
                                break saved;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        Class owner = (Class) ReflectionCache.resolveClass((char) (48 - AndroidCharacter.getMirror('0')),
                                4 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 325);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        // Stores the new state in the static field named by decodeName(0, 0, 0),
                        // the same name the load path reads its value from.
                        owner.getField((String) name[0]).set(null, state);
                        long now;
                        try {
                            int sourceNameLength = KeyEvent.getDeadChar(0, 0) + 22;
                            int[] sourceNameData = {};
                            Object[] sourceName = new Object[1];
                            decryptString(sourceNameLength, sourceNameData, sourceName);
                            Class<?> sourceClass = Class.forName((String) sourceName[0]);
                            int readerNameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15;
                            int[] readerNameData = {};
                            Object[] readerName = new Object[1];
                            decryptString(readerNameLength, readerNameData, readerName);
                            // The long returned here becomes the new stamp.
                            now = ((Long) sourceClass.getDeclaredMethod((String) readerName[0]).invoke(null)).longValue();
                        } catch (Exception caught) {
                            // A failure to obtain the new stamp discards the cause and throws a
                            // plain RuntimeException.
                            throw new RuntimeException();
                        }
                        // Boxed because Field.set takes an Object. The target field must be long
                        // or Long for set to accept it.
                        Long boxed = now;
                        Class target = (Class) ReflectionCache.resolveClass((char) (AndroidCharacter.getMirror('0') - 48),
                                Color.argb(0, 0, 0, 0) + 5, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 325);
                        byte high = (byte) 1;
                        byte low = (byte) (high - 1);
                        Object[] targetName = new Object[1];
                        decodeName(high, low, (byte) low, targetName);
                        // Writes the stamp back to the field named by decodeName(1, 0, 0), which
                        // the top of this method reads, so the next comparison starts from this
                        // value.
                        target.getField((String) targetName[0]).set(null, boxed);
                    }
                }
                // Both paths meet here. The first int of state[0] must equal the first int of
                // state[1]; otherwise throw null ends the call with a NullPointerException.
                int expected = ((int[]) state[1])[0];
                if (((int[]) state[0])[0] != expected) {
                    throw null;
                }
                // state[2][0] takes the place of the load path's constant as the first argument of
                // the selector method, and the whole state array is then passed to the second
                // cached method.
                int seed = ((int[]) state[2])[0];
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = seed;
                    // Uses the same cache keys as the load path, so whichever path runs first
                    // fills the entries for both.
                    Object method = ReflectionCache.cache.get(2063630291);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.resolveClass(
                                (char) (420 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                (KeyEvent.getMaxKeyCode() >> 16) + 5, 30 - View.getDefaultSize(0, 0));
                        byte first = (byte) 2;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 2), name);
                        method = owner.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.cache.put(2063630291, method);
                    }
                    int selector = (Integer) ((Method) method).invoke(null, args);
                    Object[] secondArgs = new Object[2];
                    secondArgs[1] = selector;
                    secondArgs[0] = state;
                    Object secondMethod = ReflectionCache.cache.get(2089142464);
                    if (secondMethod == null) {
                        char ownerKey = (char) View.resolveSizeAndState(0, 0, 0);
                        int ownerLength = 5 - TextUtils.indexOf("", "", 0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        secondMethod = ((Class) ReflectionCache.resolveClass(ownerKey, ownerLength,
                                500 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                .getMethod("", Object[].class, int.class);
                        ReflectionCache.cache.put(2089142464, secondMethod);
                    }
                    ((Method) secondMethod).invoke(null, secondArgs);
                    // Returns normally only after the final reflected call succeeds.
                    return;
                } catch (Throwable caught) {
                    failure = caught;
                }
            }
            // Exceptions thrown by a reflected method arrive wrapped in InvocationTargetException,
            // so the cause is rethrown in its place when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables escape a method that declares none.
            throw rethrow(undeclared);
        }
    }

    // Deciphers the packed words in data with the cipher key and stores the first length chars in out[0].
    private static void decryptString(int length, int[] data, Object[] out) {
        try {
            int zero = 2 % 2;
            // The BlockCipher object holds the two block halves and the word index. It is handed
            // to the reflected round and advance methods, and cipher.index changes in the loop
            // below only through those calls.
            BlockCipher cipher = new BlockCipher();
            char[] block = new char[4];
            // Each int word packs two 16-bit chars, so data.length words give twice as many chars;
            // one block is two words, or four chars.
            char[] chars = new char[data.length * 2];
            int[] key = AndroidAppCheckTokenProvider$$ExternalSyntheticLambda5.cipherKey;
            Throwable failure;
            failed: {
                // First pass: each key word is mapped through the reflected static int-to-int
                // method cached under -1252635761.
                if (key != null) {
                    int keyLength = key.length;
                    int[] decoded = new int[keyLength];
                    for (int index = 0; index < keyLength; index++) {
                        int word = key[index];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.cache.get(-1252635761);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class owner = (Class) ReflectionCache.resolveClass((char) ((scrollFriction > 0.0F ? 1
                                        : scrollFriction == 0.0F ? 0 : -1) - 1),
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 5,
                                        258 - ExpandableListView.getPackedPositionGroup(0L));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.cache.put(-1252635761, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            // A failure in this first pass goes through the failed label, where
                            // any cause is unwrapped.
                            break failed;
                        }
                        decoded[index] = value;
                    }
                    key = decoded;
                }
                // Of the mapped key only the length is used. roundKeys gets that many slots, and
                // the rounds read indices 0 to 17, so at least 18 key words are needed.
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                // Second pass: cipherKey is mapped again through the same cached method, and it is
                // these values that are copied into roundKeys.
                int[] source = AndroidAppCheckTokenProvider$$ExternalSyntheticLambda5.cipherKey;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] decoded = new int[sourceLength];
                    int counter = decodeSeed + 81;
                    decodeCounter = counter % 128;
                    int counterParity = counter % 2;
                    for (int index = 0; index < sourceLength; index++) {
                        int step = decodeSeed + 107;
                        decodeCounter = step % 128;
                        int stepParity = step % 2;
                        int word = source[index];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.cache.get(-1252635761);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass((char) (TextUtils.indexOf("", '0') + 1),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 5,
                                        258 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.cache.put(-1252635761, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            // Unlike the first pass, a failure here rethrows the cause directly
                            // instead of breaking to the failed label.
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        decoded[index] = value;
                    }
                    source = decoded;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                cipher.index = 0;
                blocks: while (true) {
                    if (cipher.index < data.length) {
                        int counter = decodeSeed + 77;
                        decodeCounter = counter % 128;
                        int counterParity = counter % 2;
                        // data must have an even length, because each block reads the words at
                        // index and index + 1. For example, word 0x12345678 splits into chars
                        // 0x1234 and 0x5678, and repacking gives back left = 0x12345678.
                        block[0] = (char) (data[cipher.index] >> 16);
                        block[1] = (char) data[cipher.index];
                        block[2] = (char) (data[cipher.index + 1] >> 16);
                        block[3] = (char) data[cipher.index + 1];
                        cipher.left = (block[0] << 16) + block[1];
                        cipher.right = (block[2] << 16) + block[3];
                        BlockCipher.expandKey(roundKeys);
                        // Sixteen Feistel rounds. left is XORed with the round key and passed
                        // through roundFunction and the reflected round method; the halves then
                        // rotate, so that method's int result becomes the new right.
                        for (int round = 0; round < 16; round++) {
                            cipher.left ^= roundKeys[round];
                            int mixed = BlockCipher.roundFunction(cipher.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = mixed;
                                args[0] = cipher;
                                Object method = ReflectionCache.cache.get(-258023504);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass(
                                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                                            5 - KeyEvent.keyCodeFromString(""), 88 - AndroidCharacter.getMirror('0'));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) (second + 1), name);
                                    method = owner.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    ReflectionCache.cache.put(-258023504, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break blocks;
                            }
                            cipher.left = cipher.right;
                            cipher.right = value;
                        }
                        // The swap undoes the last rotation, and round keys 16 and 17 are XORed
                        // into right and left.
                        int swap = cipher.left;
                        cipher.left = cipher.right;
                        cipher.right = swap;
                        cipher.right ^= roundKeys[16];
                        cipher.left ^= roundKeys[17];
                        int leftOut = cipher.left;
                        int rightOut = cipher.right;
                        // >>> 16 takes the high half without sign extension, and the char cast
                        // keeps the low 16 bits.
                        block[0] = (char) (cipher.left >>> 16);
                        block[1] = (char) cipher.left;
                        block[2] = (char) (cipher.right >>> 16);
                        block[3] = (char) cipher.right;
                        BlockCipher.expandKey(roundKeys);
                        // The block that starts at word i fills chars 2i to 2i + 3.
                        chars[cipher.index * 2] = block[0];
                        chars[cipher.index * 2 + 1] = block[1];
                        chars[cipher.index * 2 + 2] = block[2];
                        chars[cipher.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {cipher, cipher};
                            Object method = ReflectionCache.cache.get(1016587328);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class owner = (Class) ReflectionCache.resolveClass((char) (1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                        6 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 231);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second + 2), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(1016587328, method);
                            }
                            ((Method) method).invoke(null, args);
                            // The reflected call must move cipher.index forward, since the loop
                            // ends only when the index reaches data.length.
                            continue;
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                    }
                    // Only the first length chars are kept; a length larger than the chars
                    // produced makes the String constructor throw.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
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
     * Only stores the two values; nothing is registered or started here.
     */
    public AndroidAppCheckTokenProvider$$ExternalSyntheticLambda5(ExecutorService service,
            TokenProvider.TokenChangeListener listener) {
        this.service = service;
        this.listener = listener;
    }

    // Builds a name from NAME_DATA and stores it in out[0].
    private static void decodeName(byte offset, int shift, int base, Object[] out) {
        // The first char code is 105 - 2 * base, so base 0 gives 105. Each later char adds the
        // next NAME_DATA byte and subtracts 12.
        int value = 105 - base * 2;
        byte[] data = NAME_DATA;
        // Produces count = 3 - shift chars, so shift 0 gives three and shift 2 gives one. Reading
        // starts at index offset * 2 + 4; for example, offset 1 starts at 6.
        int count = 3 - shift;
        int position = offset * 2 + 4;
        byte[] bytes = new byte[count];
        int written;
        if (data == null) {
            written = 0;
            value = value + count - 12;
            position++;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            // Stops right after the count-th byte is written, so with count 1 no byte of data is
            // read.
            if (++written == count) {
                // The String(byte[], int hibyte) constructor builds each char from the byte's low
                // 8 bits with a high byte of 0.
                out[0] = new String(bytes, 0);
                return;
            }
            value = value + data[position] - 12;
            position++;
        }
    }

    // Builds a name from METHOD_NAME_DATA and stores it in out[0].
    private static void decodeMethodName(byte offset, short shift, int base, Object[] out) {
        // Every call in this class passes shift 0, so count is 1 and the result is the single char
        // code base + 103; for example, base 1 gives 104.
        int count = 1 - shift * 3;
        byte[] data = METHOD_NAME_DATA;
        int value = base + 103;
        // The start index is 4 - offset * 4; with offset 0, reading would begin at index 4.
        int position = 4 - offset * 4;
        byte[] bytes = new byte[count];
        int written;
        if (data == null) {
            int previous = position;
            position++;
            value += previous;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            // Checked before any data byte is read, so a one-char name never touches
            // METHOD_NAME_DATA.
            if (next == count) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[position];
            position++;
            value += delta;
            written = next;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
