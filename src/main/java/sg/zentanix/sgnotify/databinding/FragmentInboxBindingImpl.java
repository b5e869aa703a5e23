/*
 * Binds an inbox screen's views to an InboxFragmentViewModel through the androidx data-binding
 * base class. The static tables tell mapBindings where the 16 bound views and four included
 * layouts sit, and the constructors hand the mapped views to the superclass and then call
 * invalidateAll. LiveData change callbacks arrive in notify, which sets one bit of mDirtyFlags per
 * local field id. executeBindings later snapshots and clears those bits, re-reads the two section
 * headers and the total count, and sets header bindings and visibilities before running the
 * included bindings. Two shared static ints, branchToken and branchState, are advanced by constant
 * additions modulo 128 in the static block and several methods, and their parity picks which
 * branch those code paths take.
 */
package sg.zentanix.sgnotify.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import sg.zentanix.sgnotify.R;
import sg.zentanix.sgnotify.model.InboxListSectionHeader;
import sg.zentanix.sgnotify.viewModel.InboxFragmentViewModel;

public class FragmentInboxBindingImpl extends FragmentInboxBinding  {

    /**
     * Include table for mapBindings, sized for 16 slots: the first subscript is the binding index
     * of the view that contains an include (0 is the root), and each stored int array gives the
     * include's own slot in the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that mapBindings finds by id to their slots in the bindings array (6, 7 and 12
     * to 15).
     */
    private static final SparseIntArray sViewsWithIds;
    // Rolling state that decides which branch runs
    private static int branchToken;
    /**
     * Shared by every instance and by class initialisation, so the value one call sees depends on
     * all earlier calls. Each update stores a non-negative sum modulo 128, keeping it in 0..127.
     */
    private static int branchState;
    static {
        // Seed for the first arithmetic step below.
        branchState = 1;
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        String[] toolbarLayouts = {"layout_toolbar_light"};
        int[] toolbarIndexes = {8};
        int[] toolbarLayoutIds = new int[1];
        int state = branchState;
        // The bit expression equals state + 0x23, so with state 1 it gives 36 and branchToken
        // becomes 36.
        int mixed = ((state ^ 0x23 | state & 0x23) << 1) - ~-(~state & 0x23 | state & ~0x23) - 1;
        branchToken = mixed % 128;
        // 36 is even, so the test compares 82 with 82 and the else branch runs, placing the
        // toolbar include under the root (slot 0) at binding index 8.
        if ((mixed % 2 != 0 ? 96 : 82) != 82) {
            toolbarLayoutIds[0] = 2131558665;
            sIncludes.layouts[1] = toolbarLayouts;
            sIncludes.indexes[0] = toolbarIndexes;
            sIncludes.layoutIds[1] = toolbarLayoutIds;
        } else {
            toolbarLayoutIds[0] = 2131558665;
            sIncludes.layouts[0] = toolbarLayouts;
            sIncludes.indexes[0] = toolbarIndexes;
            sIncludes.layoutIds[0] = toolbarLayoutIds;
        }
        String[] announcementLayouts = new String[1];
        state = branchToken;
        // Equals state + 0x27: 36 + 39 = 75, so branchState becomes 75.
        mixed = (state ^ 0x27) + ((state & 0x27) << 1);
        branchState = mixed % 128;
        int discarded = mixed % 2;
        announcementLayouts[0] = "layout_inbox_section_header";
        int[] announcementIndexes = {9};
        int[] announcementLayoutIds = {R.layout.layout_inbox_section_header};
        // The announcement header include sits inside the view at binding index 1 and takes
        // binding index 9.
        sIncludes.layouts[1] = announcementLayouts;
        state = branchState;
        int masked = state & 9;
        int combined = -(-(state ^ 9 | masked));
        // Equals state + 9, giving 84 from 75.
        mixed = ((masked | combined) << 1) - (combined ^ masked);
        branchToken = mixed % 128;
        discarded = mixed % 2;
        sIncludes.indexes[1] = announcementIndexes;
        sIncludes.layoutIds[1] = announcementLayoutIds;
        String[] topHeaderLayouts = {"layout_inbox_section_header"};
        int[] topHeaderIndexes = {10};
        int[] topHeaderLayoutIds = new int[1];
        state = branchState;
        masked = state & 0x79;
        // Equals state + 0x79: 75 + 121 = 196, so branchToken becomes 68.
        mixed = ((state ^ 0x79 | masked) << 1) - ((state | 0x79) & ~masked);
        branchToken = mixed % 128;
        discarded = mixed % 2;
        topHeaderLayoutIds[0] = R.layout.layout_inbox_section_header;
        // The top message header include lives in container 3 with binding index 10.
        sIncludes.layouts[3] = topHeaderLayouts;
        sIncludes.indexes[3] = topHeaderIndexes;
        sIncludes.layoutIds[3] = topHeaderLayoutIds;
        String[] bottomHeaderLayouts = new String[1];
        state = branchState;
        masked = state & 0x65;
        // Equals state + 0x65: 75 + 101 = 176, so branchToken becomes 48.
        mixed = masked - ~-(-(state ^ 0x65 | masked)) - 1;
        branchToken = mixed % 128;
        int[] bottomHeaderIndexes;
        int[] bottomHeaderLayoutIds;
        String[][] layouts;
        int layoutSlot;
        // 176 is even, so the test yields 76, which differs from 25, and the first branch runs:
        // the bottom message header goes in container 4 with binding index 11.
        if ((mixed % 2 != 0 ? 25 : 76) != 25) {
            bottomHeaderLayouts[0] = "layout_inbox_section_header";
            bottomHeaderIndexes = new int[]{11};
            bottomHeaderLayoutIds = new int[]{R.layout.layout_inbox_section_header};
            layouts = sIncludes.layouts;
            layoutSlot = 4;
        } else {
            bottomHeaderLayouts[1] = "layout_inbox_section_header";
            bottomHeaderIndexes = new int[]{86};
            bottomHeaderLayoutIds = new int[1];
            bottomHeaderLayoutIds[1] = R.layout.layout_inbox_section_header;
            layouts = sIncludes.layouts;
            layoutSlot = 5;
        }
        layouts[layoutSlot] = bottomHeaderLayouts;
        sIncludes.indexes[4] = bottomHeaderIndexes;
        sIncludes.layoutIds[4] = bottomHeaderLayoutIds;
        // Views without binding tags are located by id; the top and bottom message dividers land
        // in slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incDividerMessageTopHeader, 6);
        state = branchState;
        masked = state & 0x5f;
        combined = state ^ 0x5f | masked;
        // Equals state + 0x5f: 75 + 95 = 170, so branchToken becomes 42.
        mixed = ((masked | combined) << 1) - (combined ^ masked);
        branchToken = mixed % 128;
        discarded = mixed % 2;
        sViewsWithIds.put(R.id.incDividerMessageBottomHeader, 7);
        sViewsWithIds.put(R.id.flLayout, 12);
        sViewsWithIds.put(R.id.srlLayout, 13);
        sViewsWithIds.put(R.id.imgZen, 14);
        sViewsWithIds.put(R.id.txtZen, 15);
        state = branchToken;
        // Equals state + 0x11: 42 + 17 = 59. After class initialisation branchToken is 42 and
        // branchState is 59.
        mixed = ((state ^ 0x11 | state & 0x11) << 1) - (~state & 0x11 | state & ~0x11);
        branchState = mixed % 128;
        discarded = mixed % 2;
    }
    // views
    private final lib.RootLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 16-entry array from the root using the two static tables. The other
     * constructors unpack that array.
     */
    public FragmentInboxBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentInboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // selectViews picks three entries from the mapped array to pass alongside it.
        this(bindingComponent, root, bindings, selectViews(bindings));
    }
    private FragmentInboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings, Object[] otherArgs) {
        // Slots 12 to 15 come from sViewsWithIds, and 8 to 10 are include bindings from sIncludes.
        // The three otherArgs entries come from selectViews.
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[12],
            (lib.VisibilityGroup) bindings[5], (android.widget.ImageView) bindings[14],
            (sg.zentanix.sgnotify.databinding.LayoutInboxSectionHeaderBinding) bindings[9], (android.view.View) otherArgs[0], (android.view.View) otherArgs[1],
            (sg.zentanix.sgnotify.databinding.LayoutInboxSectionHeaderBinding) otherArgs[2],
            (sg.zentanix.sgnotify.databinding.LayoutInboxSectionHeaderBinding) bindings[10],
            (lib.LayoutToolbarLightBinding) bindings[8], (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[4],
            (android.widget.LinearLayout) bindings[3], (lib.RecyclerList) bindings[2],
            (lib.RefreshLayout) bindings[13],
            (android.widget.TextView) bindings[15]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.grpZen.setTag(null);
        // Registers each include as a child binding of this one.
        setContainedBinding(this.incAnnouncementsHeader);
        setContainedBinding(this.incMessagesBottomHeader);
        setContainedBinding(this.incMessagesTopHeader);
        setContainedBinding(this.incToolbar);
        this.llAnnouncement.setTag(null);
        this.llMessagesBottomHeader.setTag(null);
        this.llMessagesTopHeader.setTag(null);
        this.mboundView0 = (lib.RootLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvMessageList.setTag(null);
        // Stores this binding on the root view under a resource key.
        root.setTag(2131362324, this);
        // Replaces the initial -1 dirty value with the full-refresh bit, so the first
        // executeBindings reads every LiveData.
        invalidateAll();
    }

    /**
     * The branch depends only on the parity of branchToken. The result fills the constructor's
     * otherArgs.
     */
    private static Object[] selectViews(Object[] variable) {
        int token = branchToken;
        int masked = token & 0x35;
        int combined = token ^ 0x35 | masked;
        // Equals token + 0x35. With the token at 42, as left by the static block, the sum is 95,
        // which is odd; the test yields 24, so the second array is returned.
        int mixed = ((masked | combined) << 1) - (combined ^ masked);
        branchState = mixed % 128;
        if ((mixed % 2 == 0 ? 95 : 24) != 24) {
            return new Object[]{variable[119], variable[7], variable[92]};
        }
        // Per the id map and include table, this returns the bottom divider (7), the top divider
        // (6) and the bottom message header include (11).
        return new Object[]{variable[7], variable[6], variable[11]};
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask executeBindings tests (0x184, 0x188, 0x1a0), so
                // plain assignment is enough to force a re-read of all three LiveData values.
                mDirtyFlags = 0x100L;
        }
        // Includes keep their own dirty state, so each must be invalidated separately.
        incToolbar.invalidateAll();
        incAnnouncementsHeader.invalidateAll();
        incMessagesTopHeader.invalidateAll();
        incMessagesBottomHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first; after that, any include
            // with pending work also makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incToolbar.hasPendingBindings()) {
            return true;
        }
        if (incAnnouncementsHeader.hasPendingBindings()) {
            return true;
        }
        if (incMessagesTopHeader.hasPendingBindings()) {
            return true;
        }
        if (incMessagesBottomHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(sg.zentanix.sgnotify.viewModel.InboxFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is inside all three read masks, so a new view model makes the next pass re-read
            // and re-register every LiveData from it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8126469);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(lib.LifecycleHost lifecycleOwner) {
        int state = branchToken;
        // Equals state + 0x69. The shared state advances before the owner is applied.
        int mixed = (state & 0x69) - ~(state | 0x69) - 1;
        branchState = mixed % 128;
        int discarded = mixed % 2;
        // The owner is passed to this binding and to each include, so LiveData observed anywhere
        // in the screen follows one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        incToolbar.setLifecycleOwner(lifecycleOwner);
        state = branchState;
        mixed = (state & 0x67) + (state | 0x67);
        branchToken = mixed % 128;
        // Both paths give the owner to the announcement header and the top message header. The
        // bottom header is handled after the next parity test.
        if ((mixed % 2 != 0 ? 36 : 8) != 36) {
            this.incAnnouncementsHeader.setLifecycleOwner(lifecycleOwner);
            this.incMessagesTopHeader.setLifecycleOwner(lifecycleOwner);
        } else {
            this.incAnnouncementsHeader.setLifecycleOwner(lifecycleOwner);
            this.incMessagesTopHeader.setLifecycleOwner(lifecycleOwner);
            int length = ((Object[]) null).length;
        }
        state = branchState;
        int masked = state & 0x49;
        int combined = -(-(state ^ 0x49 | masked));
        mixed = (masked ^ combined) + ((combined & masked) << 1);
        branchToken = mixed % 128;
        if ((mixed % 2 != 0 ? 0 : 1) != 0) {
            this.incMessagesBottomHeader.setLifecycleOwner(lifecycleOwner);
            return;
        }
        this.incMessagesBottomHeader.setLifecycleOwner(lifecycleOwner);
        int quotient = 13 / 0;
    }

    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int token = branchToken;
        int masked = token & 0x4d;
        int mixed = ((token ^ 0x4d | masked) << 1) - ((token | 0x4d) & ~masked);
        branchState = mixed % 128;
        int discarded = mixed % 2;
        // Each case delegates to a handler that sets one dirty bit. The arithmetic after it only
        // advances the shared state.
        switch (localFieldId) {
            case 0 : {
                boolean changed = onChangeLocalFieldZero(fieldId);
                int current = branchState;
                int shifted = (current ^ 0x4d | current & 0x4d) << 1;
                int negated = -(~current & 0x4d | current & ~0x4d);
                int next = ((shifted | negated) << 1) - (negated ^ shifted);
                branchToken = next % 128;
                if ((next % 2 != 0 ? 50 : 39) != 50) {
                    return changed;
                }
                Object obj = null;
                obj.hashCode();
                return changed;
            }
            case 1 : {
                boolean changed = onChangeViewModelMessageList(fieldId);
                int current = branchState;
                int next = ((current | 0xf) << 1) - (current ^ 0xf);
                branchToken = next % 128;
                discarded = next % 2;
                return changed;
            }
            case 2 : {
                boolean changed = onChangeViewModelMessageHeader(fieldId);
                int current = branchToken;
                int next = (current & 0x78) + (current | 0x78) - 0 - 1;
                branchState = next % 128;
                if ((next % 2 == 0 ? 0 : 1) != 0) {
                    return changed;
                }
                int length = ((Object[]) null).length;
                return changed;
            }
            case 3 : {
                boolean changed = onChangeViewModelAnnouncementHeader(fieldId);
                int current = branchState;
                int xored = current & ~0x2d | ~current & 0x2d;
                int doubled = -(-((current & 0x2d) << 1));
                int next = (xored & doubled) + (doubled | xored);
                branchToken = next % 128;
                discarded = next % 2;
                return changed;
            }
            case 4 : {
                boolean changed = onChangeLocalFieldFour(fieldId);
                int sum = branchState + 65 - 1;
                int next = (sum & ~0) + (sum | 0xffffffff);
                branchToken = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 1) {
                    return changed;
                }
                Object obj = null;
                obj.hashCode();
                return changed;
            }
            case 5 : {
                boolean changed = onChangeViewModelTotalCount(fieldId);
                int current = branchState;
                int xored = current & ~0x63 | ~current & 0x63;
                int doubled = -(-((current & 0x63) << 1));
                int next = (xored & doubled) + (doubled | xored);
                branchToken = next % 128;
                if ((next % 2 != 0 ? 0 : 1) != 0) {
                    return changed;
                }
                int length = ((Object[]) null).length;
                return changed;
            }
            case 6 : {
                boolean changed = onChangeViewModelIsLoading(fieldId);
                int sum = branchState + 22;
                int next = (sum & ~0) + (sum | 0xffffffff);
                branchToken = next % 128;
                discarded = next % 2;
                return changed;
            }
            // An unknown field id changes no flag and returns false.
            default : {
                int next = branchState + 106 - 1;
                branchToken = next % 128;
                if ((next % 2 == 0 ? 22 : 99) == 22) {
                    return false;
                }
                Object obj = null;
                obj.hashCode();
                return false;
            }
        }
    }
    /**
     * Only fieldId 0 marks the field dirty and returns true. Any other id returns false, so no
     * rebind follows.
     */
    private boolean onChangeLocalFieldZero(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is read through mask 0x184, which refreshes both message header includes.
     */
    private boolean onChangeViewModelMessageHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is read through mask 0x188, which refreshes the announcement header.
     */
    private boolean onChangeViewModelAnnouncementHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocalFieldFour(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is read through mask 0x1a0, which recomputes the list and empty-state visibilities.
     */
    private boolean onChangeViewModelTotalCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a notification arriving during this pass sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InboxFragmentViewModel viewModel = mViewModel;
        InboxListSectionHeader viewModelMessageHeader;
        InboxListSectionHeader viewModelAnnouncementHeader;
        Integer viewModelTotalCount;
        boolean totalCountNotNull;
        boolean totalCountIsNull;
        // 0x1ac is the union of the three read masks, so no LiveData is touched when none of them
        // is dirty.
        if ((dirtyFlags & 0x1acL) != 0L) {
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData<InboxListSectionHeader> messageHeaderData;
                if (viewModel != null) {
                    messageHeaderData = viewModel._messageSectionHeader;
                } else {
                    messageHeaderData = null;
                }
                // Registers under id 2, tying this LiveData to notify case 2. When there is no
                // view model, null is registered and the header binds as null.
                updateLiveDataRegistration(2, messageHeaderData);
                if (messageHeaderData != null) {
                    viewModelMessageHeader = messageHeaderData.getValue();
                } else {
                    viewModelMessageHeader = null;
                }
            } else {
                viewModelMessageHeader = null;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData<InboxListSectionHeader> announcementHeaderData;
                if (viewModel != null) {
                    announcementHeaderData = viewModel._announcementHeader;
                } else {
                    announcementHeaderData = null;
                }
                // Id 3 links the announcement header LiveData to notify case 3.
                updateLiveDataRegistration(3, announcementHeaderData);
                if (announcementHeaderData != null) {
                    viewModelAnnouncementHeader = announcementHeaderData.getValue();
                } else {
                    viewModelAnnouncementHeader = null;
                }
            } else {
                viewModelAnnouncementHeader = null;
            }
            long totalCountFlags = dirtyFlags & 0x1a0L;
            if (totalCountFlags != 0L) {
                LiveData<Integer> totalCountData;
                if (viewModel != null) {
                    totalCountData = viewModel._totalCount;
                } else {
                    totalCountData = null;
                }
                // Id 5 links the total count to notify case 5.
                updateLiveDataRegistration(5, totalCountData);
                if (totalCountData != null) {
                    viewModelTotalCount = totalCountData.getValue();
                } else {
                    viewModelTotalCount = null;
                }
                totalCountNotNull = viewModelTotalCount != null;
                totalCountIsNull = viewModelTotalCount == null;
                if (totalCountFlags != 0L) {
                    // Bits above 0x100 record which side of the null tests was taken: 0x10000 and
                    // 0x200 both mean the count is non-null, and the zero test below relies on
                    // them.
                    dirtyFlags |= totalCountNotNull ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x1a0L) != 0L) {
                    dirtyFlags |= totalCountIsNull ? 0x400L : 0x200L;
                }
            } else {
                viewModelTotalCount = null;
                totalCountNotNull = false;
                totalCountIsNull = false;
            }
        } else {
            viewModelMessageHeader = null;
            viewModelAnnouncementHeader = null;
            viewModelTotalCount = null;
            totalCountNotNull = false;
            totalCountIsNull = false;
        }
        boolean totalCountIsZero;
        // True only when the count was read as non-null and equals 0. A null count sets neither
        // 0x10000 nor 0x200, so it never counts as zero here.
        if ((dirtyFlags & 0x10200L) != 0L && (viewModelTotalCount == null ? 0 : viewModelTotalCount.intValue()) == 0) {
            totalCountIsZero = true;
        } else {
            totalCountIsZero = false;
        }
        long visibilityFlags = dirtyFlags & 0x1a0L;
        int listVisibility;
        int zenVisibility;
        if (visibilityFlags != 0L) {
            boolean hideList;
            // The list hides when the count is null or zero.
            if (totalCountIsNull) {
                hideList = true;
            } else {
                hideList = totalCountIsZero;
            }
            if (!totalCountNotNull) {
                totalCountIsZero = false;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= hideList ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                dirtyFlags |= totalCountIsZero ? 0x1000L : 0x800L;
            }
            // Worked cases: a null count gives list GONE and zen GONE; 0 gives list GONE and zen
            // VISIBLE; 5 gives list VISIBLE and zen GONE.
            listVisibility = hideList ? View.GONE : View.VISIBLE;
            zenVisibility = !totalCountIsZero ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never applied, because the setVisibility block tests the same
            // 0x1a0 mask.
            listVisibility = 0;
            zenVisibility = 0;
        }

        // grpZen takes the empty-state visibility, while the announcement block and the message
        // list share the list visibility.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.grpZen.setVisibility(zenVisibility);
            this.llAnnouncement.setVisibility(listVisibility);
            this.rvMessageList.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.incAnnouncementsHeader.setHeader(viewModelAnnouncementHeader);
        }
        // The same message header value feeds both the top and bottom message header includes.
        if ((dirtyFlags & 0x184L) != 0) {
            this.incMessagesBottomHeader.setHeader(viewModelMessageHeader);
            this.incMessagesTopHeader.setHeader(viewModelMessageHeader);
        }
        // The includes run after their header variables are set above, so the new headers appear
        // in this same pass.
        executeBindingsOn(incToolbar);
        executeBindingsOn(incAnnouncementsHeader);
        executeBindingsOn(incMessagesTopHeader);
        executeBindingsOn(incMessagesBottomHeader);
    }
}
