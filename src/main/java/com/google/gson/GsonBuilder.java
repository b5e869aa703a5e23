/*
 * Collects serialization settings in instance fields through chained setters, each returning this.
 * create() then builds a Gson from them and hands it fresh copies of the collections, so later
 * builder calls cannot reach an instance that is already built. Adapters and factories are stored
 * in registration order and reversed in create(), so the newest registration comes first in the
 * list given to Gson, followed by hierarchy factories and then date adapters. The setters also
 * step two static counters whose parities select guard branches. disableInnerClassSerialization
 * runs a reflective state check before it changes the excluder, and the private static decoders
 * rebuild the class, method and field names that check looks up.
 */
package com.google.gson;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.internal.sql.SqlTypesSupport;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import runtime.ClassResolver;
import runtime.DecodeState;

public final class GsonBuilder {
    /**
     * Setters never change this object in place; they reassign the field with the Excluder
     * returned by its with... and exclude... methods.
     */
    private Excluder excluder = Excluder.DEFAULT;
    private LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
    private FieldNamingStrategy fieldNamingStrategy = FieldNamingPolicy.IDENTITY;
    /**
     * Keyed by the exact Type given to registerTypeAdapter, so a second InstanceCreator for the
     * same Type replaces the first, as HashMap.put does.
     */
    private final Map<Type, InstanceCreator<?>> instanceCreators = new HashMap();
    /**
     * Kept in registration order; create() reverses a copy so later registrations come before
     * earlier ones. TypeAdapter-based hierarchy factories from registerTypeHierarchyAdapter are
     * also added here.
     */
    private final List<TypeAdapterFactory> typeAdapterFactories = new ArrayList();
    /**
     * Holds only the tree-based factories for serializers and deserializers given to
     * registerTypeHierarchyAdapter; create() places them, reversed, after every entry of
     * typeAdapterFactories.
     */
    private final List<TypeAdapterFactory> hierarchyTypeAdapterFactories = new ArrayList();
    private boolean serializeNulls = false;
    /**
     * A pattern that is not blank takes precedence over dateStyle and timeStyle in create(); the
     * int overloads of setDateFormat set this back to null.
     */
    private String dateFormat = Gson.DEFAULT_DATE_PATTERN;
    /**
     * Both styles start at 2, and create() builds style-based date adapters only when both differ
     * from 2.
     */
    private int dateStyle = 2;
    private int timeStyle = 2;
    private boolean complexMapKeySerialization = false;
    private boolean serializeSpecialFloats = false;
    private boolean htmlEscaping = true;
    private boolean prettyPrinting = false;
    private boolean nonExecutableJson = false;
    private boolean lenient = false;
    private boolean jdkUnsafeAllowed = true;
    private ToNumberStrategy objectToNumberStrategy = Gson.DEFAULT_OBJECT_TO_NUMBER_STRATEGY;
    private ToNumberStrategy numberToNumberStrategy = Gson.DEFAULT_NUMBER_TO_NUMBER_STRATEGY;
    /**
     * A LinkedList so addReflectionAccessFilter can put the newest filter at the head in constant
     * time.
     */
    private final LinkedList<ReflectionAccessFilter> reflectionAccessFilters = new LinkedList<>();
    // Control-flow counters of the string decoder; the first stays even and the second odd.
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    /**
     * Byte table that decodeTableString reads to rebuild method names.
     */
    private static final byte[] tableBytes = {};
    private static final int seedValue = 83;
    /**
     * Byte table that decodeLookupName reads to rebuild field and method names.
     */
    private static final byte[] stringTable = {};
    /**
     * Masked with 0xe or 5 in disableInnerClassSerialization to derive the lengths passed to
     * decodeLookupName.
     */
    private static final int keyMask = 227;
    // Control-flow counters of the builder methods; the first stays even and the second odd,
    // so the guarded throw branches are never taken.
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * Each of these keys is XORed with the same fixed long mask in decryptString before being
     * added to an offset or a length.
     */
    private static int offsetKey = -185894929;
    private static int lengthKey = -881978997;
    /**
     * Passed along with saltArg to the reflective helper that produces the first char in
     * decryptString.
     */
    private static int saltKey = 1791446298;
    /**
     * Encoded table that decryptString reads backwards from state.index; its bytes are XORed with
     * the fixed mask before use.
     */
    private static byte[] encodedBytes = {};
    /**
     * Short table that decryptString reads in place of encodedBytes when that array is null.
     */
    private static short[] encodedShorts;

    /**
     * Starts from the field defaults: identity field naming, HTML escaping and unsafe allocation
     * enabled, default number strategies, every other flag off.
     */
    public GsonBuilder() {
    }

    /**
     * Seeds a builder from an existing Gson. The creators, factories and filters are copied into
     * this builder's own collections, so later changes here leave that instance's collections
     * alone.
     */
    GsonBuilder(Gson gson) {
        this.excluder = gson.excluder;
        this.fieldNamingStrategy = gson.fieldNamingStrategy;
        this.instanceCreators.putAll(gson.instanceCreators);
        this.serializeNulls = gson.serializeNulls;
        this.complexMapKeySerialization = gson.complexMapKeySerialization;
        this.nonExecutableJson = gson.generateNonExecutableJson;
        this.htmlEscaping = gson.htmlSafe;
        this.prettyPrinting = gson.prettyPrinting;
        this.lenient = gson.lenient;
        this.serializeSpecialFloats = gson.serializeSpecialFloatingPointValues;
        this.longSerializationPolicy = gson.longSerializationPolicy;
        this.dateFormat = gson.datePattern;
        this.dateStyle = gson.dateStyle;
        this.timeStyle = gson.timeStyle;
        this.typeAdapterFactories.addAll(gson.builderFactories);
        this.hierarchyTypeAdapterFactories.addAll(gson.builderHierarchyFactories);
        this.jdkUnsafeAllowed = gson.useJdkUnsafe;
        this.objectToNumberStrategy = gson.objectToNumberStrategy;
        this.numberToNumberStrategy = gson.numberToNumberStrategy;
        this.reflectionAccessFilters.addAll(gson.reflectionFilters);
    }

    /**
     * A NaN version fails the first test and a negative one the second, both with
     * IllegalArgumentException, before the excluder is touched, so a rejected call leaves the
     * builder unchanged; 0.0 is accepted.
     */
    public final GsonBuilder setVersion(double d) {
        int i = 2 % 2;
        // flowCounter is even, so step and therefore the new flowState are odd; the parity locals
        // here and in later setters take part in no decision.
        int step = flowCounter + 47;
        flowState = step % 128;
        int parity = step % 2;
        if (Double.isNaN(d) || d < 0.0d) {
            throw new IllegalArgumentException("Invalid version: ".concat(String.valueOf(d)));
        }
        // The version rule lives in the Excluder; the excluder's result replaces the field, so the
        // call affects only this builder's later create().
        this.excluder = this.excluder.withVersion(d);
        int step2 = flowCounter + 115;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
        return this;
    }

