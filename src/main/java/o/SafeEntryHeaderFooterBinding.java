/*
 * Binds a self-check header/footer item to four text views, showing each of header, sub-header,
 * footer and link only when its text is non-empty and rendering the link from HTML. setItem and
 * the refresh method record bits in dirtyFlags; cancelAll reads and clears them under the lock and
 * writes the views only if bit 1 (item changed) or bit 2 (full refresh) was set.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.model.SafeEntrySelfCheckListBaseItem;

public final class SafeEntryHeaderFooterBinding extends SafeEntryHeaderBinding {
    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.cancel sIncludes = null;
    private static int counter = 1;
    /**
     * Bit 1 means the item changed and bit 2 a full refresh; higher bits are set only inside
     * cancelAll. The field starts at -1, with every bit set.
     */
    private long dirtyFlags = -1;
    private static int shadowCounter;

    /**
     * Replaces any pending bits with 2 alone, so the next cancelAll rewrites all four views.
     */
    @Override
    public final void INotificationSideChannel$Stub() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        setDefaultImpl();
    }

    @Override
    public final boolean asInterface() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public SafeEntryHeaderFooterBinding(DataBindingComponent component, View view) {
        // The returned array must hold the root LinearLayout at index 0 and the four text views at
        // 1 to 4, because the private constructor casts them that way.
        this(component, view, cancel(component, view, 5, sIncludes, sViewsWithIds));
    }

    // Field changes never trigger a rebind.
    @Override
    public final boolean notify(int localFieldId, int fieldId) {
        int next = counter + 87;
        shadowCounter = next % 128;
        int parity = next % 2;
        int following = shadowCounter + 48 - 1;
        counter = following % 128;
        int followingParity = following % 2;
        return false;
    }

    private SafeEntryHeaderFooterBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, (TextView) objArr[2], (TextView) objArr[1], (TextView) objArr[4], (TextView) objArr[3]);
        ((LinearLayout) objArr[0]).setTag(null);
        this.subHeaderView.setTag(null);
        this.headerView.setTag(null);
        this.footerView.setTag(null);
        this.linkView.setTag(null);
        view.setTag(2131362324, this);
        // Bit 2 makes the first cancelAll fill every view even when no item is set yet, which
        // hides all four.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        setDefaultImpl();
    }

    @Override
    public final void setItem(SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter safeEntrySelfCheckHeaderFooter) {
        this.item = safeEntrySelfCheckHeaderFooter;
        synchronized (this) {
            // ORed in rather than assigned, so a pending full refresh (bit 2) is kept.
            this.dirtyFlags |= 1;
        }
        cancelAll(24);
        super.setDefaultImpl();
    }

    @Override
    public final void cancelAll() {
        long dirty;
        // Snapshot and clear happen under one lock, so changes made while binding stay pending for
        // the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter headerFooter = this.item;
        long itemDirty = dirty & 3L;
        int subHeaderVisibility;
        int footerVisibility;
        boolean linkEmpty;
        int headerVisibility;
        int linkVisibility;
        String subHeader;
        String footer;
        String link;
        String header;
        if (itemDirty != 0L) {
            // A null item binds as four empty texts, which hides every view.
            if (headerFooter != null) {
                footer = headerFooter.getFooter();
                link = headerFooter.getLink();
                header = headerFooter.getHeader();
                subHeader = headerFooter.getSubHeader();
            } else {
                subHeader = null;
                footer = null;
                link = null;
                header = null;
            }
            boolean footerEmpty = TextUtils.isEmpty(footer);
            linkEmpty = TextUtils.isEmpty(link);
            boolean headerEmpty = TextUtils.isEmpty(header);
            boolean subHeaderEmpty = TextUtils.isEmpty(subHeader);
            if (itemDirty != 0L) {
                // Bits 4 and 8 record a non-empty or empty footer; 16/32, 256/512 and 0x40|0x400
                // or 0x80|0x800 do the same for header, sub-header and link, and only 0x400 is
                // read below.
                dirty |= footerEmpty ? 8L : 4L;
            }
            if ((dirty & 3L) != 0L) {
                if (linkEmpty) {
                    dirty = dirty | 0x80L | 0x800L;
                } else {
                    dirty = dirty | 0x40L | 0x400L;
                }
            }
            if ((dirty & 3L) != 0L) {
                dirty |= headerEmpty ? 32L : 16L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= subHeaderEmpty ? 512L : 256L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE: an empty header gives headerVisibility 8,
            // while a header of "Check" gives 0.
            subHeaderVisibility = 8;
            footerVisibility = footerEmpty ? 8 : 0;
            linkVisibility = linkEmpty ? 8 : 0;
            headerVisibility = headerEmpty ? 8 : 0;
            if (!subHeaderEmpty) {
                subHeaderVisibility = 0;
            }
        } else {
            // These defaults are never applied, since the view writes below are skipped when
            // neither bit 1 nor bit 2 is set.
            subHeaderVisibility = 0;
            footerVisibility = 0;
            linkEmpty = false;
            headerVisibility = 0;
            linkVisibility = 0;
            subHeader = null;
            footer = null;
            link = null;
            header = null;
        }
        // The link is only parsed as HTML when it is not empty.
        Spanned linkHtml = (0x400L & dirty) != 0L ? HtmlSupport.fromHtml(link, 0) : null;
        long bindDirty = dirty & 3L;
        // Null unless a bind is due and the link is non-empty; in that case it is the Spanned
        // parsed from the link's HTML.
        Spanned linkText = bindDirty != 0L ? linkEmpty ? null : linkHtml : null;
        if (bindDirty != 0L) {
            this.subHeaderView.setVisibility(subHeaderVisibility);
            BindingAdapters.TextAdapter.setText(this.subHeaderView, subHeader);
            this.headerView.setVisibility(headerVisibility);
            BindingAdapters.TextAdapter.setText(this.headerView, header);
            this.footerView.setVisibility(footerVisibility);
            BindingAdapters.TextAdapter.setText(this.footerView, footer);
            this.linkView.setVisibility(linkVisibility);
            BindingAdapters.TextAdapter.setText(this.linkView, linkText);
        }
    }
}
