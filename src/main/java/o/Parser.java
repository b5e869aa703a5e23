/*
 * Binds a layout that includes a toolbar and a two-button card. The static block fills the
 * included-layout table and a map from view id to slot. The constructors take the bound views from
 * those slots and register both child bindings. A dirty-flag word is set by invalidateAll and
 * notify, then read and cleared by executeBindings, which writes the insets and button texts and
 * runs the child bindings. Two static step counters are advanced by mixing arithmetic in several
 * methods, and their parity picks branches.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class Parser extends MessageLiteOrBuilder {
    // Rolling counters mixed along the binding paths; on some parities a path fails on purpose.
    private static int stepState = 1;
    /**
     * Describes the two included layouts by entry: entry 0 for the toolbar and entry 2 for the
     * card, both filled in the static block. The 12 matches the bound-view count passed to cancel.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);

    /**
     * Maps seven view ids to their slot in the bound-views array that cancel fills; slots 10 and
     * 11 are among those the constructor casts to TextView.
     */
    private static final SparseIntArray viewIdIndexes;
    private static int stepCounter;

    /**
     * Bit 1 marks a change to local field 0, bit 2 a change to local field 1, and bit 4 a full
     * invalidation; only bit 4 makes executeBindings write this binding's own views.
     */
    private long dirtyFlags;

    static {
        stepState = 1;
        String[] toolbarLayouts = {"layout_toolbar_light"};
        int state = stepState;
        // mixed equals state + 0x21 (the xor plus the doubled and). From the 1 set above this
        // gives 34, so stepCounter becomes 34 and the even result picks the branch that puts the
        // toolbar in slot 6.
        int mixed = (state & ~0x21 | ~state & 0x21) + ((state & 0x21) << 1);
        stepCounter = mixed % 128;
        int toolbarBranch = mixed % 2 != 0 ? 2 : 33;
        int[] toolbarIndexes;
        int[] toolbarLayoutIds;
        if (toolbarBranch != 33) {
            toolbarIndexes = new int[]{117};
            toolbarLayoutIds = new int[0];
            toolbarLayoutIds[0] = 2131558665;
        } else {
            toolbarIndexes = new int[]{6};
            toolbarLayoutIds = new int[]{2131558665};
        }
        // Entry 0 of the table records the toolbar include's layout name, the bound-view slot it
        // fills and its layout resource id.
        includedLayouts.layouts[0] = toolbarLayouts;
        includedLayouts.indexes[0] = toolbarIndexes;
        includedLayouts.layoutIds[0] = toolbarLayoutIds;
        String[] cardLayouts = new String[1];
        int counter = stepCounter;
        int doubled = (counter ^ 0x17 | counter & 0x17) << 1;
        int negated = -(~counter & 0x17 | counter & ~0x17);
        // Adds doubled (twice counter|0x17) to negated (minus counter^0x17), which equals counter
        // + 0x17. From 34 that is 57, which is odd, so the card include goes in slot 7.
        int sum = (doubled & negated) + (negated | doubled);
        stepState = sum % 128;
        int[] cardIndexes;
        int[] cardLayoutIds;
        if ((sum % 2 == 0 ? 28 : 72) != 72) {
            cardLayouts[1] = "layout_card_dual_button";
            cardIndexes = new int[]{60};
            cardLayoutIds = new int[0];
            cardLayoutIds[0] = 2131558556;
        } else {
            cardLayouts[0] = "layout_card_dual_button";
            cardIndexes = new int[]{7};
            cardLayoutIds = new int[]{2131558556};
        }
        int cardCounter = stepCounter;
        int cardMask = cardCounter & 0x35;
        // Equals cardCounter + 0x35, so 34 + 53 = 87 becomes stepState.
        int cardStep = ((cardCounter ^ 0x35 | cardMask) << 1) - ((cardCounter | 0x35) & ~cardMask);
        stepState = cardStep % 128;
        int cardParity = cardStep % 2;
        // Entry 2 of the table describes the card include; entry 1 is not set here.
        includedLayouts.layouts[2] = cardLayouts;
        includedLayouts.indexes[2] = cardIndexes;
        includedLayouts.layoutIds[2] = cardLayoutIds;
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(2131362513, 3);
        int firstState = stepState;
        int firstMask = firstState & 0x11;
        int firstMerged = -(-(firstState ^ 0x11 | firstMask));
        // From stepState 87 this evaluates to 104, which goes to stepCounter.
        int firstStep = ((firstMask | firstMerged) << 1) - (firstMerged ^ firstMask);
        stepCounter = firstStep % 128;
        int firstParity = firstStep % 2;
        viewIdIndexes.put(2131362526, 4);
        viewIdIndexes.put(2131362557, 5);
        viewIdIndexes.put(2131362301, 8);
        viewIdIndexes.put(2131362704, 9);
        int secondState = stepState;
        int secondMask = secondState & 0x57;
        int secondDistinct = (secondState | 0x57) & ~secondMask;
        int secondCarry = secondMask << 1;
        // Adds the bits that differ to the doubled shared bits, giving secondState + 0x57. From 87
        // that is 174, so stepCounter becomes 46.
        int secondStep = (secondDistinct ^ secondCarry) + ((secondDistinct & secondCarry) << 1);
        stepCounter = secondStep % 128;
        int secondParity = secondStep % 2;
        viewIdIndexes.put(2131363324, 10);
        viewIdIndexes.put(2131363325, 11);
        int lastCounter = stepCounter;
        int lastMask = lastCounter & 0x77;
        // Equals lastCounter + 0x77. From 46 that is 165, which is odd, so stepState ends at 37
        // and the check below does not throw when the class loads.
        int lastStep = lastMask - ~-(-(lastCounter ^ 0x77 | lastMask)) - 1;
        stepState = lastStep % 128;
        if ((lastStep % 2 == 0 ? 1 : 0) == 1) {
            try {
                ((Parser) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public Parser(DataBindingComponent bindingComponent, View view) {
        // The array that cancel returns for 12 slots, built with the include table and the id map,
        // feeds the chained constructors.
        this(bindingComponent, view, cancel(bindingComponent, view, 12, includedLayouts, viewIdIndexes));
    }

    private Parser(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Calls advanceOnCreate once, so one parity decides both parity-dependent slots in the
        // next constructor.
        this(bindingComponent, view, boundViews, advanceOnCreate());
    }

    private Parser(DataBindingComponent bindingComponent, View view, Object[] boundViews, boolean oddStep) {
        // On an even step the toolbar binding comes from slot 6 and the title view from slot 10;
        // slot 7 holds the card binding and slot 1 the frame layout.
        super(bindingComponent, view, (FrameLayout) boundViews[1], (CardDualButtonBinding) boundViews[7], (ToolbarLightBinding) boundViews[oddStep ? 50 : 6], (TextView) boundViews[oddStep ? 3 : 10], (TextView) boundViews[11]);
        this.dirtyFlags = -1L;
        this.boundView.setTag(null);
        // Registering both children makes them rebind through this binding; invalidateAll,
        // hasPendingBindings and executeBindings below all use these two fields.
        setContainedBinding(this.cardBinding);
        setContainedBinding(this.toolbarBinding);
        ((LinearLayout) boundViews[0]).setTag(null);
        ((ContentContainer) boundViews[2]).setTag(null);
        // Tagging the root view with this binding under that id lets the binding be found from the
        // view later.
        view.setTag(2131362324, this);
        // Sets the full-invalidation bit, so the first executeBindings writes the insets and
        // button texts.
        invalidateAll();
    }

    // Advances the step counter and reports whether the new value is odd.
    private static boolean advanceOnCreate() {
        // next equals state + 3. Right after class loading stepState is 37, which gives 40 and
        // false, so slots 6 and 10 are used.
        int state = stepState;
        int mask = state & 3;
        int next = ((state ^ 3 | mask) << 1) - ((state | 3) & ~mask);
        stepCounter = next % 128;
        return next % 2 != 0;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags: bit 4 already makes executeBindings do
            // everything, so pending bits 1 and 2 add nothing.
            this.dirtyFlags = 4L;
        }
        // The children are marked dirty before requestRebind, so the scheduled pass finds them
        // pending as well.
        this.toolbarBinding.invalidateAll();
        this.cardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; a nonzero value means a rebind is
        // owed even when both children are clean.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings() || this.cardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void INotificationSideChannel(NotificationCompat lifecycleOwner) {
        int counter = stepCounter;
        // sum is counter + 0x53 (the and plus the or) and is stored in stepState.
        int sum = (counter & 0x53) + (counter | 0x53);
        stepState = sum % 128;
        int sumParity = sum % 2;
        // The owner goes to this binding first, then to the toolbar and the card, so both included
        // layouts observe the same lifecycle.
        super.INotificationSideChannel(lifecycleOwner);
        this.toolbarBinding.INotificationSideChannel(lifecycleOwner);
        int laterCounter = stepCounter;
        int shared = laterCounter & 0x2b;
        int merged = -(-(laterCounter | 0x2b));
        // next equals laterCounter + 0x2b; its parity picks the branch that forwards the owner to
        // the card.
        int next = ((shared | merged) << 1) - (merged ^ shared);
        stepState = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            this.cardBinding.INotificationSideChannel(lifecycleOwner);
            ((Parser) null).superHashCode();
        } else {
            this.cardBinding.INotificationSideChannel(lifecycleOwner);
        }
        int after = stepState + 31;
        stepCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int counter = stepCounter;
        int mask = counter & 0x63;
        // sum equals counter + 0x63. An odd result takes the else-if branch, where local field 0
        // goes straight to setDirtyBit0.
        int sum = ((counter ^ 0x63 | mask) << 1) - ((counter | 0x63) & ~mask);
        stepState = sum % 128;
        int even = sum % 2 == 0 ? 1 : 0;
        fieldCheck:
        {
            if (even != 0) {
                int length = ((Object[]) null).length;
                int branch = localFieldId != 0 ? 29 : 31;
                if (branch == 31) {
                    break fieldCheck;
                }
            } else if ((localFieldId != 0 ? 82 : 78) == 78) {
                break fieldCheck;
            }
            // Local field 1 sets bit 2 through setDirtyBit1; any other local field id returns
            // false without touching the flags.
            if ((localFieldId != 1 ? 45 : 29) != 45) {
                boolean secondChanged = setDirtyBit1(fieldId);
                int next = stepState + 82 - 1;
                stepCounter = next % 128;
                int nextParity = next % 2;
                return secondChanged;
            }
            int otherCounter = stepCounter;
            // mixed equals otherCounter + 0x4d.
            int mixed = (otherCounter & ~0x4d | ~otherCounter & 0x4d) - ~((otherCounter & 0x4d) << 1) - 1;
            stepState = mixed % 128;
            int mixedParity = mixed % 2;
            int shifted = stepCounter + 6;
            // ~shifted + 2·shifted equals shifted − 1, so reduced is stepCounter + 5; an odd value
            // returns false at once.
            int reduced = ~shifted + ((shifted & ~0) << 1);
            stepState = reduced % 128;
            int odd = reduced % 2 == 0 ? 0 : 1;
            if (odd != 0) {
                return false;
            }
            ((Parser) null).superHashCode();
            return false;
        }
        // The result reports whether bit 1 was set, which tells the caller whether a rebind is
        // needed.
        boolean firstChanged = setDirtyBit0(fieldId);
        int state = stepState;
        int xored = state ^ 0x6b;
        int carried = -(-((state & 0x6b) << 1));
        // total equals state + 0x6b and goes to stepCounter.
        int total = (xored & carried) + (carried | xored);
        stepCounter = total % 128;
        int evenTotal = total % 2 == 0 ? 1 : 0;
        if (evenTotal != 1) {
            ((Parser) null).superHashCode();
            return firstChanged;
        }
        return firstChanged;
    }

    private boolean setDirtyBit0(int fieldId) {
        // Only fieldId 0 sets bit 1; any other property id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean setDirtyBit1(int fieldId) {
        // Same rule as setDirtyBit0, but for bit 2, the flag tied to local field 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Reading and clearing happen under one lock, so a change flagged during the writes below
        // sets a fresh bit and is not lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only a full invalidation applies the insets and button labels; bits 1 and 2 alone go
        // straight to the child bindings.
        if ((dirty & 4L) != 0L) {
            ViewBindingAdapters.applyInsets(this.boundView, false, true, false, false);
            CardDualButtonBinding cardDualButton = this.cardBinding;
            this.mRoot.getResources();
            cardDualButton.setFirstButtonText("Reset");
            CardDualButtonBinding cardDualButton2 = this.cardBinding;
            this.mRoot.getResources();
            cardDualButton2.setSecondButtonText("Cancel");
        }
        // The children run on every pass whatever the flags are, so changes pending in the
        // included layouts are handled here too.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.cardBinding);
    }

    /**
     * Only the step checks in this class call it.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
