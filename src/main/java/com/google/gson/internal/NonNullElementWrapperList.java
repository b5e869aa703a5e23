package com.google.gson.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

import o.DecodeState4;
import o.ReflectionCache;

/**
 * List backed by an {@link ArrayList} that rejects null elements on {@code set} and {@code add}.
 */
public class NonNullElementWrapperList<E> extends AbstractList<E> implements RandomAccess {
    private static final byte[] decodeByteTable = {};
    private static final int unusedSeed;
    private static int pendingIndexA;
    private static int pendingIndexB;
    private static final byte[] nameBytes;
    private static final int nameByteKey;
    private static int rollingIndexA;
    private static int rollingIndexB;
    private static boolean decodeFromChars;
    private static char[] charTable;
    private static boolean decodeFromBytes;
    private static int charKey;
    private final ArrayList<E> delegate;

    static {
        unusedSeed = 146;
        pendingIndexA = 0;
        pendingIndexB = 1;
        nameBytes = new byte[]{};
        nameByteKey = 61;
        rollingIndexA = 0;
        rollingIndexB = 1;
        decodeFromChars = true;
        charTable = new char[]{};
        decodeFromBytes = true;
        charKey = 376149967;
    }

    public NonNullElementWrapperList(ArrayList<E> delegate) {
        this.delegate = Objects.requireNonNull(delegate);
    }

    @Override
    public E get(int i) {
        int zero = 2 % 2;
        int step = rollingIndexA + 19;
        rollingIndexB = step % 128;
        if (step % 2 == 0) {
            delegate.get(i);
            ((Object) null).hashCode();
            throw null;
        }
        E e = delegate.get(i);
        int nextStep = rollingIndexA + 3;
        rollingIndexB = nextStep % 128;
        int parity = nextStep % 2;
        return e;
    }

    @Override
    public int size() {
        int zero = 2 % 2;
        int step = rollingIndexB + 25;
        rollingIndexA = step % 128;
        int size;
        if (step % 2 != 0) {
            size = delegate.size();
            int trap = 49 / 0;
        } else {
            size = delegate.size();
        }
        return size;
    }

    @Override
    public E set(int i, E e) {
        int zero = 2 % 2;
        int counter = rollingIndexB;
        int step = counter + 43;
        rollingIndexA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        AbstractList arrayList = this.delegate;
        if (e == null) {
            throw new NullPointerException("Element must be non-null");
        }
        counter += 9;
        rollingIndexA = counter % 128;
        int parity = counter % 2;
        return (E) arrayList.set(i, e);
    }

    @Override
    public void add(int i, E e) {
        int zero = 2 % 2;
        int step = rollingIndexA + 59;
        int counter = step % 128;
        rollingIndexB = counter;
        int parity = step % 2;
        AbstractList arrayList = this.delegate;
        if (e == null) {
            throw new NullPointerException("Element must be non-null");
        }
        counter += 97;
        rollingIndexA = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        arrayList.add(i, e);
    }

