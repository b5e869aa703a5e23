/*
 * Binds a WelcomeItem to a card layout that has an included card view. setItem stores the item and
 * sets dirty bit 2. cancelAll later takes a snapshot of the dirty flags, clears them under the
 * lock, and pushes the item's image and messages into the views. The static block builds the
 * include table and the view-id map that the public constructor uses. The private constructor then
 * sets the flags to 4 so the first pass is a full rebind. notify turns change callbacks at
 * position 0 into dirty bit 1, and asInterface reports pending work in this binding or in its
 * included card.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.WelcomeItem;
import sg.zentanix.sp.R;

public final class ListCardItemBinding extends BindingBase {

    private static final ViewDataBinding.cancel sIncludes;
    private static final SparseIntArray sViewIds;
    // Dirty bits: 1 = included card changed, 2 = item changed, 4 = full rebind.
    private long mDirtyFlags = -1L;
    private static int sCounterA = 1;
    private static int sCounterB;

    static {
        // The table is sized 15, the same count passed with it to cancel in the public
        // constructor. Slot 1 gets the included layout name, its holder index 6 and its layout id,
        // and holder[6] is what super receives as the EcdsaVerifyJce.
        sIncludes = new ViewDataBinding.cancel(15);
        int one = 1;
        String[] includeLayouts = new String[1];
        // sCounterA and sCounterB are rolling counters updated throughout the class.
        int value = sCounterB + 43 - 1;
        int temp = ~value + ((value & ~0) << 1);
        sCounterA = temp % 128;
        int modulo = temp % 2;
        includeLayouts[0] = "layout_list_card_item";
        int[] includeIndexes = {6};
        int[] includes = new int[1];
        int counter = sCounterA;
        int value1 = ((counter | 0x49) << 1) - ~-(~counter & 0x49 | counter & ~0x49) - 1;
        sCounterB = value1 % 128;
        int modulo1 = value1 % 2;
        includes[0] = 2131558587;
        sIncludes.INotificationSideChannel[1] = includeLayouts;
        sIncludes.notify[1] = includeIndexes;
        sIncludes.cancel[1] = includes;
        // The map sends view ids to holder slots 5 and 7 onward, so holder[5], the last argument
        // to super, comes from the first put below.
        sViewIds = new SparseIntArray();
        int counter1 = sCounterA;
        int value2 = (counter1 & 0x41) + (counter1 | 0x41);
        sCounterB = value2 % 128;
        int modulo2 = value2 % 2;
        sViewIds.put(2131363551, 5);
        sViewIds.put(2131362292, 7);
        int value3 = sCounterA + 2 - 1;
        sCounterB = value3 % 128;
        int modulo3 = value3 % 2;
        sViewIds.put(2131362428, 8);
        sViewIds.put(2131362718, 9);
        sViewIds.put(2131362580, 10);
        int value4 = sCounterA + 14;
        int value5 = ((value4 | 0xffffffff) << 1) - ~value4;
        sCounterB = value5 % 128;
        int modulo4 = value5 % 2;
        sViewIds.put(R.id.rcivAfterPlayedShade, 11);
        sViewIds.put(R.id.ivReplay, 12);
        int value6 = sCounterA + 49 - 1;
        int value7 = ~value6 + ((value6 & ~0) << 1);
        sCounterB = value7 % 128;
        int playedText2Index;
        // Both branches map tvPlayedText1 to slot 13. Only the slot recorded for tvPlayedText2
        // depends on the parity of value7, and it is 14 when value7 is even.
        if ((value7 % 2 == 0 ? 0 : one) != 0) {
            sViewIds.put(R.id.tvPlayedText1, 13);
            playedText2Index = 112;
        } else {
            sViewIds.put(R.id.tvPlayedText1, 13);
            playedText2Index = 14;
        }
        sViewIds.put(R.id.tvPlayedText2, playedText2Index);
    }

    public ListCardItemBinding(DataBindingComponent component, View root) {
        // The Object[] returned by cancel is indexed by the slots fixed in sIncludes and sViewIds,
        // and the private constructor casts those slots.
        this(component, root, cancel(component, root, 15, sIncludes, sViewIds));
    }

    private ListCardItemBinding(DataBindingComponent component, View root, Object[] holder) {
        super(component, root, (FrameLayout) holder[8], (ContentLayout) holder[10], (EcdsaVerifyJce) holder[6], (RoundedCornerImageView) holder[3], (ImageView) holder[9], (RoundedCornerImageView) holder[11], (CustomTextView) holder[4], (TextView) holder[2], (TextView) holder[13], (View) holder[5]);
        this.cancel(this.includedCard);
        this.ivImage.setTag(null);
        ((FrameLayout) holder[0]).setTag(null);
        ((InnerContainerLayout) holder[1]).setTag(null);
        this.tvFingerprintMessage.setTag(null);
        this.tvWelcomeMessage.setTag(null);
        // Stores this binding on the root view under that id, so it can be looked up from the
        // view.
        root.setTag(2131362324, this);
        // Flag 4 marks a full rebind. In cancelAll both masks match it (6 & 4 = 4), so the first
        // pass sets the fixed card text and font and the item views, even when no item has been
        // set.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.includedCard.INotificationSideChannel$Stub();
        this.setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.includedCard.INotificationSideChannel$Stub();
        this.setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (includedCard.asInterface()) {
            return true;
        }

        return false;
    }

    @Override
    public final void setItem(WelcomeItem arg) {
        this.mItem = arg;
        // ORing in bit 2 keeps any pending bit 1 or 4 for the next cancelAll.
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.cancelAll(62);
        super.setDefaultImpl();
    }

    @Override
    public final void INotificationSideChannel(NotificationCompat owner) {
        int counter = sCounterB;
        int shared = counter & 0x5d;
        int one = 1;
        int doubled = (counter ^ 0x5d | shared) << 1;
        int negated = -((counter | 0x5d) & ~shared);
        int value = ((doubled | negated) << 1) - (negated ^ doubled);
        sCounterA = value % 128;
        int modulo = value % 2;
        // The same owner is passed to the base binding and then to the included card, so both
        // share it.
        super.INotificationSideChannel(owner);
        this.includedCard.INotificationSideChannel(owner);
        int counter1 = sCounterA;
        int value1 = counter1 ^ 0x5d;
        int value2 = -(-((counter1 & 0x5d) << 1));
        int value3 = (value1 & value2) + (value2 | value1);
        sCounterB = value3 % 128;
        if ((value3 % 2 != 0 ? 0 : one) != 0) {
            return;
        }

        int length = ((Object[]) null).length;
    }

    @Override
    public final boolean notify(int position, int arg) {
        int counter = sCounterA;
        boolean result = true;
        int value = (counter & ~0x61 | ~counter & 0x61) - ~((counter & 0x61) << 1) - 1;
        sCounterB = value % 128;
        int modulo = value % 2;
        int marker = position != 0 ? 36 : 46;
        int zero = 0;
        if (marker != 36) {
            boolean changed = this.onChangeIncludedCard(arg);
            int counter1 = sCounterA;
            int value1 = (counter1 ^ 0x17) + ((counter1 & 0x17) << 1);
            sCounterB = value1 % 128;
            if ((value1 % 2 != 0 ? 1 : zero) != 1) {
                return changed;
            }

            int length = ((Object[]) null).length;
            return changed;
        }

        int counter2 = sCounterB;
        int shared = counter2 & 0x77;
        int value2 = ((counter2 ^ 0x77 | shared) << 1) - ~-((counter2 | 0x77) & ~shared) - 1;
        sCounterA = value2 % 128;
        return (value2 % 2 == 0 ? 50 : 52) != 50 ? false : result;
    }

    /**
     * Only field id 0 sets bit 1 and reports a change. Any other id leaves the flags alone and
     * returns false.
     */
    private boolean onChangeIncludedCard(int arg) {
        if (arg == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public final void cancelAll() {
        long dirtyFlags;
        // Taking the snapshot and clearing under the lock means bits set while the views are being
        // updated stay pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WelcomeItem item = this.mItem;
        int imageResId = 0;
        // Masks bits 2 and 4. For example, flags of 1 give 0 and skip the item views, while flags
        // of 2, 4 or 6 give a nonzero value.
        long itemDirty = 6L & dirtyFlags;
        String fingerPrintEnableMsg = null;
        String welcomeMessage;
        // When the item is dirty but null, the strings stay null and imageResId stays 0, and those
        // values are still written to the views below.
        if (itemDirty != 0L && item != null) {
            fingerPrintEnableMsg = item.getFingerPrintEnableMsg();
            welcomeMessage = item.getWelcomeMessage();
            imageResId = item.getImageResId();
        } else {
            welcomeMessage = null;
        }

        // Only the full-rebind bit applies the fixed card text and the fingerprint typeface, so
        // these run once after construction or a reset.
        if ((dirtyFlags & 4L) != 0L) {
            EcdsaVerifyJce card = this.includedCard;
            this.mRoot.getResources();
            card.setText("Read step-by-step login guide");
            CustomTextView fingerprintView = this.tvFingerprintMessage;
            fingerprintView.setTypeface(FontLoader.getFont(fingerprintView.getContext(), 2131296260));
        }

        if (itemDirty != 0L) {
            this.ivImage.setImageResource(imageResId);
            ((TextBindings.Adapter) null).setText(this.tvFingerprintMessage, fingerPrintEnableMsg);
            ((TextBindings.Adapter) null).setText(this.tvWelcomeMessage, welcomeMessage);
        }

        // Runs at the end of every pass, even when the snapshot was 0 and no view changed.
        INotificationSideChannel(this.includedCard);
    }
}
