package core

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher

/**
 * Accepts an edit only when the resulting text is an integer no greater than [max].
 */
open class MaxValueFilter @JvmOverloads constructor(private var max: Int = 0) : TextWatcher, InputFilter {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        try {
            val input = StringBuilder(dest)
            input.replace(dstart, dend, source!!.subSequence(start, end).toString())
            // The edit is applied to a copy of the current text and the whole result is parsed;
            // null keeps the edit. For example, typing 5 after 1 with max 20 gives 15, which is
            // kept.
            if (input.toString().toInt() <= max) return null
        } catch (e: NumberFormatException) {
        }
        // Returning empty drops the edit. An empty result, a lone minus sign or a value beyond Int
        // range fails to parse, so clearing the field is refused too.
        return ""
    }

    companion object {
        /**
         * Resolves the first descriptor of [variance] through a factory that only maps the
         * parameters of its container, falling back to the default key.
         */
        @JvmStatic
        fun resolveKey(variance: KeyItem): Key {
            val keys = (variance.container() as KeyContainer).signature().parameters().map { it.ref() }
            val factory = KeyFactory.fromMatcher(object : KeyMatcher() {
                override fun lookup(key: KeyRef): KeyFormat? {
                    var format: KeyFormat? = null
                    // Keys outside the container's parameters map to null.
                    if (keys.contains(key)) {
                        format = KeyFormats.fromNode(key.node() as KeyItem)
                    }
                    return format
                }
            })
            // first() throws when there are no descriptors; a null from find falls back to the
            // default key.
            return factory.find(variance.descriptors().first(), Variance.OUT_VARIANCE) ?: KeyItemProvider.of(variance).defaultKey()
        }
    }
}
