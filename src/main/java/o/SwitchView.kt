/*
 * A compound button whose checked state can be changed without notifying its listener.
 * setOnCheckedChangeListener registers the listener with the parent and also keeps its own copy.
 * setCheckedSilently detaches the parent's listener, sets the state, then reattaches that copy, so
 * the copy must stay in sync with every listener change.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

class SwitchView : CompoundBase {
    /**
     * This is the last listener passed in, kept so setCheckedSilently can restore it after
     * detaching.
     */
    private var checkListener: CompoundButton.OnCheckedChangeListener? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setOnCheckedChangeListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(onCheckedChangeListener)
        // Debug text that is built but never used.
        StringBuilder().append("switch compat setting check change listener ").append(onCheckedChangeListener == null).toString()
        this.checkListener = onCheckedChangeListener
    }

    fun setCheckedSilently(checked: Boolean) {
        val onCheckedChangeListener = this.checkListener
        // Debug text that is built but never used.
        arrayOf<Any>("setCheckedSilently", "switch compat CHECK CHANGE SILENTLY $checked")
        // The listener is detached before isChecked is assigned, so the state change below runs
        // with no callback.
        super.setOnCheckedChangeListener(null)
        arrayOf<Any>("setCheckedSilently", "switch compat CHECK CHANGE listener null")
        isChecked = checked
        super.setOnCheckedChangeListener(onCheckedChangeListener)
    }
}
