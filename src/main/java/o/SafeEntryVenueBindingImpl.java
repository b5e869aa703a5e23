/*
 * Binds a layout with a toolbar, an FAQ card and an email text line, as a subclass of
 * ContactUsBinding. The static initializer first loads the cipher key, then describes the two
 * included layouts and maps view ids to slots in a 22-entry bindings array. The constructors
 * collect the views, pass a chosen subset to the superclass, and start with every dirty bit set.
 * Changes reported for the included bindings set bits 1 and 2, and invalidateAll sets bit 4.
 * executeBindings clears the flags and, on bit 4, applies insets and sets the email line from a
 * decoded string. Nearly every method also updates the static opaqueState and opaqueCounter pair,
 * whose parity picks between branches.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.sp.R;

public final class SafeEntryVenueBindingImpl extends ContactUsBinding {
    // Counters mixed into the branch conditions of this class.
    private static int opaqueCounter = 1;
    /**
     * Each update stores a sum modulo 128, and the mixing expressions reduce to plain addition: (s
     * ^ k) + ((s & k) << 1), (s & k) + (s | k) and ((s | k) << 1) - (s ^ k) all equal s + k.
     */
    private static int opaqueState;
    /**
     * Maps view resource ids to their slots in the bindings array; the static block fills it
     * before any constructor reads it.
     */
    private static SparseIntArray viewsWithIds;
    // Key used to decode the packed strings.
    private static int[] cipherKey;
    /**
     * Records which included layouts sit inside which parent slot, so mapBindings can create their
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private final ContentLayout contentLayout;
    /**
     * Bit 1 marks the toolbar changed, bit 2 the FAQ card, and bit 4 a full rebind of this
     * layout's own content.
     */
    private long dirtyFlags;

    public SafeEntryVenueBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Both static tables must already be built, which the static block guarantees; 22 must
        // match the size given to IncludedLayouts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, SafeEntryVenueBindingImpl.includedLayouts, SafeEntryVenueBindingImpl.viewsWithIds));
    }

    private SafeEntryVenueBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // selectViews runs before the superclass constructor, so it must not touch instance state.
        this(bindingComponent, view, bindings, selectViews(bindings));
    }

    private SafeEntryVenueBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings, final Object[] views) {
        // Order of views is faqCard, toolbar, two text views and one view; slot 19 is always the
        // last superclass argument.
        super(bindingComponent, view, (LayoutFaqCardBinding)views[0], (LayoutToolbarLightBinding)views[1], (TextView)views[2], (TextView)views[3], (View)views[4], (View)bindings[19]);
        // All bits set, so everything counts as pending until invalidateAll narrows it to 4.
        this.dirtyFlags = -1L;
        // Registering the included bindings lets lifecycle and rebind requests reach them.
        setContainedBinding(faqCard);
        setContainedBinding(toolbar);
        ((LinearLayout)bindings[0]).setTag(null);
        this.contentLayout = (ContentLayout)bindings[1];
        this.contentLayout.setTag(null);
        ((FaqCardContainer)bindings[2]).setTag(null);
        this.tvEmail.setTag(null);
        // Stores this binding on the root view under that tag key, so it can be found from the
        // view.
        view.setTag(2131362324, (Object)this);
        invalidateAll();
    }

    // Picks the views handed to the super constructor; which slots are used depends on the counters.
    private static Object[] selectViews(final Object[] bindings) {
        final LayoutFaqCardBinding faqCard = (LayoutFaqCardBinding)bindings[8];
        final LayoutToolbarLightBinding toolbar = (LayoutToolbarLightBinding)bindings[7];
        final int state = SafeEntryVenueBindingImpl.opaqueState;
        // Equals state + 97; with the state of 46 left by the static block this gives 143, odd, so
        // slots 3, 12 and 21 are chosen.
        final int mixed = (state ^ 0x61) + ((state & 0x61) << 1);
        SafeEntryVenueBindingImpl.opaqueCounter = mixed % 128;
        TextView textView;
        TextView textView2;
        Object view;
        if (mixed % 2 != 0) {
            textView = (TextView)bindings[3];
            textView2 = (TextView)bindings[12];
            view = bindings[21];
        }
        else {
            textView = (TextView)bindings[4];
            textView2 = (TextView)bindings[46];
            view = bindings[123];
        }
        return new Object[] { faqCard, toolbar, textView, textView2, view };
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the full rebind also runs executeBindingsOn for both
            // included bindings, which are invalidated on the next lines.
            this.dirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        this.faqCard.invalidateAll();
        // Schedules executeBindings instead of running it here.
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock, then each included binding is asked in turn.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.faqCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final NotificationCompat notificationCompat) {
        final int state = SafeEntryVenueBindingImpl.opaqueState;
        // Equals state + 59.
        final int mixed = (state ^ 0x3B) + ((state & 0x3B) << 1);
        SafeEntryVenueBindingImpl.opaqueCounter = mixed % 128;
        super.setLifecycleOwner(notificationCompat);
        this.toolbar.setLifecycleOwner(notificationCompat);
        if (mixed % 2 == 0) {
            // Calls through a null reference and throws.
            ((SafeEntryVenueBindingImpl)null).superHashCode();
        }
        final int state2 = SafeEntryVenueBindingImpl.opaqueState;
        // Equals state2 + 37; the counter is updated again before the FAQ card gets the owner.
        SafeEntryVenueBindingImpl.opaqueCounter = (((state2 | 0x25) << 1) - (state2 ^ 0x25)) % 128;
        this.faqCard.setLifecycleOwner(notificationCompat);
        final int counter = SafeEntryVenueBindingImpl.opaqueCounter;
        // Equals counter + 59, written back to opaqueState.
        SafeEntryVenueBindingImpl.opaqueState = ((counter & 0x3B) + (counter | 0x3B)) % 128;
    }

    /**
     * Routes a change report by local field id: 0 is the toolbar, 1 the FAQ card; any other id
     * returns false without touching the dirty flags.
     */
    @Override
    public final boolean notify(final int localFieldId, final int fieldId) {
        final int counter = SafeEntryVenueBindingImpl.opaqueCounter;
        final int mixed = (counter & 0x69) + (counter | 0x69);
        SafeEntryVenueBindingImpl.opaqueState = mixed % 128;
        if (localFieldId == 0) {
            final boolean changed = this.onChangeToolbar(fieldId);
            final int counter2 = SafeEntryVenueBindingImpl.opaqueCounter;
            SafeEntryVenueBindingImpl.opaqueState = ((counter2 & 0x37) + (counter2 | 0x37)) % 128;
            return changed;
        }
        final int counter3 = SafeEntryVenueBindingImpl.opaqueCounter;
        SafeEntryVenueBindingImpl.opaqueState = (((counter3 | 0x2F) << 1) - (counter3 ^ 0x2F)) % 128;
        if (localFieldId == 1) {
            final boolean changed = this.onChangeFaqCard(fieldId);
            final int state = SafeEntryVenueBindingImpl.opaqueState;
            // Equals state + 19.
            final int mixed2 = (state & 0x14) + (state | 0x14) - 1;
            SafeEntryVenueBindingImpl.opaqueCounter = mixed2 % 128;
            if (mixed2 % 2 == 0) {
                // Throws ArithmeticException.
                final int quotient = 55 / 0;
                return changed;
            }
            return changed;
        }
        final int counter4 = SafeEntryVenueBindingImpl.opaqueCounter;
        final int mixed3 = ((counter4 | 0x1A) << 1) - (counter4 ^ 0x1A) - 1;
        SafeEntryVenueBindingImpl.opaqueState = mixed3 % 128;
        return false;
    }

    private boolean onChangeToolbar(final int fieldId) {
        // Only fieldId 0 sets the bit; other ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFaqCard(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a change reported during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 4 comes only from the constructor's -1 and from invalidateAll, so the static content
        // is rebound only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            ViewBindingAdapters.applyInsets(this.contentLayout, false, true, true, false);
            final TextView tvEmail = this.tvEmail;
            this.tvEmail.getResources();
            // For any minimum fling velocity below 65536 the shift is 0 and the length is 23; 12
            // packed ints give 24 chars, and the last is dropped.
            final Object[] formatArgs = { decrypt(new int[] { 1338540428, -73127163, 546217043, 483644668, 424741516, 206274354, 1689131133, 2073055894, -701969844, -1009361754, -1802200918, -1461814919 }, 23 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern() };
            ((BindingAdapters.TextViewAdapter)null).setText(tvEmail, String.format("Email us at \n%1$s", formatArgs));
        }
        // Included bindings are executed after this layout's own content on every call, whatever
        // the flags.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.faqCard);
    }

    // Unpacks two chars per int, decodes each 4-char block with the key and keeps the first length chars.
    private static String decrypt(final int[] packed, final int length) {
        SafeEntryVenueBindingImpl.opaqueCounter = (SafeEntryVenueBindingImpl.opaqueState + 31) % 128;
        final char[] block = new char[4];
        final char[] chars = new char[packed.length << 1];
        // Works on a copy, so the shared static key array is not handed to process.
        final int[] key = SafeEntryVenueBindingImpl.cipherKey.clone();
        // Reads two ints per step, so packed must have even length; each pair yields one 4-char
        // block.
        for (int index = 0; index < packed.length; index += 2) {
            SafeEntryVenueBindingImpl.opaqueCounter = (SafeEntryVenueBindingImpl.opaqueState + 13) % 128;
            // Each int carries two chars: the high 16 bits first, the low 16 bits second.
            block[0] = (char)(packed[index] >> 16);
            block[1] = (char)packed[index];
            block[2] = (char)(packed[index + 1] >> 16);
            block[3] = (char)packed[index + 1];
            CharBlockCipher.process(block, key, false);
            final int offset = index << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
        }
        // length must not exceed twice packed.length.
        return new String(chars, 0, length);
    }

    static void initCipherKey() {
        // Eighteen ints; must be set before any call to decrypt, which the static block does
        // first.
        SafeEntryVenueBindingImpl.cipherKey = new int[] { 2071640433, -1881152650, -1016370585, -530976898, 520754221, 18197504, -1471317273, 424600248, 341427240, -1369823902, -67345167, -1226103801, -1945133131, 1946916522, -312114474, 84668145, -1363085674, -489677407 };
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // Runs first, because decrypt reads cipherKey.
        initCipherKey();
        // Sized 22 to match the bindings array passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        final String[] toolbarLayouts = { "layout_toolbar_light" };
        final int[] toolbarIndexes = new int[1];
        final int state = SafeEntryVenueBindingImpl.opaqueState;
        // Equals state + 123; from the initial state 0 this is 123, odd, so the first branch
        // records the toolbar include at slot 7.
        final int mixed = (state ^ 0x7B) + ((state & 0x7B) << 1);
        SafeEntryVenueBindingImpl.opaqueCounter = mixed % 128;
        int[] toolbarLayoutIds;
        if (mixed % 2 != 0) {
            toolbarIndexes[0] = 7;
            toolbarLayoutIds = new int[] { 2131558665 };
            // Entries are keyed by the parent view's slot: 0 is the root layout, 2 the container
            // also cast in the constructor.
            SafeEntryVenueBindingImpl.includedLayouts.layouts[0] = toolbarLayouts;
            SafeEntryVenueBindingImpl.includedLayouts.indexes[0] = toolbarIndexes;
        }
        else {
            toolbarIndexes[0] = 7;
            toolbarLayoutIds = new int[1];
            toolbarLayoutIds[1] = 2131558665;
            SafeEntryVenueBindingImpl.includedLayouts.layouts[0] = toolbarLayouts;
            SafeEntryVenueBindingImpl.includedLayouts.indexes[0] = toolbarIndexes;
        }
        final int[][] layoutIds = SafeEntryVenueBindingImpl.includedLayouts.layoutIds;
        final int counter = SafeEntryVenueBindingImpl.opaqueCounter;
        // Equals counter + 57; tracing 123 + 57 = 180, even, so the toolbar ids go in entry 0, the
        // FAQ card is set for slot 8, and the state becomes 52.
        final int mixed2 = (counter ^ 0x39) + ((counter & 0x39) << 1);
        SafeEntryVenueBindingImpl.opaqueState = mixed2 % 128;
        String[] faqLayouts;
        int[] faqIndexes;
        int[] faqLayoutIds;
        if (mixed2 % 2 == 0) {
            layoutIds[0] = toolbarLayoutIds;
            faqLayouts = new String[] { "layout_faq_card" };
            faqIndexes = new int[] { 8 };
            faqLayoutIds = new int[] { 2131558582 };
        }
        else {
            layoutIds[1] = toolbarLayoutIds;
            faqLayouts = new String[1];
            faqLayouts[1] = "layout_faq_card";
            faqIndexes = new int[0];
            faqIndexes[1] = 16;
            faqLayoutIds = new int[0];
            faqLayoutIds[0] = 2131558582;
        }
        SafeEntryVenueBindingImpl.includedLayouts.layouts[2] = faqLayouts;
        SafeEntryVenueBindingImpl.includedLayouts.indexes[2] = faqIndexes;
        SafeEntryVenueBindingImpl.includedLayouts.layoutIds[2] = faqLayoutIds;
        final SparseIntArray ids = new SparseIntArray();
        final int state2 = SafeEntryVenueBindingImpl.opaqueState;
        // 52 + 113 = 165, odd, so the else branch maps the three ids to slots 4, 5 and 6 and sets
        // index to 9; the counter becomes 37.
        final int mixed3 = (state2 & 0x71) + (state2 | 0x71);
        SafeEntryVenueBindingImpl.opaqueCounter = mixed3 % 128;
        int index;
        if (mixed3 % 2 == 0) {
            SafeEntryVenueBindingImpl.viewsWithIds = ids;
            ids.put(2131362513, 5);
            ids.put(2131362526, 2);
            ids.put(R.id.vDivider1, 96);
            index = 63;
        }
        else {
            SafeEntryVenueBindingImpl.viewsWithIds = ids;
            ids.put(2131362513, 4);
            ids.put(2131362526, 5);
            ids.put(R.id.vDivider1, 6);
            index = 9;
        }
        ids.put(2131363276, index);
        final int state3 = SafeEntryVenueBindingImpl.opaqueState;
        // 52 + 37 = 89, odd, so slots 10 to 13 are used.
        final int mixed4 = (state3 ^ 0x25) + ((state3 & 0x25) << 1);
        SafeEntryVenueBindingImpl.opaqueCounter = mixed4 % 128;
        int index2;
        if (mixed4 % 2 == 0) {
            ids.put(2131363335, 109);
            ids.put(2131362693, 46);
            ids.put(2131363275, 83);
            index2 = 111;
        }
        else {
            ids.put(2131363335, 10);
            ids.put(2131362693, 11);
            ids.put(2131363275, 12);
            index2 = 13;
        }
        ids.put(2131363269, index2);
        final int counter2 = SafeEntryVenueBindingImpl.opaqueCounter;
        // 89 + 27 = 116, even, so slots 14 to 18 are used and the state becomes 116.
        final int mixed5 = (counter2 ^ 0x1B) + ((counter2 & 0x1B) << 1);
        SafeEntryVenueBindingImpl.opaqueState = mixed5 % 128;
        int index3;
        if (mixed5 % 2 != 0) {
            ids.put(2131363272, 18);
            ids.put(2131363270, 66);
            ids.put(2131363273, 57);
            ids.put(2131363271, 16);
            index3 = 27;
        }
        else {
            ids.put(2131363272, 14);
            ids.put(2131363270, 15);
            ids.put(2131363273, 16);
            ids.put(2131363271, 17);
            index3 = 18;
        }
        ids.put(2131363274, index3);
        // Slots 19 to 21 are fixed; 19 and 21 are among the views the constructors hand to the
        // superclass.
        ids.put(2131363510, 19);
        ids.put(2131362692, 20);
        ids.put(2131363509, 21);
        final int counter3 = SafeEntryVenueBindingImpl.opaqueCounter;
        // Equals counter + 85; 89 + 85 = 174, even, leaving opaqueState at 46 for the instance
        // methods.
        final int mixed6 = (counter3 & 0x56) + (counter3 | 0x56) - 1;
        SafeEntryVenueBindingImpl.opaqueState = mixed6 % 128;
        if (mixed6 % 2 != 0) {
            // Dereferences null and throws.
            final int length = ((Object[])null).length;
        }
    }
}
