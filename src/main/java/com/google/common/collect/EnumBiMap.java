/*
 * Keeps a two-way map between two enum types: PairedBiMap receives a forward EnumMap from key to
 * value and an inverse EnumMap from value to key, and every mutating or viewing method here
 * delegates to it. The factories take the two enum class tokens either directly or from an
 * existing map, and custom serialization writes those tokens ahead of the entries so the EnumMaps
 * can be rebuilt on read. Almost every method also rolls the shared static counters stateA and
 * stateB, adding a constant and reducing modulo 128. containsValue first runs a reflective state
 * check, and it uses decodeString, decodeMemberName and decodeHelperName to build the class, field
 * and method names that this check looks up.
 */
package com.google.common.collect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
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

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import o.DecodeState4;
import o.PairedBiMap;
import o.ReflectionCache;
import o.SerializationHelper;

/**
 * Both sides are restricted to enum constants, so each direction can use an EnumMap, indexed by
 * ordinal, for one enum universe. keyClass and valueClass are transient because writeObject writes
 * them explicitly and readObject needs them before any entry can be stored.
 */
public final class EnumBiMap<K extends Enum<K>, V extends Enum<V>> extends PairedBiMap {

    /**
     * Type of keys in this bimap.
     */
    private transient Class<K> keyClass;

    /**
     * Type of values in this bimap.
     */
    private transient Class<V> valueClass;
    private static final int keyLength = 206;
    /**
     * Byte table read by decodeHelperName as successive deltas; decodeString also reads its
     * element at index 2 as the seed byte passed to decodeHelperName.
     */
    private static final byte[] decryptKeysA = {};
    /**
     * Static counters that decodeString rolls modulo 128; they are shared by every call and every
     * thread, with no synchronization.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Byte table read by decodeMemberName, two bytes further along for each step of its start
     * argument, as deltas between neighbouring output bytes.
     */
    private static final byte[] decryptKeysB = {};
    /**
     * Shared by all instances: each method adds its own constant to one counter and stores the sum
     * modulo 128 in the other, e.g. stateB = 1 plus 79 gives stateA = 80.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static final int decryptSlots = 16;
    /**
     * Choose the branch decodeString takes: while useDirect is true the data array is decoded and
     * the codes and chars branches are never reached.
     */
    private static boolean useForward = true, useDirect = true;
    /**
     * Source table for decodeString; each entry is passed through a reflective helper first, and
     * the decoded bytes then index the mapped copy, not this array.
     */
    private static char[] cipherChars = {};
    /**
     * Passed through a reflective helper to get the key that decodeString subtracts from each
     * table character.
     */
    private static int cipherSeed = 376149993;

    /**
     * Returns a new, empty {@code EnumBiMap} with the specified key and value types.
     *
     * @param keyType   key type
     * @param valueType value type
     */
    public static <K extends Enum<K>, V extends Enum<V>> EnumBiMap<K, V> create(Class<K> keyType, Class<V> valueType) {
        int n = 2 % 2;
        // The two class tokens fix the universe of both EnumMaps, so keys outside keyType or
        // values outside valueType cannot be stored later.
        EnumBiMap ret = new EnumBiMap<>(keyType, valueType);
        // Rolls stateA from stateB; with stateB = 1 this gives 80, so stateA becomes 80.
        int step = stateB + 79;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return ret;
    }

