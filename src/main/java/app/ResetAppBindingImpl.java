/*
 * Binds a reset screen built from a LinearLayout, a ViewFlipper, one included toolbar layout and
 * three included image yes/no dialog layouts. When dirtyFlags holds 16, cancelAll writes fixed
 * titles, messages and button texts into the warning, confirm and failed dialogs; the bits valued
 * 1, 2, 4 and 8 record changes reported through notify. The constructor clears view tags,
 * registers this binding on the root view and calls INotificationSideChannel$Stub, which sets the
 * 16 flag and passes the same call to each included binding. Static counters mirrorCounter and
 * stateCounter are rewritten throughout, and their parity picks between branches.
 */
package app;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

public final class ResetAppBindingImpl extends ResetAppBinding {
    // Shared counters that steer the branches below; some parities end in a deliberate exception.
    private static int mirrorCounter;
    private static int stateCounter;
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * The four include handlers set the bits valued 1, 2, 4 and 8, and
     * INotificationSideChannel$Stub sets 16. Starting at -1 sets every bit, so the first cancelAll
     * writes the dialog texts.
     */
    private long dirtyFlags = -1L;

    static {
        stateCounter = 1;
        // The include data covers six binding slots: the toolbar include sits at index 2 and the
        // three dialog includes at 3, 4 and 5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        String[] toolbarLayouts = new String[1];
        int next = stateCounter + 106 - 1;
        mirrorCounter = next % 128;
        int[] toolbarIndexes;
        int[] toolbarLayoutIds;
        if (next % 2 != 0) {
            toolbarLayouts[1] = "layout_toolbar_light";
            toolbarIndexes = new int[]{2};
            toolbarLayoutIds = new int[0];
        } else {
            toolbarLayouts[0] = "layout_toolbar_light";
            toolbarIndexes = new int[]{2};
            toolbarLayoutIds = new int[1];
        }
        toolbarLayoutIds[0] = 2131558665;
        int mirror = mirrorCounter;
        int sum = ((mirror | 0x10) << 1) - (mirror ^ 0x10);
        int state = ~sum + ((sum & ~0) << 1);
        stateCounter = state % 128;
        if (state % 2 != 0) {
            includes.layouts[0] = toolbarLayouts;
            includes.indexes[0] = toolbarIndexes;
        } else {
            includes.layouts[1] = toolbarLayouts;
            includes.indexes[1] = toolbarIndexes;
        }
        includes.layoutIds[0] = toolbarLayoutIds;
        String[] dialogLayouts = new String[3];
        dialogLayouts[0] = "layout_generic_image_yes_no_buttons";
        dialogLayouts[1] = "layout_generic_image_yes_no_buttons";
        int afterDialogs = mirrorCounter + 91 - 1 - 1;
        stateCounter = afterDialogs % 128;
        dialogLayouts[2] = "layout_generic_image_yes_no_buttons";
        // The three indexes share one layout name and one id because all three dialog includes
        // inflate the same layout.
        int[] dialogIndexes = {3, 4, 5};
        int[] dialogLayoutIds = {2131558584, 2131558584, 2131558584};
        int current = stateCounter;
        int common = current & 0x77;
        int doubled = (current ^ 0x77 | common) << 1;
        int negated = -((current | 0x77) & ~common);
        int mixed = (doubled & negated) + (negated | doubled);
        mirrorCounter = mixed % 128;
        if (mixed % 2 == 0) {
            includes.layouts[1] = dialogLayouts;
            includes.indexes[1] = dialogIndexes;
        } else {
            includes.layouts[1] = dialogLayouts;
            includes.indexes[1] = dialogIndexes;
        }
        includes.layoutIds[1] = dialogLayoutIds;
        // This is passed to mapBindings as the id table; null means no views are mapped by id
        // alone.
        viewsWithIds = null;
        int last = mirrorCounter + 90 - 1;
        stateCounter = last % 128;
        if (last % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Only fieldId 0 counts as a change here. It sets bit 1 and returns true, while any other
     * fieldId is ignored and returns false.
     */
    private boolean onFirstIncludeChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same as the field-0 handler, but for local field 1 and bit 2.
     */
    private boolean onSecondIncludeChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same pattern for local field 2 and bit 4.
     */
    private boolean onThirdIncludeChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same pattern for the fourth include and bit 8.
     */
    private boolean onFourthIncludeChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void cancelAll() {
        // The flags are copied and cleared under the lock, so a change reported while texts are
        // being written sets its bit again and is handled on the next pass.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 16 flag is tested here; the bits valued 1 to 8 are cleared without triggering
        // any text update.
        if ((flags & 16) != 0) {
            mRoot.getResources();
            this.confirmResetDialog.setTitle("Are you sure?");
            mRoot.getResources();
            this.confirmResetDialog.setMessage("When you set the app up again, make sure you have your Singpass username and password.");
            mRoot.getResources();
            this.confirmResetDialog.setPositiveText("Reset");
            mRoot.getResources();
            this.confirmResetDialog.setNegativeText("Cancel");
            mRoot.getResources();
            this.resetFailedDialog.setTitle("Failed to reset");
            mRoot.getResources();
            this.resetFailedDialog.setMessage("An error occurred. Try again?");
            mRoot.getResources();
            this.resetFailedDialog.setPositiveText("Reset");
            mRoot.getResources();
            this.resetFailedDialog.setNegativeText("Cancel");
            mRoot.getResources();
            this.resetWarningDialog.setTitle("Reset this app? This action cannot be undone");
            mRoot.getResources();
            this.resetWarningDialog.setMessage("You will lose all your identity details on the app and have to set up again.");
            mRoot.getResources();
            this.resetWarningDialog.setPositiveText("Next");
            mRoot.getResources();
            this.resetWarningDialog.setNegativeText("Back");
        }
        // This runs on every pass, whether or not the 16 flag was set, and hands each included
        // binding in turn to the inherited one-argument method.
        INotificationSideChannel(this.toolbar);
        INotificationSideChannel(this.resetWarningDialog);
        INotificationSideChannel(this.confirmResetDialog);
        INotificationSideChannel(this.resetFailedDialog);
    }

    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits valued 1 to 8 are dropped and only
            // the text-writing flag remains.
            this.dirtyFlags = 16;
        }
        // Each included binding gets the same call so the whole tree is marked, and setDefaultImpl
        // runs last.
        this.toolbar.INotificationSideChannel$Stub();
        this.resetWarningDialog.INotificationSideChannel$Stub();
        this.confirmResetDialog.INotificationSideChannel$Stub();
        this.resetFailedDialog.INotificationSideChannel$Stub();
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        // Own flags are checked first under the lock, and the lock is released before the included
        // bindings are asked.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first included binding that reports true, checking toolbar, warning,
        // confirm and failed in that order.
        if (this.toolbar.asInterface()) {
            return true;
        }
        if (this.resetWarningDialog.asInterface()) {
            return true;
        }
        if (this.confirmResetDialog.asInterface()) {
            return true;
        }
        return this.resetFailedDialog.asInterface();
    }

