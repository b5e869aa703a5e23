/*
 * Data-binding base class exposing three map panels and one map action from its bound layout.
 */
package auth;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MapBinding extends ViewDataBinding {

    public final MapPanel primary;
    public final MapPanel secondary;
    public final MapPanel tertiary;
    
    public final MapAction action;

    protected MapBinding(Object obj, View view, MapPanel firstPanel,
                         MapPanel secondPanel,
                         MapPanel thirdPanel,
                         MapAction actionDetails) {
        // The 4 is ViewDataBinding's count of local observable fields for this binding.
        super(obj, view, 4);
        this.primary = firstPanel;
        this.secondary = secondPanel;
        this.tertiary = thirdPanel;
        this.action = actionDetails;
    }
}