    /**
     * Returns a new bimap with the same mappings as the specified map. If the specified map is an
     * {@code EnumBiMap}, the new bimap has the same types as the provided map. Otherwise, the
     * specified map must contain at least one mapping, in order to determine the new bimap's key
     * type and value type.
     *
     * @param map the map whose mappings are to be placed in this map
     * @throws IllegalArgumentException if map is not an {@code EnumBiMap} instance and contains no
     *                                  mappings
     */
    @SuppressWarnings("unchecked")
    public static <K extends Enum<K>, V extends Enum<V>> EnumBiMap<K, V> create(Map<K, V> map) {
        int n = 2 % 2;
        // Rolls stateB from stateA before the key and value types are resolved.
        int step = stateA + 89;
        stateB = step % 128;
        Class keyType;
        Class valueType;
        // Leaving this block by break resolved skips the read of valueClass at the end, which is
        // valid only when the source is itself an EnumBiMap.
        resolved: {
            if (step % 2 == 0) {
                // keyTypeOf reads the stored type from an EnumBiMap or EnumHashBiMap and otherwise
                // needs a non-empty map.
                keyType = keyTypeOf(map);
                boolean isEnumBiMap = map instanceof EnumBiMap;
                int trap = 22 / 0;
                if (!isEnumBiMap) {
                    // A plain map gives no type token for its values, so one entry is required; an
                    // empty map fails here with IllegalArgumentException.
                    Preconditions.checkArgument(!map.isEmpty());
                    // getDeclaringClass rather than getClass, because a constant with its own body
                    // is an anonymous subclass whose getClass is not the enum type.
                    valueType = ((Enum) map.values().iterator().next()).getDeclaringClass();
                    break resolved;
                }
            } else {
                // Same resolution as the other parity branch: key type first, then the value type
                // from the first value unless the map is an EnumBiMap.
                keyType = keyTypeOf(map);
                if (!(map instanceof EnumBiMap)) {
                    Preconditions.checkArgument(!map.isEmpty());
                    valueType = ((Enum) map.values().iterator().next()).getDeclaringClass();
                    break resolved;
                }
            }
            // Reached only for an EnumBiMap source, whose stored value type is copied so that an
            // empty source still yields a bimap of the same types.
            valueType = ((EnumBiMap) map).valueClass;
            int next = stateA + 123;
            stateB = next % 128;
            int nextParity = next % 2;
        }
        // The bimap is built empty from the resolved types first, and putAll then copies each
        // source mapping into it through the overridden putAll below.
        EnumBiMap bimap = create(keyType, valueType);
        bimap.putAll(map);
        int last = stateB + 95;
        stateA = last % 128;
        if (last % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bimap;
    }

    /**
     * Private so that every instance comes from a factory or deserialization, which always supply
     * both enum types.
     */
    private EnumBiMap(Class<K> keyType, Class<V> valueType) {
        // The forward map is keyed by the key enum and the inverse map by the value enum, which is
        // why both class tokens are needed before construction.
        super(new EnumMap<K, V>(keyType), new EnumMap<V, K>(valueType));
        this.keyClass = keyType;
        this.valueClass = valueType;
    }

    /**
     * Returns the associated key type.
     */
    public final Class<K> keyType() {
        int n = 2 % 2;
        // Rolls stateA from stateB, then stateB from the new stateA plus 7 before returning the
        // stored key type.
        int step = stateB + 21;
        int wrapped = step % 128;
        stateA = wrapped;
        if (step % 2 != 0) {
            throw null;
        }
        Class<K> keyClass = this.keyClass;
        wrapped += 7;
        stateB = wrapped % 128;
        int parity = wrapped % 2;
        return keyClass;
    }

    /**
     * Returns the associated value type.
     */
    public final Class<V> valueType() {
        int n = 2 % 2;
        // Rolls stateB from stateA, then stateA from that result plus 121; the returned type is
        // the stored field in either case.
        int step = stateA + 45;
        int wrapped = stateB = step % 128;
        int parity = step % 2;
        Class<V> valueClass = this.valueClass;
        int next = wrapped + 121;
        stateA = next % 128;
        int nextParity = next % 2;
        return valueClass;
    }

    /**
     * Works out a map's key enum type, preferring a stored token so that empty bimaps still work:
     * an empty EnumBiMap returns its keyClass, but an empty plain map fails the check below.
     */
    static <K extends Enum<K>> Class<K> keyTypeOf(Map<K, ?> map) {
        int n = 2 % 2;
        if (map instanceof EnumBiMap) {
            return ((EnumBiMap) map).keyType();
        }
        // EnumHashBiMap also stores its key type, so it is read directly and needs no entries.
        if (map instanceof EnumHashBiMap) {
            int step = stateB + 55;
            stateA = step % 128;
            if (step % 2 != 0) {
                ((EnumHashBiMap) map).keyType();
                throw null;
            }
            // Returns the stored key type and rolls stateA from stateB by 123.
            Class keyType = ((EnumHashBiMap) map).keyType();
            int next = stateB + 123;
            stateA = next % 128;
            int nextParity = next % 2;
            return keyType;
        }
        // A plain map is typed by its first key, so it must not be empty or
        // IllegalArgumentException is thrown.
        Preconditions.checkArgument(!map.isEmpty());
        // getDeclaringClass gives the enum type even for a constant that has its own class body.
        return ((Enum) map.keySet().iterator().next()).getDeclaringClass();
    }

    /**
     * The write order is default fields, key class, value class, then the mappings through
     * SerializationHelper.writeMap; readObject reads back in exactly this order.
     */
    private void writeObject(ObjectOutputStream stream) {
        try {
            int n = 2 % 2;
            int step = stateA + 21;
            stateB = step % 128;
            if (step % 2 != 0) {
                // Writes the same four steps on this parity branch, then returns normally.
                stream.defaultWriteObject();
                stream.writeObject(keyClass);
                stream.writeObject(valueClass);
                SerializationHelper.writeMap(this, stream);
                return;
            }
            stream.defaultWriteObject();
            stream.writeObject(keyClass);
            stream.writeObject(valueClass);
            SerializationHelper.writeMap(this, stream);
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable undeclared) {
            // rethrow passes any throwable on unchecked, so an IOException from the stream reaches
            // the caller unchanged even though no throws clause is declared.
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads the fields back in writeObject's order; the class tokens must be read first because
     * the transient EnumMaps cannot be created without them.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int n = 2 % 2;
        stream.defaultReadObject();
        keyClass = (Class<K>) stream.readObject();
        valueClass = (Class<V>) stream.readObject();
        // Fresh delegates replace whatever the default read left, so the entries below go into
        // maps of the right enum types.
        setDelegates(new EnumMap<K, V>(keyClass), new EnumMap<V, K>(valueClass));
        // The int read from the stream is passed on as the number of entries that populateMap
        // reads and stores into this bimap.
        SerializationHelper.populateMap(this, stream, stream.readInt());
        int step = stateA + 17;
        stateB = step % 128;
        int parity = step % 2;
    }

    @Override
    public final Object checkKey(Object key) {
        int n = 2 % 2;
        int step = stateA + 111;
        stateB = step % 128;
        int parity = step % 2;
        // Returns the key it is given, unchanged, once both checks pass.
        Enum checked = Preconditions.checkNotNull((Enum) key);
        int next = stateA + 85;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return checked;
    }

    @Override
    public final Object checkValue(Object value) {
        int n = 2 % 2;
        int step = stateB + 69;
        stateA = step % 128;
        int parity = step % 2;
        Enum checked = Preconditions.checkNotNull((Enum) value);
        int next = stateB + 37;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return checked;
    }

    @Override
    public final void clear() {
        int n = 2 % 2;
        int step = stateA + 75;
        stateB = step % 128;
        int parity = step % 2;
        super.clear();
        int next = stateB + 27;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 26 / 0;
        }
    }

    @Override
    public final void putAll(Map least) {
        int n = 2 % 2;
        int step = stateB + 113;
        stateA = step % 128;
        int parity = step % 2;
        super.putAll(least);
        int next = stateA + 55;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final BiMap inverse() {
        int n = 2 % 2;
        int step = stateB + 25;
        stateA = step % 128;
        int parity = step % 2;
        BiMap<V, K> a = super.inverse();
        int next = stateB + 35;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 89 / 0;
        }
        return a;
    }

    @Override
    public final Set entrySet() {
        int n = 2 % 2;
        int step = stateB + 77;
        stateA = step % 128;
        int parity = step % 2;
        Set<Map.Entry<K, V>> a = super.entrySet();
        int next = stateA + 27;
        stateB = next % 128;
        int nextParity = next % 2;
        return a;
    }

    @Override
    public final Set keySet() {
        int n = 2 % 2;
        int step = stateB + 121;
        stateA = step % 128;
        int parity = step % 2;
        Set<K> a = super.keySet();
        int next = stateB + 97;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return a;
    }

    @Override
    public final Set values() {
        int n = 2 % 2;
        int step = stateA + 17;
        stateB = step % 128;
        Set a;
        if (step % 2 == 0) {
            a = super.values();
            int trap = 94 / 0;
        } else {
            a = super.values();
        }
        int next = stateB + 47;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return a;
    }

    @Override
    public final Object put(Object key, Object value) {
        int p = 2 % 2;
        int step = stateB + 57;
        stateA = step % 128;
        int parity = step % 2;
        // Returns whatever PairedBiMap reports as the previous value for this key.
        Object previous = super.put((K) key, (V) value);
        int next = stateB + 63;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 27 / 0;
        }
        return previous;
    }

