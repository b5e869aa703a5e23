/*
 * Defines a protocol-buffer lite message with two fields, an int version (field 1) and a nested
 * KmsEnvelopeAeadKeyFormat params (field 2), together with its static parse entry points and a
 * Builder. The message class keeps one shared default instance and one lazily created parser, and
 * GeneratedMessageLite reaches the message's per-type behaviour through dynamicMethod. The Builder
 * edits a private message instance, calling copyOnWrite before each change so that messages it has
 * already built are not altered. Several Builder members also update two static counters, and one
 * mergeFrom overload runs a reflective check that reads and writes state in other classes before
 * it delegates to the superclass merge.
 */
package com.google.crypto.tink.proto;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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

import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.Parser;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import guard.CipherState;
import guard.ReflectionCache;

/**
 * Instances are created only through NEW_MUTABLE_INSTANCE, the static initializer and the Builder,
 * because the constructor is private; the public surface reads fields, and all mutation goes
 * through the private setters that the Builder calls.
 */
public final class KmsEnvelopeAeadKey extends GeneratedMessageLite<KmsEnvelopeAeadKey, KmsEnvelopeAeadKey.Builder> implements KmsEnvelopeAeadKeyOrBuilder {
    /**
     * Shared prototype for every parse and builder call in this class; it is assigned once in the
     * static block, so code that runs before class initialization finishes would see null here.
     */
    private static final KmsEnvelopeAeadKey DEFAULT_INSTANCE;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Volatile so the double-checked creation in GET_PARSER publishes a fully built parser to
     * other threads; it stays null until the first request for a parser.
     */
    private static volatile Parser<KmsEnvelopeAeadKey> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Presence bits for singular message fields: bit 0 (mask 0x1) is set while params_ holds an
     * explicitly set value, and version_ has no bit because a zero int is treated as unset.
     */
    private int bitField0_;
    /**
     * May be null even when read through getParams, which then substitutes the nested type's
     * default instance, so readers should check hasParams rather than compare against null.
     */
    private KmsEnvelopeAeadKeyFormat params_;
    /**
     * Proto3-style scalar where 0 is both the default and the value clearVersion writes.
     */
    private int version_;
    
    /**
     * Private so that outside code cannot create half-initialized instances; fresh mutable copies
     * come from dynamicMethod's NEW_MUTABLE_INSTANCE case.
     */
    private KmsEnvelopeAeadKey() {
        super();
    }
    
    /**
     * Delegates to the superclass, which answers with the registered DEFAULT_INSTANCE for this
     * type.
     */
    @Override
    public final MessageLite getDefaultInstanceForType() {
        return super.getDefaultInstanceForType_2();
    }
    
    /**
     * Returns a new empty Builder through the superclass, which ends up in the NEW_BUILDER case of
     * dynamicMethod.
     */
    @Override
    public final MessageLite.Builder newBuilderForType() {
        return super.newBuilderForType_2();
    }
    
    /**
     * Produces a Builder preloaded with this message's field values, so edits to the builder leave
     * this message unchanged.
     */
    @Override
    public final MessageLite.Builder toBuilder() {
        return super.toBuilder_2();
    }
    
    /**
     * Every caller receives the same object; it has version 0 and no params, and hasParams returns
     * false on it.
     */
    public static KmsEnvelopeAeadKey getDefaultInstance() {
        return KmsEnvelopeAeadKey.DEFAULT_INSTANCE;
    }
    
    /**
     * Reads bit 0 of bitField0_; for example, after setParams the field is 0b1 and this returns
     * true, and after clearParams the bit is cleared again.
     */
    @Override
    public final boolean hasParams() {
        return (this.bitField0_ & 0x1) != 0;
    }
    
    /**
     * Never returns null: an unset field yields KmsEnvelopeAeadKeyFormat.getDefaultInstance(), so
     * callers can chain getters without null checks.
     */
    @Override
    public final KmsEnvelopeAeadKeyFormat getParams() {
        // Copied into a local so the null test and the return act on the same reference.
        final KmsEnvelopeAeadKeyFormat params_ = this.params_;
        if (params_ == null) {
            return KmsEnvelopeAeadKeyFormat.getDefaultInstance();
        }
        return params_;
    }
    
    /**
     * Writes 0, the scalar default, so a later serialization treats version as absent.
     */
    private void clearVersion() {
        this.version_ = 0;
    }
    
    /**
     * Stores the reference as given and marks field 2 present; whether a null argument is rejected
     * depends on the Builder caller, since nothing here checks it.
     */
    private void setParams(final KmsEnvelopeAeadKeyFormat params) {
        this.params_ = params;
        this.bitField0_ |= 1;
    }
    
    /**
     * Implements protobuf merge semantics for the nested message: when a non-default value is
     * already present, the incoming fields are merged over it through a nested builder, and
     * otherwise the incoming value simply replaces it.
     */
    private void mergeParams(final KmsEnvelopeAeadKeyFormat params) {
        final KmsEnvelopeAeadKeyFormat current = this.params_;
        // Comparing against the default instance by identity avoids a needless merge into the
        // shared prototype; buildPartial_2 is used so the merged result is produced without a
        // completeness check.
        this.params_ = current != null && current != KmsEnvelopeAeadKeyFormat.getDefaultInstance()
                ? (KmsEnvelopeAeadKeyFormat) ((KmsEnvelopeAeadKeyFormat.Builder) KmsEnvelopeAeadKeyFormat.newBuilder(this.params_)
                .mergeFrom(params)).buildPartial_2() : params;
        // Presence is set in both branches, so after any merge hasParams returns true.
        this.bitField0_ |= 1;
    }
    
    /**
     * Both steps are needed: nulling the reference alone would leave bit 0 set and hasParams would
     * still report true.
     */
    private void clearParams() {
        this.params_ = null;
        this.bitField0_ &= ~1;
    }
    
    /**
     * All parseFrom overloads pass DEFAULT_INSTANCE as the prototype; GeneratedMessageLite creates
     * a fresh mutable copy from it and fills that copy from the input.
     */
    public static KmsEnvelopeAeadKey parseFrom(final ByteBuffer byteBuffer) {
        return (KmsEnvelopeAeadKey)GeneratedMessageLite.parseFrom(KmsEnvelopeAeadKey.DEFAULT_INSTANCE, byteBuffer);
    }
    
