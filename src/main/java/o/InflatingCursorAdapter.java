/*
 * Cursor adapter that inflates one layout resource for both normal and drop-down rows. newView and
 * newDropDownView inflate through the inflater taken from the constructor's context and do not
 * attach the result to the parent.
 */
package o;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class InflatingCursorAdapter extends BaseCursorAdapter {
    private int layout;
    private int dropDownLayout;
    private LayoutInflater inflater;

    @Deprecated
    public InflatingCursorAdapter(Context context, int layout, Cursor cursor) {
        super(context, cursor, true);
        this.layout = layout;
        // The drop-down layout starts equal to the row layout.
        this.dropDownLayout = layout;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final View newDropDownView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Passing false for attachToRoot uses the parent only for layout params.
        return this.inflater.inflate(this.dropDownLayout, viewGroup, false);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return this.inflater.inflate(this.layout, viewGroup, false);
    }
}
