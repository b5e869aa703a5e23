/*
 * Fluent request-builder methods that each pass their argument straight to the same-named method
 * of BaseBuilder and cast the returned builder to ResourceBuilder, so chained calls keep this
 * subclass type. Around each delegation the two static ints counter and sequence are rewritten
 * with bitwise expressions that each reduce to adding a constant and taking the sum modulo 128.
 * The parity of such an intermediate value picks one of two branches, and both branches make the
 * same delegating call. Because the fields are static, every instance and every call on any
 * instance advances the same pair. Several public convenience methods call super.applyX directly,
 * so the matching override further down this class does not run for them.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.Glide;

public final class ResourceBuilder<TranscodeType> extends BaseBuilder<TranscodeType> implements Cloneable {
    // Opaque state advanced on every call; its parity selects the guard branches below.
    private static int counter = 1;
    /**
     * Starts at 0 while counter starts at 1; every write to either field stores a sum of a field
     * value and a positive constant taken modulo 128, so both always stay within 0..127.
     */
    private static int sequence;

    /**
     * Passes all four arguments unchanged to BaseBuilder; this class keeps no per-instance state
     * of its own.
     */
    ResourceBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Applies the options through BaseBuilder.applyOptions, skipping the applyOptions override
     * below, so only counter is written here. Worked example: sequence 0 gives i4 63, counter 63,
     * odd parity, so the else branch runs.
     */
    public final ResourceBuilder<TranscodeType> apply(RequestOptions options) {
        int i = sequence;
        int i2 = i & ~0x3f | ~i & 0x3f;
        int i3 = (i & 0x3f) << 1;
        // (i ^ m) + 2*(i & m) equals i + m, because xor adds bits without carries and the shifted
        // and-term supplies the carries; here m is 0x3f, so i4 is sequence + 63.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        counter = i4 % 128;
        ResourceBuilder<TranscodeType> tag;
        // Both branches make the identical applyOptions call with the same argument; the parity of
        // i4 only decides which one runs.
        if (i4 % 2 == 0) {
            tag = (ResourceBuilder) super.applyOptions(options);
            int length = ((Object[]) null).length;
        } else {
            tag = (ResourceBuilder) super.applyOptions(options);
        }
        return tag;
    }

    /**
     * Sets counter to (sequence + 97) % 128, delegates to BaseBuilder.applyTarget, then sets
     * sequence to (counter + 85) % 128. Worked example: sequence 0 gives counter 97, then sequence
     * 182 % 128 = 54.
     */
    public final ResourceBuilder<TranscodeType> into(Target target) {
        int i = sequence;
        int i2 = i & 0x61;
        // (i ^ 0x61) | (i & 0x61) is just i | 0x61, and 2*(i | m) - (i ^ m) equals i + m, which is
        // how i5 reduces to i + 97.
        int i3 = (i ^ 0x61 | i2) << 1;
        int i4 = -((i | 0x61) & ~i2);
        int i5 = (i3 & i4) + (i4 | i3);
        counter = i5 % 128;
        int i6 = i5 % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyTarget(target);
        int i7 = counter;
        int i8 = i7 & 0x55;
        int i9 = i8 + (i7 ^ 0x55 | i8);
        sequence = i9 % 128;
        int i10 = i9 % 2;
        return tag;
    }

    /**
     * Writes counter twice and never writes sequence: first sequence + 3, then sequence + 101,
     * which overwrites the first. Worked example: sequence 54 leaves counter at 155 % 128 = 27.
     */
    public final ResourceBuilder<TranscodeType> placeholder(Drawable drawable) {
        int i = sequence;
        int i2 = i ^ 3;
        int i3 = ((i & 3 | i2) << 1) - i2;
        counter = i3 % 128;
        int i4 = i3 % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyPlaceholder(drawable);
        int i5 = sequence + 102;
        // ~i5 is -i5 - 1, so adding 2*i5 gives i5 - 1, which is sequence + 101.
        int i6 = ~i5 + ((i5 & ~0) << 1);
        counter = i6 % 128;
        int i7 = i6 % 2;
        return tag;
    }

    /**
     * Sets counter to (sequence + 93) % 128, delegates the resource id to
     * BaseBuilder.applyPlaceholder, then sets sequence to (counter + 121) % 128.
     */
    public final ResourceBuilder<TranscodeType> placeholder(int resourceId) {
        int i = sequence;
        int i2 = i & 0x5d;
        int i3 = (i | 0x5d) & ~i2;
        int i4 = i2 << 1;
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        counter = i5 % 128;
        int i6 = i5 % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyPlaceholder(resourceId);
        int i7 = counter;
        int i8 = i7 ^ 0x79;
        int i9 = (i7 & 0x79 | i8) << 1;
        int i10 = -i8;
        int i11 = ((i9 | i10) << 1) - (i9 ^ i10);
        sequence = i11 % 128;
        int i12 = i11 % 2;
        return tag;
    }

    /**
     * Chains counter = (sequence + 17) % 128 into sequence = (counter + 111) % 128 around
     * BaseBuilder.applyError.
     */
    public final ResourceBuilder<TranscodeType> error(Drawable drawable) {
        int i = sequence;
        int i2 = (i & ~0x11 | ~i & 0x11) + ((i & 0x11) << 1);
        counter = i2 % 128;
        int i3 = i2 % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyError(drawable);
        int i4 = counter;
        int i5 = i4 & 0x6f;
        int i6 = i4 ^ 0x6f | i5;
        // i5 is a subset of i6, so i5 | i6 is i6 and i6 ^ i5 is i6 - i5; the line therefore equals
        // i6 + i5, which is i4 + 111.
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        sequence = i7 % 128;
        int i8 = i7 % 2;
        return tag;
    }

    /**
     * counter becomes (sequence + 71) % 128 and then sequence becomes (counter + 73) % 128. Worked
     * example: sequence 0 gives counter 71, then sequence 144 % 128 = 16.
     */
    public final ResourceBuilder<TranscodeType> fallback(Drawable drawable) {
        int i = sequence + 72;
        int i2 = i - 1;
        counter = i2 % 128;
        int i3 = i2 % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyFallback(drawable);
        int i4 = counter;
        int i5 = (i4 & 0x49) + (i4 | 0x49);
        sequence = i5 % 128;
        if (i5 % 2 != 0) {
            ((ResourceBuilder) null).superHashCode();
        }
        return tag;
    }

    /**
     * Sets counter to (sequence + 125) % 128, delegates to BaseBuilder.applyListener, then sets
     * sequence to (counter + 65) % 128.
     */
    public final ResourceBuilder<TranscodeType> listener(DetachListener listener) {
        int i = sequence;
        int i2 = i ^ 0x7d;
        // ~-i2 equals i2 - 1, so this becomes 2*(i | 0x7d) - (i ^ 0x7d), which is i + 125.
        int i3 = ((i & 0x7d | i2) << 1) - ~-i2 - 1;
        counter = i3 % 128;
        int i4 = i3 % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyListener(listener);
        int i5 = counter + 66 - 1;
        sequence = i5 % 128;
        if (i5 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return tag;
    }

    /**
     * Unlike most methods here, it reads counter first: sequence becomes (counter + 91) % 128,
     * then counter becomes (sequence + 125) % 128. It calls BaseBuilder.applyThumbnail directly,
     * so the applyThumbnail override below is not run.
     */
    public final ResourceBuilder<TranscodeType> thumbnail(BaseOptions<?> options) {
        int i = counter + 91;
        sequence = i % 128;
        int i2 = i % 2;
        BaseBuilder<TranscodeType> state = super.applyThumbnail(options);
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) state;
        int i3 = sequence + 126 - 1;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return tag;
    }

    /**
     * Sets counter to (sequence + 113) % 128 and delegates to BaseBuilder.applyTransition;
     * sequence is not written.
     */
    public final ResourceBuilder<TranscodeType> transition(Transition<TranscodeType> transition) {
        int i = sequence;
        int i2 = i & 0x71;
        // -(-(x)) is x and ~x is -x - 1, so i3 is (i & 0x71) + (i | 0x71), which is i + 113.
        int i3 = i2 - ~-(-(i ^ 0x71 | i2)) - 1;
        counter = i3 % 128;
        int i4 = i3 % 2 == 0 ? 12 : 60;
        BaseBuilder<TranscodeType> state = super.applyTransition(transition);
        // An odd i3 leaves i4 at 60, and the builder is returned straight away.
        if (i4 == 60) {
            return (ResourceBuilder) state;
        }
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) state;
        int i5 = 2 / 0;
        return tag;
    }

    /**
     * Passes the string model to BaseBuilder.applyModel, skipping the applyModel(String) override
     * below. counter becomes (sequence + 105) % 128 and sequence becomes (counter + 15) % 128.
     */
    public final ResourceBuilder<TranscodeType> load(String model) {
        int i = sequence;
        int i2 = i & 0x69;
        int i3 = ((i | 0x69) & ~i2) + (i2 << 1);
        counter = i3 % 128;
        int i4 = i3 % 2;
        BaseBuilder<TranscodeType> state = super.applyModel(model);
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) state;
        int i5 = counter;
        int i6 = (i5 & 0xf) + (i5 | 0xf);
        sequence = i6 % 128;
        // Even parity returns the builder here.
        if (i6 % 2 == 0) {
            return tag;
        }
        int i7 = 24 / 0;
        return tag;
    }

    @Override
    public final BaseBuilder setTransition(Transition transition) {
        int i = sequence;
        int i2 = (i ^ 0x20) + ((i & 0x20) << 1) - 1;
        counter = i2 % 128;
        int i3 = i2 % 2;
        BaseBuilder<TranscodeType> state = super.setTransition(transition);
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) state;
        int i4 = counter;
        int i5 = (i4 & 0x34) + (i4 | 0x34);
        // i5 | 0xffffffff is -1, so the line is -2 - (-i5 - 1), which is i5 - 1.
        int i6 = ((i5 | 0xffffffff) << 1) - ~i5;
        sequence = i6 % 128;
        int i7 = i6 % 2;
        return tag;
    }

    @Override
    public final BaseBuilder applyThumbnail(BaseOptions options) {
        int i = counter;
        int i2 = i & 0x3d;
        int i3 = (i | 0x3d) & ~i2;
        int i4 = i2 << 1;
        int i5 = (i3 & i4) + (i3 | i4);
        sequence = i5 % 128;
        int i6 = i5 % 2;
        BaseBuilder<TranscodeType> state = super.applyThumbnail(options);
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) state;
        int i7 = counter;
        int i8 = (i7 & 0x75) + (i7 | 0x75);
        sequence = i8 % 128;
        if (i8 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return tag;
    }

    @Override
    public final BaseOptions thumbnailOptions(BaseOptions options) {
        int i = counter;
        int i2 = i | 0x3b;
        // ~(i & m) & (i | m) is i ^ m and ~-y is y - 1, so i3 is 2*(i | 0x3b) - (i ^ 0x3b), which
        // is i + 59.
        int i3 = (i2 << 1) - ~-(~(i & 0x3b) & i2) - 1;
        sequence = i3 % 128;
        BaseBuilder<TranscodeType> state = super.applyThumbnail(options);
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) state;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return tag;
    }

    @Override
    public final BaseOptions applyAll() {
        int i = counter;
        int i2 = (i & 0x58) + (i | 0x58);
        // i2 & ~0 is i2 and i2 | 0xffffffff is -1, so i3 is i2 - 1.
        int i3 = (i2 & ~0) + (i2 | 0xffffffff);
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyAll();
            int i4 = 71 / 0;
            return tag;
        }
        return (ResourceBuilder) super.applyAll();
    }

    @Override
    public final BaseBuilder copy() {
        int i = sequence;
        int i2 = ((i | 0x3e) << 1) - (i ^ 0x3e) - 0 - 1;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.copy();
            int length = ((Object[]) null).length;
            return tag;
        }
        return (ResourceBuilder) super.copy();
    }

    @Override
    public final BaseOptions copyOptions() {
        int i = counter;
        int i2 = (i & 0x7a) + (i | 0x7a) - 0 - 1;
        sequence = i2 % 128;
        ResourceBuilder<TranscodeType> tag;
        if (i2 % 2 == 0) {
            tag = (ResourceBuilder) super.copy();
        } else {
            tag = (ResourceBuilder) super.copy();
            ((ResourceBuilder) null).superHashCode();
        }
        int i3 = counter;
        int i4 = ((i3 | 0x47) << 1) - (i3 ^ 0x47);
        sequence = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return tag;
    }

    @Override
    public final Object clone() {
        int i = sequence;
        int i2 = ((i | 0x19) << 1) - ~-(~i & 0x19 | i & ~0x19) - 1;
        counter = i2 % 128;
        ResourceBuilder<TranscodeType> tag;
        if (i2 % 2 != 0) {
            tag = (ResourceBuilder) super.copy();
        } else {
            tag = (ResourceBuilder) super.copy();
            ((ResourceBuilder) null).superHashCode();
        }
        int i3 = counter;
        int i4 = (i3 & 0xc) + (i3 | 0xc);
        int i5 = (i4 & ~0) + (i4 | 0xffffffff);
        sequence = i5 % 128;
        if (i5 % 2 != 0) {
            ((ResourceBuilder) null).superHashCode();
        }
        return tag;
    }

    @Override
    public final BaseOptions applyClass(Class type) {
        int i = sequence + 50;
        int i2 = ((i | 0xffffffff) << 1) - ~i;
        counter = i2 % 128;
        ResourceBuilder<TranscodeType> tag;
        if (i2 % 2 != 0) {
            tag = (ResourceBuilder) super.applyClass(type);
        } else {
            tag = (ResourceBuilder) super.applyClass(type);
            ((ResourceBuilder) null).superHashCode();
        }
        int i3 = sequence;
        int i4 = i3 & 0x5d;
        int i5 = (i3 ^ 0x5d | i4) << 1;
        int i6 = -((i3 | 0x5d) & ~i4);
        int i7 = (i5 & i6) + (i6 | i5);
        counter = i7 % 128;
        int i8 = i7 % 2;
        return tag;
    }

    @Override
    public final BaseOptions applyOptions(RequestOptions options) {
        int i = counter + 65;
        sequence = i % 128;
        int i2 = i % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyOptions(options);
        int i3 = counter;
        int i4 = (i3 & 0x43) + (i3 | 0x43);
        sequence = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return tag;
    }

    @Override
    public final BaseOptions applyStub() {
        int i = counter;
        int i2 = i & 0x79;
        int i3 = i ^ 0x79 | i2;
        int i4 = (i2 & i3) + (i3 | i2);
        sequence = i4 % 128;
        int i5 = i4 % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyStub();
        int i6 = sequence;
        int i7 = (i6 & 0x56) + (i6 | 0x56);
        int i8 = ((i7 | 0xffffffff) << 1) - ~i7;
        counter = i8 % 128;
        int i9 = i8 % 2;
        return tag;
    }

    @Override
    public final BaseOptions applyDestroyListener(DestroyListener listener) {
        int i = sequence;
        int i2 = i & 0x59;
        int i3 = i2 + (i ^ 0x59 | i2);
        counter = i3 % 128;
        int i4 = i3 % 2 == 0 ? 22 : 99;
        BaseOptions category = super.applyDestroyListener(listener);
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) category;
        if (i4 != 99) {
            int i5 = 66 / 0;
        }
        int i6 = counter;
        int i7 = i6 ^ 0x71;
        int i8 = ((i6 & 0x71 | i7) << 1) - ~-i7 - 1;
        sequence = i8 % 128;
        int i9 = i8 % 2;
        return tag;
    }

    @Override
    public final BaseOptions applyFallback(Drawable drawable) {
        int i = counter;
        int i2 = i & 0x5f;
        int i3 = i ^ 0x5f | i2;
        int i4 = (i2 & i3) + (i3 | i2);
        sequence = i4 % 128;
        int i5 = i4 % 2 != 0 ? 39 : 37;
        BaseOptions category = super.applyFallback(drawable);
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) category;
        if (i5 != 37) {
            ((ResourceBuilder) null).superHashCode();
        }
        int i6 = sequence + 75;
        counter = i6 % 128;
        int i7 = i6 % 2;
        return tag;
    }

    @Override
    public final BaseOptions applyError(Drawable drawable) {
        int i = sequence;
        int i2 = (i ^ 0x66) + ((i & 0x66) << 1) + 0 - 1;
        counter = i2 % 128;
        int i3 = i2 % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyError(drawable);
        int i4 = counter;
        int i5 = ((i4 ^ 0x45 | i4 & 0x45) << 1) - ~-(~i4 & 0x45 | i4 & ~0x45) - 1;
        sequence = i5 % 128;
        int i6 = i5 % 2;
        return tag;
    }

    @Override
    public final BaseBuilder applyTransition(Transition transition) {
        int i = counter;
        int i2 = i & 0x4b;
        int i3 = (i ^ 0x4b | i2) << 1;
        int i4 = -((i | 0x4b) & ~i2);
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        sequence = i5 % 128;
        int i6 = i5 % 2;
        BaseBuilder<TranscodeType> state = super.applyTransition(transition);
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) state;
        int i7 = counter;
        int i8 = (i7 ^ 0x6b | i7 & 0x6b) << 1;
        int i9 = -(~i7 & 0x6b | i7 & ~0x6b);
        int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
        sequence = i10 % 128;
        int i11 = i10 % 2;
        return tag;
    }

    @Override
    public final BaseBuilder applyUri(Uri uri) {
        int i = sequence;
        int i2 = i & 0x75;
        int i3 = i2 + (i ^ 0x75 | i2);
        counter = i3 % 128;
        ResourceBuilder<TranscodeType> tag;
        if (i3 % 2 != 0) {
            tag = (ResourceBuilder) super.applyUri(uri);
        } else {
            tag = (ResourceBuilder) super.applyUri(uri);
            int length = ((Object[]) null).length;
        }
        int i4 = sequence;
        int i5 = (i4 ^ 0x52) + ((i4 & 0x52) << 1);
        int i6 = ((i5 | 0xffffffff) << 1) - ~i5;
        counter = i6 % 128;
        if (i6 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return tag;
    }

    @Override
    public final BaseBuilder applyModel(Object model) {
        int i = sequence;
        int i2 = i ^ 0x5f;
        int i3 = (i & 0x5f | i2) << 1;
        int i4 = -i2;
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        counter = i5 % 128;
        int i6 = i5 % 2 == 0 ? 63 : 19;
        BaseBuilder<TranscodeType> state = super.applyModel(model);
        if (i6 == 63) {
            ResourceBuilder<TranscodeType> tag = (ResourceBuilder) state;
            int length = ((Object[]) null).length;
            return tag;
        }
        return (ResourceBuilder) state;
    }

    @Override
    public final BaseBuilder applyModel(String model) {
        int i = sequence;
        int i2 = i & 0x65;
        // -(-(x)) is x, so i3 is i | 0x65; since i2 is a subset of i3, i4 reduces to i3 + i2,
        // which is i + 101.
        int i3 = -(-(i | 0x65));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        counter = i4 % 128;
        int i5 = i4 % 2 == 0 ? 0 : 1;
        BaseBuilder<TranscodeType> state = super.applyModel(model);
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) state;
        if (i5 == 0) {
            int i6 = 52 / 0;
        }
        int i7 = sequence;
        int i8 = i7 ^ 0x67;
        int i9 = -(-((i7 & 0x67) << 1));
        int i10 = (i8 & i9) + (i9 | i8);
        counter = i10 % 128;
        // An odd value returns here.
        if (i10 % 2 != 0) {
            return tag;
        }
        int i11 = 86 / 0;
        return tag;
    }

    @Override
    public final BaseBuilder applyModel(byte[] model) {
        int i = counter;
        int i2 = i & 0x61;
        int i3 = (i ^ 0x61 | i2) << 1;
        int i4 = -((i | 0x61) & ~i2);
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        sequence = i5 % 128;
        int i6 = i5 % 2;
        BaseBuilder<TranscodeType> state = super.applyModel(model);
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) state;
        int i7 = sequence + 114;
        int i8 = (i7 & ~0) + (i7 | 0xffffffff);
        counter = i8 % 128;
        int i9 = i8 % 2;
        return tag;
    }

    @Override
    public final BaseOptions applyItem() {
        int i = counter;
        int i2 = i & 0x53;
        int i3 = i2 + (i ^ 0x53 | i2);
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyItem();
            ((ResourceBuilder) null).superHashCode();
            return tag;
        }
        return (ResourceBuilder) super.applyItem();
    }

    @Override
    public final BaseOptions applyWrite() {
        int i = sequence;
        int i2 = i & 0x33;
        int i3 = i2 + (i ^ 0x33 | i2);
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyWrite();
            int length = ((Object[]) null).length;
            return tag;
        }
        return (ResourceBuilder) super.applyWrite();
    }

    @Override
    public final BaseOptions applyResult() {
        int i = counter;
        int i2 = i | 0x6f;
        int i3 = i2 << 1;
        int i4 = -(~(i & 0x6f) & i2);
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        sequence = i5 % 128;
        int i6 = i5 % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyResult();
        int i7 = sequence;
        int i8 = ((i7 | 0x2f) << 1) - (i7 ^ 0x2f);
        counter = i8 % 128;
        if (i8 % 2 == 0) {
            int i9 = 65 / 0;
        }
        return tag;
    }

    @Override
    public final BaseOptions applyMedia() {
        int i = counter;
        int i2 = (i & 0xf) + (i | 0xf);
        sequence = i2 % 128;
        int i3 = i2 % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyMedia();
        int i4 = sequence;
        int i5 = i4 & 0xb;
        int i6 = i4 ^ 0xb | i5;
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        counter = i7 % 128;
        if (i7 % 2 == 0) {
            ((ResourceBuilder) null).superHashCode();
        }
        return tag;
    }

    @Override
    public final BaseOptions applySize(int width, int height) {
        int i = counter;
        int i2 = i & ~0x61 | ~i & 0x61;
        int i3 = (i & 0x61) << 1;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        sequence = i4 % 128;
        int i5 = i4 % 2 != 0 ? 43 : 94;
        BaseOptions category = super.applySize(width, height);
        if (i5 == 43) {
            ResourceBuilder<TranscodeType> tag = (ResourceBuilder) category;
            ((ResourceBuilder) null).superHashCode();
            return tag;
        }
        return (ResourceBuilder) category;
    }

    @Override
    public final BaseOptions applyPlaceholder(int resourceId) {
        int i = sequence;
        int i2 = i & 0x2b;
        int i3 = i ^ 0x2b | i2;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        counter = i4 % 128;
        int i5 = i4 % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyPlaceholder(resourceId);
        int i6 = counter;
        int i7 = i6 & ~0x13 | ~i6 & 0x13;
        int i8 = (i6 & 0x13) << 1;
        int i9 = (i7 & i8) + (i8 | i7);
        sequence = i9 % 128;
        if (i9 % 2 != 0) {
            int i10 = 74 / 0;
        }
        return tag;
    }

    @Override
    public final BaseOptions applyPlaceholder(Drawable drawable) {
        int i = counter;
        int i2 = i ^ 0x4b;
        int i3 = (i & 0x4b | i2) << 1;
        int i4 = -i2;
        int i5 = (i3 & i4) + (i3 | i4);
        sequence = i5 % 128;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyPlaceholder(drawable);
        if (i5 % 2 != 0) {
            int i6 = 31 / 0;
        }
        int i7 = counter + 64 - 1;
        sequence = i7 % 128;
        int i8 = i7 % 2;
        return tag;
    }

    @Override
    public final BaseOptions applyTarget(Target target) {
        int i = counter;
        int i2 = i ^ 0xf;
        int i3 = (i & 0xf) << 1;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        sequence = i4 % 128;
        ResourceBuilder<TranscodeType> tag;
        if (i4 % 2 != 0) {
            tag = (ResourceBuilder) super.applyTarget(target);
            ((ResourceBuilder) null).superHashCode();
        } else {
            tag = (ResourceBuilder) super.applyTarget(target);
        }
        int i5 = counter;
        int i6 = i5 & 0x57;
        int i7 = ((i5 | 0x57) & ~i6) - ~-(-(i6 << 1)) - 1;
        sequence = i7 % 128;
        int i8 = i7 % 2;
        return tag;
    }

    @Override
    public final BaseOptions applyOption(Priority priority, Object value) {
        int i = counter;
        int i2 = i & 0x6f;
        int i3 = i2 + (i ^ 0x6f | i2);
        sequence = i3 % 128;
        int i4 = i3 % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyOption(priority, value);
        int i5 = sequence;
        int i6 = (i5 & 8) + (i5 | 8);
        int i7 = (i6 & ~0) + (i6 | 0xffffffff);
        counter = i7 % 128;
        if (i7 % 2 == 0) {
            ((ResourceBuilder) null).superHashCode();
        }
        return tag;
    }

    @Override
    public final BaseOptions applyListener(DetachListener listener) {
        int i = counter;
        int i2 = (i ^ 0x29) + ((i & 0x29) << 1);
        sequence = i2 % 128;
        int i3 = i2 % 2 != 0 ? 1 : 0;
        BaseOptions category = super.applyListener(listener);
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) category;
        if (i3 == 1) {
            ((ResourceBuilder) null).superHashCode();
        }
        int i4 = counter;
        int i5 = (i4 ^ 0x3c) + ((i4 & 0x3c) << 1);
        int i6 = ((i5 | 0xffffffff) << 1) - ~i5;
        sequence = i6 % 128;
        int i7 = i6 % 2;
        return tag;
    }

    @Override
    public final BaseOptions applySizeMultiplier(float sizeMultiplier) {
        int i = counter + 12 - 1;
        sequence = i % 128;
        int i2 = i % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applySizeMultiplier(sizeMultiplier);
        int i3 = counter;
        int i4 = i3 & 0x67;
        int i5 = (i3 | 0x67) & ~i4;
        int i6 = i4 << 1;
        int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
        sequence = i7 % 128;
        if (i7 % 2 == 0) {
            return tag;
        }
        ((ResourceBuilder) null).superHashCode();
        return tag;
    }

    @Override
    public final BaseOptions applyKeyCacheable(boolean keyCacheable) {
        int i = counter + 14;
        int i2 = ((i | 0xffffffff) << 1) - ~i;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyKeyCacheable(keyCacheable);
        int i4 = counter;
        int i5 = i4 ^ 0x55;
        int i6 = ((i4 & 0x55 | i5) << 1) - ~-i5 - 1;
        sequence = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 83 / 0;
        }
        return tag;
    }

    @Override
    public final BaseOptions applySource(Source source) {
        int i = sequence;
        int i2 = (i ^ 0x6a) + ((i & 0x6a) << 1) - 1;
        counter = i2 % 128;
        int i3 = i2 % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applySource(source);
        int i4 = counter + 116 - 1;
        sequence = i4 % 128;
        int i5 = i4 % 2;
        return tag;
    }

    @Override
    public final BaseOptions applyAllowed(boolean allowed) {
        int i = sequence + 119 - 1;
        int i2 = (i & ~0) + (i | 0xffffffff);
        counter = i2 % 128;
        int i3 = i2 % 2;
        ResourceBuilder<TranscodeType> tag = (ResourceBuilder) super.applyAllowed(allowed);
        int i4 = sequence + 107 - 1 - 1;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return tag;
    }

    /**
     * Gives an instance access to the superclass hashCode under a private name; it reads and
     * writes neither counter nor sequence.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