    @Override
    public final void INotificationSideChannel(BindingOwner owner) {
        // The owner reaches the superclass first, then the toolbar, warning, confirm and failed
        // bindings in that order, across the parity-chosen branches below.
        int state = stateCounter;
        int step = ((state ^ 0x21 | state & 0x21) << 1) - ~-(~state & 0x21 | state & ~0x21) - 1;
        mirrorCounter = step % 128;
        ViewDataBinding warning;
        if (step % 2 == 0) {
            super.INotificationSideChannel(owner);
            this.toolbar.INotificationSideChannel(owner);
            warning = this.resetWarningDialog;
        } else {
            super.INotificationSideChannel(owner);
            this.toolbar.INotificationSideChannel(owner);
            warning = this.resetWarningDialog;
            int trap = 55 / 0;
        }
        int current = stateCounter;
        int shared = current & 0x33;
        int rest = (current | 0x33) & ~shared;
        int carry = -(-(shared << 1));
        int sum = ((rest | carry) << 1) - (rest ^ carry);
        mirrorCounter = sum % 128;
        ViewDataBinding failed;
        if (sum % 2 != 0) {
            warning.INotificationSideChannel(owner);
            this.confirmResetDialog.INotificationSideChannel(owner);
            failed = this.resetFailedDialog;
            ((Object) null).hashCode();
        } else {
            warning.INotificationSideChannel(owner);
            this.confirmResetDialog.INotificationSideChannel(owner);
            failed = this.resetFailedDialog;
        }
        int latest = stateCounter;
        int common = latest & 0x5b;
        int total = ((latest | 0x5b) & ~common) + (common << 1);
        mirrorCounter = total % 128;
        failed.INotificationSideChannel(owner);
        int mirror = mirrorCounter;
        int diff = mirror ^ 0x6f;
        int doubled = (mirror & 0x6f | diff) << 1;
        int negated = -diff;
        int end = (doubled & negated) + (doubled | negated);
        stateCounter = end % 128;
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        // localFieldId selects the handler: 0, 1 and 2 go to the first three, 3 or 5 goes to the
        // fourth, and any other id returns false. For example, notify(1, 0) sets bit 2 and returns
        // true, while notify(1, 7) changes nothing.
        int state = stateCounter;
        int common = state & 0x47;
        int either = state ^ 0x47 | common;
        int sum = ((common | either) << 1) - (either ^ common);
        mirrorCounter = sum % 128;
        if (sum % 2 != 0) {
            int trap = 78 / 0;
        }
        if (localFieldId == 0) {
            boolean changed = onFirstIncludeChanged(fieldId);
            int current = stateCounter;
            int shared = current & 0x43;
            int merged = current ^ 0x43 | shared;
            int next = (shared ^ merged) + ((merged & shared) << 1);
            mirrorCounter = next % 128;
            return changed;
        }
        int next = stateCounter + 125;
        mirrorCounter = next % 128;
        if (localFieldId == 1) {
            boolean changed = onSecondIncludeChanged(fieldId);
            int mirror = mirrorCounter;
            int total = ((mirror | 0x39) << 1) - (mirror ^ 0x39);
            stateCounter = total % 128;
            if (total % 2 == 0) {
                ((Object) null).hashCode();
            }
            return changed;
        }
        int current = stateCounter;
        int step = ((current ^ 0x6f | current & 0x6f) << 1) - ~-(~current & 0x6f | current & ~0x6f) - 1;
        mirrorCounter = step % 128;
        if (localFieldId == 2) {
            boolean changed = onThirdIncludeChanged(fieldId);
            int mirror = mirrorCounter;
            int shared = mirror & 0x39;
            int rest = (mirror | 0x39) & ~shared;
            int carry = -(-(shared << 1));
            int total = (rest ^ carry) + ((rest & carry) << 1);
            stateCounter = total % 128;
            if (total % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return changed;
        }
        int mirror = mirrorCounter;
        int mixed = (mirror & ~0x45 | ~mirror & 0x45) - ~-(-((mirror & 0x45) << 1)) - 1;
        stateCounter = mixed % 128;
        // Which id reaches the fourth handler depends on the parity of mixed: 5 when it is even, 3
        // when it is odd.
        if (mixed % 2 == 0 ? localFieldId == 5 : localFieldId == 3) {
            boolean changed = onFourthIncludeChanged(fieldId);
            int mirrorNow = mirrorCounter;
            int doubled = (mirrorNow | 0x79) << 1;
            int negated = -(~mirrorNow & 0x79 | mirrorNow & ~0x79);
            int result = ((doubled | negated) << 1) - (negated ^ doubled);
            stateCounter = result % 128;
            return changed;
        }
        // Unmatched ids fall through to here and report no change.
        int mirrorNow = mirrorCounter;
        int result = (mirrorNow ^ 0x35) + ((mirrorNow & 0x35) << 1);
        stateCounter = result % 128;
        return false;
    }

    public ResetAppBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a six-slot array from the root view using the include data from the
        // static block, and the private constructor unpacks that array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private ResetAppBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the LinearLayout, slot 1 the ViewFlipper, slot 2 the toolbar, and slots 3 to 5
        // the yes/no dialog bindings.
        super(bindingComponent, view, (LayoutGenericImageYesNoButtonsBinding) bindings[4], (LayoutGenericImageYesNoButtonsBinding) bindings[5], (LayoutGenericImageYesNoButtonsBinding) bindings[3], (LayoutToolbarLightBinding) bindings[2], (ViewFlipper) bindings[1]);
        int next = stateCounter + 99 - 1 - 0 - 1;
        mirrorCounter = next % 128;
        cancel(this.confirmResetDialog);
        cancel(this.resetFailedDialog);
        cancel(this.resetWarningDialog);
        cancel(this.toolbar);
        ((LinearLayout) bindings[0]).setTag(null);
        this.viewFlipper.setTag(null);
        // Stores this binding on the root view under a fixed resource id so it can be retrieved
        // from the view.
        view.setTag(2131362324, this);
        // This is called last so that every included binding field is assigned before the 16 flag
        // is set and the call spreads to them.
        INotificationSideChannel$Stub();
    }
}
