/*
 * Builds a DataHolder with the given columns that can never receive rows, since both row-adding
 * overrides throw UnsupportedOperationException.
 */
package o;

import android.content.ContentValues;

import com.google.android.gms.common.data.DataHolder;

import java.util.HashMap;

public final class EmptyDataHolderBuilder extends DataHolder.Builder {
    public EmptyDataHolderBuilder(String[] strArr, String str) {
        // The second constructor argument is ignored; only the column array reaches the
        // superclass, with null for the rest.
        super(strArr, null, null);
    }

    @Override // com.google.android.gms.common.data.DataHolder.Builder
    public final DataHolder.Builder withRow(ContentValues contentValues) {
        throw new UnsupportedOperationException("Cannot add data to empty builder");
    }

    @Override // com.google.android.gms.common.data.DataHolder.Builder
    public final DataHolder.Builder zaa(HashMap<String, Object> hashMap) {
        throw new UnsupportedOperationException("Cannot add data to empty builder");
    }
}