    // Decodes a string from the encoded tables and stores it in result[0].
    private static void decryptString(byte xorKey, short addKey, int lengthArg, int offsetArg, int saltArg, Object[] result) {
        // Every failure, whether reflective or from the decoding itself, reaches the outer catch
        // and is rethrown unchanged through sneakyThrow, so callers can receive undeclared checked
        // exceptions.
        try {
            int i = 2 % 2;
            // state carries index, position, current and previous chars between this method and
            // the reflective helper that emits the first char.
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int lengthSeed = lengthKey;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = lengthSeed;
                args[0] = lengthArg;
                // Resolved Methods are kept in ClassResolver.cache under fixed int keys, so the
                // class lookup and getMethod run only on a cache miss. The same key is used again
                // below for the offset lookup, which therefore calls the same method.
                Object cached = ClassResolver.cache.get(-319028257);
                if (cached == null) {
                    char seedChar = (char) (TextUtils.indexOf("", '0', 0) + 1);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    cached = ((Class) ClassResolver.resolveClass(seedChar, 5 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            10 - TextUtils.indexOf("", ""))).getMethod("", int.class, int.class);
                    ClassResolver.cache.put(-319028257, cached);
                }
                // The helper turns lengthArg and lengthKey into a length. -1 selects the table
                // path below; any other value is used as the length directly.
                length = (Integer) ((Method) cached).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int fromTable;
            // A length of -1 sets fromTable to 1, which makes (fromTable ^ 1) != 1 true below. Any
            // other length leaves fromTable at 0 and skips the table work.
            if (length == -1) {
                int step = decodeState + 21;
                decodeCounter = step % 128;
                int parity = step % 2;
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            Throwable e;
            failed: {
                if ((fromTable ^ 1) != 1) {
                    int step = decodeCounter + 117;
                    decodeState = step % 128;
                    // decodeCounter is even, so step is odd and this throwing branch is skipped.
                    if (step % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Each byte of encodedBytes is passed through a single-int static method found
                    // by reflection, building a transformed copy; the table itself is not written.
                    byte[] decoded = encodedBytes;
                    if (decoded != null) {
                        int count = decoded.length;
                        byte[] copy = new byte[count];
                        // A failure on any byte leaves the loop through break failed, and the
                        // partial copy is discarded.
                        for (int j = 0; j < count; j++) {
                            byte raw = decoded[j];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object cached = ClassResolver.cache.get(-106963274);
                                if (cached == null) {
                                    char seedChar = (char) (24372 - TextUtils.indexOf("", "", 0));
                                    int seedLength = 5 - TextUtils.indexOf("", "", 0, 0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class cls = (Class) ClassResolver.resolveClass(seedChar, seedLength,
                                            269 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                    byte nameLength = (byte) 0;
                                    byte nameSeed = (byte) nameLength;
                                    Object[] methodName = new Object[1];
                                    // The lookup method's name is rebuilt by decodeTableString and
                                    // is used only when the cache has no entry for this key.
                                    decodeTableString(nameLength, nameSeed, (byte) nameSeed, methodName);
                                    cached = cls.getMethod((String) methodName[0], int.class);
                                    ClassResolver.cache.put(-106963274, cached);
                                }
                                value = (Byte) ((Method) cached).invoke(null, args);
                            } catch (Throwable t) {
                                e = t;
                                break failed;
                            }
                            copy[j] = value;
                        }
                        decoded = copy;
                    }
                    // When a byte table exists, the length is read from it at the index the offset
                    // helper returns, then shifted by the masked lengthKey. Otherwise the length
                    // comes from encodedShorts at offsetArg plus the masked offsetKey.
                    if (decoded != null) {
                        int step2 = decodeState + 25;
                        decodeCounter = step2 % 128;
                        int parity2 = step2 % 2;
                        byte[] table = encodedBytes;
                        int offsetSeed = offsetKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetSeed;
                            args[0] = offsetArg;
                            Object cached = ClassResolver.cache.get(-319028257);
                            if (cached == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                cached = ((Class) ClassResolver.resolveClass((char) (1
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        5 - View.resolveSizeAndState(0, 0, 0), 10 - View.combineMeasuredStates(0, 0)))
                                        .getMethod("", int.class, int.class);
                                ClassResolver.cache.put(-319028257, cached);
                            }
                            tableIndex = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable t) {
                            e = t;
                            break failed;
                        }
                        // The outer byte cast keeps the length in -128..127. A sum that wraps to a
                        // negative value yields an empty result through the length > 0 test below.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x109f8624cb6e11aaL)
                                + (int) (lengthKey ^ 0x109f8624cb6e11aaL));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[offsetArg + (int) (offsetKey ^ 0x109f8624cb6e11aaL)]
                                ^ 0x109f8624cb6e11aaL) + (int) (lengthKey ^ 0x109f8624cb6e11aaL));
                    }
                }
                // A length of zero or below skips decoding entirely, and result[0] becomes an
                // empty string.
                if (length > 0) {
                    // Chars are read from the highest index downwards. start is offsetArg + length
                    // - 2 plus the masked offsetKey, with one more added on the table path.
                    int start = offsetArg + length - 2 + (int) (offsetKey ^ 0x109f8624cb6e11aaL);
                    int extra;
                    if ((fromTable ^ 1) != 1) {
                        int step = decodeCounter + 61;
                        decodeState = step % 128;
                        int parity = step % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.index = start + extra;
                    int saltSeed = saltKey;
                    Object first;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = saltSeed;
                        args[1] = saltArg;
                        args[0] = state;
                        // The helper receives state, saltArg, saltKey and sb. Its result is used
                        // as a StringBuilder; state.current is appended to it as the first char
                        // and also becomes previous for the loop.
                        Object cached = ClassResolver.cache.get(2084964055);
                        if (cached == null) {
                            Class cls = (Class) ClassResolver.resolveClass((char) KeyEvent.keyCodeFromString(""),
                                    5 - KeyEvent.getDeadChar(0, 0),
                                    315 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte nameLength = (byte) 0;
                            byte nameSeed = (byte) nameLength;
                            Object[] methodName = new Object[1];
                            decodeTableString(nameLength, nameSeed, (byte) (nameSeed + 1), methodName);
                            cached = cls.getMethod((String) methodName[0], Object.class, int.class, int.class, Object.class);
                            ClassResolver.cache.put(2084964055, cached);
                        }
                        first = ((Method) cached).invoke(null, args);
                    } catch (Throwable t) {
                        e = t;
                        break failed;
                    }
                    ((StringBuilder) first).append(state.current);
                    state.previous = state.current;
                    // Unlike the first pass, this copy XORs each byte with the fixed mask in place
                    // of using a reflective call. decodeCounter is even, so step is odd and the
                    // copy starts at index 0.
                    byte[] decoded = encodedBytes;
                    if (decoded != null) {
                        int step = decodeCounter + 95;
                        decodeState = step % 128;
                        int count;
                        byte[] copy;
                        int j;
                        if (step % 2 == 0) {
                            count = decoded.length;
                            copy = new byte[count];
                            j = 1;
                        } else {
                            count = decoded.length;
                            copy = new byte[count];
                            j = 0;
                        }
                        for (; j < count; j++) {
                            copy[j] = (byte) (int) (decoded[j] ^ 0x109f8624cb6e11aaL);
                        }
                        decoded = copy;
                    }
                    int next;
                    int useBytes;
                    // useBytes chooses between the byte and short tables. Both paths start at
                    // position 1, because position 0 is the char already appended.
                    if (decoded != null) {
                        next = 1;
                        useBytes = 1;
                    } else {
                        next = 1;
                        useBytes = 0;
                    }
                    // Each further char is previous plus ((raw + addKey) ^ xorKey), where raw is
                    // read at state.index, which then moves down by one. The loop ends when
                    // position reaches length, so the result holds length chars. Example: a
                    // previous char of 'a' (97) and a masked term of 2 give 'c' (99).
                    while (true) {
                        state.position = next;
                        if (state.position >= length) {
                            break;
                        }
                        if (useBytes != 0) {
                            // The byte cast of raw + addKey wraps into -128..127 before the XOR,
                            // so a negative term moves the char downwards.
                            byte raw = (byte) (int) (encodedBytes[state.index--] ^ 0x109f8624cb6e11aaL);
                            state.current = (char) (state.previous + ((byte) (raw + addKey) ^ xorKey));
                        } else {
                            short raw = (short) (int) (encodedShorts[state.index--] ^ 0x109f8624cb6e11aaL);
                            state.current = (char) (state.previous + ((short) (raw + addKey) ^ xorKey));
                        }
                        sb.append(state.current);
                        state.previous = state.current;
                        next = state.position + 1;
                    }
                }
                result[0] = sb.toString();
                return;
            }
            // Reached only through break failed; the cause of a reflective wrapper is thrown in
            // preference to the wrapper itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null array fails in requireNonNull before the excluder changes. The modifier ints are
     * handed to withModifiers as given, and its result replaces the field.
     */
    public final GsonBuilder excludeFieldsWithModifiers(int... modifiers) {
        int i = 2 % 2;
        int step = flowCounter + 51;
        flowState = step % 128;
        int parity = step % 2;
        Objects.requireNonNull(modifiers);
        this.excluder = this.excluder.withModifiers(modifiers);
        int step2 = flowState + 77;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
        return this;
    }

    /**
     * flowCounter is even, so step is odd and the else branch applies the Expose-only rule to the
     * excluder.
     */
    public final GsonBuilder excludeFieldsWithoutExposeAnnotation() {
        int i = 2 % 2;
        int step = flowCounter + 121;
        flowState = step % 128;
        if (step % 2 == 0) {
            this.excluder = this.excluder.excludeFieldsWithoutExposeAnnotation();
            int trap = 50 / 0;
        } else {
            this.excluder = this.excluder.excludeFieldsWithoutExposeAnnotation();
        }
        return this;
    }

    // Runs a reflective state check before applying the setting; on a mismatch it crashes
    // through an invalid resource lookup.
    public final GsonBuilder disableInnerClassSerialization() {
        // Any exception here, including those from the check, reaches the outer catch and is
        // rethrown through sneakyThrow.
        try {
            int i = 2 % 2;
            // The excluder is read once on entry, and the final assignment builds on this copy.
            Excluder excluder = this.excluder;
            Throwable e;
            failed: {
                int mask;
                Object[] state;
                // Falling out of the refresh block normally means the stored state is reused;
                // break refresh jumps to the rebuild code after it. Both paths then fill state and
                // continue to the comparison after the loaded block.
                loaded: {
                    refresh: {
                        try {
                            char holderSeed = (char) TextUtils.indexOf("", "", 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class holder = (Class) ClassResolver.resolveClass(holderSeed,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4,
                                    KeyEvent.normalizeMetaState(0) + 325);
                            mask = keyMask;
                            byte nameLength = (byte) (mask & 0xe);
                            byte nameSeed = (byte) (nameLength + 1);
                            Object[] fieldName = new Object[1];
                            decodeLookupName(nameLength, nameSeed, (byte) (nameSeed - 2), fieldName);
                            // A long stamp is read from a static field of a resolved class; the
                            // value -1 sends control straight to the rebuild path.
                            long stamp = holder.getField((String) fieldName[0]).getLong(null);
                            if (stamp == -1L) {
                                break refresh;
                            }
                            // Stored state is reused until the clock value read below passes stamp
                            // + 1989. For example, a stamp of 10000 gives a deadline of 11989: a
                            // clock of 12000 forces a rebuild, while 11500 reuses the state.
                            long deadline = stamp + 1989L;
                            byte clockKey = (byte) (21 - (android.os.Process.myTid() >> 22));
                            short clockShift = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int clockLength = -34 - (ViewConfiguration.getTapTimeout() >> 16);
                            int clockOffset = Color.red(0) - 1065707077;
                            int clockSalt = 1582736305 - View.resolveSizeAndState(0, 0, 0);
                            Object[] clockClassName = new Object[1];
                            // The clock class name and its method name both come from
                            // decryptString, called with arguments computed from platform calls.
                            decryptString(clockKey, clockShift, clockLength, clockOffset, clockSalt, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            byte timeKey = (byte) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 42);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            short timeShift = (short) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                            int timeLength = -34 - TextUtils.getCapsMode("", 0, 0);
                            int timeOffset = (ViewConfiguration.getPressedStateDuration() >> 16) - 1065707055;
                            int timeSalt = (KeyEvent.getMaxKeyCode() >> 16) + 1582736309;
                            Object[] timeMethodName = new Object[1];
                            decryptString(timeKey, timeShift, timeLength, timeOffset, timeSalt, timeMethodName);
                            if (deadline < ((Long) clockClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue()) {
                                break refresh;
                            }
                        } catch (Exception ex) {
                            throw new RuntimeException();
                        }
                        int step = flowState + 101;
                        flowCounter = step % 128;
                        int parity = step % 2;
                        // Reuse path: the stored state object is read from a static field. A seed
                        // is derived from a fixed int by one cached helper, and a second cached
                        // helper turns the stored object and the seed into the Object[] used
                        // below.
                        Class holder = (Class) ClassResolver.resolveClass((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                Gravity.getAbsoluteGravity(0, 0) + 5, View.resolveSize(0, 0) + 325);
                        byte nameLength = (byte) (mask & 0xe);
                        byte nameSeed = (byte) (nameLength + 1);
                        Object[] fieldName = new Object[1];
                        decodeLookupName(nameLength, nameSeed, (byte) (nameSeed - 3), fieldName);
                        Object stored = holder.getField((String) fieldName[0]).get(null);
                        try {
                            Object[] seedArgs = new Object[2];
                            seedArgs[1] = 0;
                            seedArgs[0] = 1662413941;
                            Object seedMethod = ClassResolver.cache.get(2063630291);
                            if (seedMethod == null) {
                                char seedChar = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 420);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class seedClass = (Class) ClassResolver.resolveClass(seedChar,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 5,
                                        View.MeasureSpec.getSize(0) + 30);
                                byte seedNameLength = (byte) (mask & 5);
                                byte seedNameSeed = (byte) (seedNameLength - 1);
                                Object[] seedName = new Object[1];
                                decodeLookupName(seedNameLength, seedNameSeed, (byte) (seedNameSeed + 2), seedName);
                                seedMethod = seedClass.getMethod((String) seedName[0], int.class, int.class);
                                ClassResolver.cache.put(2063630291, seedMethod);
                            }
                            int seed = (Integer) ((Method) seedMethod).invoke(null, seedArgs);
                            Object[] stateArgs = new Object[2];
                            stateArgs[1] = seed;
                            stateArgs[0] = stored;
                            Object stateMethod = ClassResolver.cache.get(2089142464);
                            if (stateMethod == null) {
                                stateMethod = ((Class) ClassResolver.resolveClass((char) View.getDefaultSize(0, 0),
                                        android.os.Process.getGidForName("") + 6,
                                        500 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                        .getMethod("", Object[].class, int.class);
                                ClassResolver.cache.put(2089142464, stateMethod);
                            }
                            state = (Object[]) ((Method) stateMethod).invoke(null, stateArgs);
                        } catch (Throwable t) {
                            e = t;
                            break failed;
                        }
                        int step2 = flowState + 73;
                        flowCounter = step2 % 128;
                        int parity2 = step2 % 2;
                        break loaded;
                    }
                    // Rebuild path: an application Context is obtained through a reflectively
                    // named class and method, and an int hash of this builder through another. An
                    // init helper then builds a new state array from these and a fixed int.
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    byte appKey = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 29);
                    short appShift = (short) KeyEvent.normalizeMetaState(0);
                    int appLength = -34 - View.resolveSizeAndState(0, 0, 0);
                    int appOffset = -1065707040 - (android.os.Process.myPid() >> 22);
                    int appSalt = 1582736304 - TextUtils.indexOf("", '0', 0);
                    Object[] appClassName = new Object[1];
                    decryptString(appKey, appShift, appLength, appOffset, appSalt, appClassName);
                    Class<?> appClass = Class.forName((String) appClassName[0]);
                    byte contextKey = (byte) (View.combineMeasuredStates(0, 0) - 128);
                    short contextShift = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
                    int contextLength = TextUtils.indexOf("", '0', 0) - 33;
                    int contextOffset = KeyEvent.keyCodeFromString("") - 1065707014;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int contextSalt = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1582736306;
                    Object[] contextMethodName = new Object[1];
                    decryptString(contextKey, contextShift, contextLength, contextOffset, contextSalt, contextMethodName);
                    Context context = (Context) appClass.getMethod((String) contextMethodName[0]).invoke(null, null);
                    // getApplicationContext is called only for a non-null context. A null context
                    // is still passed to the init helper, but it skips the store below.
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    byte hashKey = (byte) (24 - TextUtils.getOffsetBefore("", 0));
                    short hashShift = (short) TextUtils.getOffsetAfter("", 0);
                    int hashLength = View.resolveSizeAndState(0, 0, 0) - 34;
                    int hashOffset = -1065706996 - Color.argb(0, 0, 0, 0);
                    int hashSalt = KeyEvent.normalizeMetaState(0) + 1582736314;
                    Object[] hashClassName = new Object[1];
                    decryptString(hashKey, hashShift, hashLength, hashOffset, hashSalt, hashClassName);
                    Class<?> hashClass = Class.forName((String) hashClassName[0]);
                    byte hashMethodKey = (byte) (82 - ExpandableListView.getPackedPositionGroup(0L));
                    float pointLength = PointF.length(0.0F, 0.0F);
                    short hashMethodShift = (short) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int hashMethodLength = -34 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int hashMethodOffset = -1065706980 - Gravity.getAbsoluteGravity(0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int hashMethodSalt = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1582736312;
                    Object[] hashMethodName = new Object[1];
                    decryptString(hashMethodKey, hashMethodShift, hashMethodLength, hashMethodOffset, hashMethodSalt, hashMethodName);
                    int objectHash = ((Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, this)).intValue();
                    try {
                        Object[] initArgs = new Object[3];
                        initArgs[2] = 1662413941;
                        initArgs[1] = objectHash;
                        initArgs[0] = context;
                        Object initMethod = ClassResolver.cache.get(-409293866);
                        if (initMethod == null) {
                            Class initClass = (Class) ClassResolver.resolveClass((char) Gravity.getAbsoluteGravity(0, 0),
                                    4 - TextUtils.indexOf("", '0', 0, 0), 325 - Color.argb(0, 0, 0, 0));
                            byte initNameLength = (byte) 0;
                            byte initNameSeed = (byte) (initNameLength + 2);
                            Object[] initName = new Object[1];
                            decodeLookupName(initNameLength, initNameSeed, (byte) (initNameSeed - 1), initName);
                            initMethod = initClass.getMethod((String) initName[0], Context.class, int.class, int.class);
                            ClassResolver.cache.put(-409293866, initMethod);
                        }
                        state = (Object[]) ((Method) initMethod).invoke(null, initArgs);
                    } catch (Throwable t) {
                        e = t;
                        break failed;
                    }
                    // The new state and the current clock value are saved to static fields only
                    // when there is a context, so later calls take the reuse path until the
                    // deadline passes.
                    if (context != null) {
                        int step = flowCounter + 115;
                        flowState = step % 128;
                        int parity = step % 2;
                        char holderSeed = (char) Color.argb(0, 0, 0, 0);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        Class holder = (Class) ClassResolver.resolveClass(holderSeed, 6 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                View.MeasureSpec.getMode(0) + 325);
                        byte nameLength = (byte) (mask & 0xe);
                        byte nameSeed = (byte) (nameLength + 1);
                        Object[] fieldName = new Object[1];
                        decodeLookupName(nameLength, nameSeed, (byte) (nameSeed - 3), fieldName);
                        holder.getField((String) fieldName[0]).set(null, state);
                        long now;
                        try {
                            float maxVolume = AudioTrack.getMaxVolume();
                            byte clockKey = (byte) (22 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            short clockShift = (short) (android.os.Process.myPid() >> 22);
                            int clockLength = -34 - Color.green(0);
                            int clockOffset = TextUtils.indexOf("", "") - 1065707077;
                            int clockSalt = 1582736353 - AndroidCharacter.getMirror('0');
                            Object[] clockClassName = new Object[1];
                            decryptString(clockKey, clockShift, clockLength, clockOffset, clockSalt, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            byte timeKey = (byte) (Gravity.getAbsoluteGravity(0, 0) + 42);
                            short timeShift = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int timeLength = -34 - View.resolveSizeAndState(0, 0, 0);
                            int timeOffset = -1065707055 - TextUtils.indexOf("", "", 0);
                            int timeSalt = (android.os.Process.myTid() >> 22) + 1582736309;
                            Object[] timeMethodName = new Object[1];
                            decryptString(timeKey, timeShift, timeLength, timeOffset, timeSalt, timeMethodName);
                            now = ((Long) clockClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                        } catch (Exception ex) {
                            throw new RuntimeException();
                        }
                        Long stamp = now;
                        Class stampHolder = (Class) ClassResolver.resolveClass((char) Color.green(0), View.getDefaultSize(0, 0) + 5,
                                325 - View.MeasureSpec.getSize(0));
                        byte stampNameLength = (byte) (mask & 0xe);
                        byte stampNameSeed = (byte) (stampNameLength + 1);
                        Object[] stampName = new Object[1];
                        decodeLookupName(stampNameLength, stampNameSeed, (byte) (stampNameSeed - 2), stampName);
                        stampHolder.getField((String) stampName[0]).set(null, stamp);
                    }
                }
                // state[0] and state[1] are int arrays whose first elements must match.
                // state[2][0] is a token passed through the seed and state helpers in both
                // branches.
                int expected = ((int[]) state[1])[0];
                int actual = ((int[]) state[0])[0];
                if (actual == expected) {
                    int step = flowState + 77;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    int token = ((int[]) state[2])[0];
                    try {
                        Object[] seedArgs = new Object[2];
                        seedArgs[1] = 0;
                        seedArgs[0] = token;
                        Object seedMethod = ClassResolver.cache.get(2063630291);
                        if (seedMethod == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class seedClass = (Class) ClassResolver.resolveClass((char) ((complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1) + 420),
                                    ExpandableListView.getPackedPositionType(0L) + 5,
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 30);
                            byte seedNameLength = (byte) (mask & 5);
                            byte seedNameSeed = (byte) (seedNameLength - 1);
                            Object[] seedName = new Object[1];
                            decodeLookupName(seedNameLength, seedNameSeed, (byte) (seedNameSeed + 2), seedName);
                            seedMethod = seedClass.getMethod((String) seedName[0], int.class, int.class);
                            ClassResolver.cache.put(2063630291, seedMethod);
                        }
                        int seed = (Integer) ((Method) seedMethod).invoke(null, seedArgs);
                        Object[] stateArgs = new Object[2];
                        stateArgs[1] = seed;
                        stateArgs[0] = state;
                        Object stateMethod = ClassResolver.cache.get(2089142464);
                        if (stateMethod == null) {
                            char stateSeed = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            stateMethod = ((Class) ClassResolver.resolveClass(stateSeed, 6 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 500))
                                    .getMethod("", Object[].class, int.class);
                            ClassResolver.cache.put(2089142464, stateMethod);
                        }
                        ((Method) stateMethod).invoke(null, stateArgs);
                    } catch (Throwable t) {
                        e = t;
                        break failed;
                    }
                } else {
                    // Mismatch path: actual * last is a product of two consecutive ints, so it is
                    // even, and the index works out to -1. The array access throws before any
                    // toast is shown. A zero or negative actual throws even earlier, while trap is
                    // created or filled.
                    int[] trap = new int[actual];
                    int last = actual - 1;
                    trap[last] = 1;
                    Toast.makeText(null, trap[actual * last % 2 - 1], 1).show();
                    int token = ((int[]) state[2])[0];
                    try {
                        Object[] seedArgs = new Object[2];
                        seedArgs[1] = 0;
                        seedArgs[0] = token;
                        Object seedMethod = ClassResolver.cache.get(2063630291);
                        if (seedMethod == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class seedClass = (Class) ClassResolver.resolveClass((char) ((complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1) + 420), 5 - TextUtils.getTrimmedLength(""),
                                    30 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte seedNameLength = (byte) (mask & 5);
                            byte seedNameSeed = (byte) (seedNameLength - 1);
                            Object[] seedName = new Object[1];
                            decodeLookupName(seedNameLength, seedNameSeed, (byte) (seedNameSeed + 2), seedName);
                            seedMethod = seedClass.getMethod((String) seedName[0], int.class, int.class);
                            ClassResolver.cache.put(2063630291, seedMethod);
                        }
                        int seed = (Integer) ((Method) seedMethod).invoke(null, seedArgs);
                        Object[] stateArgs = new Object[2];
                        stateArgs[1] = seed;
                        stateArgs[0] = state;
                        Object stateMethod = ClassResolver.cache.get(2089142464);
                        if (stateMethod == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            char stateSeed = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            int stateLength = TextUtils.indexOf("", "", 0, 0) + 5;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            stateMethod = ((Class) ClassResolver.resolveClass(stateSeed, stateLength, 501 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                    .getMethod("", Object[].class, int.class);
                            ClassResolver.cache.put(2089142464, stateMethod);
                        }
                        ((Method) stateMethod).invoke(null, stateArgs);
                    } catch (Throwable t) {
                        e = t;
                        break failed;
                    }
                }
                // Reached only from the matching branch. The Excluder captured on entry gets the
                // inner-class rule, and the result replaces the field.
                this.excluder = excluder.disableInnerClassSerialization();
                return this;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null policy throws NullPointerException before the assignment. flowState is odd, so step
     * is even and parity is 0; flowCounter is then even, step2 is odd, and both throws are
     * skipped.
     */
    public final GsonBuilder setLongSerializationPolicy(LongSerializationPolicy longSerializationPolicy) {
        int i = 2 % 2;
        int step = flowState + 49;
        flowCounter = step % 128;
        int parity = step % 2;
        this.longSerializationPolicy = Objects.requireNonNull(longSerializationPolicy);
        if (parity != 0) {
            throw null;
        }
        int step2 = flowCounter + 63;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Delegates to setFieldNamingStrategy, since a FieldNamingPolicy is passed where a
     * FieldNamingStrategy is expected. flowState is odd, so step is even and no division runs.
     */
    public final GsonBuilder setFieldNamingPolicy(FieldNamingPolicy fieldNamingPolicy) {
        int i = 2 % 2;
        int step = flowState + 29;
        flowCounter = step % 128;
        int parity = step % 2;
        GsonBuilder fieldNamingStrategy = setFieldNamingStrategy(fieldNamingPolicy);
        if (parity != 0) {
            int trap = 30 / 0;
        }
        return fieldNamingStrategy;
    }

    /**
     * flowCounter is even, so step is odd and parity is 1, which skips the throw. A null strategy
     * fails in requireNonNull first.
     */
    public final GsonBuilder setFieldNamingStrategy(FieldNamingStrategy fieldNamingStrategy) {
        int i = 2 % 2;
        int step = flowCounter + 69;
        flowState = step % 128;
        int parity = step % 2;
        this.fieldNamingStrategy = Objects.requireNonNull(fieldNamingStrategy);
        if (parity == 0) {
            throw null;
        }
        return this;
    }

    /**
     * The strategy is assigned in both branches. flowState is odd, so step is even and the branch
     * that returns normally runs.
     */
    public final GsonBuilder setObjectToNumberStrategy(ToNumberStrategy toNumberStrategy) {
        int i = 2 % 2;
        int step = flowState + 111;
        flowCounter = step % 128;
        int parity = step % 2;
        ToNumberStrategy strategy = Objects.requireNonNull(toNumberStrategy);
        if (parity != 0) {
            this.objectToNumberStrategy = strategy;
            ((Object) null).hashCode();
            throw null;
        }
        this.objectToNumberStrategy = strategy;
        return this;
    }

    /**
     * A null strategy throws in requireNonNull before the field changes.
     */
    public final GsonBuilder setNumberToNumberStrategy(ToNumberStrategy toNumberStrategy) {
        int i = 2 % 2;
        int step = flowCounter + 97;
        flowState = step % 128;
        int parity = step % 2;
        this.numberToNumberStrategy = Objects.requireNonNull(toNumberStrategy);
        int step2 = flowState + 95;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
        return this;
    }

    /**
     * Each strategy is added for both serialization and deserialization, in array order. An empty
     * array leaves the excluder unchanged, and a null array throws.
     */
    public final GsonBuilder setExclusionStrategies(ExclusionStrategy... exclusionStrategyArr) {
        int i = 2 % 2;
        int step = flowCounter + 89;
        flowState = step % 128;
        int parity = step % 2;
        Objects.requireNonNull(exclusionStrategyArr);
        for (ExclusionStrategy exclusionStrategy : exclusionStrategyArr) {
            int step2 = flowCounter + 9;
            flowState = step2 % 128;
            int parity2 = step2 % 2;
            this.excluder = this.excluder.withExclusionStrategy(exclusionStrategy, true, true);
            int step3 = flowCounter + 117;
            flowState = step3 % 128;
            int parity3 = step3 % 2;
        }
        return this;
    }

    /**
     * flowState is odd, so step is even and the else branch adds the strategy for serialization
     * only (true, false).
     */
    public final GsonBuilder addSerializationExclusionStrategy(ExclusionStrategy exclusionStrategy) {
        int i = 2 % 2;
        int step = flowState + 75;
        flowCounter = step % 128;
        Excluder withStrategy;
        if (step % 2 != 0) {
            Objects.requireNonNull(exclusionStrategy);
            withStrategy = this.excluder.withExclusionStrategy(exclusionStrategy, true, true);
        } else {
            Objects.requireNonNull(exclusionStrategy);
            withStrategy = this.excluder.withExclusionStrategy(exclusionStrategy, true, false);
        }
        this.excluder = withStrategy;
        int step2 = flowCounter + 5;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
        return this;
    }

    /**
     * Adds the strategy for deserialization only (false, true). flowCounter is even, so step2 is
     * odd and the division is skipped.
     */
    public final GsonBuilder addDeserializationExclusionStrategy(ExclusionStrategy exclusionStrategy) {
        int i = 2 % 2;
        int step = flowCounter + 55;
        flowState = step % 128;
        int parity = step % 2;
        Objects.requireNonNull(exclusionStrategy);
        this.excluder = this.excluder.withExclusionStrategy(exclusionStrategy, false, true);
        int step2 = flowCounter + 49;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
            int trap = 17 / 0;
        }
        return this;
    }

    /**
     * Accepts an object that is any mix of JsonSerializer, JsonDeserializer, InstanceCreator or
     * TypeAdapter; anything else is rejected by checkArgument. An object with several roles is
     * stored in several places: as an InstanceCreator in instanceCreators, wrapped once in a
     * raw-type tree factory as a serializer or deserializer, and in its own factory as a
     * TypeAdapter. For example, a class that is both a JsonSerializer and an InstanceCreator for
     * Foo adds one map entry and one factory.
     */
    public final GsonBuilder registerTypeAdapter(Type type, Object obj) {
        int i = 2 % 2;
        Objects.requireNonNull(type);
        boolean isSerializer = obj instanceof JsonSerializer;
        boolean supported;
        check: {
            if (!isSerializer) {
                int base = flowState;
                int step = base + 5;
                flowCounter = step % 128;
                int parity = step % 2;
                if (!(obj instanceof JsonDeserializer)) {
                    base += 11;
                    flowCounter = base % 128;
                    // base is the odd flowState plus 11, which is even, so the throw is skipped.
                    if (base % 2 != 0) {
                        boolean isCreator = obj instanceof InstanceCreator;
                        throw null;
                    }
                    // Only an object with none of the four roles, including null, falls through to
                    // supported = false.
                    if (!(obj instanceof InstanceCreator) && !(obj instanceof TypeAdapter)) {
                        supported = false;
                        break check;
                    }
                }
            }
            int step = flowState + 43;
            flowCounter = step % 128;
            int parity = step % 2;
            supported = true;
        }
        // A false value fails this precondition before any collection is changed, so a rejected
        // call leaves the builder as it was.
        $Gson$Preconditions.checkArgument(supported);
        if (obj instanceof InstanceCreator) {
            int step = flowCounter + 19;
            flowState = step % 128;
            if (step % 2 == 0) {
                this.instanceCreators.put(type, (InstanceCreator) obj);
                int trap = 11 / 0;
            } else {
                this.instanceCreators.put(type, (InstanceCreator) obj);
            }
        }
        // A single tree factory covers both roles when the object is a serializer and a
        // deserializer at once.
        if (isSerializer || (obj instanceof JsonDeserializer)) {
            this.typeAdapterFactories.add(TreeTypeAdapter.newFactoryWithMatchRawType(TypeToken.get(type), obj));
        }
        // flowCounter is even, so step is odd and the else branch adds the factory.
        if (obj instanceof TypeAdapter) {
            int step = flowCounter + 13;
            flowState = step % 128;
            if (step % 2 == 0) {
                TypeAdapterFactory newFactory = TypeAdapters.newFactory(TypeToken.get(type), (TypeAdapter) obj);
                this.typeAdapterFactories.add(newFactory);
                int trap = 62 / 0;
            } else {
                TypeAdapterFactory newFactory = TypeAdapters.newFactory(TypeToken.get(type), (TypeAdapter) obj);
                this.typeAdapterFactories.add(newFactory);
            }
        }
        return this;
    }

    /**
     * The factory is appended as given, so registering the same one twice adds it twice. flowState
     * is odd, so step2 is even and the throw is skipped.
     */
    public final GsonBuilder registerTypeAdapterFactory(TypeAdapterFactory typeAdapterFactory) {
        int i = 2 % 2;
        int step = flowCounter + 21;
        flowState = step % 128;
        int parity = step % 2;
        Objects.requireNonNull(typeAdapterFactory);
        this.typeAdapterFactories.add(typeAdapterFactory);
        int step2 = flowState + 115;
        flowCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Unlike registerTypeAdapter, InstanceCreator is not accepted here. A serializer or
     * deserializer goes into hierarchyTypeAdapterFactories, while a TypeAdapter's hierarchy
     * factory joins typeAdapterFactories. flowCounter is even, so step is odd and the first branch
     * is skipped.
     */
    public final GsonBuilder registerTypeHierarchyAdapter(Class<?> cls, Object obj) {
        int i = 2 % 2;
        int step = flowCounter + 27;
        flowState = step % 128;
        if (step % 2 == 0) {
            Objects.requireNonNull(cls);
            boolean isSerializer = obj instanceof JsonSerializer;
            ((Object) null).hashCode();
            throw null;
        }
        Objects.requireNonNull(cls);
        boolean isSerializer = obj instanceof JsonSerializer;
        boolean supported;
        // Only an object that is none of serializer, deserializer or TypeAdapter gets supported =
        // false; with flowCounter even, step2 is odd, so the inner throw is skipped.
        if (!isSerializer && !(obj instanceof JsonDeserializer)) {
            int base = flowCounter;
            int step2 = base + 15;
            flowState = step2 % 128;
            if (step2 % 2 == 0) {
                boolean isAdapter = obj instanceof TypeAdapter;
                ((Object) null).hashCode();
                throw null;
            }
            if (!(obj instanceof TypeAdapter)) {
                base += 125;
                flowState = base % 128;
                int parity = base % 2;
                supported = false;
            } else {
                supported = true;
            }
        } else {
            supported = true;
        }
        $Gson$Preconditions.checkArgument(supported);
        if ((obj instanceof JsonDeserializer) || isSerializer) {
            this.hierarchyTypeAdapterFactories.add(TreeTypeAdapter.newTypeHierarchyFactory(cls, obj));
            int step3 = flowCounter + 53;
            flowState = step3 % 128;
            int parity3 = step3 % 2;
        }
        if (obj instanceof TypeAdapter) {
            TypeAdapterFactory newTypeHierarchyFactory = TypeAdapters.newTypeHierarchyFactory(cls, (TypeAdapter) obj);
            this.typeAdapterFactories.add(newTypeHierarchyFactory);
        }
        return this;
    }

    /**
     * Filters are added at the head of the list, so the latest filter comes first in the list
     * passed to Gson.
     */
    public final GsonBuilder addReflectionAccessFilter(ReflectionAccessFilter reflectionAccessFilter) {
        int i = 2 % 2;
        int step = flowCounter + 57;
        flowState = step % 128;
        int parity = step % 2;
        Objects.requireNonNull(reflectionAccessFilter);
        // The same filter added twice appears twice, with its newer position first.
        this.reflectionAccessFilters.addFirst(reflectionAccessFilter);
        int step2 = flowCounter + 53;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Builds the factory list in the order Gson receives it: user factories reversed, then
     * hierarchy factories reversed, then up to three date factories. For registrations A then B,
     * the list starts B, A. The extra 3 in the initial capacity leaves room for the date,
     * timestamp and SQL date factories.
     */
    public final Gson create() {
        int i = 2 % 2;
        ArrayList arrayList = new ArrayList(this.typeAdapterFactories.size() + this.hierarchyTypeAdapterFactories.size() + 3);
        arrayList.addAll(this.typeAdapterFactories);
        Collections.reverse(arrayList);
        ArrayList arrayList2 = new ArrayList(this.hierarchyTypeAdapterFactories);
        Collections.reverse(arrayList2);
        arrayList.addAll(arrayList2);
        String str = this.dateFormat;
        int dateStyle = this.dateStyle;
        int timeStyle = this.timeStyle;
        // Timestamp and SQL date factories are created only when SqlTypesSupport reports those
        // types as available.
        boolean sqlSupported = SqlTypesSupport.SUPPORTS_SQL_TYPES;
        TypeAdapterFactory timestampFactory = null;
        // Date adapters are added only for a pattern or for two non-default styles.
        dateAdapters: {
            TypeAdapterFactory dateFactory;
            TypeAdapterFactory sqlDateFactory;
            // A pattern that is only whitespace counts as absent, so the style-based path is used.
            if (str != null && !str.trim().isEmpty()) {
                dateFactory = DefaultDateTypeAdapter.DateType.DATE.createAdapterFactory(str);
                if (sqlSupported) {
                    int step = flowState + 107;
                    flowCounter = step % 128;
                    // flowState is odd, so step is even and this branch is skipped.
                    if (step % 2 != 0) {
                        SqlTypesSupport.TIMESTAMP_DATE_TYPE.createAdapterFactory(str);
                        SqlTypesSupport.DATE_DATE_TYPE.createAdapterFactory(str);
                        throw null;
                    }
                    timestampFactory = SqlTypesSupport.TIMESTAMP_DATE_TYPE.createAdapterFactory(str);
                    sqlDateFactory = SqlTypesSupport.DATE_DATE_TYPE.createAdapterFactory(str);
                    int step2 = flowState + 51;
                    flowCounter = step2 % 128;
                    int parity2 = step2 % 2;
                } else {
                    sqlDateFactory = null;
                }
            } else {
                // Without a pattern, both styles must differ from 2. For example, setDateFormat(3)
                // alone leaves timeStyle at 2 and adds no date adapter, while setDateFormat(3, 1)
                // adds them.
                if (dateStyle == 2) {
                    break dateAdapters;
                }
                int base = flowCounter;
                int step = base + 41;
                flowState = step % 128;
                int parity = step % 2;
                if (timeStyle == 2) {
                    break dateAdapters;
                }
                base += 7;
                flowState = base % 128;
                int parity2 = base % 2;
                dateFactory = DefaultDateTypeAdapter.DateType.DATE.createAdapterFactory(dateStyle, timeStyle);
                if (sqlSupported) {
                    int step2 = flowState + 11;
                    flowCounter = step2 % 128;
                    int parity3 = step2 % 2;
                    timestampFactory = SqlTypesSupport.TIMESTAMP_DATE_TYPE.createAdapterFactory(dateStyle, timeStyle);
                    sqlDateFactory = SqlTypesSupport.DATE_DATE_TYPE.createAdapterFactory(dateStyle, timeStyle);
                } else {
                    sqlDateFactory = null;
                }
            }
            // Reached only when one of the paths above set dateFactory; the breaks skip these
            // additions.
            arrayList.add(dateFactory);
            if (sqlSupported) {
                arrayList.add(timestampFactory);
                arrayList.add(sqlDateFactory);
                int step = flowCounter + 75;
                flowState = step % 128;
                int parity = step % 2;
            }
        }
        // The Gson receives fresh copies of the creator map, both factory lists and the filter
        // list, along with the combined list, so later changes to this builder do not alter what
        // the returned Gson holds.
        return new Gson(this.excluder, this.fieldNamingStrategy, new HashMap(this.instanceCreators), this.serializeNulls, this.complexMapKeySerialization, this.nonExecutableJson, this.htmlEscaping, this.prettyPrinting, this.lenient, this.serializeSpecialFloats, this.jdkUnsafeAllowed, this.longSerializationPolicy, this.dateFormat, this.dateStyle, this.timeStyle, new ArrayList(this.typeAdapterFactories), new ArrayList(this.hierarchyTypeAdapterFactories), arrayList, this.objectToNumberStrategy, this.numberToNumberStrategy, new ArrayList(this.reflectionAccessFilters));
    }

    /**
     * flowState is odd, so step2 = base + 55 is even and the null dereference branch is skipped.
     */
    public final GsonBuilder setPrettyPrinting() {
        int i = 2 % 2;
        int base = flowState;
        int step = base + 21;
        flowCounter = step % 128;
        int parity = step % 2;
        this.prettyPrinting = true;
        int step2 = base + 55;
        flowCounter = step2 % 128;
        if (step2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Only turns leniency on; this builder has no setter that turns it back off.
     */
    public final GsonBuilder setLenient() {
        int i = 2 % 2;
        int step = flowCounter + 95;
        flowState = step % 128;
        int parity = step % 2;
        this.lenient = true;
        return this;
    }

    /**
     * Stores the pattern without checking it; a null or blank value makes create() fall back to
     * the styles. counter is even, so step2 is odd and the division is skipped.
     */
    public final GsonBuilder setDateFormat(String str) {
        int i = 2 % 2;
        int step = flowState + 5;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        this.dateFormat = str;
        int step2 = counter + 47;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
            int trap = 8 / 0;
        }
        return this;
    }

    /**
     * Replaces both styles and clears the pattern, so create() builds style-based adapters when
     * both differ from 2.
     */
    public final GsonBuilder setDateFormat(int dateStyle, int timeStyle) {
        int i = 2 % 2;
        int step = flowCounter + 29;
        int state = flowState = step % 128;
        int parity = step % 2;
        this.dateStyle = dateStyle;
        this.timeStyle = timeStyle;
        this.dateFormat = null;
        int step2 = state + 17;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
        return this;
    }

    /**
     * Sets only the date style and clears the pattern; timeStyle keeps its current value, which
     * create() also requires to differ from 2.
     */
    public final GsonBuilder setDateFormat(int dateStyle) {
        int i = 2 % 2;
        int base = flowState;
        int step = base + 77;
        flowCounter = step % 128;
        int parity = step % 2;
        this.dateStyle = dateStyle;
        this.dateFormat = null;
        int step2 = base + 29;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
        return this;
    }

    /**
     * base is odd, so step2 = base + 93 is even; the flag is set unconditionally.
     */
    public final GsonBuilder serializeSpecialFloatingPointValues() {
        int i = 2 % 2;
        int base = flowState;
        int step = base + 97;
        flowCounter = step % 128;
        int parity = step % 2;
        this.serializeSpecialFloats = true;
        int step2 = base + 93;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
        return this;
    }

    /**
     * The flag comes from the parity of flowState + 27. flowState is odd, so the sum is even and
     * serializeNulls becomes true. counter is even and gets 99 added, which keeps flowState odd.
     */
    public final GsonBuilder serializeNulls() {
        int i = 2 % 2;
        int step = flowState + 27;
        int counter = step % 128;
        flowCounter = counter;
        this.serializeNulls = step % 2 == 0;
        counter += 99;
        flowState = counter % 128;
        int parity = counter % 2;
        return this;
    }

    /**
     * base is the even flowCounter, so step2 is odd and the throwing branch is skipped.
     */
    public final GsonBuilder generateNonExecutableJson() {
        int i = 2 % 2;
        int base = flowCounter;
        int step = base + 9;
        flowState = step % 128;
        int parity = step % 2;
        this.nonExecutableJson = true;
        int step2 = base + 83;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return this;
    }

    /**
     * base is the even flowCounter, so step2 = base + 41 is odd and the throwing branch is
     * skipped.
     */
    public final GsonBuilder enableComplexMapKeySerialization() {
        int i = 2 % 2;
        int base = flowCounter;
        int step = base + 21;
        flowState = step % 128;
        int parity = step % 2;
        this.complexMapKeySerialization = true;
        int step2 = base + 41;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Clears the flag that create() passes on to Gson; this builder has no way to turn it back on.
     */
    public final GsonBuilder disableJdkUnsafe() {
        int i = 2 % 2;
        int step = flowState + 55;
        flowCounter = step % 128;
        int parity = step % 2;
        this.jdkUnsafeAllowed = false;
        return this;
    }

    /**
     * htmlEscaping comes from the parity of flowState + 71. flowState is odd, so the sum is even
     * and the flag becomes false. base + 119 is then even, so the throw is skipped.
     */
    public final GsonBuilder disableHtmlEscaping() {
        int i = 2 % 2;
        int base = flowState;
        int step = base + 71;
        flowCounter = step % 128;
        this.htmlEscaping = step % 2 != 0;
        base += 119;
        flowCounter = base % 128;
        if (base % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return this;
    }

    // Decodes a member name from stringTable and stores it in out[0].
    private static void decodeLookupName(short lastIndex, byte valueSeed, short offsetSeed, Object[] out) {
        // value starts at valueSeed * 2 + 99 and offset at offsetSeed * 2 + 4. Each later char is
        // the previous value minus table[offset] minus 12, with offset moving up one per char. For
        // example, valueSeed 1 gives a first byte of 101, and a table byte of 3 then gives 86.
        int value = valueSeed * 2 + 99;
        int offset = offsetSeed * 2 + 4;
        byte[] table = stringTable;
        // lastIndex + 1 bytes are produced, so lastIndex must be 0 or more for the first write to
        // succeed.
        byte[] chars = new byte[lastIndex + 1];
        int pos;
        if (table == null) {
            int previousOffset = offset;
            offset++;
            value = previousOffset + -value - 12;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            chars[pos] = (byte) value;
            if (pos == lastIndex) {
                // new String(bytes, 0) uses each byte as the low eight bits of a char whose high
                // byte is 0, so no charset is involved.
                out[0] = new String(chars, 0);
                return;
            }
            pos++;
            byte delta = table[offset];
            offset++;
            value = value + -delta - 12;
        }
    }

    // Decodes a member name from tableBytes and stores it in out[0].
    private static void decodeTableString(short offsetSeed, int lengthSeed, byte valueSeed, Object[] out) {
        // offset starts at 3 - offsetSeed * 4 and moves up before each char, so the first table
        // byte read is at 4 - offsetSeed * 4. Each char is the previous value minus that byte, and
        // lastIndex = lengthSeed * 3 gives lengthSeed * 3 + 1 chars.
        int offset = 3 - offsetSeed * 4;
        int value = valueSeed + 120;
        byte[] table = tableBytes;
        int lastIndex = lengthSeed * 3;
        byte[] chars = new byte[lastIndex + 1];
        int pos = -1;
        // With no table, the starting value is lowered by lastIndex.
        if (table == null) {
            value += -lastIndex;
        }
        while (true) {
            offset++;
            pos++;
            chars[pos] = (byte) value;
            if (pos == lastIndex) {
                out[0] = new String(chars, 0);
                return;
            }
            value += -table[offset];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any throwable is rethrown as is without a throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(t) so
        // their own code path visibly ends.
        throw (T) thrown;
    }
}