    /**
     * The registry lets the parser recognize extensions; the overloads without one parse
     * extensions as unknown fields.
     */
    public static KmsEnvelopeAeadKey parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistryLite) {
        return (KmsEnvelopeAeadKey)GeneratedMessageLite.parseFrom(KmsEnvelopeAeadKey.DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }
    
    public static KmsEnvelopeAeadKey parseFrom(final ByteString byteString) {
        return (KmsEnvelopeAeadKey)GeneratedMessageLite.parseFrom(KmsEnvelopeAeadKey.DEFAULT_INSTANCE, byteString);
    }
    
    public static KmsEnvelopeAeadKey parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) {
        return (KmsEnvelopeAeadKey)GeneratedMessageLite.parseFrom(KmsEnvelopeAeadKey.DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }
    
    public static KmsEnvelopeAeadKey parseFrom(final byte[] array) {
        return (KmsEnvelopeAeadKey)GeneratedMessageLite.parseFrom(KmsEnvelopeAeadKey.DEFAULT_INSTANCE, array);
    }
    
    public static KmsEnvelopeAeadKey parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) {
        return (KmsEnvelopeAeadKey)GeneratedMessageLite.parseFrom(KmsEnvelopeAeadKey.DEFAULT_INSTANCE, array, extensionRegistryLite);
    }
    
    public static KmsEnvelopeAeadKey parseFrom(final InputStream inputStream) {
        return (KmsEnvelopeAeadKey)GeneratedMessageLite.parseFrom(KmsEnvelopeAeadKey.DEFAULT_INSTANCE, inputStream);
    }
    
    public static KmsEnvelopeAeadKey parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) {
        return (KmsEnvelopeAeadKey)GeneratedMessageLite.parseFrom(KmsEnvelopeAeadKey.DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }
    
    /**
     * Expects a varint length prefix before the message bytes, which lets several messages share
     * one stream; the overloads without "Delimited" read until the end of the input instead.
     */
    public static KmsEnvelopeAeadKey parseDelimitedFrom(final InputStream inputStream) {
        return (KmsEnvelopeAeadKey)GeneratedMessageLite.parseDelimitedFrom(KmsEnvelopeAeadKey.DEFAULT_INSTANCE, inputStream);
    }
    
    public static KmsEnvelopeAeadKey parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) {
        return (KmsEnvelopeAeadKey)GeneratedMessageLite.parseDelimitedFrom(KmsEnvelopeAeadKey.DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }
    
    public static KmsEnvelopeAeadKey parseFrom(final CodedInputStream codedInputStream) {
        return (KmsEnvelopeAeadKey)GeneratedMessageLite.parseFrom(KmsEnvelopeAeadKey.DEFAULT_INSTANCE, codedInputStream);
    }
    
    public static KmsEnvelopeAeadKey parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        return (KmsEnvelopeAeadKey)GeneratedMessageLite.parseFrom(KmsEnvelopeAeadKey.DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
    
    /**
     * Both factories reach Builder construction through createBuilder on the default instance,
     * which dispatches to NEW_BUILDER.
     */
    public static Builder newBuilder() {
        return (Builder)KmsEnvelopeAeadKey.DEFAULT_INSTANCE.createBuilder();
    }
    
    /**
     * The new builder starts as a copy of the given message's field values.
     */
    public static Builder newBuilder(final KmsEnvelopeAeadKey kmsEnvelopeAeadKey) {
        return (Builder)KmsEnvelopeAeadKey.DEFAULT_INSTANCE.createBuilder(kmsEnvelopeAeadKey);
    }
    
    /**
     * Single dispatch point GeneratedMessageLite uses for per-type operations; arg0 and arg1 are
     * ignored by every case shown here, and any operation not listed fails with
     * UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke value, final Object arg0, final Object arg1) {
        switch (value) {
            case NEW_MUTABLE_INSTANCE: {
                return new KmsEnvelopeAeadKey();
            }
            case NEW_BUILDER: {
                // Uses the byte-taking constructor because the no-arg Builder constructor is
                // private to the nested class.
                return new Builder((byte)0);
            }
            case BUILD_MESSAGE_INFO: {
                // The object array lists the Java field names the runtime reads reflectively, with
                // the presence word first; renaming any of these fields without updating this list
                // breaks parsing and serialization.
                final Object[] array = { "bitField0_", "version_", "params_" };
                return newMessageInfo(KmsEnvelopeAeadKey.DEFAULT_INSTANCE, "", array);
            }
            case GET_DEFAULT_INSTANCE: {
                return KmsEnvelopeAeadKey.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unsynchronized read serves the common case, and the
                // second read inside the lock stops two threads from each installing a different
                // parser.
                Parser<KmsEnvelopeAeadKey> parser = KmsEnvelopeAeadKey.PARSER;
                if (parser == null) {
                    synchronized (KmsEnvelopeAeadKey.class) {
                        parser = KmsEnvelopeAeadKey.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<KmsEnvelopeAeadKey>(KmsEnvelopeAeadKey.DEFAULT_INSTANCE);
                            KmsEnvelopeAeadKey.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Returns 1 unconditionally because the message has no required fields, so it is
                // always considered initialized.
                return (byte)1;
            }
            // Nothing needs to be memoized, since initialization status is constant.
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    /**
     * Returns the same parser instance that GET_PARSER creates lazily.
     */
    public static Parser<KmsEnvelopeAeadKey> parser() {
        return KmsEnvelopeAeadKey.DEFAULT_INSTANCE.getParserForType();
    }
    
    /**
     * Returns 0 when version was never set or was cleared.
     */
    @Override
    public final int getVersion() {
        return this.version_;
    }
    
    static {
        // Registration lets GeneratedMessageLite find the default instance by class; it must run
        // after DEFAULT_INSTANCE is assigned so that a non-null object is registered.
        DEFAULT_INSTANCE = new KmsEnvelopeAeadKey();
        GeneratedMessageLite.registerDefaultInstance(KmsEnvelopeAeadKey.class, KmsEnvelopeAeadKey.DEFAULT_INSTANCE);
    }
    
    /**
     * Wraps the superclass builder's instance field: getters read from it, setters call
     * copyOnWrite first and then use the message's private mutators, and build hands the instance
     * out through the superclass.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements KmsEnvelopeAeadKeyOrBuilder
    {
        /**
         * Byte table that decodeMethodName walks to build a name; the seed field next to it is not
         * read by any code shown here.
         */
        private static final byte[] methodNameTable = {};
        private static final int methodNameSeed;
        /**
         * decodeCounter is only read in this class, and decodeState is only written, each time
         * decipher advances through its loops.
         */
        private static int decodeCounter;
        private static int decodeState;
        /**
         * classNameSeed is read in mergeFrom, where classNameSeed & 3 selects the starting offset
         * for decodeTypeName.
         */
        private static final byte[] classNameTable;
        private static final int classNameSeed;
        /**
         * Table read by decodeMemberName; nameSeed & 0xf supplies the start and length arguments
         * in several lookups inside mergeFrom.
         */
        private static final byte[] nameTable;
        private static final int nameSeed;
        /**
         * Static counters shared by all Builder instances; most Builder methods rewrite one of
         * them from the other plus a constant, modulo 128, so their values depend on every earlier
         * call.
         */
        private static int flowCounter;
        private static int flowState;
        /**
         * cipherKey is passed through a reflective char mapping in decipher to obtain the grid
         * width, and cipherAlphabet supplies the grid cells that the pair lookups index into.
         */
        private static char cipherKey;
        private static char[] cipherAlphabet;

        static {
            methodNameSeed = 201;
            decodeCounter = 0;
            decodeState = 1;
            classNameTable = new byte[]{};
            classNameSeed = 85;
            nameTable = new byte[]{};
            nameSeed = 194;
            flowCounter = 0;
            flowState = 1;
            cipherKey = '\u2318';
            cipherAlphabet = new char[]{};
        }

        // Decodes an obfuscated string with a digraph substitution over the cipher alphabet.
        private static void decipher(byte offset, char[] input, int length, Object[] result) {
            try {
                int zero = 2 % 2;
                // Holds the pair being processed (index, the two input chars, and their rows and
                // columns), and it is passed by reference to the reflective helpers so they can
                // fill in row and column fields.
                CipherState state = new CipherState();
                char[] alphabet = KmsEnvelopeAeadKey.Builder.cipherAlphabet;
                Throwable failure;
                failed: {
                    // When an alphabet is present, each of its chars is first passed through the
                    // same reflective int-to-char method, and the mapped copy replaces the
                    // alphabet for the rest of the call.
                    if (alphabet != null) {
                        int size = alphabet.length;
                        char[] decoded = new char[size];
                        int i = 0;
                        while (i < size) {
                            int step = decodeCounter + 107;
                            decodeState = step % 128;
                            if (step % 2 == 0) {
                                char symbol = alphabet[i];
                                char mapped;
                                try {
                                    Object[] args = {(int) symbol};
                                    // Looks up a Method under a fixed cache key; on a miss it
                                    // resolves the owning class through
                                    // ReflectionCache.resolveClass, finds the method, and stores
                                    // it so later calls skip the lookup.
                                    Object method = ReflectionCache.methodCache.get(-336205019);
                                    if (method == null) {
                                        char classKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 44278);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        method = ((Class) ReflectionCache.resolveClass(classKey,
                                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5,
                                                14 - ExpandableListView.getPackedPositionChild(0L)))
                                                .getMethod("", int.class);
                                        ReflectionCache.methodCache.put(-336205019, method);
                                    }
                                    // The static method receives the char widened to int and
                                    // returns a Character, which is auto-unboxed here.
                                    mapped = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                decoded[i] = mapped;
                                i <<= 1;
                                continue;
                            }
                            char symbol = alphabet[i];
                            char mapped;
                            try {
                                Object[] args = {(int) symbol};
                                Object method = ReflectionCache.methodCache.get(-336205019);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) (44278 - Drawable.resolveOpacity(0, 0)),
                                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5,
                                            15 - (ViewConfiguration.getScrollBarSize() >> 8))).getMethod("", int.class);
                                    ReflectionCache.methodCache.put(-336205019, method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            decoded[i] = mapped;
                            i++;
                        }
                        // From here on the mapped alphabet is used for every index lookup, so the
                        // first-stage mapping must finish before any pair is decoded.
                        alphabet = decoded;
                    }
                    // The key char goes through the same mapping and becomes width, the number of
                    // columns used in every row and column computation below.
                    char key = KmsEnvelopeAeadKey.Builder.cipherKey;
                    char width;
                    try {
                        Object[] args = {(int) key};
                        Object method = ReflectionCache.methodCache.get(-336205019);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 44278),
                                    Color.red(0) + 5, 15 - TextUtils.getTrimmedLength(""))).getMethod("", int.class);
                            ReflectionCache.methodCache.put(-336205019, method);
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The output is sized by the length argument rather than by input.length.
                    char[] output = new char[length];
                    int pairEnd;
                    // With an odd length the final char has no partner, so it is only shifted down
                    // by offset and excluded from pair processing; for length 7, pairEnd is 6 and
                    // output[6] = input[6] - offset.
                    if (length % 2 != 0) {
                        pairEnd = length - 1;
                        output[pairEnd] = (char) (input[pairEnd] - offset);
                    } else {
                        pairEnd = length;
                    }
                    // A pair needs at least two chars, so lengths 0 and 1 skip the pair loop
                    // entirely.
                    if (pairEnd > 1) {
                        state.index = 0;
                        while (state.index < pairEnd) {
                            int step = decodeCounter + 1;
                            decodeState = step % 128;
                            int parity = step % 2;
                            state.first = input[state.index];
                            state.second = input[state.index + 1];
                            // Identical chars in a pair are not looked up in the grid; each is
                            // only shifted down by offset.
                            if (state.first == state.second) {
                                output[state.index] = (char) (state.first - offset);
                                output[state.index + 1] = (char) (state.second - offset);
                            } else {
                                // The reflective helper receives state and width in an interleaved
                                // argument list and returns a column value that is compared with
                                // state.secondColumn; the helpers are also expected to have set
                                // the row and column fields in state.
                                int column;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) width;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) width;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) width;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(-870414768);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.resolveClass((char) (54590
                                                - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                                7 - KeyEvent.keyCodeFromString(""), Color.argb(0, 0, 0, 0) + 106);
                                        byte start = (byte) -1;
                                        byte base = (byte) (start + 1);
                                        Object[] name = new Object[1];
                                        decodeMethodName(start, base, (byte) base, name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class, Object.class,
                                                int.class, Object.class, Object.class, int.class, Object.class);
                                        ReflectionCache.methodCache.put(-870414768, method);
                                    }
                                    column = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                // Same-column case: a second reflective helper computes the first
                                // output's grid index, while the second output is indexed directly
                                // as row * width + column.
                                if (column == state.secondColumn) {
                                    int firstIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) width;
                                        args[8] = state;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = ReflectionCache.methodCache.get(-169117433);
                                        if (method == null) {
                                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                            Class type = (Class) ReflectionCache.resolveClass((char) ((packedPositionForGroup < 0L ? -1
                                                    : packedPositionForGroup == 0L ? 0 : 1) + 482),
                                                    5 - TextUtils.indexOf("", "", 0, 0), 380 - Color.green(0));
                                            byte start = (byte) -1;
                                            byte base = (byte) -start;
                                            Object[] name = new Object[1];
                                            decodeMethodName(start, base, (byte) (base - 1), name);
                                            method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                                    int.class, Object.class, Object.class, int.class, int.class,
                                                    Object.class, int.class, Object.class);
                                            ReflectionCache.methodCache.put(-169117433, method);
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                    // Grid cells are stored row-major, so row r and column c map
                                    // to index r * width + c; with width 5, row 2, column 3 gives
                                    // index 13.
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    output[state.index] = alphabet[firstIndex];
                                    output[state.index + 1] = alphabet[secondIndex];
                                } else if (state.firstRow == state.secondRow) {
                                    state.firstColumn = (state.firstColumn + width - 1) % width;
                                    state.secondColumn = (state.secondColumn + width - 1) % width;
                                    int firstIndex = state.firstRow * width + state.firstColumn;
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    output[state.index] = alphabet[firstIndex];
                                    output[state.index + 1] = alphabet[secondIndex];
                                } else {
                                    int firstIndex = state.firstRow * width + state.secondColumn;
                                    int secondIndex = state.secondRow * width + state.firstColumn;
                                    output[state.index] = alphabet[firstIndex];
                                    output[state.index + 1] = alphabet[secondIndex];
                                }
                            }
                            // Advances by a whole pair; the loop bound pairEnd is even, so
                            // state.index + 1 never passes pairEnd - 1.
                            state.index += 2;
                        }
                    }
                    // After the pair stage every output char, including an unpaired last one, is
                    // XORed with the same fixed 16-bit mask.
                    for (int i = 0; i < length; i++) {
                        output[i] ^= 0x359a;
                    }
                    // The decoded text is returned through the one-element result array, because
                    // the method is void.
                    result[0] = new String(output);
                    return;
                }
                // Reflective invocation wraps exceptions from the target, so the cause is thrown
                // in preference to the wrapper, which keeps the original exception type for
                // callers.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Package-visible entry used by dynamicMethod's NEW_BUILDER case; the byte argument only
         * tells this constructor apart from the private no-arg one it forwards to.
         */
        Builder(byte b) {
            this();
        }

        @Override
        public final MessageLite build() {
            int zero = 2 % 2;
            int step = flowCounter + 49;
            flowState = step % 128;
            if (step % 2 == 0) {
                super.build_2();
                throw null;
            }
            GeneratedMessageLite message = super.build_2();
            int next = flowState + 19;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                int fault = 64 / 0;
            }
            return message;
        }

        @Override
        public final MessageLite buildPartial() {
            int zero = 2 % 2;
            int step = flowState + 77;
            flowCounter = step % 128;
            int parity = step % 2;
            GeneratedMessageLite message = super.buildPartial_2();
            int next = flowState + 71;
            flowCounter = next % 128;
            int nextParity = next % 2;
            return message;
        }

        @Override
        public final MessageLite.Builder clear() {
            int zero = 2 % 2;
            int step = flowState + 51;
            flowCounter = step % 128;
            int parity = step % 2;
            GeneratedMessageLite.Builder builder = super.clear_2();
            int next = flowState + 53;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return builder;
        }

        @Override
        public final AbstractMessageLite.Builder clone_4() {
            int zero = 2 % 2;
            int step = flowState + 61;
            flowCounter = step % 128;
            int parity = step % 2;
            GeneratedMessageLite.Builder builder = super.clone_3();
            int next = flowCounter + 53;
            flowState = next % 128;
            if (next % 2 == 0) {
                int fault = 28 / 0;
            }
            return builder;
        }

        @Override
        public final MessageLite.Builder clone_2() {
            int zero = 2 % 2;
            int step = flowCounter + 125;
            flowState = step % 128;
            int parity = step % 2;
            GeneratedMessageLite.Builder builder = super.clone_3();
            int next = flowState + 81;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                int fault = 42 / 0;
            }
            return builder;
        }

        @Override
        public final Object clone() {
            int zero = 2 % 2;
            int step = flowState + 55;
            flowCounter = step % 128;
            int parity = step % 2;
            GeneratedMessageLite.Builder builder = super.clone_3();
            int next = flowCounter + 69;
            flowState = next % 128;
            if (next % 2 == 0) {
                int fault = 78 / 0;
            }
            return builder;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            int zero = 2 % 2;
            int step = flowState + 121;
            flowCounter = step % 128;
            GeneratedMessageLite defaultInstance;
            if (step % 2 != 0) {
                defaultInstance = super.getDefaultInstanceForType_2();
                int fault = 44 / 0;
            } else {
                defaultInstance = super.getDefaultInstanceForType_2();
            }
            int next = flowCounter + 37;
            flowState = next % 128;
            if (next % 2 == 0) {
                int fault = 5 / 0;
            }
            return defaultInstance;
        }

        @Override
        public final AbstractMessageLite.Builder internalMergeFrom(AbstractMessageLite lite) {
            int zero = 2 % 2;
            int step = flowCounter + 85;
            flowState = step % 128;
            int parity = step % 2;
            GeneratedMessageLite.Builder builder = super.internalMergeFrom((GeneratedMessageLite) lite);
            if (parity == 0) {
                int fault = 52 / 0;
            }
            return builder;
        }

        @Override
        public final AbstractMessageLite.Builder mergeFrom_12(CodedInputStream stream, ExtensionRegistryLite lite) {
            int zero = 2 % 2;
            int step = flowState + 55;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                super.mergeFrom_15(stream, lite);
                ((Object) null).hashCode();
                throw null;
            }
            GeneratedMessageLite.Builder builder = super.mergeFrom_15(stream, lite);
            int next = flowCounter + 61;
            flowState = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public final AbstractMessageLite.Builder mergeFrom_6(byte[] bs, int offset, int length) {
            int zero = 2 % 2;
            int step = flowState + 7;
            flowCounter = step % 128;
            int parity = step % 2;
            GeneratedMessageLite.Builder builder = super.mergeFrom_14(bs, offset, length);
            if (parity != 0) {
                int fault = 99 / 0;
            }
            return builder;
        }

        @Override
        public final AbstractMessageLite.Builder mergeFrom_8(byte[] bs, int offset, int length, ExtensionRegistryLite lite) {
            int zero = 2 % 2;
            int step = flowCounter + 57;
            flowState = step % 128;
            if (step % 2 == 0) {
                super.mergeFrom_13(bs, offset, length, lite);
                ((Object) null).hashCode();
                throw null;
            }
            GeneratedMessageLite.Builder builder = super.mergeFrom_13(bs, offset, length, lite);
            int next = flowState + 119;
            flowCounter = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public final MessageLite.Builder mergeFrom(ByteString string) {
            int zero = 2 % 2;
            int step = flowState + 75;
            flowCounter = step % 128;
            int parity = step % 2;
            AbstractMessageLite.Builder builder = super.mergeFrom_3(string);
            int next = flowState + 101;
            flowCounter = next % 128;
            int nextParity = next % 2;
            return builder;
        }

        @Override
        public final MessageLite.Builder mergeFrom(ByteString string, ExtensionRegistryLite lite) {
            int zero = 2 % 2;
            int step = flowCounter + 9;
            flowState = step % 128;
            if (step % 2 == 0) {
                super.mergeFrom_4(string, lite);
                throw null;
            }
            return super.mergeFrom_4(string, lite);
        }

        @Override
        public final MessageLite.Builder mergeFrom(CodedInputStream stream) {
            int zero = 2 % 2;
            int step = flowCounter + 57;
            flowState = step % 128;
            if (step % 2 == 0) {
                super.mergeFrom_2(stream);
                throw null;
            }
            return super.mergeFrom_2(stream);
        }

        @Override
        public final MessageLite.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite) {
            int zero = 2 % 2;
            int step = flowCounter + 31;
            flowState = step % 128;
            int parity = step % 2;
            GeneratedMessageLite.Builder builder = super.mergeFrom_15(stream, lite);
            int next = flowCounter + 15;
            flowState = next % 128;
            int nextParity = next % 2;
            return builder;
        }

        @Override
        public final MessageLite.Builder mergeFrom(MessageLite lite) {
            int zero = 2 % 2;
            int step = flowCounter + 1;
            flowState = step % 128;
            int parity = step % 2;
            AbstractMessageLite.Builder builder = super.mergeFrom_11(lite);
            int next = flowState + 19;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return builder;
        }

        @Override
        public final MessageLite.Builder mergeFrom(InputStream stream) {
            int zero = 2 % 2;
            int step = flowState + 95;
            flowCounter = step % 128;
            int parity = step % 2;
            AbstractMessageLite.Builder builder = super.mergeFrom_9(stream);
            int next = flowCounter + 119;
            flowState = next % 128;
            if (next % 2 == 0) {
                int fault = 82 / 0;
            }
            return builder;
        }

        @Override
        public final MessageLite.Builder mergeFrom(InputStream stream, ExtensionRegistryLite lite) {
            int zero = 2 % 2;
            int step = flowCounter + 75;
            flowState = step % 128;
            int parity = step % 2;
            AbstractMessageLite.Builder builder = super.mergeFrom_10(stream, lite);
            int next = flowCounter + 15;
            flowState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return builder;
        }

        @Override
        public final MessageLite.Builder mergeFrom(byte[] bs) {
            int zero = 2 % 2;
            int step = flowState + 9;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                super.mergeFrom_5(bs);
                throw null;
            }
            AbstractMessageLite.Builder builder = super.mergeFrom_5(bs);
            int next = flowState + 5;
            flowCounter = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public final MessageLite.Builder mergeFrom(byte[] bs, int offset, int length) {
            int zero = 2 % 2;
            int step = flowState + 71;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                super.mergeFrom_14(bs, offset, length);
                throw null;
            }
            return super.mergeFrom_14(bs, offset, length);
        }

        // Runs a reflective integrity check before merging the bytes.
        @Override
        public final MessageLite.Builder mergeFrom(byte[] bs, int offset, int length, ExtensionRegistryLite lite) {
            // Runs the check first and reaches mergeFrom_13 only on the success path; every
            // failure leaves through rethrow, so the builder is merged only when the check passes.
            try {
                int zero = 2 % 2;
                failed: {
                    byte first;
                    byte second;
                    byte third;
                    long stamp;
                    Exception error;
                    try {
                        // Resolves a holder class and reads a static long field from it; the
                        // field's name comes from decodeMemberName with arguments 1, 2 and 0.
                        Class type = (Class) ReflectionCache.resolveClass((char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                5 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 35);
                        first = (byte) 1;
                        second = (byte) (first + 1);
                        third = (byte) (second - 2);
                        Object[] name = new Object[1];
                        decodeMemberName(first, second, third, name);
                        // A failure while reading the stamp skips all later steps and ends in the
                        // plain RuntimeException at the end of the method.
                        stamp = type.getField((String) name[0]).getLong(null);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    Throwable failure;
                    reflectFailed: {
                        Object[] state;
                        haveState: {
                            // A stamp of -1 skips the cache path and forces a fresh computation of
                            // the state array further down.
                            if (stamp != -1L) {
                                int step = flowState + 109;
                                flowCounter = step % 128;
                                int parity = step % 2;
                                // Cache window: with a stamp of 10000 the deadline is 11925, and
                                // the cached state is reused only while the current reading is at
                                // most 11925.
                                long deadline = stamp + 1925L;
                                long now;
                                try {
                                    byte classKey = (byte) (View.MeasureSpec.getMode(0) + 34);
                                    char[] classText = {};
                                    int classSize = KeyEvent.normalizeMetaState(0) + 22;
                                    Object[] className = new Object[1];
                                    // The clock class name and its method name are both produced
                                    // by decipher, and the method is invoked as static with no
                                    // arguments, returning a Long.
                                    decipher(classKey, classText, classSize, className);
                                    Class<?> clockClass = Class.forName((String) className[0]);
                                    byte methodKey = (byte) (106 - View.resolveSize(0, 0));
                                    char[] methodText = {};
                                    int methodSize = 15 - (KeyEvent.getMaxKeyCode() >> 16);
                                    Object[] methodName = new Object[1];
                                    decipher(methodKey, methodText, methodSize, methodName);
                                    now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                                // Inside the window, the state array is fetched from the holder
                                // class's static field rather than recomputed; the two branches
                                // below differ only in the int flag passed to the index helper (1
                                // or 0) and in how classes are resolved.
                                if (deadline >= now) {
                                    int branch = flowState + 35;
                                    flowCounter = branch % 128;
                                    Object result;
                                    if (branch % 2 != 0) {
                                        Class type = (Class) ReflectionCache.resolveClass((char) Color.blue(0),
                                                5 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                                Drawable.resolveOpacity(0, 0) + 35);
                                        byte nameFirst = (byte) (nameSeed & 0xf);
                                        byte nameSecond = (byte) nameFirst;
                                        Object[] name = new Object[1];
                                        decodeMemberName(nameFirst, nameSecond, (byte) (nameSecond - 2), name);
                                        // Reads the cached value from a static field named by
                                        // decodeMemberName(nameSeed & 0xf, …), the same field that
                                        // the fresh path below writes.
                                        Object cached = type.getField((String) name[0]).get(null);
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = 1;
                                            args[0] = -398257809;
                                            Object method = ReflectionCache.methodCache.get(1867116786);
                                            if (method == null) {
                                                char helperKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                Class helper = (Class) ReflectionCache.resolveClass(helperKey,
                                                        5 - (complexToFraction > 0.0F ? 1
                                                        : complexToFraction == 0.0F ? 0 : -1),
                                                        (zoomControlsTimeout < 0L ? -1
                                                        : zoomControlsTimeout == 0L ? 0 : 1) + 34);
                                                byte low = (byte) 0;
                                                byte high = (byte) (low + 1);
                                                Object[] methodName = new Object[1];
                                                decodeMemberName(low, high, (byte) (high + 2), methodName);
                                                method = helper.getMethod((String) methodName[0], int.class, int.class);
                                                ReflectionCache.methodCache.put(1867116786, method);
                                            }
                                            // The index helper maps a fixed int and a flag to a
                                            // slot number, and the getter then fetches element
                                            // slot of the cached array.
                                            int slot = (Integer) ((Method) method).invoke(null, args);
                                            Object[] lookup = new Object[2];
                                            lookup[1] = slot;
                                            lookup[0] = cached;
                                            Object getter = ReflectionCache.methodCache.get(-1757313604);
                                            if (getter == null) {
                                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                getter = ((Class) ReflectionCache.resolveClass((char) (62959 - (elapsedRealtimeNanos < 0L ? -1
                                                        : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                                        4 - TextUtils.indexOf("", '0', 0, 0),
                                                        470 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                                        .getMethod("", Object[].class, int.class);
                                                ReflectionCache.methodCache.put(-1757313604, getter);
                                            }
                                            // The getter takes an Object[] and an int and returns
                                            // the element at that position, which becomes the
                                            // candidate state.
                                            result = ((Method) getter).invoke(null, lookup);
                                        } catch (Throwable e) {
                                            failure = e;
                                            break reflectFailed;
                                        }
                                    } else {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class type = (Class) ReflectionCache.resolveClass((char) ((uptimeMillis < 0L ? -1
                                                : uptimeMillis == 0L ? 0 : 1) - 1),
                                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4,
                                                Color.red(0) + 35);
                                        byte nameFirst = (byte) (nameSeed & 0xf);
                                        byte nameSecond = (byte) nameFirst;
                                        Object[] name = new Object[1];
                                        decodeMemberName(nameFirst, nameSecond, (byte) (nameSecond - 2), name);
                                        Object cached = type.getField((String) name[0]).get(null);
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = 0;
                                            args[0] = -398257809;
                                            Object method = ReflectionCache.methodCache.get(1867116786);
                                            if (method == null) {
                                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                Class helper = (Class) ReflectionCache.resolveClass((char) (1 - (globalActionKeyTimeout < 0L ? -1
                                                        : globalActionKeyTimeout == 0L ? 0 : 1)),
                                                        KeyEvent.keyCodeFromString("") + 5, View.resolveSize(0, 0) + 35);
                                                byte low = (byte) 0;
                                                byte high = (byte) (low + 1);
                                                Object[] methodName = new Object[1];
                                                decodeMemberName(low, high, (byte) (high + 2), methodName);
                                                method = helper.getMethod((String) methodName[0], int.class, int.class);
                                                ReflectionCache.methodCache.put(1867116786, method);
                                            }
                                            int slot = (Integer) ((Method) method).invoke(null, args);
                                            Object[] lookup = new Object[2];
                                            lookup[1] = slot;
                                            lookup[0] = cached;
                                            Object getter = ReflectionCache.methodCache.get(-1757313604);
                                            if (getter == null) {
                                                getter = ((Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getTapTimeout() >> 16)
                                                        + 62958), 5 - View.combineMeasuredStates(0, 0),
                                                        470 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                                        .getMethod("", Object[].class, int.class);
                                                ReflectionCache.methodCache.put(-1757313604, getter);
                                            }
                                            result = ((Method) getter).invoke(null, lookup);
                                        } catch (Throwable e) {
                                            failure = e;
                                            break reflectFailed;
                                        }
                                    }
                                    try {
                                        // The cast confirms the cached value is an Object[]; a
                                        // ClassCastException here is routed to the shared failure
                                        // handler.
                                        state = (Object[]) result;
                                        break haveState;
                                    } catch (Throwable e) {
                                        failure = e;
                                        break reflectFailed;
                                    }
                                }
                            }
                            // Fresh path: decipher yields a class name and a static no-arg method
                            // name, and invoking that method provides the Context passed to the
                            // check.
                            byte contextKey = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 70);
                            char[] contextText = {};
                            int contextSize = TextUtils.indexOf("", "", 0) + 26;
                            Object[] contextClassName = new Object[1];
                            decipher(contextKey, contextText, contextSize, contextClassName);
                            Class<?> contextClass = Class.forName((String) contextClassName[0]);
                            byte getterKey = (byte) (TextUtils.getCapsMode("", 0, 0) + 6);
                            char[] getterText = {};
                            int getterSize = Color.red(0) + 18;
                            Object[] getterName = new Object[1];
                            decipher(getterKey, getterText, getterSize, getterName);
                            Context context = (Context) contextClass.getMethod((String) getterName[0]).invoke(null, null);
                            // When a Context is returned it is replaced by its application
                            // context; a null Context is passed on as is, and the later write-back
                            // step is skipped.
                            if (context != null) {
                                context = context.getApplicationContext();
                                int step = flowCounter + 73;
                                flowState = step % 128;
                                int parity = step % 2;
                            }
                            byte firstKey = (byte) (33 - ExpandableListView.getPackedPositionGroup(0L));
                            char[] firstText = {};
                            // Color.rgb(0, 0, 0) returns -16777216, so firstSize is -16777152 +
                            // 16777216 = 64.
                            int firstSize = -16777152 - Color.rgb(0, 0, 0);
                            String[] names = new String[2];
                            Object[] firstName = new Object[1];
                            decipher(firstKey, firstText, firstSize, firstName);
                            names[0] = (String) firstName[0];
                            byte secondKey = (byte) (KeyEvent.keyCodeFromString("") + 93);
                            char[] secondText = {};
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int secondSize = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 65;
                            Object[] secondName = new Object[1];
                            decipher(secondKey, secondText, secondSize, secondName);
                            names[1] = (String) secondName[0];
                            // The check receives the context, the two deciphered names, the
                            // byte-array offset from this call, the flag 1 and a fixed int, and
                            // returns the state array.
                            try {
                                Object[] args = new Object[5];
                                args[4] = -398257809;
                                args[3] = 1;
                                args[2] = offset;
                                args[1] = names;
                                args[0] = context;
                                Object method = ReflectionCache.methodCache.get(698878527);
                                if (method == null) {
                                    char classKey = (char) TextUtils.indexOf("", "");
                                    int classSize = 5 - Drawable.resolveOpacity(0, 0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) ReflectionCache.resolveClass(classKey, classSize,
                                            35
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    byte nameSecond = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeMemberName(first, nameSecond, (byte) (nameSecond + 2), name);
                                    method = type.getMethod((String) name[0], Context.class, String[].class, int.class,
                                            int.class, int.class);
                                    ReflectionCache.methodCache.put(698878527, method);
                                }
                                // The result must be an Object[] whose first three elements are
                                // int arrays: element 0 and element 1 hold the two compared
                                // values, and element 2 holds a slot index.
                                state = (Object[]) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break reflectFailed;
                            }
                            int expected = ((int[]) state[1])[0];
                            int actual = ((int[]) state[0])[0];
                            // With a Context, the fresh state is written to the holder's static
                            // field and the current clock reading is stored as the new stamp, so
                            // later calls within the window take the cached path.
                            if (context != null) {
                                Class holder = (Class) ReflectionCache.resolveClass((char) View.MeasureSpec.getMode(0),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5,
                                        83 - AndroidCharacter.getMirror('0'));
                                byte nameFirst = (byte) (nameSeed & 0xf);
                                byte nameSecond = (byte) nameFirst;
                                Object[] name = new Object[1];
                                decodeMemberName(nameFirst, nameSecond, (byte) (nameSecond - 2), name);
                                holder.getField((String) name[0]).set(null, state);
                                long now;
                                try {
                                    byte classKey = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 34);
                                    char[] classText = {};
                                    int classSize = 22 - Color.argb(0, 0, 0, 0);
                                    Object[] className = new Object[1];
                                    decipher(classKey, classText, classSize, className);
                                    Class<?> clockClass = Class.forName((String) className[0]);
                                    byte methodKey = (byte) (105 - ImageFormat.getBitsPerPixel(0));
                                    char[] methodText = {};
                                    int methodSize = 14 - (byte) KeyEvent.getModifierMetaStateMask();
                                    Object[] methodName = new Object[1];
                                    decipher(methodKey, methodText, methodSize, methodName);
                                    now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                                } catch (Exception e) {
                                    throw new RuntimeException();
                                }
                                Long timestamp = now;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                float minVolume = AudioTrack.getMinVolume();
                                Class stampHolder = (Class) ReflectionCache.resolveClass((char) (complexToFraction > 0.0F ? 1
                                        : complexToFraction == 0.0F ? 0 : -1),
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5, Color.green(0) + 35);
                                Object[] stampName = new Object[1];
                                decodeMemberName(first, second, third, stampName);
                                // Uses the same member-name arguments (first, second, third) as
                                // the initial stamp read, so this writes the field that read came
                                // from.
                                stampHolder.getField((String) stampName[0]).set(null, timestamp);
                            }
                        }
                        // Both the cached and fresh paths end here, and state[0][0] is compared
                        // with state[1][0].
                        int expected = ((int[]) state[1])[0];
                        int actual = ((int[]) state[0])[0];
                        if (actual == expected) {
                            // On a match, two nested lookups follow: state[2][0] selects an inner
                            // array, and that array's own element 2 selects the last element
                            // fetched.
                            int slot = ((int[]) state[2])[0];
                            Object[] inner;
                            try {
                                Object[] args = new Object[2];
                                args[1] = 0;
                                args[0] = slot;
                                Object method = ReflectionCache.methodCache.get(1867116786);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class type = (Class) ReflectionCache.resolveClass((char) (1
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            Gravity.getAbsoluteGravity(0, 0) + 5,
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 35);
                                    byte low = (byte) 0;
                                    byte high = (byte) (low + 1);
                                    Object[] name = new Object[1];
                                    decodeMemberName(low, high, (byte) (high + 2), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(1867116786, method);
                                }
                                int index = (Integer) ((Method) method).invoke(null, args);
                                Object[] lookup = new Object[2];
                                lookup[1] = index;
                                lookup[0] = state;
                                Object getter = ReflectionCache.methodCache.get(-1757313604);
                                if (getter == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char classKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 62957);
                                    int classSize = (ViewConfiguration.getPressedStateDuration() >> 16) + 5;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    getter = ((Class) ReflectionCache.resolveClass(classKey, classSize,
                                            471
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                            .getMethod("", Object[].class, int.class);
                                    ReflectionCache.methodCache.put(-1757313604, getter);
                                }
                                // The element at the computed index must itself be an Object[]
                                // laid out like the outer state, because its element 2 is read as
                                // an int array next.
                                inner = (Object[]) ((Method) getter).invoke(null, lookup);
                            } catch (Throwable e) {
                                failure = e;
                                break reflectFailed;
                            }
                            int innerSlot = ((int[]) inner[2])[0];
                            try {
                                Object[] args = new Object[2];
                                args[1] = 0;
                                args[0] = innerSlot;
                                Object method = ReflectionCache.methodCache.get(1867116786);
                                if (method == null) {
                                    char classKey = (char) ExpandableListView.getPackedPositionType(0L);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class type = (Class) ReflectionCache.resolveClass(classKey,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4,
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 35);
                                    byte low = (byte) 0;
                                    byte high = (byte) (low + 1);
                                    Object[] name = new Object[1];
                                    decodeMemberName(low, high, (byte) (high + 2), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(1867116786, method);
                                }
                                int index = (Integer) ((Method) method).invoke(null, args);
                                Object[] lookup = new Object[2];
                                lookup[1] = index;
                                lookup[0] = inner;
                                Object getter = ReflectionCache.methodCache.get(-1757313604);
                                if (getter == null) {
                                    getter = ((Class) ReflectionCache.resolveClass((char) (62958 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            TextUtils.indexOf("", '0') + 6,
                                            470 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                            .getMethod("", Object[].class, int.class);
                                    ReflectionCache.methodCache.put(-1757313604, getter);
                                }
                                ((Method) getter).invoke(null, lookup);
                            } catch (Throwable e) {
                                failure = e;
                                break reflectFailed;
                            }
                            // Reached only when both values matched and both nested lookups
                            // completed, and only then are the bytes merged with the registry.
                            return super.mergeFrom_13(bs, offset, length, lite);
                        }
                        // The two int values are sign-extended to long before the XOR, so the high
                        // word of the code is that fixed pattern XORed with the sign bits of
                        // expected ^ actual and the low word is expected ^ actual; equal values
                        // never reach this line.
                        long code = expected ^ actual ^ 0xc2d6c19f00000000L;
                        byte low;
                        byte high;
                        try {
                            Object[] args = new Object[2];
                            args[1] = -1026113057L;
                            args[0] = code;
                            low = (byte) 0;
                            high = (byte) (low + 1);
                            Object[] className = new Object[1];
                            // The class and method names for the mismatch handler come from
                            // decodeTypeName, and the method takes two longs: the computed code
                            // and a fixed constant.
                            decodeTypeName(low, high, (byte) -high, className);
                            Class<?> type = Class.forName((String) className[0]);
                            byte methodStart = (byte) (classNameSeed & 3);
                            byte methodLength = (byte) (methodStart - 1);
                            Object[] methodName = new Object[1];
                            decodeTypeName(methodStart, methodLength, (byte) (methodLength - 1), methodName);
                            type.getMethod((String) methodName[0], long.class, long.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // After the handler returns, the same slot-based lookup as the success
                        // path runs on state, but no merge follows.
                        int slot = ((int[]) state[2])[0];
                        try {
                            Object[] args = new Object[2];
                            args[1] = 0;
                            args[0] = slot;
                            Object method = ReflectionCache.methodCache.get(1867116786);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class type = (Class) ReflectionCache.resolveClass((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        TextUtils.lastIndexOf("", '0') + 6, 35 - TextUtils.getCapsMode("", 0, 0));
                                Object[] name = new Object[1];
                                decodeMemberName(low, high, (byte) (high + 2), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1867116786, method);
                            }
                            int index = (Integer) ((Method) method).invoke(null, args);
                            Object[] lookup = new Object[2];
                            lookup[1] = index;
                            lookup[0] = state;
                            Object getter = ReflectionCache.methodCache.get(-1757313604);
                            if (getter == null) {
                                getter = ((Class) ReflectionCache.resolveClass((char) (TextUtils.getOffsetBefore("", 0) + 62958),
                                        5 - TextUtils.getOffsetAfter("", 0), MotionEvent.axisFromString("") + 471))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methodCache.put(-1757313604, getter);
                            }
                            ((Method) getter).invoke(null, lookup);
                        } catch (Throwable e) {
                            failure = e;
                            break reflectFailed;
                        }
                        throw null;
                    }
                    // Shared exit for reflective failures: the wrapped cause is thrown when
                    // present, otherwise the failure itself.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Reached only when reading the stamp, reading the clock or resolving a class
                // fails with an Exception; the original exception is dropped in favour of a bare
                // RuntimeException.
                throw new RuntimeException();
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final MessageLite.Builder mergeFrom(byte[] bs, ExtensionRegistryLite lite) {
            int zero = 2 % 2;
            int step = flowState + 25;
            flowCounter = step % 128;
            int parity = step % 2;
            AbstractMessageLite.Builder builder = super.mergeFrom_7(bs, lite);
            int next = flowCounter + 77;
            flowState = next % 128;
            if (next % 2 == 0) {
                int fault = 20 / 0;
            }
            return builder;
        }

        /**
         * The superclass takes DEFAULT_INSTANCE as the prototype, from which it creates the
         * instance this builder edits.
         */
        private Builder() {
            super(KmsEnvelopeAeadKey.DEFAULT_INSTANCE);
        }
        
        @Override
        public final int getVersion() {
            int zero = 2 % 2;
            int step = flowCounter + 87;
            flowState = step % 128;
            if (step % 2 == 0) {
                ((KmsEnvelopeAeadKey)this.instance).getVersion();
                throw null;
            }
            int version = ((KmsEnvelopeAeadKey)this.instance).getVersion();
            int next = flowCounter + 109;
            flowState = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return version;
        }
        
        /**
         * copyOnWrite must come before the write; otherwise a message returned by an earlier build
         * would change along with the builder.
         */
        public final Builder setVersion(final int n) {
            int zero = 2 % 2;
            int step = flowState + 37;
            flowCounter = step % 128;
            int parity = step % 2;
            this.copyOnWrite();
            ((KmsEnvelopeAeadKey)this.instance).version_ = n;
            int next = flowState + 59;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                int fault = 88 / 0;
            }
            return this;
        }
        
        /**
         * Copies the instance if needed and then resets version_ to 0 through the message's
         * private clearVersion.
         */
        public final Builder clearVersion() {
            int zero = 2 % 2;
            int step = flowCounter + 105;
            flowState = step % 128;
            int parity = step % 2;
            this.copyOnWrite();
            ((KmsEnvelopeAeadKey)this.instance).clearVersion();
            int next = flowCounter + 109;
            flowState = next % 128;
            if (next % 2 == 0) {
                int fault = 72 / 0;
            }
            return this;
        }
        
        @Override
        public final boolean hasParams() {
            int zero = 2 % 2;
            int step = flowCounter + 3;
            flowState = step % 128;
            boolean hasParams;
            if (step % 2 == 0) {
                hasParams = ((KmsEnvelopeAeadKey)this.instance).hasParams();
                int fault = 95 / 0;
            } else {
                hasParams = ((KmsEnvelopeAeadKey)this.instance).hasParams();
            }
            int next = flowCounter + 109;
            flowState = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return hasParams;
        }
        
        @Override
        public final KmsEnvelopeAeadKeyFormat getParams() {
            int zero = 2 % 2;
            int step = flowCounter + 119;
            flowState = step % 128;
            int parity = step % 2;
            KmsEnvelopeAeadKey message = (KmsEnvelopeAeadKey)this.instance;
            if (parity == 0) {
                message.getParams();
                ((Object) null).hashCode();
                throw null;
            }
            return message.getParams();
        }
        
        /**
         * Replaces params outright, unlike mergeParams, and sets the presence bit through the
         * message's setParams.
         */
        public final Builder setParams(final KmsEnvelopeAeadKeyFormat params) {
            int zero = 2 % 2;
            int step = flowCounter + 95;
            flowState = step % 128;
            if (step % 2 == 0) {
                this.copyOnWrite();
                ((KmsEnvelopeAeadKey)this.instance).setParams(params);
                throw null;
            }
            this.copyOnWrite();
            ((KmsEnvelopeAeadKey)this.instance).setParams(params);
            return this;
        }
        
        /**
         * Builds the nested builder at call time and stores the result, so later edits to that
         * builder are not copied into this message.
         */
        public final Builder setParams(final KmsEnvelopeAeadKeyFormat.Builder builder) {
            int zero = 2 % 2;
            int step = flowState + 113;
            flowCounter = step % 128;
            int parity = step % 2;
            this.copyOnWrite();
            ((KmsEnvelopeAeadKey)this.instance).setParams((KmsEnvelopeAeadKeyFormat) builder.build_2());
            int next = flowState + 11;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return this;
        }
        
        /**
         * Copies the instance if needed and then applies the message's merge rules for params: a
         * merge into an existing non-default value, or plain replacement otherwise.
         */
        public final Builder mergeParams(final KmsEnvelopeAeadKeyFormat params) {
            int zero = 2 % 2;
            int step = flowState + 105;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                this.copyOnWrite();
                ((KmsEnvelopeAeadKey)this.instance).mergeParams(params);
                int fault = 12 / 0;
            } else {
                this.copyOnWrite();
                ((KmsEnvelopeAeadKey)this.instance).mergeParams(params);
            }
            return this;
        }
        
        /**
         * Clears both the reference and the presence bit after copyOnWrite, so hasParams returns
         * false on the next read.
         */
        public final Builder clearParams() {
            int zero = 2 % 2;
            int step = flowState + 11;
            flowCounter = step % 128;
            int parity = step % 2;
            this.copyOnWrite();
            ((KmsEnvelopeAeadKey)this.instance).clearParams();
            int next = flowState + 27;
            flowCounter = next % 128;
            int nextParity = next % 2;
            return this;
        }

        /**
         * Produces a string of length + 1 chars: the first byte is computed from base, and each
         * later byte adds a table delta minus 12 to the previous byte, read at successive
         * positions.
         */
        private static void decodeMemberName(int start, int length, short base, Object[] result) {
            byte[] table = nameTable;
            // The starting byte is 105 minus twice base, and table reading starts one past 7 minus
            // twice start, because position is incremented before each read; start 1 therefore
            // reads first from index 6.
            int value = 105 - base * 2;
            int position = 7 - start * 2;
            // length + 1 bytes, because the loop writes one byte before it compares index with
            // length.
            byte[] bytes = new byte[length + 1];
            int index;
            if (table == null) {
                index = 0;
                value = position + length - 12;
            } else {
                index = 0;
            }
            while (true) {
                position++;
                bytes[index] = (byte) value;
                int nextIndex = index + 1;
                // Termination is checked after writing, so index values 0 through length are all
                // filled before the string is built.
                if (index == length) {
                    result[0] = new String(bytes, 0);
                    return;
                }
                byte delta = table[position];
                index = nextIndex;
                // Each step is cumulative: a delta of 15 raises the next byte by 3, and a delta of
                // 12 repeats the previous byte.
                value = value + delta - 12;
            }
        }

        /**
         * Builds a string of length * 4 + 1 bytes; each byte after the first subtracts the next
         * table value and 6 from the previous one, reading the table from position base + 5
         * onward.
         */
        private static void decodeTypeName(byte start, int length, int base, Object[] result) {
            // Lengths are multiplied by four, so length 1 yields 5 chars and length 0 yields a
            // single char.
            int size = length * 4 + 1;
            int value = 111 - start * 38;
            byte[] table = classNameTable;
            int position = base + 4;
            byte[] bytes = new byte[size];
            int index;
            if (table == null) {
                value = position + -value - 6;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                bytes[index] = (byte) value;
                // The pre-increment stops the loop right after the last slot is filled, so no
                // table entry is read for a single-char result.
                if (++index == size) {
                    result[0] = new String(bytes, 0);
                    return;
                }
                position++;
                value = value + -table[position] - 6;
            }
        }

        /**
         * Builds a string of length * 4 + 1 bytes from methodNameTable, starting at 114 minus
         * twice base and subtracting each table value read from position start + 5 onward.
         */
        private static void decodeMethodName(byte start, int base, int length, Object[] result) {
            // last is the index of the final byte; the loop fills indices 0 through last
            // inclusive, so length 0 gives a one-char name.
            int last = length * 4;
            byte[] table = methodNameTable;
            int position = start + 4;
            int value = 114 - base * 2;
            byte[] bytes = new byte[last + 1];
            int index;
            if (table == null) {
                index = 0;
                value = -position + value;
            } else {
                index = 0;
            }
            while (true) {
                position++;
                bytes[index] = (byte) value;
                int nextIndex = index + 1;
                if (index == last) {
                    result[0] = new String(bytes, 0);
                    return;
                }
                byte delta = table[position];
                index = nextIndex;
                value = -delta + value;
            }
        }

        /**
         * The unchecked cast to a type parameter is erased at runtime, so any Throwable, checked
         * or not, propagates unchanged; the RuntimeException return type lets callers write throw
         * rethrow(t) so the compiler sees the path end.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
