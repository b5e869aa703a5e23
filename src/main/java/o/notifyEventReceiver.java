/*
 * Base fragment logic that, on attach, wraps the host context through Escaper, exposes that
 * wrapper from getContext, builds layout inflaters from a wrapper, and runs a one-time injection
 * through the generated component. Both onAttach overloads create the wrapper only while
 * componentContext is still null and then call injectIfNeeded, so the first attach does the work
 * and later attaches reuse it. The Activity overload also rejects a second attach to a different
 * activity. Two static counters, sequence and shadowSequence, are shared by every instance and
 * rewritten around each step, and their parity picks between branches.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class notifyEventReceiver extends getEnrollmentTimestamp {
    /**
     * Starts at 1, so the first onAttach(Context) computes 1 + 11 = 12, an even value that takes
     * the else branch.
     */
    private static int sequence = 1;
    private static int shadowSequence;
    /**
     * Built on first attach and null until then, so getContext hands back null before any attach.
     */
    private ContextWrapper componentContext;
    /**
     * Set before the component call in injectIfNeeded, so injection runs at most once per
     * instance, even if notify calls back into injectIfNeeded.
     */
    private boolean injectionStarted;

    public notifyEventReceiver() {
        super();
        this.injectionStarted = false;
    }

    @Override
    public void onAttach(Context context) {
        int seq = sequence;
        // (a ^ b) + ((a & b) << 1) equals a + b, so next is seq + 11 before the modulo 128.
        int next = (seq ^ 0xb) + ((seq & 0xb) << 1);
        shadowSequence = next % 128;

        boolean needsContext;
        if (next % 2 != 0) {
            super.onAttach(context);
            ContextWrapper current = this.componentContext;
            // always throws NullPointerException
            ((Object) null).hashCode();
            needsContext = current == null;
        } else {
            super.onAttach(context);
            needsContext = this.componentContext == null;
        }

        // Only an attach that finds no wrapper yet wraps the context and injects; a later attach
        // skips both.
        if (needsContext) {
            // super.getContext() is the raw host context, not the overridden getContext below,
            // which would return the still-null wrapper.
            this.componentContext = Escaper.wrapContext(super.getContext(), this);
            this.injectIfNeeded();
            int seq1 = sequence;
            int masked = seq1 & 0x3f;
            int merged = -(-(seq1 ^ 0x3f | masked));
            int step = (masked & merged) + (merged | masked);
            shadowSequence = step % 128;
        }

        int seq2 = sequence;
        int doubled = (seq2 | 0x5b) << 1;
        int diff = -(~seq2 & 0x5b | seq2 & ~0x5b);
        int last = (doubled ^ diff) + ((diff & doubled) << 1);
        shadowSequence = last % 128;
    }

    @Override
    public void onAttach(Activity activity) {
        int seq = sequence;
        int sum = ((seq | 0x20) << 1) - (seq ^ 0x20);
        // sum is seq + 32, and (sum | -1) is -1, so next is seq + 31; with sequence at 1 that
        // gives 32, even, so the first branch runs.
        int next = (sum & ~0) + (sum | 0xffffffff);
        shadowSequence = next % 128;

        ContextWrapper current;
        if (next % 2 == 0) {
            super.onAttach(activity);
            current = this.componentContext;
        } else {
            super.onAttach(activity);
            current = this.componentContext;
            // always throws NullPointerException
            ((Object) null).hashCode();
        }

        boolean mismatch = false;
        // With no wrapper yet there is nothing to compare, so a fresh fragment counts as matching.
        if (current != null) {
            int shadow = shadowSequence;
            int step = ((shadow | 0x7b) << 1) - (shadow ^ 0x7b);
            sequence = step % 128;
            // Reattaching to the activity behind the existing wrapper is allowed; any other
            // activity sets mismatch and leads to the exception below.
            mismatch = Escaper.findActivity(current) != activity;
        }

        boolean contextValid;
        if (mismatch) {
            int seq1 = sequence;
            int flipped = seq1 ^ 0x67;
            int doubled = (seq1 & 0x67 | flipped) << 1;
            int negated = -flipped;
            int step = ((doubled | negated) << 1) - (doubled ^ negated);
            shadowSequence = step % 128;
            contextValid = false;

            int shadow = shadowSequence;
            int flipped2 = shadow ^ 0x33;
            int carry = -(-((shadow & 0x33) << 1));
            int step2 = ((flipped2 | carry) << 1) - (carry ^ flipped2);
            sequence = step2 % 128;
        } else {
            int shadow = shadowSequence;
            int masked = shadow & 0x35;
            int step = masked - ~-(-(shadow ^ 0x35 | masked)) - 1;
            sequence = step % 128;
            contextValid = true;
        }

        Object[] formatArgs = new Object[0];
        if (!contextValid) {
            throw new IllegalStateException(String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", formatArgs));
        }

        // Reached on the first attach once the match check passes; wraps and injects just as the
        // Context overload does.
        if (this.componentContext == null) {
            int seq1 = sequence;
            int step = ((seq1 | 0x31) << 1) - (~seq1 & 0x31 | seq1 & ~0x31);
            shadowSequence = step % 128;
            if (step % 2 == 0) {
                this.componentContext = Escaper.wrapContext(super.getContext(), this);
            } else {
                this.componentContext = Escaper.wrapContext(super.getContext(), this);
                // always throws NullPointerException
                ((Object) null).hashCode();
            }
            this.injectIfNeeded();
            int shadow = shadowSequence;
            int flipped = shadow ^ 0x33;
            int doubled = (shadow & 0x33 | flipped) << 1;
            int negated = -flipped;
            int step2 = (doubled & negated) + (doubled | negated);
            sequence = step2 % 128;
        }

        int seq2 = sequence;
        int last = (seq2 & 0x73) + (seq2 | 0x73);
        shadowSequence = last % 128;
    }

    @Override
    public Context getContext() {
        int first = sequence + 3;
        int previous = first - 1;
        int step = ((previous | 0xffffffff) << 1) - ~previous;
        shadowSequence = step % 128;

        ContextWrapper context = this.componentContext;
        int seq = sequence;
        int sum = ((seq | 0x20) << 1) - (seq ^ 0x20);
        // ((sum | -1) << 1) - ~sum reduces to sum - 1, so next is seq + 31, and its parity decides
        // whether the wrapper is returned.
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        shadowSequence = next % 128;
        if (next % 2 != 0) {
            // always throws ArithmeticException
            int failure = 90 / 0;
        }
        return context;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int seq = sequence;
        int step = ((seq | 0x67) << 1) - (seq ^ 0x67);
        shadowSequence = step % 128;

        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        ContextWrapper wrapper = Escaper.wrapInflater(inflater, this);
        // The returned inflater is obtained from the wrapper through LayoutInflater.from, not
        // taken directly from the parent inflater.
        LayoutInflater wrappedInflater = LayoutInflater.from(wrapper);

        int seq1 = sequence;
        int flipped = seq1 ^ 0x1b;
        int doubled = (seq1 & 0x1b | flipped) << 1;
        int negated = -flipped;
        int last = (doubled ^ negated) + ((doubled & negated) << 1);
        shadowSequence = last % 128;
        return wrappedInflater;
    }

    @Override
    protected final void injectIfNeeded() {
        int shadow = shadowSequence;
        int masked = shadow & 0xb;
        int rest = (shadow | 0xb) & ~masked;
        int carry = masked << 1;
        // rest is shadow ^ 0xb and carry is twice the shared bits, so step is shadow + 11.
        int step = (rest ^ carry) + ((rest & carry) << 1);
        sequence = step % 128;

        if (!this.injectionStarted) {
            int seq = sequence;
            int masked1 = seq & 0x4f;
            int merged = -(-(seq ^ 0x4f | masked1));
            int step1 = ((masked1 | merged) << 1) - (merged ^ masked1);
            shadowSequence = step1 % 128;

            // Flipped before generatedComponent and notify run, so a call that re-enters this
            // method during injection finds it already set and skips.
            this.injectionStarted = true;
            // Requires the concrete subclass to be a UnicodeEscaper and a
            // BlockingAnalyticsEventLogger; otherwise these casts throw ClassCastException.
            Object component = ((UnicodeEscaper) this).generatedComponent();

            int seq1 = sequence;
            int step2 = (seq1 & 0x41) + (seq1 | 0x41);
            shadowSequence = step2 % 128;
            ((BreadcrumbSource) component).notify((BlockingAnalyticsEventLogger) this);

            int seq2 = sequence;
            int step3 = ((seq2 | 0xd) << 1) - (seq2 ^ 0xd);
            shadowSequence = step3 % 128;
        }

        // Runs whether or not injection happened, and leaves sequence itself unchanged.
        int last = sequence + 77;
        shadowSequence = last % 128;
    }
}