    @Override
    public E remove(int i) {
        int zero = 2 % 2;
        int step = rollingIndexA + 89;
        rollingIndexB = step % 128;
        int parity = step % 2;
        E remove = delegate.remove(i);
        int nextStep = rollingIndexB + 75;
        rollingIndexA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 47 / 0;
        }
        return remove;
    }

    @Override
    public void clear() {
        int zero = 2 % 2;
        int step = rollingIndexB + 21;
        rollingIndexA = step % 128;
        if (step % 2 != 0) {
            delegate.clear();
            int trap = 96 / 0;
        } else {
            delegate.clear();
        }
    }

    @Override
    public boolean remove(Object obj) {
        int zero = 2 % 2;
        int step = rollingIndexA + 3;
        rollingIndexB = step % 128;
        if (step % 2 == 0) {
            delegate.remove(obj);
            ((Object) null).hashCode();
            throw null;
        }
        boolean remove = delegate.remove(obj);
        int nextStep = rollingIndexB + 107;
        rollingIndexA = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return remove;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        int zero = 2 % 2;
        int step = rollingIndexB + 33;
        rollingIndexA = step % 128;
        if (step % 2 != 0) {
            delegate.removeAll(collection);
            ((Object) null).hashCode();
            throw null;
        }
        boolean removeAll = delegate.removeAll(collection);
        int nextStep = rollingIndexA + 85;
        rollingIndexB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 59 / 0;
        }
        return removeAll;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        int zero = 2 % 2;
        int step = rollingIndexB + 95;
        rollingIndexA = step % 128;
        if (step % 2 != 0) {
            delegate.retainAll(collection);
            throw null;
        }
        return delegate.retainAll(collection);
    }

    @Override
    public boolean contains(Object obj) {
        int zero = 2 % 2;
        int step = rollingIndexB + 91;
        rollingIndexA = step % 128;
        boolean contains;
        if (step % 2 != 0) {
            contains = delegate.contains(obj);
            int trap = 25 / 0;
        } else {
            contains = delegate.contains(obj);
        }
        int nextStep = rollingIndexB + 35;
        rollingIndexA = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return contains;
    }

    @Override
    public int indexOf(Object obj) {
        int zero = 2 % 2;
        int step = rollingIndexA + 89;
        rollingIndexB = step % 128;
        int parity = step % 2;
        int indexOf = delegate.indexOf(obj);
        int nextStep = rollingIndexB + 73;
        rollingIndexA = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return indexOf;
    }

    @Override
    public int lastIndexOf(Object obj) {
        int zero = 2 % 2;
        int step = rollingIndexB + 83;
        rollingIndexA = step % 128;
        int lastIndexOf;
        if (step % 2 != 0) {
            lastIndexOf = delegate.lastIndexOf(obj);
            int trap = 50 / 0;
        } else {
            lastIndexOf = delegate.lastIndexOf(obj);
        }
        return lastIndexOf;
    }

    @Override
    public Object[] toArray() {
        int zero = 2 % 2;
        int step = rollingIndexA + 41;
        rollingIndexB = step % 128;
        int parity = step % 2;
        Object[] array = delegate.toArray();
        int nextStep = rollingIndexA + 119;
        rollingIndexB = nextStep % 128;
        int nextParity = nextStep % 2;
        return array;
    }

    @Override
    public <T> T[] toArray(T[] tArr) {
        int zero = 2 % 2;
        int step = rollingIndexB + 61;
        rollingIndexA = step % 128;
        int parity = step % 2;
        Object[] array = delegate.toArray(tArr);
        int nextStep = rollingIndexA + 67;
        rollingIndexB = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return (T[]) array;
    }

    @Override
    public boolean equals(Object obj) {
        int zero = 2 % 2;
        int step = rollingIndexA + 105;
        rollingIndexB = step % 128;
        int parity = step % 2;
        boolean equals = delegate.equals(obj);
        int nextStep = rollingIndexA + 59;
        rollingIndexB = nextStep % 128;
        int nextParity = nextStep % 2;
        return equals;
    }

    @Override
    public int hashCode() {
        try {
            int zero = 2 % 2;
            ArrayList<E> list = this.delegate;
            Throwable error;
            invocation: {
                Object[] state;
                stateReady: {
                    int keySeed;
                    refresh: {
                        // Reuse the stored state while its timestamp is set and recent enough.
                        try {
                            char classKey = (char) View.resolveSize(0, 0);
                            int classLength = 5 - (KeyEvent.getMaxKeyCode() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class holderClass = (Class) ReflectionCache.findClass(classKey, classLength,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 324);
                            keySeed = nameByteKey;
                            byte seed = (byte) (keySeed & 3);
                            byte start = (byte) (seed + 2);
                            Object[] fieldName = new Object[1];
                            decodeName(seed, start, (byte) (start - 1), fieldName);
                            long timestamp = holderClass.getField((String) fieldName[0]).getLong(null);
                            if (timestamp == -1L) {
                                break refresh;
                            }
                            int timeClassOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
                            byte[] timeClassBytes = {};
                            Object[] timeClassName = new Object[1];
                            decodeString(timeClassOffset, timeClassBytes, null, null, timeClassName);
                            Class<?> timeSourceClass = Class.forName((String) timeClassName[0]);
                            int timeMethodOffset = 127 - KeyEvent.keyCodeFromString("");
                            byte[] timeMethodBytes = {};
                            Object[] timeMethodName = new Object[1];
                            decodeString(timeMethodOffset, timeMethodBytes, null, null, timeMethodName);
                            if (timestamp + 2042L < ((Long) timeSourceClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue()) {
                                break refresh;
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Class holderClass = (Class) ReflectionCache.findClass((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                5 - (android.os.Process.myTid() >> 22), 325 - (android.os.Process.myTid() >> 22));
                        byte seed = (byte) 0;
                        byte start = (byte) (seed + 3);
                        Object[] fieldName = new Object[1];
                        decodeName(seed, start, (byte) (start - 1), fieldName);
                        Object cached = holderClass.getField((String) fieldName[0]).get(null);
                        try {
                            Object[] keyArgs = new Object[2];
                            keyArgs[1] = 0;
                            keyArgs[0] = -1483129759;
                            Object keyMethod = ReflectionCache.methodCache.get(2063630291);
                            if (keyMethod == null) {
                                Class keyClass = (Class) ReflectionCache.findClass((char) (TextUtils.getOffsetBefore("", 0) + 420),
                                        KeyEvent.normalizeMetaState(0) + 5, View.combineMeasuredStates(0, 0) + 30);
                                byte keyNameSeed = (byte) 2;
                                byte keyNameStart = (byte) (keyNameSeed - 2);
                                Object[] keyMethodName = new Object[1];
                                decodeName(keyNameSeed, keyNameStart, (byte) (keyNameStart + 1), keyMethodName);
                                keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(2063630291, keyMethod);
                            }
                            int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            Object[] transformArgs = new Object[2];
                            transformArgs[1] = key;
                            transformArgs[0] = cached;
                            Object transformMethod = ReflectionCache.methodCache.get(2089142464);
                            if (transformMethod == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                transformMethod = ((Class) ReflectionCache.findClass((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                        5 - TextUtils.indexOf("", "", 0), TextUtils.indexOf("", "", 0, 0) + 500))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(2089142464, transformMethod);
                            }
                            state = (Object[]) ((Method) transformMethod).invoke(null, transformArgs);
                        } catch (Throwable e) {
                            error = e;
                            break invocation;
                        }
                        int step = rollingIndexA + 119;
                        rollingIndexB = step % 128;
                        int parity = step % 2;
                        break stateReady;
                    }
                    // No usable stored state: build a new one and store it with the current time.
                    int contextClassOffset = 127 - KeyEvent.keyCodeFromString("");
                    byte[] contextClassBytes = {};
                    Object[] contextClassName = new Object[1];
                    decodeString(contextClassOffset, contextClassBytes, null, null, contextClassName);
                    Class<?> contextSourceClass = Class.forName((String) contextClassName[0]);
                    int contextMethodOffset = Gravity.getAbsoluteGravity(0, 0) + 127;
                    byte[] contextMethodBytes = {};
                    Object[] contextMethodName = new Object[1];
                    decodeString(contextMethodOffset, contextMethodBytes, null, null, contextMethodName);
                    Context context = (Context) contextSourceClass.getMethod((String) contextMethodName[0]).invoke(null, null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int instanceClassOffset = 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    byte[] instanceClassBytes = {};
                    Object[] instanceClassName = new Object[1];
                    decodeString(instanceClassOffset, instanceClassBytes, null, null, instanceClassName);
                    Class<?> instanceKeyClass = Class.forName((String) instanceClassName[0]);
                    int instanceMethodOffset = TextUtils.indexOf("", '0', 0) + 128;
                    byte[] instanceMethodBytes = {};
                    Object[] instanceMethodName = new Object[1];
                    decodeString(instanceMethodOffset, instanceMethodBytes, null, null, instanceMethodName);
                    int instanceKey = ((Integer) instanceKeyClass.getMethod((String) instanceMethodName[0], Object.class).invoke(null, this)).intValue();
                    try {
                        Object[] createArgs = new Object[3];
                        createArgs[2] = -1483129759;
                        createArgs[1] = instanceKey;
                        createArgs[0] = context;
                        Object createMethod = ReflectionCache.methodCache.get(-409293866);
                        if (createMethod == null) {
                            Class createClass = (Class) ReflectionCache.findClass((char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                    TextUtils.getOffsetAfter("", 0) + 5,
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 325);
                            byte seed = (byte) (keySeed & 3);
                            byte start = (byte) (seed + 1);
                            Object[] createMethodName = new Object[1];
                            decodeName(seed, start, (byte) (start - 2), createMethodName);
                            createMethod = createClass.getMethod((String) createMethodName[0], Context.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-409293866, createMethod);
                        }
                        state = (Object[]) ((Method) createMethod).invoke(null, createArgs);
                    } catch (Throwable e) {
                        error = e;
                        break invocation;
                    }
                    if (context != null) {
                        int step = rollingIndexA + 35;
                        rollingIndexB = step % 128;
                        int parity = step % 2;
                        Class holderClass = (Class) ReflectionCache.findClass((char) TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getTapTimeout() >> 16) + 5,
                                325 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte seed = (byte) 0;
                        byte start = (byte) (seed + 3);
                        Object[] stateFieldName = new Object[1];
                        decodeName(seed, start, (byte) (start - 1), stateFieldName);
                        holderClass.getField((String) stateFieldName[0]).set(null, state);
                        long now;
                        try {
                            int timeClassOffset = 126 - TextUtils.indexOf("", '0', 0);
                            byte[] timeClassBytes = {};
                            Object[] timeClassName = new Object[1];
                            decodeString(timeClassOffset, timeClassBytes, null, null, timeClassName);
                            Class<?> timeSourceClass = Class.forName((String) timeClassName[0]);
                            int timeMethodOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
                            byte[] timeMethodBytes = {};
                            Object[] timeMethodName = new Object[1];
                            decodeString(timeMethodOffset, timeMethodBytes, null, null, timeMethodName);
                            now = ((Long) timeSourceClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Long timestamp = now;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class timestampHolder = (Class) ReflectionCache.findClass((char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                5 - View.resolveSizeAndState(0, 0, 0),
                                325 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        byte timeSeed = (byte) (keySeed & 3);
                        byte timeStart = (byte) (timeSeed + 2);
                        Object[] timestampFieldName = new Object[1];
                        decodeName(timeSeed, timeStart, (byte) (timeStart - 1), timestampFieldName);
                        timestampHolder.getField((String) timestampFieldName[0]).set(null, timestamp);
                    }
                }
                int expected = ((int[]) state[1])[0];
                int actual = ((int[]) state[0])[0];
                if (actual == expected) {
                    int code = ((int[]) state[2])[0];
                    try {
                        Object[] keyArgs = new Object[2];
                        keyArgs[1] = 0;
                        keyArgs[0] = code;
                        Object keyMethod = ReflectionCache.methodCache.get(2063630291);
                        if (keyMethod == null) {
                            Class keyClass = (Class) ReflectionCache.findClass((char) (Color.red(0) + 420), Color.blue(0) + 5,
                                    TextUtils.getOffsetAfter("", 0) + 30);
                            byte seed = (byte) 2;
                            byte start = (byte) (seed - 2);
                            Object[] keyMethodName = new Object[1];
                            decodeName(seed, start, (byte) (start + 1), keyMethodName);
                            keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                            ReflectionCache.methodCache.put(2063630291, keyMethod);
                        }
                        int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        Object[] transformArgs = new Object[2];
                        transformArgs[1] = key;
                        transformArgs[0] = state;
                        Object transformMethod = ReflectionCache.methodCache.get(2089142464);
                        if (transformMethod == null) {
                            transformMethod = ((Class) ReflectionCache.findClass((char) TextUtils.getCapsMode("", 0, 0), Color.red(0) + 5,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 500))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(2089142464, transformMethod);
                        }
                        ((Method) transformMethod).invoke(null, transformArgs);
                    } catch (Throwable e) {
                        error = e;
                        break invocation;
                    }
                    int step = rollingIndexB + 101;
                    rollingIndexA = step % 128;
                    int parity = step % 2;
                } else {
                    int[] values = new int[actual];
                    int lastIndex = actual - 1;
                    values[lastIndex] = 1;
                    Toast.makeText(null, values[actual * lastIndex % 2 - 1], 1).show();
                    int code = ((int[]) state[2])[0];
                    try {
                        Object[] keyArgs = new Object[2];
                        keyArgs[1] = 0;
                        keyArgs[0] = code;
                        Object keyMethod = ReflectionCache.methodCache.get(2063630291);
                        if (keyMethod == null) {
                            Class keyClass = (Class) ReflectionCache.findClass((char) (-16776796 - Color.rgb(0, 0, 0)),
                                    MotionEvent.axisFromString("") + 6, 30 - TextUtils.indexOf("", "", 0));
                            byte seed = (byte) 2;
                            byte start = (byte) (seed - 2);
                            Object[] keyMethodName = new Object[1];
                            decodeName(seed, start, (byte) (start + 1), keyMethodName);
                            keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                            ReflectionCache.methodCache.put(2063630291, keyMethod);
                        }
                        int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        Object[] transformArgs = new Object[2];
                        transformArgs[1] = key;
                        transformArgs[0] = state;
                        Object transformMethod = ReflectionCache.methodCache.get(2089142464);
                        if (transformMethod == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            char classKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int classLength = 5 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            transformMethod = ((Class) ReflectionCache.findClass(classKey, classLength,
                                    501 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methodCache.put(2089142464, transformMethod);
                        }
                        ((Method) transformMethod).invoke(null, transformArgs);
                    } catch (Throwable e) {
                        error = e;
                        break invocation;
                    }
                }
                return list.hashCode();
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void decodeString(int offset, byte[] bytes, char[] chars, int[] codes, Object[] out) {
        try {
            int zero = 2 % 2;
            DecodeState4 state = new DecodeState4();
            char[] table = NonNullElementWrapperList.charTable;
            Throwable error;
            invocation: {
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int index = 0; index < length; index++) {
                        int step = pendingIndexA + 51;
                        pendingIndexB = step % 128;
                        int parity = step % 2;
                        char entry = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            Object charMethod = ReflectionCache.methodCache.get(-1739212164);
                            if (charMethod == null) {
                                char classKey = (char) View.getDefaultSize(0, 0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class charClass = (Class) ReflectionCache.findClass(classKey, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 5,
                                        142 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                byte seed = (byte) 0;
                                byte count = (byte) seed;
                                Object[] methodName = new Object[1];
                                decodeMethodName(seed, count, (byte) count, methodName);
                                charMethod = charClass.getMethod((String) methodName[0], int.class);
                                ReflectionCache.methodCache.put(-1739212164, charMethod);
                            }
                            charValue = (Character) ((Method) charMethod).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break invocation;
                        }
                        decodedTable[index] = charValue;
                    }
                    table = decodedTable;
                }
                int key = NonNullElementWrapperList.charKey;
                int shift;
                try {
                    Object[] args = {key};
                    Object shiftMethod = ReflectionCache.methodCache.get(150550130);
                    if (shiftMethod == null) {
                        char classKey = (char) Color.alpha(0);
                        float minVolume = AudioTrack.getMinVolume();
                        Class shiftClass = (Class) ReflectionCache.findClass(classKey, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5,
                                292 - ImageFormat.getBitsPerPixel(0));
                        byte seed = (byte) 0;
                        byte start = (byte) decodeByteTable[3];
                        Object[] methodName = new Object[1];
                        decodeMethodName(seed, (byte) seed, start, methodName);
                        shiftMethod = shiftClass.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methodCache.put(150550130, shiftMethod);
                    }
                    shift = (Integer) ((Method) shiftMethod).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break invocation;
                }
                if (decodeFromBytes) {
                    int step = pendingIndexA + 15;
                    pendingIndexB = step % 128;
                    int parity = step % 2;
                    state.length = bytes.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        result[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset] - shift);
                        try {
                            Object[] args = {state, state};
                            Object advanceMethod = ReflectionCache.methodCache.get(-2143359246);
                            if (advanceMethod == null) {
                                char classKey = (char) Color.green(0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class advanceClass = (Class) ReflectionCache.findClass(classKey,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 142);
                                byte seed = (byte) 0;
                                byte count = (byte) seed;
                                Object[] methodName = new Object[1];
                                decodeMethodName(seed, count, (byte) (count | 9), methodName);
                                advanceMethod = advanceClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-2143359246, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break invocation;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                if (decodeFromChars) {
                    int step = pendingIndexA + 81;
                    pendingIndexB = step % 128;
                    int parity = step % 2;
                    state.length = chars.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        result[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset] - shift);
                        try {
                            Object[] args = {state, state};
                            Object advanceMethod = ReflectionCache.methodCache.get(-2143359246);
                            if (advanceMethod == null) {
                                char classKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class advanceClass = (Class) ReflectionCache.findClass(classKey,
                                        5 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 141);
                                byte seed = (byte) 0;
                                byte count = (byte) seed;
                                Object[] methodName = new Object[1];
                                decodeMethodName(seed, count, (byte) (count | 9), methodName);
                                advanceMethod = advanceClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-2143359246, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                state.length = codes.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    result[state.index] = (char) (table[codes[state.length - 1 - state.index] - offset] - shift);
                    state.index++;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void decodeName(byte seed, int start, int last, Object[] out) {
        int value = start * 2 + 99;
        byte[] source = nameBytes;
        int position = seed * 2 + 4;
        byte[] result = new byte[last + 1];
        int index;
        if (source == null) {
            position++;
            value = last + -value - 12;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            int next = value + -source[position];
            position++;
            value = next - 12;
            index = nextIndex;
        }
    }

    private static void decodeMethodName(byte seed, short count, short start, Object[] out) {
        int value = start + 107;
        byte[] source = decodeByteTable;
        int last = count * 4;
        int position = 3 - seed * 3;
        byte[] result = new byte[last + 1];
        int index = -1;
        if (source == null) {
            value = position + -last;
        }
        while (true) {
            index++;
            position++;
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            value += -source[position];
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
