/*
 * Maps JSON arrays to Java arrays and back for Gson. The FACTORY accepts array types, builds an
 * adapter for the component type, and read and write pass each element through that adapter.
 * Reading a JSON null first runs a reflective sequence: it reuses or refreshes a stored state and
 * timestamp held in fields of classes loaded through ReflectionCache, compares two cells of the
 * resulting guard arrays, and invokes further cached methods before it consumes the null. The
 * class, method and field names for those calls are rebuilt at run time by decodeString,
 * decodeName and decodeAltName from static tables and from keys that initKeys sets. The static
 * counters flowState, flowStep, decoderState and decoderStep advance modulo 128 on many paths, and
 * their parity picks between branches.
 */
package com.google.gson.internal.bind;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;

import o.ElementTypeWrapper;
import o.DecodeState3;
import o.ReflectionCache;

/**
 * Extends TypeAdapter<Object> rather than TypeAdapter<E[]> because an array whose component type
 * is primitive, such as int[], is not an Object[]. E is the component type, and each element is
 * read and written through elementAdapter.
 */
public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {
    /**
     * Index key for decodeString, set in initKeys and XORed with a fixed 64-bit constant before it
     * is used as a table offset.
     */
    private static int charIndexKey;
    /**
     * Count key for decodeString: it is passed to a reflected int method to get the string length,
     * and it is added to the table-derived length in packed mode.
     */
    private static int charCountKey;
    /**
     * Passed as an argument to the reflected method that produces the first character of each
     * decoded string.
     */
    private static int charShiftKey;
    /**
     * Byte table for decodeString, set by initKeys. Whether it is null decides whether the byte or
     * the short table is read.
     */
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    /**
     * Delta table for decodeAltName. Each byte is added to the running character value.
     */
    private static final byte[] altNameTable = {};
    private static final int altNameSeed;
    /**
     * decoderState and decoderStep are stepped modulo 128 inside decodeString, and the parity of
     * each step selects a branch.
     */
    private static int decoderState;
    private static int decoderStep;
    /**
     * Delta table for decodeName. Its element at index 2, negated, is also used as a key by read.
     */
    private static final byte[] nameTable;
    private static final int nameSeed;
    /**
     * flowState and flowStep are stepped modulo 128 in the static initializer, read and write, and
     * are shared across all instances and threads.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * Registered with Gson so that any array type, generic or raw, gets an ArrayTypeAdapter.
     */
    public static final TypeAdapterFactory FACTORY;
    /**
     * The component adapter wrapped in ElementTypeWrapper together with the Gson context and
     * component class.
     */
    private final TypeAdapter<E> elementAdapter;
    /**
     * Raw component class, used to allocate a result array of the exact runtime type.
     */
    private final Class<E> elementType;

    static {
        altNameSeed = 186;
        decoderState = 0;
        decoderStep = 1;
        nameTable = new byte[]{};
        nameSeed = 194;
        flowState = 0;
        flowStep = 1;
        // Sets the decoding keys before any read call can reach decodeString, because the static
        // initializer finishes before any instance exists.
        initKeys();
        FACTORY = new TypeAdapterFactory() {
            @Override
            public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
                Type type = token.getType();
                // Only a GenericArrayType such as List<String>[], or a Class whose isArray() is
                // true, is handled. Returning null lets Gson try its other factories.
                if (!(type instanceof GenericArrayType) && (!(type instanceof Class) || !((Class) type).isArray())) {
                    return null;
                }
                // Strips one array level. For example, String[][] gives String[], and that
                // component is handled by this same factory again when Gson asks for its adapter.
                Type arrayComponentType = $Gson$Types.getArrayComponentType(type);
                TypeAdapter adapter = gson.getAdapter(TypeToken.get(arrayComponentType));
                // Uses the raw class of the component, so List<String>[] allocates List instances
                // in a List[] array.
                return new ArrayTypeAdapter<>(gson, adapter, $Gson$Types.getRawType(arrayComponentType));
            }
        };
        // Advances the shared flow counter once at class initialization. The branch taken depends
        // on the parity of the step.
        int step = flowStep + 117;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds the adapter for a single component type. Gson supplies the component adapter and
     * class.
     */
    public ArrayTypeAdapter(Gson context, TypeAdapter<E> componentTypeAdapter, Class<E> componentType) {
        // Wraps the component adapter so that element reads and writes go through
        // ElementTypeWrapper.
        this.elementAdapter = new ElementTypeWrapper<>(context, componentTypeAdapter, componentType);
        this.elementType = componentType;
    }

    /**
     * Returns null for a JSON null, and otherwise an array of the component type filled in JSON
     * order. Before it consumes a null token, it runs the guard sequence shown in the labeled
     * blocks. Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public final Object read(JsonReader in) {
        try {
            int zero = 2 % 2;
            // peek does not consume the token, so both branches still start at the current value.
            JsonToken token = in.peek();
            JsonToken nullToken = JsonToken.NULL;
            // First index copied into a primitive result array.
            int start = 1;
            if (token == nullToken) {
                Throwable failure;
                failed: {
                    Object[] guard;
                    verify: {
                        byte nameStart;
                        byte nameNext;
                        byte[] table;
                        refresh: {
                            // A stored state is reused unless it is missing or has expired.
                            try {
                                // Loads the holder class whose static fields keep the timestamp
                                // and the state. The field name comes from decodeName with start 0
                                // and next 1.
                                Class holder = (Class) ReflectionCache.loadClass((char) Drawable.resolveOpacity(0, 0),
                                        (android.os.Process.myPid() >> 22) + 5, KeyEvent.keyCodeFromString("") + 325);
                                nameStart = (byte) 0;
                                nameNext = (byte) (nameStart + 1);
                                table = nameTable;
                                byte nameKey = (byte) -table[2];
                                Object[] nameOut = new Object[1];
                                decodeName(nameStart, nameNext, nameKey, nameOut);
                                long stamp = holder.getField((String) nameOut[0]).getLong(null);
                                // A stored timestamp of -1 means no state has been saved yet, so
                                // control leaves the refresh block and builds new state.
                                if (stamp == -1L) {
                                    break refresh;
                                }
                                // The stored state is valid for 2011 units of the reflected clock.
                                // For example, a stamp of 1000 gives an expiry of 3000 + 11 =
                                // 3011, and a clock reading of 3012 forces a refresh.
                                long expiry = stamp + 2011L;
                                byte key = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                short shift = (short) (-16777231 - Color.rgb(0, 0, 0));
                                int lengthKey = -31 - Gravity.getAbsoluteGravity(0, 0);
                                int offsetKey = -556990820 - Color.red(0);
                                int seed = -1416899688 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                Object[] classOut = new Object[1];
                                // The clock class name and the method name are rebuilt with
                                // decodeString from keys made of platform calls, then resolved
                                // with Class.forName and getDeclaredMethod.
                                decodeString(key, shift, lengthKey, offsetKey, seed, classOut);
                                Class<?> clockClass = Class.forName((String) classOut[0]);
                                byte methodKey = (byte) (48 - AndroidCharacter.getMirror('0'));
                                short methodShift = (short) (-68 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                int methodLengthKey = 17 - AndroidCharacter.getMirror('0');
                                int methodOffsetKey = Color.blue(0) - 556990798;
                                float length = PointF.length(0.0F, 0.0F);
                                int methodSeed = -1416899684 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                Object[] methodOut = new Object[1];
                                decodeString(methodKey, methodShift, methodLengthKey, methodOffsetKey, methodSeed, methodOut);
                                // The clock method is static and takes no arguments, so invoke
                                // gets null as its receiver and the result is unboxed from Long.
                                if (expiry < ((Long) clockClass.getDeclaredMethod((String) methodOut[0]).invoke(null)).longValue()) {
                                    break refresh;
                                }
                            } catch (Exception e) {
                                // Any reflective failure during the freshness check surfaces as a
                                // RuntimeException with no cause attached.
                                throw new RuntimeException();
                            }
                            // Reuse path: reads the cached state object from a static field of the
                            // holder class. The field name is decoded with start and next both set
                            // to nameStart.
                            Class cachedHolder = (Class) ReflectionCache.loadClass((char) (-16777216 - Color.rgb(0, 0, 0)), 5 - Color.blue(0),
                                    325 - TextUtils.indexOf("", "", 0));
                            byte cachedNameKey = (byte) -table[2];
                            Object[] cachedNameOut = new Object[1];
                            decodeName(nameStart, (byte) nameStart, cachedNameKey, cachedNameOut);
                            Object cached = cachedHolder.getField((String) cachedNameOut[0]).get(null);
                            try {
                                // Arguments for the reflected static (int, int) method. Index 0
                                // holds a fixed integer and index 1 holds 0.
                                Object[] args = new Object[2];
                                args[1] = 0;
                                args[0] = 1559339192;
                                // Reflected methods are stored in ReflectionCache.methodCache
                                // under fixed integer keys, so the class load and name decoding
                                // happen only on the first miss.
                                Object method = ReflectionCache.methodCache.get(2063630291);
                                if (method == null) {
                                    char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 420);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class target = (Class) ReflectionCache.loadClass(classKey,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 5,
                                            (android.os.Process.myTid() >> 22) + 30);
                                    byte decodeStart = (byte) 1;
                                    byte decodeNext = (byte) (decodeStart + 1);
                                    Object[] decodeOut = new Object[1];
                                    decodeName(decodeStart, decodeNext, (byte) (decodeNext - 2), decodeOut);
                                    method = target.getMethod((String) decodeOut[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(2063630291, method);
                                }
                                // The int result is passed along with the cached state to a second
                                // reflected method, which returns the guard arrays.
                                int hash = (Integer) ((Method) method).invoke(null, args);
                                Object[] stateArgs = new Object[2];
                                stateArgs[1] = hash;
                                stateArgs[0] = cached;
                                Object stateMethod = ReflectionCache.methodCache.get(2089142464);
                                if (stateMethod == null) {
                                    stateMethod = ((Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", "", 0),
                                            5 - TextUtils.indexOf("", "", 0, 0),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 500))
                                            .getMethod("", Object[].class, int.class);
                                    ReflectionCache.methodCache.put(2089142464, stateMethod);
                                }
                                // guard holds at least three int[] cells, which the verify section
                                // below reads.
                                guard = (Object[]) ((Method) stateMethod).invoke(null, stateArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // Steps the flow counter, then jumps past the refresh code straight to
                            // the guard comparison.
                            int step = flowState + 55;
                            flowStep = step % 128;
                            int parity = step % 2;
                            break verify;
                        }
                        // Refresh path: a class name and a static no-argument getter are decoded,
                        // and the getter is called to obtain a Context.
                        byte contextKey = (byte) Color.blue(0);
                        short contextShift = (short) (-84 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        int contextLengthKey = -31 - View.MeasureSpec.getMode(0);
                        int contextOffsetKey = TextUtils.indexOf("", "", 0) - 556990783;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int contextSeed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1416899689;
                        Object[] contextClassOut = new Object[1];
                        decodeString(contextKey, contextShift, contextLengthKey, contextOffsetKey, contextSeed, contextClassOut);
                        Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                        byte getterKey = (byte) (MotionEvent.axisFromString("") + 1);
                        short getterShift = (short) (ExpandableListView.getPackedPositionType(0L) - 44);
                        int getterLengthKey = -31 - Color.argb(0, 0, 0, 0);
                        int getterOffsetKey = -556990757 - View.getDefaultSize(0, 0);
                        int getterSeed = -1416899686 - TextUtils.getOffsetAfter("", 0);
                        Object[] getterOut = new Object[1];
                        decodeString(getterKey, getterShift, getterLengthKey, getterOffsetKey, getterSeed, getterOut);
                        Context context = (Context) contextClass.getMethod((String) getterOut[0]).invoke(null, null);
                        // The application context is used when a Context was found. A null Context
                        // skips the persistence step below.
                        if (context != null) {
                            int step = flowStep + 107;
                            flowState = step % 128;
                            if (step % 2 != 0) {
                                context = context.getApplicationContext();
                                int junk = 44 / 0;
                            } else {
                                context = context.getApplicationContext();
                            }
                        }
                        byte hashKey = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
                        short hashShift = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 14);
                        int hashLengthKey = -31 - KeyEvent.getDeadChar(0, 0);
                        int hashOffsetKey = -556990691 - AndroidCharacter.getMirror('0');
                        int hashSeed = KeyEvent.keyCodeFromString("") - 1416899679;
                        Object[] hashClassOut = new Object[1];
                        decodeString(hashKey, hashShift, hashLengthKey, hashOffsetKey, hashSeed, hashClassOut);
                        Class<?> hashClass = Class.forName((String) hashClassOut[0]);
                        float maxVolume = AudioTrack.getMaxVolume();
                        byte hashMethodKey = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                        float minVolume = AudioTrack.getMinVolume();
                        short hashMethodShift = (short) (-19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        int hashMethodLengthKey = ImageFormat.getBitsPerPixel(0) - 30;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int hashMethodOffsetKey = -556990723 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int hashMethodSeed = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1416899681;
                        Object[] hashMethodOut = new Object[1];
                        decodeString(hashMethodKey, hashMethodShift, hashMethodLengthKey, hashMethodOffsetKey, hashMethodSeed, hashMethodOut);
                        // Computes an int from this adapter instance through a decoded static
                        // method that takes an Object.
                        int identity = ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class).invoke(null, this))
                                .intValue();
                        try {
                            // Passes the context, the instance-derived int and a fixed int to a
                            // reflected (Context, int, int) method that produces a fresh guard.
                            Object[] args = new Object[3];
                            args[2] = 1559339192;
                            args[1] = identity;
                            args[0] = context;
                            Object method = ReflectionCache.methodCache.get(-409293866);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class target = (Class) ReflectionCache.loadClass((char) (1
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        5 - View.resolveSize(0, 0),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 325);
                                // The low four bits of nameSeed become the decodeName start index,
                                // and the next index is one less.
                                byte decodeStart = (byte) (nameSeed & 0xf);
                                byte decodeNext = (byte) (decodeStart - 1);
                                Object[] decodeOut = new Object[1];
                                decodeName(decodeStart, decodeNext, (byte) (decodeNext + 1), decodeOut);
                                method = target.getMethod((String) decodeOut[0], Context.class, int.class, int.class);
                                ReflectionCache.methodCache.put(-409293866, method);
                            }
                            guard = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // Fresh state is stored only when a Context exists. Otherwise the guard is
                        // used for this call and the stored fields keep their previous values.
                        if (context != null) {
                            Class stateHolder = (Class) ReflectionCache.loadClass((char) (-1 - android.os.Process.getGidForName("")),
                                    5 - View.getDefaultSize(0, 0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 325);
                            byte stateNameKey = (byte) -table[2];
                            Object[] stateNameOut = new Object[1];
                            decodeName(nameStart, (byte) nameStart, stateNameKey, stateNameOut);
                            // Saves the new guard in the same static field the reuse path reads,
                            // so later calls within the window skip the refresh.
                            stateHolder.getField((String) stateNameOut[0]).set(null, guard);
                            long now;
                            try {
                                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                byte clockKey = (byte) (1
                                        - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1));
                                short clockShift = (short) (-15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                int clockLengthKey = TextUtils.indexOf("", '0', 0) - 30;
                                int clockOffsetKey = -556990820 - Color.alpha(0);
                                int clockSeed = -1416899688 - Color.red(0);
                                Object[] clockClassOut = new Object[1];
                                decodeString(clockKey, clockShift, clockLengthKey, clockOffsetKey, clockSeed, clockClassOut);
                                Class<?> clock = Class.forName((String) clockClassOut[0]);
                                byte nowKey = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
                                short nowShift = (short) (-68 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                int nowLengthKey = -31 - TextUtils.getCapsMode("", 0, 0);
                                int nowOffsetKey = View.resolveSizeAndState(0, 0, 0) - 556990798;
                                int nowSeed = -1416899684 - KeyEvent.normalizeMetaState(0);
                                Object[] nowOut = new Object[1];
                                decodeString(nowKey, nowShift, nowLengthKey, nowOffsetKey, nowSeed, nowOut);
                                // Reads the current clock value through the same decoded clock
                                // class and method used for the expiry test.
                                now = ((Long) clock.getDeclaredMethod((String) nowOut[0]).invoke(null)).longValue();
                            } catch (Exception e) {
                                throw new RuntimeException();
                            }
                            Long stamp = now;
                            char stampClassKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            int stampClassLength = TextUtils.lastIndexOf("", '0', 0) + 6;
                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class stampHolder = (Class) ReflectionCache.loadClass(stampClassKey, stampClassLength,
                                    326 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
                            byte stampNameKey = (byte) -table[2];
                            Object[] stampNameOut = new Object[1];
                            decodeName(nameStart, nameNext, stampNameKey, stampNameOut);
                            // Records the refresh time as a boxed Long, which later reads compare
                            // against with the 2011-unit window.
                            stampHolder.getField((String) stampNameOut[0]).set(null, stamp);
                        }
                    }
                    // The guard is accepted only if the first cells of guard[0] and guard[1] are
                    // equal. Otherwise throw null raises a NullPointerException, which the outer
                    // catch rethrows.
                    int expected = ((int[]) guard[1])[0];
                    if (((int[]) guard[0])[0] != expected) {
                        throw null;
                    }
                    int step = flowState + 19;
                    flowStep = step % 128;
                    int parity = step % 2;
                    // The first cell of guard[2] is sent through the same (int, int) and
                    // (Object[], int) method pair used on the reuse path, this time with the guard
                    // itself.
                    int code = ((int[]) guard[2])[0];
                    try {
                        Object[] args = new Object[2];
                        args[1] = 0;
                        args[0] = code;
                        Object method = ReflectionCache.methodCache.get(2063630291);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) (Color.alpha(0) + 420), 5 - Color.blue(0),
                                    TextUtils.indexOf("", '0', 0) + 31);
                            byte decodeStart = (byte) 1;
                            byte decodeNext = (byte) (decodeStart + 1);
                            Object[] decodeOut = new Object[1];
                            decodeName(decodeStart, decodeNext, (byte) (decodeNext - 2), decodeOut);
                            method = target.getMethod((String) decodeOut[0], int.class, int.class);
                            ReflectionCache.methodCache.put(2063630291, method);
                        }
                        int hash = (Integer) ((Method) method).invoke(null, args);
                        Object[] stateArgs = new Object[2];
                        stateArgs[1] = hash;
                        stateArgs[0] = guard;
                        Object stateMethod = ReflectionCache.methodCache.get(2089142464);
                        if (stateMethod == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            stateMethod = ((Class) ReflectionCache.loadClass((char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    Color.rgb(0, 0, 0) + 16777716)).getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(2089142464, stateMethod);
                        }
                        ((Method) stateMethod).invoke(null, stateArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int nextStep = flowState + 65;
                    flowStep = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        in.nextNull();
                        throw null;
                    }
                    // Consumes the JSON null token so the reader moves past it, and reports a null
                    // array to the caller.
                    in.nextNull();
                    return null;
                }
                // Reflective calls wrap errors in InvocationTargetException, so the underlying
                // cause is rethrown when there is one. Otherwise the captured throwable is
                // rethrown as it is.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The element count is unknown until endArray, so elements are first collected into a
            // list and then copied into an array of exact size.
            ArrayList list = new ArrayList<>();
            in.beginArray();
            while (in.hasNext()) {
                list.add(elementAdapter.read(in));
            }
            in.endArray();
            int size = list.size();
            // Array.newInstance(int.class, n) yields an int[] that cannot be cast to Object[], so
            // primitive components are filled one by one.
            if (elementType.isPrimitive()) {
                int step = flowStep + 45;
                flowState = step % 128;
                Object array;
                if (step % 2 != 0) {
                    array = Array.newInstance(elementType, size);
                } else {
                    array = Array.newInstance(elementType, size);
                    start = 0;
                }
                for (; start < size; start++) {
                    // Array.set unboxes each wrapper. For example, reading [1, 2, 3] with int
                    // components gives Integer values that are stored into an int[3].
                    Array.set(array, start, list.get(start));
                }
                return array;
            }
            // Passing a typed array of exact size makes the result's runtime type E[]. For
            // example, String components give a String[] and not an Object[].
            return list.toArray((Object[]) Array.newInstance(elementType, size));
        } catch (Throwable thrown) {
            // Lets checked exceptions such as IOException from the reader escape, even though read
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes an obfuscated string from the encoded tables and stores it in {@code out[0]}.
     */
    private static void decodeString(byte key, short shift, int lengthKey, int offsetKey, int seed, Object[] out) {
        // Rebuilds a string in out[0] in three stages. First it gets a length through a reflected
        // method, or from the tables in packed mode. Then it gets the first character from a
        // second reflected method. Finally it derives each remaining character from the previous
        // one by reading the byte or short table backwards. Reflective failures are unwrapped and
        // rethrown.
        try {
            int zero = 2 % 2;
            // Holds the decoding cursor across the steps: the table position, the current and
            // previous characters, and the loop counter.
            DecodeState3 state = new DecodeState3();
            StringBuilder builder = new StringBuilder();
            int lengthMask = charCountKey;
            Throwable failure;
            failed: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthMask;
                    args[0] = lengthKey;
                    Object method = ReflectionCache.methodCache.get(-319028257);
                    if (method == null) {
                        char classKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(classKey, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 4,
                                9 - TextUtils.indexOf("", '0'))).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(-319028257, method);
                    }
                    // The reflected (int, int) method combines lengthKey with charCountKey to give
                    // either the character count directly or -1.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                int packed;
                // A count of -1 switches to packed mode, where the length is stored in the tables
                // themselves.
                if (count == -1) {
                    int step = decoderStep + 53;
                    decoderState = step % 128;
                    int parity = step % 2;
                    packed = 1;
                } else {
                    int step = decoderState + 85;
                    decoderStep = step % 128;
                    if (step % 2 == 0) {
                        int junk = 4 / 3;
                    }
                    packed = 0;
                }
                if (packed != 0) {
                    // When the byte table exists, each byte is mapped through a reflected byte
                    // method into a local copy. The later reads still index encodedBytes directly.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        for (int i = 0; i < size; i++) {
                            byte value = bytes[i];
                            byte mapped;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(-106963274);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass((char) (Color.argb(0, 0, 0, 0) + 24372), Color.red(0) + 5,
                                            268 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    byte decodeStart = (byte) 0;
                                    byte decodeNext = (byte) decodeStart;
                                    Object[] decodeOut = new Object[1];
                                    decodeAltName(decodeStart, decodeNext, (byte) (decodeNext + 1), decodeOut);
                                    method = target.getMethod((String) decodeOut[0], int.class);
                                    ReflectionCache.methodCache.put(-106963274, method);
                                }
                                mapped = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            decoded[i] = mapped;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        int step = decoderState + 35;
                        decoderStep = step % 128;
                        int parity = step % 2;
                        byte[] source = encodedBytes;
                        int indexMask = charIndexKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexMask;
                            args[0] = offsetKey;
                            Object method = ReflectionCache.methodCache.get(-319028257);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                        5 - TextUtils.getTrimmedLength(""),
                                        10 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(-319028257, method);
                            }
                            // The table index for the stored length comes from the same reflected
                            // method as the count, applied to offsetKey and charIndexKey.
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // In packed mode the length is the decoded table byte plus the decoded
                        // charCountKey, truncated to a byte.
                        count = (byte) ((byte) (int) (source[index] ^ 0x109f8624cb6e11aaL)
                                + (int) (charCountKey ^ 0x109f8624cb6e11aaL));
                    } else {
                        // Without the byte table, the length is read from encodedShorts at
                        // offsetKey plus the decoded index key, adjusted in the same way and
                        // truncated to a short.
                        count = (short) ((short) (int) (encodedShorts[offsetKey + (int) (charIndexKey ^ 0x109f8624cb6e11aaL)]
                                ^ 0x109f8624cb6e11aaL) + (int) (charCountKey ^ 0x109f8624cb6e11aaL));
                    }
                }
                // A count of zero or less skips all character work, so out[0] becomes the empty
                // string.
                if (count > 0) {
                    int step = decoderStep + 51;
                    int next = step % 128;
                    decoderState = next;
                    int parity = step % 2;
                    // Decoding starts at the last table slot of the string and walks downward. For
                    // example, an offset of 10, a count of 4 and a decoded index key of 0 give
                    // position 12, or 13 in packed mode.
                    int position = offsetKey + count - 2 + (int) (charIndexKey ^ 0x109f8624cb6e11aaL);
                    int extra;
                    if (packed != 0) {
                        next += 121;
                        decoderStep = next % 128;
                        int nextParity = next % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.position = position + extra;
                    int shiftMask = charShiftKey;
                    Object appender;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = shiftMask;
                        args[1] = seed;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(2084964055);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) (KeyEvent.getMaxKeyCode() >> 16),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 5, TextUtils.lastIndexOf("", '0', 0) + 316);
                            byte decodeStart = (byte) 0;
                            byte decodeNext = (byte) decodeStart;
                            Object[] decodeOut = new Object[1];
                            decodeAltName(decodeStart, decodeNext, (byte) decodeNext, decodeOut);
                            method = target.getMethod((String) decodeOut[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(2084964055, method);
                        }
                        // The reflected method writes the first character into state.current,
                        // using the state, the seed and charShiftKey, and returns the builder,
                        // which that character is then appended to.
                        appender = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((StringBuilder) appender).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        for (int i = 0; i < size; i++) {
                            decoded[i] = (byte) (int) (bytes[i] ^ 0x109f8624cb6e11aaL);
                        }
                        bytes = decoded;
                    }
                    // The byte table is used only when it exists and the step parity is odd.
                    // Otherwise characters come from the short table.
                    int useBytes;
                    if (bytes != null) {
                        int byteStep = decoderState + 89;
                        decoderStep = byteStep % 128;
                        if (byteStep % 2 != 0) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    // Each further character is derived from the previous one.
                    state.counter = 1;
                    // The loop runs count - 1 times, so the string ends with count characters. For
                    // example, with previous 97, table value 5, shift 0 and key 0, the next
                    // character is 97 + (5 ^ 0) = 102.
                    while (state.counter < count) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[state.position--] ^ 0x109f8624cb6e11aaL);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ key));
                        } else {
                            short value = (short) (int) (encodedShorts[state.position--] ^ 0x109f8624cb6e11aaL);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ key));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                    }
                }
                // The result is returned through out[0] because the method returns void.
                out[0] = builder.toString();
                return;
            }
            // Unwraps an InvocationTargetException the same way read does before rethrowing.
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
     * Writes a null array as a JSON null. Otherwise it emits a JSON array whose elements are each
     * written by elementAdapter in index order.
     */
    @Override
    public final void write(JsonWriter out, Object array) throws IOException {
        int zero = 2 % 2;
        if (array == null) {
            int step = flowStep + 111;
            flowState = step % 128;
            int parity = step % 2;
            out.nullValue();
            return;
        }
        out.beginArray();
        // java.lang.reflect.Array works for both primitive and object arrays, so one code path
        // serves int[] and String[] alike.
        int length = Array.getLength(array);
        int index = 0;
        while (index < length) {
            int step = flowState + 63;
            flowStep = step % 128;
            if (step % 2 == 0) {
                Object element = Array.get(array, index);
                elementAdapter.write(out, (E) element);
                index += 46;
                continue;
            }
            // Array.get boxes primitive elements, so the element adapter receives, for example, an
            // Integer for each int.
            Object element = Array.get(array, index);
            elementAdapter.write(out, (E) element);
            index++;
        }
        // Closes the array even when it is empty, so an empty Java array becomes [].
        out.endArray();
    }

    /**
     * Assigns the keys and the byte table that decodeString reads. The static initializer calls it
     * before FACTORY is created.
     */
    static void initKeys() {
        charIndexKey = -362999602;
        charCountKey = -881978956;
        charShiftKey = -1625670301;
        encodedBytes = new byte[]{};
    }

    /**
     * Builds a short name from {@code nameTable} and stores it in {@code out[0]}.
     */
    private static void decodeName(short lengthKey, int offsetKey, int valueKey, Object[] out) {
        // Builds 3 - lengthKey bytes. The first byte is valueKey * 2 + 99, and each next byte adds
        // the table byte at the moving position minus 12. For example, lengthKey 1 gives two
        // bytes, and a table byte of 14 adds 2 to the first.
        byte[] table = nameTable;
        // The table is read from index offsetKey * 2 + 4 upward, one byte per character after the
        // first.
        int position = offsetKey * 2 + 4;
        int value = valueKey * 2 + 99;
        int length = 3 - lengthKey;
        byte[] chars = new byte[length];
        int index;
        // With a null table, the start value is recomputed from the length and the start position,
        // and the position moves one step ahead.
        if (table == null) {
            int previous = position;
            index = 0;
            position++;
            value = length + previous - 12;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) value;
            if (++index == length) {
                // The String(byte[], int) constructor with hibyte 0 turns each byte into a char
                // whose high byte is zero.
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value = value + delta - 12;
        }
    }

    /**
     * Builds a short name from {@code altNameTable} and stores it in {@code out[0]}.
     */
    private static void decodeAltName(int lastIndexKey, int offsetKey, short valueKey, Object[] out) {
        // Produces lastIndexKey * 2 + 1 bytes. It starts at 121 - valueKey, adds successive table
        // bytes from index 4 - offsetKey * 4, and stops once the last index is written. With
        // lastIndexKey 0 the loop exits after the first byte, so the one-character name depends
        // only on valueKey and the table is never read.
        byte[] table = altNameTable;
        int lastIndex = lastIndexKey * 2;
        int value = 121 - valueKey;
        int position = 4 - offsetKey * 4;
        byte[] chars = new byte[lastIndex + 1];
        int index;
        // With a null table, lastIndex is added to the start value and the read position moves one
        // step ahead.
        if (table == null) {
            index = 0;
            value = lastIndex + value;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) value;
            if (index == lastIndex) {
                out[0] = new String(chars, 0);
                return;
            }
            index++;
            value += table[position];
            position++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e) so their code paths end there.
        throw (T) thrown;
    }
}