    @Override
    public final Object forcePut(Object key, Object value) {
        int n = 2 % 2;
        int step = stateA + 71;
        stateB = step % 128;
        if (step % 2 == 0) {
            super.forcePut((K) key, (V) value);
            ((Object) null).hashCode();
            throw null;
        }
        return super.forcePut((K) key, (V) value);
    }

    @Override
    public final Object remove(Object key) {
        int n = 2 % 2;
        int step = stateA + 53;
        stateB = step % 128;
        if (step % 2 == 0) {
            super.remove(key);
            ((Object) null).hashCode();
            throw null;
        }
        Object a = super.remove(key);
        int next = stateB + 3;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return a;
    }

    /**
     * Checks runtime state through reflectively resolved helpers before delegating to the superclass.
     */
    @Override
    public final boolean containsValue(Object value) {
        // Any exception thrown below leaves through rethrow unchecked, so the method needs no
        // throws clause.
        try {
            int n = 2 % 2;
            int step = stateA + 15;
            stateB = step % 128;
            int parity = step % 2;
            failed: {
                byte first;
                byte second;
                byte third;
                long stamp;
                Exception failure;
                try {
                    // Resolves a class via ReflectionCache and reads a static long from a field
                    // whose name decodeMemberName builds; this long is the time stamp of the last
                    // stored state, and -1 forces a refresh.
                    char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int length = 5 - TextUtils.indexOf("", "");
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class holder = (Class) ReflectionCache.resolveClass(c, length,
                            326 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                    first = (byte) 1;
                    second = (byte) (first - 1);
                    third = (byte) (second + 3);
                    Object[] name = new Object[1];
                    // The three bytes first, second and third (1, 0, 3) are kept, because the same
                    // name is built again at the end to write a new stamp.
                    decodeMemberName(first, second, third, name);
                    stamp = holder.getField((String) name[0]).getLong(null);
                } catch (Exception e) {
                    failure = e;
                    break failed;
                }
                Throwable error;
                invokeFailed: {
                    Object[] state;
                    loaded: {
                        // A stored state is reused only while it is fresh: with stamp 10000 and a
                        // clock reading of 11000, the deadline 11884 is not past and the cached
                        // state is loaded; a reading of 12000 is past the deadline and the state
                        // is recomputed below.
                        if (stamp != -1L) {
                            int tick = stateA + 109;
                            stateB = tick % 128;
                            int tickParity = tick % 2;
                            long deadline = stamp + 1884L;
                            long now;
                            try {
                                int classOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
                                byte[] classData = {};
                                Object[] className = new Object[1];
                                decodeString(classOffset, classData, null, null, className);
                                // Both the clock class and its no-argument static method are
                                // looked up by decoded names, and the method must return a Long.
                                Class<?> clock = Class.forName((String) className[0]);
                                int methodOffset = TextUtils.lastIndexOf("", '0', 0) + 128;
                                byte[] methodData = {};
                                Object[] methodName = new Object[1];
                                decodeString(methodOffset, methodData, null, null, methodName);
                                now = ((Long) clock.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                            } catch (Exception e) {
                                failure = e;
                                break failed;
                            }
                            if (deadline >= now) {
                                Class holder = (Class) ReflectionCache.resolveClass(
                                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5,
                                        325 - TextUtils.getCapsMode("", 0, 0));
                                byte low = (byte) 0;
                                byte lowCopy = (byte) low;
                                Object[] fieldName = new Object[1];
                                decodeMemberName(low, lowCopy, (byte) (lowCopy + 3), fieldName);
                                // Reads the static field that holds the stored state object, built
                                // with the name bytes (0, 0, 3), the same name written at the
                                // refresh step below.
                                Object stored = holder.getField((String) fieldName[0]).get(null);
                                try {
                                    Object[] indexArgs = new Object[2];
                                    indexArgs[1] = 0;
                                    indexArgs[0] = 977618792;
                                    // Reflective methods are cached in ReflectionCache.methodCache
                                    // under fixed int ids, so each name is resolved only once; the
                                    // index helper with id 2063630291 is shared with both
                                    // comparison branches below.
                                    Object indexMethod = ReflectionCache.methodCache.get(2063630291);
                                    if (indexMethod == null) {
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class indexHolder = (Class) ReflectionCache.resolveClass((char) (421
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                                5 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), Color.red(0) + 30);
                                        byte two = (byte) 2;
                                        byte one = (byte) (two - 1);
                                        Object[] indexName = new Object[1];
                                        decodeMemberName(two, one, (byte) (one - 1), indexName);
                                        indexMethod = indexHolder.getMethod((String) indexName[0], int.class, int.class);
                                        ReflectionCache.methodCache.put(2063630291, indexMethod);
                                    }
                                    // The index helper maps its two int arguments to a position
                                    // that the select helper then uses to pick the state out of
                                    // the stored object.
                                    int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                                    Object[] selectArgs = new Object[2];
                                    selectArgs[1] = index;
                                    selectArgs[0] = stored;
                                    Object selectMethod = ReflectionCache.methodCache.get(2089142464);
                                    if (selectMethod == null) {
                                        char c = (char) View.combineMeasuredStates(0, 0);
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        selectMethod = ((Class) ReflectionCache.resolveClass(c,
                                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 5,
                                                ExpandableListView.getPackedPositionChild(0L) + 501))
                                                .getMethod("", Object[].class, int.class);
                                        ReflectionCache.methodCache.put(2089142464, selectMethod);
                                    }
                                    // A successful load jumps past the refresh block straight to
                                    // the comparison of state entries.
                                    state = (Object[]) ((Method) selectMethod).invoke(null, selectArgs);
                                    break loaded;
                                } catch (Throwable e) {
                                    error = e;
                                    break invokeFailed;
                                }
                            }
                        }
                        // Refresh path, taken when no stamp is stored, the stamp is stale, or the
                        // loaded state was not reached: a Context is fetched from a static getter
                        // of a decoded class.
                        int contextOffset = 127 - Color.argb(0, 0, 0, 0);
                        byte[] contextData = {};
                        Object[] contextClassName = new Object[1];
                        decodeString(contextOffset, contextData, null, null, contextClassName);
                        Class<?> contextSource = Class.forName((String) contextClassName[0]);
                        int getterOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
                        byte[] getterData = {};
                        Object[] getterName = new Object[1];
                        decodeString(getterOffset, getterData, null, null, getterName);
                        Context context = (Context) contextSource.getMethod((String) getterName[0]).invoke(null, null);
                        // The application context is used when one was returned; a null context is
                        // passed on as it is.
                        if (context != null) {
                            context = context.getApplicationContext();
                        }
                        int codeOffset = ImageFormat.getBitsPerPixel(0) + 128;
                        byte[] codeData = {};
                        Object[] codeClassName = new Object[1];
                        decodeString(codeOffset, codeData, null, null, codeClassName);
                        Class<?> codeSource = Class.forName((String) codeClassName[0]);
                        int codeMethodOffset = 127 - Color.red(0);
                        byte[] codeMethodData = {};
                        Object[] codeMethodName = new Object[1];
                        decodeString(codeMethodOffset, codeMethodData, null, null, codeMethodName);
                        // A static method of another decoded class turns this bimap into the int
                        // code passed to the state method.
                        int code = ((Integer) codeSource.getMethod((String) codeMethodName[0], Object.class).invoke(null, this))
                                .intValue();
                        try {
                            Object[] stateArgs = new Object[3];
                            stateArgs[2] = 977618792;
                            stateArgs[1] = code;
                            stateArgs[0] = context;
                            Object stateMethod = ReflectionCache.methodCache.get(-409293866);
                            if (stateMethod == null) {
                                Class stateHolder = (Class) ReflectionCache.resolveClass(
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                        5 - KeyEvent.normalizeMetaState(0),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 325);
                                byte next = (byte) (first + 1);
                                Object[] stateName = new Object[1];
                                decodeMemberName(first, next, (byte) next, stateName);
                                stateMethod = stateHolder.getMethod((String) stateName[0], Context.class, int.class, int.class);
                                ReflectionCache.methodCache.put(-409293866, stateMethod);
                            }
                            // The state method takes the context, the code and a fixed int and
                            // returns an Object array whose first three entries are int arrays
                            // read below.
                            state = (Object[]) ((Method) stateMethod).invoke(null, stateArgs);
                        } catch (Throwable e) {
                            error = e;
                            break invokeFailed;
                        }
                        // The new state and the current time are stored only when a context was
                        // available, so a null context makes every later call compute the state
                        // again.
                        if (context != null) {
                            int tick = stateB + 3;
                            stateA = tick % 128;
                            int tickParity = tick % 2;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class stateHolder = (Class) ReflectionCache.resolveClass((char) (1
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    5 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    325 - ExpandableListView.getPackedPositionType(0L));
                            byte low = (byte) 0;
                            byte lowCopy = (byte) low;
                            Object[] fieldName = new Object[1];
                            decodeMemberName(low, lowCopy, (byte) (lowCopy + 3), fieldName);
                            // Stores the fresh state in the same static field that the reuse path
                            // reads.
                            stateHolder.getField((String) fieldName[0]).set(null, state);
                            long now;
                            try {
                                int clockOffset = 127 - TextUtils.indexOf("", "");
                                byte[] clockData = {};
                                Object[] clockName = new Object[1];
                                decodeString(clockOffset, clockData, null, null, clockName);
                                Class<?> clock = Class.forName((String) clockName[0]);
                                float minVolume = AudioTrack.getMinVolume();
                                int timeOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127;
                                byte[] timeData = {};
                                Object[] timeName = new Object[1];
                                decodeString(timeOffset, timeData, null, null, timeName);
                                now = ((Long) clock.getDeclaredMethod((String) timeName[0]).invoke(null)).longValue();
                            } catch (Exception e) {
                                // A clock failure here discards its cause and throws a plain
                                // RuntimeException.
                                throw new RuntimeException();
                            }
                            Long boxedNow = now;
                            char c = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 5;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class stampHolder = (Class) ReflectionCache.resolveClass(c, length,
                                    326 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            Object[] stampName = new Object[1];
                            decodeMemberName(first, second, third, stampName);
                            // Writing the new stamp to the field read at the start restarts the
                            // freshness window for later calls.
                            stampHolder.getField((String) stampName[0]).set(null, boxedNow);
                        }
                    }
                    // state[1][0] and state[0][0] are compared; both outcomes then run the index
                    // and select helpers on state[2][0] before the lookup goes ahead.
                    int expected = ((int[]) state[1])[0];
                    int actual = ((int[]) state[0])[0];
                    if (actual == expected) {
                        int tick = stateB + 93;
                        stateA = tick % 128;
                        int tickParity = tick % 2;
                        // On a match, state[2][0] is passed to the index helper and the resulting
                        // position goes with the whole state array to the select helper, whose
                        // result is ignored.
                        int slot = ((int[]) state[2])[0];
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = 0;
                            indexArgs[0] = slot;
                            Object indexMethod = ReflectionCache.methodCache.get(2063630291);
                            if (indexMethod == null) {
                                char c = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 420);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class indexHolder = (Class) ReflectionCache.resolveClass(c,
                                        6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        30 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                byte two = (byte) 2;
                                byte one = (byte) (two - 1);
                                Object[] indexName = new Object[1];
                                decodeMemberName(two, one, (byte) (one - 1), indexName);
                                indexMethod = indexHolder.getMethod((String) indexName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(2063630291, indexMethod);
                            }
                            int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            Object[] selectArgs = new Object[2];
                            selectArgs[1] = index;
                            selectArgs[0] = state;
                            Object selectMethod = ReflectionCache.methodCache.get(2089142464);
                            if (selectMethod == null) {
                                char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                int length = 4 - TextUtils.lastIndexOf("", '0', 0, 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                selectMethod = ((Class) ReflectionCache.resolveClass(c, length,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 499))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(2089142464, selectMethod);
                            }
                            ((Method) selectMethod).invoke(null, selectArgs);
                        } catch (Throwable e) {
                            error = e;
                            break invokeFailed;
                        }
                    } else {
                        Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                        // The mismatch branch invokes the same index and select helpers with
                        // state[2][0], resolving them under the same cache ids if needed.
                        int slot = ((int[]) state[2])[0];
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = 0;
                            indexArgs[0] = slot;
                            Object indexMethod = ReflectionCache.methodCache.get(2063630291);
                            if (indexMethod == null) {
                                Class indexHolder = (Class) ReflectionCache.resolveClass(
                                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 420),
                                        5 - Color.red(0), 29 - MotionEvent.axisFromString(""));
                                byte two = (byte) 2;
                                byte one = (byte) (two - 1);
                                Object[] indexName = new Object[1];
                                decodeMemberName(two, one, (byte) (one - 1), indexName);
                                indexMethod = indexHolder.getMethod((String) indexName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(2063630291, indexMethod);
                            }
                            int index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            Object[] selectArgs = new Object[2];
                            selectArgs[1] = index;
                            selectArgs[0] = state;
                            Object selectMethod = ReflectionCache.methodCache.get(2089142464);
                            if (selectMethod == null) {
                                selectMethod = ((Class) ReflectionCache.resolveClass((char) (Color.rgb(0, 0, 0) + 16777216),
                                        5 - View.resolveSize(0, 0), 500 - Color.red(0)))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(2089142464, selectMethod);
                            }
                            ((Method) selectMethod).invoke(null, selectArgs);
                        } catch (Throwable e) {
                            error = e;
                            break invokeFailed;
                        }
                    }
                    // Only after the check completes without error is the real lookup delegated to
                    // PairedBiMap.
                    return super.containsValue(value);
                }
                // Unwraps one level, as for an InvocationTargetException, so the caller sees the
                // helper's own exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Reached through the failed label when the stamp or the clock could not be read.
            throw new RuntimeException();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes an obfuscated string and stores it in {@code out[0]}.
     */
    private static void decodeString(int offset, byte[] data, char[] chars, int[] codes, Object[] out) {
        try {
            int n = 2 % 2;
            DecodeState4 decodeState = new DecodeState4();
            // Decodes a string into out[0]: first map every table character through a helper, then
            // derive a key from cipherSeed, then build the chars from data and offset.
            char[] table = cipherChars;
            Throwable error;
            failed: {
                // A null table skips the mapping step and is used as it is.
                if (table != null) {
                    int step = counterB + 117;
                    counterA = step % 128;
                    int parity = step % 2;
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The per-character helper is found once and cached under id
                            // -1739212164; each table character is passed as an int and a
                            // Character comes back.
                            Object method = ReflectionCache.methodCache.get(-1739212164);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.resolveClass(
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        5 - View.resolveSizeAndState(0, 0, 0),
                                        140 - TextUtils.lastIndexOf("", '0', 0, 0));
                                byte low = (byte) 0;
                                byte lowCopy = (byte) low;
                                Object[] name = new Object[1];
                                decodeHelperName(low, lowCopy, (byte) lowCopy, name);
                                method = holder.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-1739212164, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        mapped[index] = charValue;
                    }
                    // Later lookups index the mapped copy, so the static cipherChars array is
                    // never modified.
                    table = mapped;
                }
                int seed = cipherSeed;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methodCache.get(150550130);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class holder = (Class) ReflectionCache.resolveClass(
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                53 - AndroidCharacter.getMirror('0'), MotionEvent.axisFromString("") + 294);
                        byte low = (byte) 0;
                        byte lowCopy = (byte) low;
                        Object[] name = new Object[1];
                        decodeHelperName(low, lowCopy, (byte) (lowCopy | 8), name);
                        method = holder.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(150550130, method);
                    }
                    // The helper turns cipherSeed into the int key subtracted from every result
                    // character below.
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                // Direct branch: data is read back to front, so for a length of 3 position 0 reads
                // data[2]; each byte plus offset indexes the table and the key is subtracted.
                if (useDirect) {
                    int step = counterB + 3;
                    counterA = step % 128;
                    int parity = step % 2;
                    decodeState.length = data.length;
                    char[] result = new char[decodeState.length];
                    decodeState.position = 0;
                    // This loop has no increment of its own; it relies on the helper invoked with
                    // decodeState to advance decodeState.position, or it does not end.
                    while (decodeState.position < decodeState.length) {
                        result[decodeState.position] = (char) (table[data[decodeState.length - 1 - decodeState.position] + offset] - key);
                        try {
                            Object[] args = {decodeState, decodeState};
                            Object method = ReflectionCache.methodCache.get(-2143359246);
                            if (method == null) {
                                char c = (char) Color.green(0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class holder = (Class) ReflectionCache.resolveClass(c,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 4, AndroidCharacter.getMirror('0') + 93);
                                byte low = (byte) 0;
                                byte mark = (byte) decryptKeysA[2];
                                Object[] name = new Object[1];
                                decodeHelperName(low, (byte) low, mark, name);
                                method = holder.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-2143359246, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    String s = new String(result);
                    int tick = counterB + 87;
                    counterA = tick % 128;
                    int tickParity = tick % 2;
                    // The result goes to out[0] because the method returns nothing; callers read
                    // the name from their one-element array.
                    out[0] = s;
                    return;
                }
                // Reached only when useDirect is false; this branch reads codes and advances
                // position itself rather than through the helper.
                if (!useForward) {
                    decodeState.length = codes.length;
                    char[] result = new char[decodeState.length];
                    decodeState.position = 0;
                    while (decodeState.position < decodeState.length) {
                        int step = counterA + 87;
                        counterB = step % 128;
                        int nextPosition;
                        if (step % 2 == 0) {
                            int position = decodeState.position;
                            int length = decodeState.length;
                            result[position] = (char) (table[codes[0 - decodeState.position] >>> offset] + key);
                            nextPosition = decodeState.position >>> 1;
                        } else {
                            // Odd steps read codes back to front, subtract offset to index the
                            // table, subtract the key, and advance by one.
                            result[decodeState.position] = (char) (table[codes[decodeState.length - 1 - decodeState.position] - offset] - key);
                            nextPosition = decodeState.position + 1;
                        }
                        decodeState.position = nextPosition;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Last branch, used when useDirect and useForward are both set to false: decodes
                // from chars, advancing through the same helper as the direct branch.
                decodeState.length = chars.length;
                char[] result = new char[decodeState.length];
                decodeState.position = 0;
                while (true) {
                    if (decodeState.position >= decodeState.length) {
                        out[0] = new String(result);
                        return;
                    }
                    int step = counterB + 111;
                    counterA = step % 128;
                    if (step % 2 != 0) {
                        result[decodeState.position] = (char) (table[chars[decodeState.length - decodeState.position] * offset] * key);
                        try {
                            Object[] args = {decodeState, decodeState};
                            Object method = ReflectionCache.methodCache.get(-2143359246);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.resolveClass((char) Gravity.getAbsoluteGravity(0, 0),
                                        5 - TextUtils.getCapsMode("", 0, 0), 140 - TextUtils.lastIndexOf("", '0', 0, 0));
                                byte low = (byte) 0;
                                byte mark = (byte) decryptKeysA[2];
                                Object[] name = new Object[1];
                                decodeHelperName(low, (byte) low, mark, name);
                                method = holder.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-2143359246, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            // A failing helper exits the loop with the error recorded, and it is
                            // rethrown below.
                            break;
                        }
                    } else {
                        // Even steps read chars back to front, subtract offset to index the table
                        // and subtract the key, as the direct branch does for data.
                        result[decodeState.position] = (char) (table[chars[decodeState.length - 1 - decodeState.position] - offset] - key);
                        try {
                            Object[] args = {decodeState, decodeState};
                            Object method = ReflectionCache.methodCache.get(-2143359246);
                            if (method == null) {
                                char c = (char) (android.os.Process.myTid() >> 22);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class holder = (Class) ReflectionCache.resolveClass(c,
                                        6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        141 - ExpandableListView.getPackedPositionGroup(0L));
                                byte low = (byte) 0;
                                byte mark = (byte) decryptKeysA[2];
                                Object[] name = new Object[1];
                                decodeHelperName(low, (byte) low, mark, name);
                                method = holder.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-2143359246, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                }
            }
            // Any failure inside the method ends here: the wrapped cause is thrown if present,
            // otherwise the recorded error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes a member name from {@code decryptKeysB} and stores it in {@code out[0]}.
     */
    private static void decodeMemberName(short start, short lengthOffset, int seed, Object[] out) {
        // Builds a name of 3 minus lengthOffset bytes: the first byte is seed times 2 plus 99, and
        // each later byte is the previous one minus the next table delta minus 12, read from index
        // start times 2 plus 4.
        int readIndex = start * 2 + 4;
        byte[] table = decryptKeysB;
        int value = seed * 2 + 99;
        // With lengthOffset 0 this gives three bytes and last = 2; the loop writes index 0 before
        // reading any delta, so the table is read only for the bytes that follow.
        byte[] bytes = new byte[3 - lengthOffset];
        int last = 2 - lengthOffset;
        int writeIndex = -1;
        if (table == null) {
            // When the table is null the start value is shifted once, and readIndex moves past its
            // first slot before the loop runs.
            value = readIndex++ + -value - 12;
        }
        while (true) {
            writeIndex++;
            bytes[writeIndex] = (byte) value;
            if (writeIndex == last) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each byte becomes one char in the 0 to 255 range.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[readIndex];
            readIndex++;
            value = value + -delta - 12;
        }
    }

    /**
     * Decodes a helper method name from {@code decryptKeysA} and stores it in {@code out[0]}.
     */
    private static void decodeHelperName(int scale, short start, byte seed, Object[] out) {
        // The name length is 1 minus scale times 4; every caller in this class passes 0, so each
        // name built here has exactly one char, taken from seed plus 107.
        int span = scale * 4;
        int value = seed + 107;
        byte[] table = decryptKeysA;
        int readIndex = 3 - start * 3;
        byte[] bytes = new byte[1 - span];
        int last = 0 - span;
        int writeIndex;
        // With a null table the start value is shifted by last, which is 0 when scale is 0.
        if (table == null) {
            writeIndex = 0;
            value += last;
        } else {
            writeIndex = 0;
        }
        while (true) {
            bytes[writeIndex] = (byte) value;
            readIndex++;
            // When the last index is reached the bytes become a String and the method returns,
            // before the table delta at readIndex is added; for a one-char name the table is never
            // read.
            if (writeIndex == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            writeIndex++;
            // Each later char is the previous value plus the next table byte, read from index 3
            // minus start times 3 onward.
            value += table[readIndex];
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable, checked or not, propagate undeclared; callers
        // write throw rethrow(e) only so the compiler sees that the code does not continue, since
        // this method never returns.
        throw (T) thrown;
    }
}
