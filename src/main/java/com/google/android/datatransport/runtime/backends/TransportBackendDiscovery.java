/*
 * Runs an Android Service whose onCreate performs two result checks through classes, fields and
 * methods found by reflection, and whose onBind always returns null. Each check first tries a
 * result cached in a static field of a resolved class, guarded by a stamp field and a time window;
 * otherwise it calls a check method with a context, an int derived from this service and a fixed
 * constant, and then stores the result and a fresh stamp. Many class, field and method names come
 * from the private decode helpers, and resolved Method objects are kept in
 * ReflectionCache.methodCache under fixed integer keys. The static counters flowCounter and
 * flowShadow are advanced mod 128 by every lifecycle method here, and their parity picks some
 * branches. Matching codes in both results end in super.onCreate(); a mismatch ends onCreate with
 * a RuntimeException.
 */
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.IBinder;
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

import java.lang.reflect.Method;

import o.DecodeState2;
import o.ReflectionCache;

public class TransportBackendDiscovery extends Service {
    /**
     * Byte source for decodeTertiary, read forward from index start*3 + 4 when a decoded name is
     * longer than one character.
     */
    private static final byte[] tertiaryTable = {};
    private static final int tertiaryOffset;
    /**
     * Counter pair advanced on each pass of the decryptString loop; both always hold values
     * reduced mod 128 after each step.
     */
    private static int decodeCounter;
    private static int decodeShadow;
    private static final byte[] secondaryTable;
    private static final int secondaryOffset;
    /**
     * Byte source for decodePrimary; the helper reads it forward from index 8 - index*2 for every
     * character after the first.
     */
    private static final byte[] primaryTable;
    /**
     * Masked by onCreate to pick decodePrimary indexes: 179 & 5 is 1, used for the stamp field
     * names, and 179 & 0xe is 2, used for the cached result field names, so the two kinds of field
     * never share a name.
     */
    private static final int primaryOffset;
    /**
     * Counter pair shared by attachBaseContext, onCreate and onBind; each write stores a sum
     * reduced mod 128, and the parity of some sums chooses a branch, so call order changes which
     * branches run.
     */
    private static int flowCounter;
    private static int flowShadow;
    /**
     * The three mask fields are each XORed with one fixed long constant inside decryptString, and
     * the results are folded into every output character.
     */
    private static int maskInt;
    private static long maskLong;
    private static char maskChar;

    static {
        // Counters start at 0 and 1, so the first attachBaseContext call sees flowCounter 0 and
        // decryptString's first pass sees decodeCounter 0.
        tertiaryOffset = 68;
        decodeCounter = 0;
        decodeShadow = 1;
        secondaryTable = new byte[]{};
        secondaryOffset = 3;
        primaryTable = new byte[]{};
        primaryOffset = 179;
        flowCounter = 0;
        flowShadow = 1;
        maskInt = -1995513519;
        maskLong = 3342909794818591412L;
        maskChar = '\ue151';
    }

