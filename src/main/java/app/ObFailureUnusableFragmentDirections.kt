package app

import android.os.Bundle

class ObFailureUnusableFragmentDirections {

    private data class ActionObFailureUnusableFragmentToExplainer2Fragment(
        val TEXTS: Array<String>,
        val TEXTRESID: IntArray?,
        val TOOLBARTITLE: String?
    ) : Directions {

        /**
         * Bundle keys differ from property names (TEXT_RESID, TOOLBAR_TITLE), so readers must use
         * these exact strings.
         */
        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putStringArray("TEXTS", TEXTS)
            bundle.putIntArray("TEXT_RESID", TEXTRESID)
            bundle.putString("TOOLBAR_TITLE", TOOLBARTITLE)
            return bundle
        }

        override fun getActionId(): Int = 2131362029
    }

    companion object
}