    /**
     * Control runs through labelled blocks: break rebuild goes to computing a fresh result, break
     * resolved skips that computation with a cached result, and break failed jumps to the
     * unwrap-and-rethrow code after the failed block. The phase keyed by -1494250657 runs first,
     * and the phase keyed by -1996909884 starts only if the first phase's two codes match. Every
     * throwable leaving the method passes through sneakyThrow, so checked exceptions from
     * reflection escape even though onCreate declares none.
     */
    @Override
    public void onCreate() {
        try {
            int i = 2 % 2;
            // Advances the shared counters; for example, with flowCounter 114 the step is 169 and
            // flowShadow becomes 41, which the parity tests further down then read.
            int step = flowCounter + 55;
            flowShadow = step % 128;
            int parity = step % 2;
            Throwable failure;
            failed: {
                int offset;
                Object[] result;
                resolved: {
                    rebuild: {
                        try {
                            // Reads the first-phase stamp, a static long field on a class from
                            // ReflectionCache.resolveClass, named by decodePrimary from offset &
                            // 5. A stamp of -1 means nothing is stored yet and sends control
                            // straight to the rebuild path.
                            Class stampHolder = (Class) ReflectionCache.resolveClass((char) Drawable.resolveOpacity(0, 0),
                                    5 - Gravity.getAbsoluteGravity(0, 0), 34 - TextUtils.lastIndexOf("", '0', 0, 0));
                            // offset is assigned before either break to rebuild, so the name
                            // arithmetic on both the cached and the rebuild path can rely on it.
                            offset = primaryOffset;
                            byte low = (byte) (offset & 5);
                            byte high = (byte) (low + 2);
                            Object[] fieldName = new Object[1];
                            decodePrimary(low, high, (byte) (high - 3), fieldName);
                            long stamp = stampHolder.getField((String) fieldName[0]).getLong(null);
                            if (stamp == -1L) {
                                break rebuild;
                            }
                            // The cached result counts as current while stamp + 2009 is not below
                            // the value returned by the reflected no-argument reader method.
                            // Example: stamp 1000 gives a limit of 3009; a reading of 3009 keeps
                            // the cache, a reading of 3010 breaks to rebuild.
                            long limit = stamp + 2009L;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // The nested conditional is the sign of uptimeMillis, so any positive
                            // uptime makes this key 1 - 1 = 0.
                            int clockKey = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
                            // The current Application comes from the reflective
                            // android.app.ActivityThread.currentApplication() call. For a resource
                            // string of three or more characters, substring(0, 3).length() - 3 is
                            // 0, so the seed is char 0; a shorter string makes substring throw,
                            // and the catch below turns that into a RuntimeException.
                            char clockSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018250).substring(0, 3).length() - 3);
                            char[] clockSeedChars = {};
                            char[] clockInput = {};
                            char[] clockTable = {};
                            Object[] clockClassName = new Object[1];
                            // decryptString writes the decoded class name into clockClassName[0];
                            // every name built in this method follows the same pattern of key,
                            // seed, three char arrays and a one-slot output array.
                            decryptString(clockKey, clockSeed, clockSeedChars, clockInput, clockTable, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int readerKey = 1554950390 - View.getDefaultSize(0, 0);
                            char readerSeed = (char) (TextUtils.getTrimmedLength("") + 23691);
                            char[] readerSeedChars = {};
                            char[] readerInput = {};
                            char[] readerTable = {};
                            Object[] readerName = new Object[1];
                            decryptString(readerKey, readerSeed, readerSeedChars, readerInput, readerTable, readerName);
                            // The reader is a declared no-argument method invoked with a null
                            // receiver, so it must be static and return a boxed Long for the
                            // unboxing to succeed.
                            if (limit < ((Long) clockClass.getDeclaredMethod((String) readerName[0]).invoke(null)).longValue()) {
                                break rebuild;
                            }
                        } catch (Exception ex) {
                            // Any failure while reading the stamp or the clock is replaced by a
                            // RuntimeException with no message and no cause, so the original
                            // exception is not visible to callers.
                            throw new RuntimeException();
                        }
                        // Reached only when the stamp is set and still inside its window. The
                        // stored result is read from a second static field, named through offset &
                        // 0xe, and then narrowed by two reflected calls.
                        int turn = flowShadow + 33;
                        flowCounter = turn % 128;
                        int turnParity = turn % 2;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // The second argument is 6 minus the sign of elapsedRealtime, so 5 once
                        // the clock has advanced past zero, matching the 5 used for the stamp
                        // holder above.
                        Class cacheHolder = (Class) ReflectionCache.resolveClass((char) (packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1),
                                6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), 35 - Color.green(0));
                        byte low = (byte) (offset & 0xe);
                        byte high = (byte) (low + 1);
                        Object[] fieldName = new Object[1];
                        decodePrimary(low, high, (byte) (high - 3), fieldName);
                        Object cached = cacheHolder.getField((String) fieldName[0]).get(null);
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = 0;
                            indexArgs[0] = -1494250657;
                            // Reflected methods are cached by numeric key
                            Object indexMethod = ReflectionCache.methodCache.get(1867116786);
                            if (indexMethod == null) {
                                Class indexOwner = (Class) ReflectionCache.resolveClass((char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                        4 - TextUtils.indexOf("", '0'), 35 - (ViewConfiguration.getEdgeSlop() >> 16));
                                byte nameLow = (byte) 0;
                                byte nameHigh = (byte) nameLow;
                                Object[] methodName = new Object[1];
                                decodePrimary(nameLow, nameHigh, (byte) (nameHigh + 1), methodName);
                                indexMethod = indexOwner.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1867116786, indexMethod);
                            }
                            // The index method turns the phase constant -1494250657 and 0 into an
                            // int that selects a slice of the cached object. The rebuild path
                            // passes the same constant to the check method, so the two values must
                            // stay equal for cached and fresh results to line up.
                            int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            Object[] sliceArgs = new Object[2];
                            sliceArgs[1] = index;
                            sliceArgs[0] = cached;
                            // Key -1757313604 caches the static (Object[], int) method; its return
                            // value is cast to Object[], so it must return an Object[] or null.
                            Object sliceMethod = ReflectionCache.methodCache.get(-1757313604);
                            if (sliceMethod == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                sliceMethod = ((Class) ReflectionCache.resolveClass((char) (62958 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                        View.getDefaultSize(0, 0) + 5,
                                        470 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1757313604, sliceMethod);
                            }
                            // result must be an Object[] whose entries 0 and 1 are int arrays,
                            // because the comparison after the resolved block reads element 0 of
                            // each.
                            result = (Object[]) ((Method) sliceMethod).invoke(null, sliceArgs);
                            break resolved;
                        } catch (Throwable ex) {
                            // Reflective invoke wraps exceptions thrown by the target, so failures
                            // go to the failed block, which throws the cause when there is one.
                            failure = ex;
                            break failed;
                        }
                    }
                    // Rebuild path. getBaseContext() stays null until attachBaseContext has run;
                    // in that case a class and a static no-argument method named by decryptString
                    // are asked for a Context instead.
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // Sign of elapsedRealtime minus 1, which is 0 for any positive clock
                        // reading.
                        int appKey = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                        // The seed is the sixth code point of the package name plus 62439, cut to
                        // 16 bits by the char cast; a code point of 46, for example, gives 62485.
                        // A package name shorter than six characters throws, and the outer catch
                        // passes that on through sneakyThrow.
                        char appSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().codePointAt(5) + 62439);
                        char[] appSeedChars = {};
                        char[] appInput = {};
                        char[] appTable = {};
                        Object[] appClassName = new Object[1];
                        decryptString(appKey, appSeed, appSeedChars, appInput, appTable, appClassName);
                        Class<?> appClass = Class.forName((String) appClassName[0]);
                        int getterKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) - 103;
                        char getterSeed = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 42588);
                        char[] getterSeedChars = {};
                        char[] getterInput = {};
                        char[] getterTable = {};
                        Object[] getterName = new Object[1];
                        decryptString(getterKey, getterSeed, getterSeedChars, getterInput, getterTable, getterName);
                        baseContext = (Context) appClass.getMethod((String) getterName[0]).invoke(null, null);
                    }
                    // Whichever context was found is swapped for its application context before
                    // the check call; if both sources gave null, baseContext stays null and is
                    // passed as null.
                    if (baseContext != null) {
                        int turn = flowShadow + 13;
                        flowCounter = turn % 128;
                        int turnParity = turn % 2;
                        baseContext = baseContext.getApplicationContext();
                    }
                    // The class and method names for the int below are decoded with keys taken
                    // from resource strings and the package name; a nine-character package name,
                    // for example, makes hashMethodKey 0.
                    int hashKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018252)
                            .substring(0, 3).codePointAt(1) - 46;
                    char hashSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().codePointAt(0) + 6467);
                    char[] hashSeedChars = {};
                    char[] hashInput = {};
                    char[] hashTable = {};
                    Object[] hashClassName = new Object[1];
                    decryptString(hashKey, hashSeed, hashSeedChars, hashInput, hashTable, hashClassName);
                    Class<?> hashClass = Class.forName((String) hashClassName[0]);
                    int hashMethodKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 9;
                    char hashMethodSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().length() + 19815);
                    char[] hashMethodSeedChars = {};
                    char[] hashMethodInput = {};
                    char[] hashMethodTable = {};
                    Object[] hashMethodName = new Object[1];
                    decryptString(hashMethodKey, hashMethodSeed, hashMethodSeedChars, hashMethodInput, hashMethodTable, hashMethodName);
                    // Invokes the resolved static (Object) method with this service instance and
                    // unboxes its Integer result, which becomes the third check argument.
                    int hash = ((Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, this)).intValue();
                    int firstKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 9;
                    char firstSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132018439).substring(0, 9).codePointAt(2) - 110);
                    char[] firstSeedChars = {};
                    char[] firstInput = {};
                    char[] firstTable = {};
                    // names holds two decoded strings and is passed as a whole as the String[]
                    // parameter of the check method.
                    String[] names = new String[2];
                    Object[] firstName = new Object[1];
                    decryptString(firstKey, firstSeed, firstSeedChars, firstInput, firstTable, firstName);
                    names[0] = (String) firstName[0];
                    int secondKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) - 103;
                    char secondSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().length() - 9);
                    char[] secondSeedChars = {};
                    char[] secondInput = {};
                    char[] secondTable = {};
                    Object[] secondName = new Object[1];
                    decryptString(secondKey, secondSeed, secondSeedChars, secondInput, secondTable, secondName);
                    names[1] = (String) secondName[0];
                    try {
                        // Argument order follows the parameter list looked up below: Context,
                        // String[], the int from this service, 1, and last the phase constant
                        // -1494250657, which is the same one used on the cached path.
                        Object[] checkArgs = new Object[5];
                        checkArgs[4] = -1494250657;
                        checkArgs[3] = 1;
                        checkArgs[2] = hash;
                        checkArgs[1] = names;
                        checkArgs[0] = baseContext;
                        // Key 698878527 caches the five-parameter check method, whose name
                        // decodePrimary builds from index offset & 5 with a count of one more than
                        // that index.
                        Object checkMethod = ReflectionCache.methodCache.get(698878527);
                        if (checkMethod == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class checkOwner = (Class) ReflectionCache.resolveClass((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                    53 - AndroidCharacter.getMirror('0'), 35 - TextUtils.getCapsMode("", 0, 0));
                            byte low = (byte) (offset & 5);
                            byte high = (byte) low;
                            Object[] methodName = new Object[1];
                            decodePrimary(low, high, (byte) (high + 1), methodName);
                            checkMethod = checkOwner.getMethod((String) methodName[0], Context.class, String[].class, int.class, int.class,
                                    int.class);
                            ReflectionCache.methodCache.put(698878527, checkMethod);
                        }
                        // result now comes fresh from the check method and replaces nothing stored
                        // yet; the cache write and stamp update below make it reusable.
                        result = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                    } catch (Throwable ex) {
                        failure = ex;
                        break failed;
                    }
                    int expectedCode = ((int[]) result[1])[0];
                    int actualCode = ((int[]) result[0])[0];
                    // The fresh result and a new stamp are stored only when a context was
                    // available. With a null context the stored stamp is unchanged, so the next
                    // onCreate repeats the same stamp and window test.
                    if (baseContext != null) {
                        int turn = flowCounter + 39;
                        flowShadow = turn % 128;
                        int turnParity = turn % 2;
                        char holderSeed = (char) ExpandableListView.getPackedPositionGroup(0L);
                        int holderKey = ExpandableListView.getPackedPositionType(0L) + 5;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class cacheHolder = (Class) ReflectionCache.resolveClass(holderSeed, holderKey, 36 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte low = (byte) (offset & 0xe);
                        byte high = (byte) (low + 1);
                        Object[] fieldName = new Object[1];
                        decodePrimary(low, high, (byte) (high - 3), fieldName);
                        // Writes the result into the same field the cached path reads, named
                        // through offset & 0xe, so a later onCreate inside the window reuses it
                        // without calling the check method.
                        cacheHolder.getField((String) fieldName[0]).set(null, result);
                        long currentTime;
                        try {
                            // The reader class and method are resolved again with their own key
                            // and seed expressions, and the reading becomes the new stamp; any
                            // failure here becomes a RuntimeException with no message.
                            int clockKey = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018333).substring(0, 1).codePointAt(0) - 49;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char clockSeed = (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                            char[] clockSeedChars = {};
                            char[] clockInput = {};
                            char[] clockTable = {};
                            Object[] clockClassName = new Object[1];
                            decryptString(clockKey, clockSeed, clockSeedChars, clockInput, clockTable, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            int readerKey = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 1554950381;
                            char readerSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 23682);
                            char[] readerSeedChars = {};
                            char[] readerInput = {};
                            char[] readerTable = {};
                            Object[] readerName = new Object[1];
                            decryptString(readerKey, readerSeed, readerSeedChars, readerInput, readerTable, readerName);
                            currentTime = ((Long) clockClass.getDeclaredMethod((String) readerName[0]).invoke(null)).longValue();
                        } catch (Exception ex) {
                            throw new RuntimeException();
                        }
                        // Boxed to Long for Field.set, which unwraps it when the target is a
                        // primitive long field; the next stamp test reads it back with getLong.
                        Long now = currentTime;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class stampHolder = (Class) ReflectionCache.resolveClass((char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), 5 - (android.os.Process.myTid() >> 22),
                                ExpandableListView.getPackedPositionChild(0L) + 36);
                        byte stampLow = (byte) (offset & 5);
                        byte stampHigh = (byte) (stampLow + 2);
                        Object[] stampName = new Object[1];
                        decodePrimary(stampLow, stampHigh, (byte) (stampHigh - 3), stampName);
                        stampHolder.getField((String) stampName[0]).set(null, now);
                    }
                }
                // Both paths meet here with result set. Equal codes go on to the slot calls and
                // the second phase; unequal codes fall through to the report path after this if.
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                if (actual == expected) {
                    // The parity of flowShadow + 123 chooses the slots for the next two
                    // index-and-slice rounds: odd uses result[5] then inner[3], even uses
                    // result[2] then inner[2]. Example: flowShadow 41 gives 164, even, so entries
                    // 2 and 2 are used.
                    int turn = flowShadow + 123;
                    flowCounter = turn % 128;
                    if (turn % 2 != 0) {
                        // Each round turns an int slot into an index with the cached index method
                        // and slices the previous array with it; the first round's return, inner,
                        // supplies the slot for the second round, whose return is discarded.
                        int slot = ((int[]) result[5])[0];
                        Object[] inner;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = 0;
                            indexArgs[0] = slot;
                            Object indexMethod = ReflectionCache.methodCache.get(1867116786);
                            if (indexMethod == null) {
                                Class indexOwner = (Class) ReflectionCache.resolveClass((char) (48 - AndroidCharacter.getMirror('0')),
                                        5 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 35);
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] methodName = new Object[1];
                                decodePrimary(low, high, (byte) (high + 1), methodName);
                                indexMethod = indexOwner.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1867116786, indexMethod);
                            }
                            int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            Object[] sliceArgs = new Object[2];
                            sliceArgs[1] = index;
                            sliceArgs[0] = result;
                            Object sliceMethod = ReflectionCache.methodCache.get(-1757313604);
                            if (sliceMethod == null) {
                                char sliceSeed = (char) (View.MeasureSpec.getMode(0) + 62958);
                                int sliceKey = 5 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                sliceMethod = ((Class) ReflectionCache.resolveClass(sliceSeed, sliceKey,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 470))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1757313604, sliceMethod);
                            }
                            inner = (Object[]) ((Method) sliceMethod).invoke(null, sliceArgs);
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                        // On this branch inner must hold an int array at entry 3; the other branch
                        // reads entry 2 instead.
                        int nextSlot = ((int[]) inner[3])[0];
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = 0;
                            indexArgs[0] = nextSlot;
                            Object indexMethod = ReflectionCache.methodCache.get(1867116786);
                            if (indexMethod == null) {
                                char ownerSeed = (char) Drawable.resolveOpacity(0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class indexOwner = (Class) ReflectionCache.resolveClass(ownerSeed,
                                        6 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        35 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] methodName = new Object[1];
                                decodePrimary(low, high, (byte) (high + 1), methodName);
                                indexMethod = indexOwner.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1867116786, indexMethod);
                            }
                            int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            Object[] sliceArgs = new Object[2];
                            sliceArgs[1] = index;
                            sliceArgs[0] = inner;
                            Object sliceMethod = ReflectionCache.methodCache.get(-1757313604);
                            if (sliceMethod == null) {
                                char sliceSeed = (char) (62958 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                sliceMethod = ((Class) ReflectionCache.resolveClass(sliceSeed,
                                        6 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        469 - TextUtils.indexOf("", '0', 0))).getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1757313604, sliceMethod);
                            }
                            ((Method) sliceMethod).invoke(null, sliceArgs);
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                    } else {
                        int slot = ((int[]) result[2])[0];
                        Object[] inner;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = 0;
                            indexArgs[0] = slot;
                            Object indexMethod = ReflectionCache.methodCache.get(1867116786);
                            if (indexMethod == null) {
                                char ownerSeed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                int ownerKey = 4 - ImageFormat.getBitsPerPixel(0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class indexOwner = (Class) ReflectionCache.resolveClass(ownerSeed, ownerKey,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 34);
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] methodName = new Object[1];
                                decodePrimary(low, high, (byte) (high + 1), methodName);
                                indexMethod = indexOwner.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1867116786, indexMethod);
                            }
                            int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            Object[] sliceArgs = new Object[2];
                            sliceArgs[1] = index;
                            sliceArgs[0] = result;
                            Object sliceMethod = ReflectionCache.methodCache.get(-1757313604);
                            if (sliceMethod == null) {
                                sliceMethod = ((Class) ReflectionCache.resolveClass((char) (62958 - TextUtils.getTrimmedLength("")),
                                        5 - Gravity.getAbsoluteGravity(0, 0), Gravity.getAbsoluteGravity(0, 0) + 470))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1757313604, sliceMethod);
                            }
                            inner = (Object[]) ((Method) sliceMethod).invoke(null, sliceArgs);
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                        int nextSlot = ((int[]) inner[2])[0];
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = 0;
                            indexArgs[0] = nextSlot;
                            Object indexMethod = ReflectionCache.methodCache.get(1867116786);
                            if (indexMethod == null) {
                                char ownerSeed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                float length = PointF.length(0.0F, 0.0F);
                                Class indexOwner = (Class) ReflectionCache.resolveClass(ownerSeed, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5,
                                        34 - android.os.Process.getGidForName(""));
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] methodName = new Object[1];
                                decodePrimary(low, high, (byte) (high + 1), methodName);
                                indexMethod = indexOwner.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1867116786, indexMethod);
                            }
                            int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            Object[] sliceArgs = new Object[2];
                            sliceArgs[1] = index;
                            sliceArgs[0] = inner;
                            Object sliceMethod = ReflectionCache.methodCache.get(-1757313604);
                            if (sliceMethod == null) {
                                sliceMethod = ((Class) ReflectionCache.resolveClass((char) (62958 - ExpandableListView.getPackedPositionGroup(0L)),
                                        ExpandableListView.getPackedPositionChild(0L) + 6,
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 470))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1757313604, sliceMethod);
                            }
                            ((Method) sliceMethod).invoke(null, sliceArgs);
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                    }
                    // The second phase repeats the first with its own stamp and result fields, a
                    // window of 2039, the constant -1996909884 and the method-cache keys
                    // 2063630291 and 2089142464.
                    Object[] secondResult;
                    loaded: {
                        reload: {
                            try {
                                // The third argument here sits in the 325 range rather than the 35
                                // range used by the first phase, so the second phase's stamp and
                                // result fields live on a different resolved class.
                                Class stampHolder = (Class) ReflectionCache.resolveClass((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                        MotionEvent.axisFromString("") + 6, TextUtils.getTrimmedLength("") + 325);
                                byte low = (byte) (offset & 5);
                                byte high = (byte) (low + 2);
                                Object[] fieldName = new Object[1];
                                decodePrimary(low, high, (byte) (high - 3), fieldName);
                                long stamp = stampHolder.getField((String) fieldName[0]).getLong(null);
                                if (stamp == -1L) {
                                    break reload;
                                }
                                // Example: stamp 5000 gives a limit of 7039; a reader value of
                                // 7040 breaks to reload, while 7039 or less keeps the stored
                                // second result.
                                long limit = stamp + 2039L;
                                int clockKey = ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getResources().getString(2132017537).substring(0, 3).length() - 3;
                                char clockSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getResources().getString(2132017996).substring(0, 8).length() - 8);
                                char[] clockSeedChars = {};
                                char[] clockInput = {};
                                char[] clockTable = {};
                                Object[] clockClassName = new Object[1];
                                decryptString(clockKey, clockSeed, clockSeedChars, clockInput, clockTable, clockClassName);
                                Class<?> clockClass = Class.forName((String) clockClassName[0]);
                                int readerKey = View.resolveSize(0, 0) + 1554950390;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char readerSeed = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 23690);
                                char[] readerSeedChars = {};
                                char[] readerInput = {};
                                char[] readerTable = {};
                                Object[] readerName = new Object[1];
                                decryptString(readerKey, readerSeed, readerSeedChars, readerInput, readerTable, readerName);
                                if (limit < ((Long) clockClass.getDeclaredMethod((String) readerName[0]).invoke(null)).longValue()) {
                                    break reload;
                                }
                            } catch (Exception ex) {
                                throw new RuntimeException();
                            }
                            Class cacheHolder = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    TextUtils.indexOf("", '0') + 6, 324 - ImageFormat.getBitsPerPixel(0));
                            byte low = (byte) (offset & 0xe);
                            byte high = (byte) (low + 1);
                            Object[] fieldName = new Object[1];
                            decodePrimary(low, high, (byte) (high - 3), fieldName);
                            Object cached = cacheHolder.getField((String) fieldName[0]).get(null);
                            try {
                                Object[] indexArgs = new Object[2];
                                indexArgs[1] = 0;
                                // The second phase constant; the check method on the reload path
                                // receives the same -1996909884, so these must stay equal.
                                indexArgs[0] = -1996909884;
                                Object indexMethod = ReflectionCache.methodCache.get(2063630291);
                                if (indexMethod == null) {
                                    Class indexOwner = (Class) ReflectionCache.resolveClass((char) (420 - View.resolveSizeAndState(0, 0, 0)),
                                            53 - AndroidCharacter.getMirror('0'), View.combineMeasuredStates(0, 0) + 30);
                                    byte nameLow = (byte) 0;
                                    byte nameHigh = (byte) nameLow;
                                    Object[] methodName = new Object[1];
                                    decodePrimary(nameLow, nameHigh, (byte) (nameHigh + 1), methodName);
                                    indexMethod = indexOwner.getMethod((String) methodName[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(2063630291, indexMethod);
                                }
                                int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                                Object[] sliceArgs = new Object[2];
                                sliceArgs[1] = index;
                                sliceArgs[0] = cached;
                                Object sliceMethod = ReflectionCache.methodCache.get(2089142464);
                                if (sliceMethod == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    sliceMethod = ((Class) ReflectionCache.resolveClass((char) ((scrollFriction > 0.0F ? 1
                                            : scrollFriction == 0.0F ? 0 : -1) - 1),
                                            4 - TextUtils.lastIndexOf("", '0', 0, 0), 500 - Color.blue(0)))
                                            .getMethod("", Object[].class, int.class);
                                    ReflectionCache.methodCache.put(2089142464, sliceMethod);
                                }
                                secondResult = (Object[]) ((Method) sliceMethod).invoke(null, sliceArgs);
                                break loaded;
                            } catch (Throwable ex) {
                                failure = ex;
                                break failed;
                            }
                        }
                        // Reload path, with the same context fallback as the first phase; only
                        // this null branch advances the counter pair.
                        Context baseContext = getBaseContext();
                        if (baseContext == null) {
                            int retryTurn = flowCounter + 99;
                            flowShadow = retryTurn % 128;
                            int retryParity = retryTurn % 2;
                            int appKey = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018340).substring(0, 1).codePointAt(0) - 56;
                            char appSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017740).substring(0, 5).codePointAt(4) + 62512);
                            char[] appSeedChars = {};
                            char[] appInput = {};
                            char[] appTable = {};
                            Object[] appClassName = new Object[1];
                            decryptString(appKey, appSeed, appSeedChars, appInput, appTable, appClassName);
                            Class<?> appClass = Class.forName((String) appClassName[0]);
                            int getterKey = ViewConfiguration.getTapTimeout() >> 16;
                            char getterSeed = (char) (42588 - ExpandableListView.getPackedPositionGroup(0L));
                            char[] getterSeedChars = {};
                            char[] getterInput = {};
                            char[] getterTable = {};
                            Object[] getterName = new Object[1];
                            decryptString(getterKey, getterSeed, getterSeedChars, getterInput, getterTable, getterName);
                            baseContext = (Context) appClass.getMethod((String) getterName[0]).invoke(null, null);
                        }
                        if (baseContext != null) {
                            baseContext = baseContext.getApplicationContext();
                        }
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // Sign of the process's elapsed CPU time minus 1, so 0 once any CPU time
                        // has been used.
                        int hashKey = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
                        char hashSeed = (char) (6582 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        char[] hashSeedChars = {};
                        char[] hashInput = {};
                        char[] hashTable = {};
                        Object[] hashClassName = new Object[1];
                        decryptString(hashKey, hashSeed, hashSeedChars, hashInput, hashTable, hashClassName);
                        Class<?> hashClass = Class.forName((String) hashClassName[0]);
                        int hashMethodKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() - 9;
                        char hashMethodSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132017168).substring(0, 3).codePointAt(1) + 19703);
                        char[] hashMethodSeedChars = {};
                        char[] hashMethodInput = {};
                        char[] hashMethodTable = {};
                        Object[] hashMethodName = new Object[1];
                        decryptString(hashMethodKey, hashMethodSeed, hashMethodSeedChars, hashMethodInput, hashMethodTable, hashMethodName);
                        // Same kind of call as in the first phase: the static (Object) method
                        // receives this service and returns an Integer.
                        int hash = ((Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, this))
                                .intValue();
                        try {
                            // Arguments for the (Context, int, int) method under key -409293866:
                            // context, the int from this service, and the phase constant, which
                            // the cached path also passes to its index call.
                            Object[] checkArgs = new Object[3];
                            checkArgs[2] = -1996909884;
                            checkArgs[1] = hash;
                            checkArgs[0] = baseContext;
                            Object checkMethod = ReflectionCache.methodCache.get(-409293866);
                            if (checkMethod == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                float length = PointF.length(0.0F, 0.0F);
                                Class checkOwner = (Class) ReflectionCache.resolveClass((char) (1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5,
                                        324 - android.os.Process.getGidForName(""));
                                byte low = (byte) (offset & 5);
                                byte high = (byte) (low + 1);
                                Object[] methodName = new Object[1];
                                decodePrimary(low, high, (byte) high, methodName);
                                checkMethod = checkOwner.getMethod((String) methodName[0], Context.class, int.class, int.class);
                                ReflectionCache.methodCache.put(-409293866, checkMethod);
                            }
                            secondResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                        // As in the first phase, the result and stamp are stored only when a
                        // context exists, so a null context causes a reload on the next onCreate.
                        if (baseContext != null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class cacheHolder = (Class) ReflectionCache.resolveClass((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                    KeyEvent.getDeadChar(0, 0) + 5,
                                    325 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte low = (byte) (offset & 0xe);
                            byte high = (byte) (low + 1);
                            Object[] fieldName = new Object[1];
                            decodePrimary(low, high, (byte) (high - 3), fieldName);
                            cacheHolder.getField((String) fieldName[0]).set(null, secondResult);
                            long currentTime;
                            try {
                                int clockKey = ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getPackageName().codePointAt(2) - 46;
                                char clockSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getPackageName().length() - 9);
                                char[] clockSeedChars = {};
                                char[] clockInput = {};
                                char[] clockTable = {};
                                Object[] clockClassName = new Object[1];
                                decryptString(clockKey, clockSeed, clockSeedChars, clockInput, clockTable, clockClassName);
                                Class<?> clockClass = Class.forName((String) clockClassName[0]);
                                int readerKey = ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getPackageName().length() + 1554950381;
                                char readerSeed = (char) (((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getResources().getString(2132018431).substring(0, 12).length() + 23679);
                                char[] readerSeedChars = {};
                                char[] readerInput = {};
                                char[] readerTable = {};
                                Object[] readerName = new Object[1];
                                decryptString(readerKey, readerSeed, readerSeedChars, readerInput, readerTable, readerName);
                                currentTime = ((Long) clockClass.getDeclaredMethod((String) readerName[0]).invoke(null)).longValue();
                            } catch (Exception ex) {
                                throw new RuntimeException();
                            }
                            // Boxed for Field.set; the next phase-two test reads this stamp with
                            // getLong and compares stamp + 2039 against a new reading.
                            Long now = currentTime;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class stampHolder = (Class) ReflectionCache.resolveClass((char) ((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                    5 - (ViewConfiguration.getFadingEdgeLength() >> 16), Color.green(0) + 325);
                            byte stampLow = (byte) (offset & 5);
                            byte stampHigh = (byte) (stampLow + 2);
                            Object[] stampName = new Object[1];
                            decodePrimary(stampLow, stampHigh, (byte) (stampHigh - 3), stampName);
                            stampHolder.getField((String) stampName[0]).set(null, now);
                        }
                    }
                    // Both phases compare element 0 of entries 1 and 0. Here a mismatch throws at
                    // once with the actual code as the message, without the report call that the
                    // first phase makes.
                    int secondExpected = ((int[]) secondResult[1])[0];
                    int secondActual = ((int[]) secondResult[0])[0];
                    if (secondActual != secondExpected) {
                        throw new RuntimeException(String.valueOf(secondActual));
                    }
                    int finalTurn = flowShadow + 65;
                    flowCounter = finalTurn % 128;
                    int finalParity = finalTurn % 2;
                    // The final round reads its slot from secondResult[2], slices secondResult
                    // with the phase-two methods and discards the returned value.
                    int finalSlot = ((int[]) secondResult[2])[0];
                    try {
                        Object[] indexArgs = new Object[2];
                        indexArgs[1] = 0;
                        indexArgs[0] = finalSlot;
                        Object indexMethod = ReflectionCache.methodCache.get(2063630291);
                        if (indexMethod == null) {
                            Class indexOwner = (Class) ReflectionCache.resolveClass((char) (420 - Drawable.resolveOpacity(0, 0)),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5,
                                    29 - TextUtils.indexOf("", '0', 0));
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            Object[] methodName = new Object[1];
                            decodePrimary(low, high, (byte) (high + 1), methodName);
                            indexMethod = indexOwner.getMethod((String) methodName[0], int.class, int.class);
                            ReflectionCache.methodCache.put(2063630291, indexMethod);
                        }
                        int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        Object[] sliceArgs = new Object[2];
                        sliceArgs[1] = index;
                        sliceArgs[0] = secondResult;
                        Object sliceMethod = ReflectionCache.methodCache.get(2089142464);
                        if (sliceMethod == null) {
                            char sliceSeed = (char) (-16777216 - Color.rgb(0, 0, 0));
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            sliceMethod = ((Class) ReflectionCache.resolveClass(sliceSeed,
                                    4 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    Color.red(0) + 500)).getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(2089142464, sliceMethod);
                        }
                        ((Method) sliceMethod).invoke(null, sliceArgs);
                    } catch (Throwable ex) {
                        failure = ex;
                        break failed;
                    }
                    // super.onCreate() runs only after both phases matched and every slice call
                    // returned; each failure path above leaves before reaching it.
                    super.onCreate();
                    // The parity of flowCounter + 87 decides the exit: an odd sum returns
                    // normally, an even sum dereferences null and so throws NullPointerException.
                    // Example: flowCounter 37 gives 124, even.
                    int exitTurn = flowCounter + 87;
                    flowShadow = exitTurn % 128;
                    if (exitTurn % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return;
                }
                // The two int codes widen to long with sign extension before the XOR. Example:
                // expected 5 and actual 3 give 6, leaving the constant's high word unchanged; a
                // negative XOR of the codes fills the high 32 bits with ones and flips that word.
                long report = expected ^ actual ^ 0x74fe0a7300000000L;
                try {
                    Object[] reportArgs = new Object[2];
                    // The reported (long, long) method receives the combined value first and the
                    // fixed 1962805811L second.
                    reportArgs[1] = 1962805811L;
                    reportArgs[0] = report;
                    // Class and method names for the report call come from decodeSecondary, seeded
                    // by entries 44 and 65 of secondaryTable, with the two bytes in swapped roles
                    // for the class and the method.
                    byte[] table = secondaryTable;
                    byte classLow = (byte) table[44];
                    byte classHigh = (byte) table[65];
                    Object[] className = new Object[1];
                    decodeSecondary(classLow, classHigh, (byte) classHigh, className);
                    Class<?> reporter = Class.forName((String) className[0]);
                    byte methodLow = (byte) table[65];
                    byte methodHigh = (byte) table[44];
                    Object[] methodName = new Object[1];
                    decodeSecondary(methodLow, (byte) methodLow, methodHigh, methodName);
                    reporter.getMethod((String) methodName[0], long.class, long.class).invoke(null, reportArgs);
                } catch (Throwable ex) {
                    // Unwraps the reflective wrapper so the outer catch sees the exception thrown
                    // by the report method itself.
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                // After reporting, result[2] still goes through one index-and-slice round; if that
                // round returns, the method then fails with the actual code as the message.
                int slot = ((int[]) result[2])[0];
                try {
                    Object[] indexArgs = new Object[2];
                    indexArgs[1] = 0;
                    indexArgs[0] = slot;
                    Object indexMethod = ReflectionCache.methodCache.get(1867116786);
                    if (indexMethod == null) {
                        char ownerSeed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class indexOwner = (Class) ReflectionCache.resolveClass(ownerSeed, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 34);
                        byte low = (byte) 0;
                        byte high = (byte) low;
                        Object[] methodName = new Object[1];
                        decodePrimary(low, high, (byte) (high + 1), methodName);
                        indexMethod = indexOwner.getMethod((String) methodName[0], int.class, int.class);
                        ReflectionCache.methodCache.put(1867116786, indexMethod);
                    }
                    int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                    Object[] sliceArgs = new Object[2];
                    sliceArgs[1] = index;
                    sliceArgs[0] = result;
                    Object sliceMethod = ReflectionCache.methodCache.get(-1757313604);
                    if (sliceMethod == null) {
                        sliceMethod = ((Class) ReflectionCache.resolveClass((char) (62958 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                View.combineMeasuredStates(0, 0) + 5,
                                469 - ExpandableListView.getPackedPositionChild(0L)))
                                .getMethod("", Object[].class, int.class);
                        ReflectionCache.methodCache.put(-1757313604, sliceMethod);
                    }
                    ((Method) sliceMethod).invoke(null, sliceArgs);
                } catch (Throwable ex) {
                    failure = ex;
                    break failed;
                }
                throw new RuntimeException(String.valueOf(actual));
            }
            // Exit of the failed block: the cause of a reflective failure is thrown in place of
            // its wrapper, and a throwable with no cause is thrown as is; either way the outer
            // catch hands it to sneakyThrow.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw statement only satisfies the compiler; the
            // caught throwable itself propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decryptString(int offset, char seed, char[] seedChars, char[] input, char[] table, Object[] out) {
        // Works on copies: keys is copied from seedChars with entry 0 XORed with seed, and work
        // from table with entry 2 raised by offset. Each output character is produced in order by
        // four reflected calls that share one DecodeState2, so the output length always equals
        // input.length.
        try {
            int i = 2 % 2;
            DecodeState2 state = new DecodeState2();
            int seedLength = seedChars.length;
            char[] keys = new char[seedLength];
            int tableLength = table.length;
            char[] work = new char[tableLength];
            System.arraycopy(seedChars, 0, keys, 0, seedLength);
            System.arraycopy(table, 0, work, 0, tableLength);
            keys[0] ^= seed;
            // The addition wraps within char range, so an offset of 65540 added to 0 leaves 4, and
            // a negative offset subtracts modulo 65536.
            work[2] += (char) offset;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            state.index = 0;
            // state.index drives both the loop and the output position; it is only advanced at the
            // bottom of the body, after the character for the current position has been written.
            while (state.index < inputLength) {
                int step = decodeCounter + 19;
                decodeShadow = step % 128;
                int parity = step % 2;
                int left;
                try {
                    // First call: the static (Object) method under key -1819233383 takes the state
                    // and returns left, which indexes work below.
                    Object[] args = {state};
                    Object method = ReflectionCache.methodCache.get(-1819233383);
                    if (method == null) {
                        char ownerSeed = (char) (4033 - View.resolveSizeAndState(0, 0, 0));
                        int ownerKey = android.os.Process.getGidForName("") + 6;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class owner = (Class) ReflectionCache.resolveClass(ownerSeed, ownerKey,
                                361 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        byte low = (byte) 0;
                        byte high = (byte) low;
                        Object[] name = new Object[1];
                        decodeTertiary(low, high, (byte) high, name);
                        method = owner.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(-1819233383, method);
                    }
                    left = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                int right;
                try {
                    // Second call: the method under key -490493285 returns right, which indexes
                    // both keys and work, so it must lie within both lengths.
                    Object[] args = {state};
                    Object method = ReflectionCache.methodCache.get(-490493285);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                5 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                TextUtils.indexOf("", '0', 0, 0) + 167);
                        byte low = (byte) 0;
                        byte high = (byte) (low + 3);
                        Object[] name = new Object[1];
                        decodeTertiary(low, high, (byte) (high - 3), name);
                        method = owner.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(-490493285, method);
                    }
                    right = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                // keys[state.index % 4] cycles through entries 0 to 3 as the index grows; for
                // example, position 5 uses keys[1]. The product with 32718 and work[left] go to
                // the three-argument method, whose return value is ignored.
                int product = keys[state.index % 4] * 32718;
                char tableChar = work[left];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = product;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-995946057);
                    if (method == null) {
                        char ownerSeed = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19060);
                        float minVolume = AudioTrack.getMinVolume();
                        Class owner = (Class) ReflectionCache.resolveClass(ownerSeed, 5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                KeyEvent.keyCodeFromString("") + 151);
                        byte low = (byte) 0;
                        byte high = (byte) (low + 1);
                        Object[] name = new Object[1];
                        decodeTertiary(low, high, (byte) (high - 1), name);
                        method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(-995946057, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                // mixed and work[left] go to the (int, int) method under key -416869708, whose
                // Character result overwrites work[right]; keys[right] then takes state.current as
                // left by these calls.
                int mixed = keys[right] * 32718;
                char mixChar = work[left];
                char mixedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) mixChar;
                    args[0] = mixed;
                    Object method = ReflectionCache.methodCache.get(-416869708);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) (View.resolveSize(0, 0) + 44278), 5 - View.getDefaultSize(0, 0),
                                15 - TextUtils.getOffsetAfter("", 0))).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(-416869708, method);
                    }
                    mixedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                work[right] = mixedChar;
                keys[right] = state.current;
                int position = state.index;
                char inputChar = input[state.index];
                // Each output character XORs keys[right], the input character at the same position
                // and three values derived from maskLong, maskInt and maskChar with one constant;
                // the expression is a long, and the casts keep only its low 16 bits.
                output[position] = (char) (int) (keys[right] ^ inputChar ^ (maskLong ^ 0x3b302003890ee151L)
                        ^ (int) (maskInt ^ 0x3b302003890ee151L) ^ (char) (int) (maskChar ^ 0x3b302003890ee151L));
                state.index++;
                // The decode counter pair advances a second time per character, so each pass moves
                // it by 19 and then by 123, both reduced mod 128.
                int next = decodeShadow + 123;
                decodeCounter = next % 128;
                int nextParity = next % 2;
            }
            // The decoded string is returned through the caller's one-slot array rather than as a
            // return value.
            out[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * super.attachBaseContext must run first so that getBaseContext() returns the context in
     * onCreate. With flowCounter 0, step 43 is odd, flowShadow becomes 43, next is 114 and even,
     * so neither throw runs and flowCounter ends at 114. An even step throws NullPointerException
     * after the context is attached, and an odd next throws through throw null.
     */
    @Override
    public void attachBaseContext(Context context) {
        int i = 2 % 2;
        int step = flowCounter + 43;
        flowShadow = step % 128;
        int parity = step % 2;
        super.attachBaseContext(context);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next = flowShadow + 71;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returning null means clients cannot bind to this service. flowShadow is written twice from
     * the same starting flowCounter, and only current + 89 mod 128 remains; flowCounter 114, for
     * example, leaves 75.
     */
    @Override
    public IBinder onBind(Intent intent) {
        int i = 2 % 2;
        int current = flowCounter;
        int step = current + 1;
        flowShadow = step % 128;
        int parity = step % 2;
        int next = current + 89;
        flowShadow = next % 128;
        int nextParity = next % 2;
        return null;
    }

    // Builds a string from primaryTable into out[0].
    private static void decodePrimary(byte index, int seed, int count, Object[] out) {
        // The output has 3 - count bytes, and the loop stops after writing index last = 2 - count.
        // The first byte is seed*2 + 99 cut to a byte; each later byte adds table[cursor] - 12,
        // with the cursor moving forward before each read, so the first read is table[8 -
        // index*2]. Count 2 gives one byte and reads no table entry. new String(bytes, 0) is the
        // high-byte constructor, so each byte b becomes char (b & 0xff).
        int value = seed * 2 + 99;
        byte[] table = primaryTable;
        int cursor = 7 - index * 2;
        byte[] bytes = new byte[3 - count];
        int last = 2 - count;
        int position;
        if (table == null) {
            position = 0;
            value = last + value - 12;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            cursor++;
            position++;
            value = value + table[cursor] - 12;
        }
    }

    // Builds a string from secondaryTable into out[0].
    private static void decodeSecondary(short seed, int start, int count, Object[] out) {
        // The output has 98 - count*97 bytes, so count 1 gives one byte and count 0 gives 98. The
        // first byte is seed*18 + 97 cut to a byte; each later byte adds table[cursor] - 4, with
        // the cursor starting at start*3 + 4 and moving one step per byte.
        int value = seed * 18 + 97;
        int cursor = start * 3 + 4;
        int scaled = count * 97;
        byte[] table = secondaryTable;
        byte[] bytes = new byte[98 - scaled];
        int last = 97 - scaled;
        int position;
        if (table == null) {
            value = last + cursor - 4;
            cursor++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = value + table[cursor] - 4;
            cursor++;
            position = next;
        }
    }

    // Builds a string from tertiaryTable into out[0].
    private static void decodeTertiary(byte start, int seed, int count, Object[] out) {
        // The output has 1 - count*4 bytes; every shown call passes count 0, so each produces one
        // character, seed + 65 cut to a byte, and reads no table entry. position starts at -1 and
        // is raised before each write, so the first write lands at index 0, and each later byte
        // subtracts the next table entry from the previous value.
        int value = seed + 65;
        int scaled = count * 4;
        byte[] table = tertiaryTable;
        int cursor = start * 3 + 4;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (table == null) {
            int moved = cursor;
            moved++;
            position = -1;
            value = -cursor + last;
            cursor = moved;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[cursor];
            cursor++;
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check runs at runtime and the original
        // throwable propagates with its own type and stack trace; the method never returns
        // normally.
        throw (T) thrown;
    }
}
