/*
 * Defines two private NavDirections implementations, each returning a fixed integer id and packing
 * its arguments into a Bundle under string keys, within a class that has only a private
 * constructor.
 */
package o

import androidx.navigation.NavDirections
import android.os.Bundle

class isLazy private constructor() {
    companion object

    /**
     * Because type is fixed at 1, every instance is equal to every other and hashes to 1.
     */
    private class ActionEServiceShortcutsFragmentToNoBrowserFragment(type: Int) : NavDirections {
        // The constructor argument is not used; the stored type is always 1
        private val type: Int = 1

        override fun getLayoutId(): Int {
            return 2131361968
        }

        override fun toBundle(): Bundle {
            return Bundle().apply {
                // The bundle holds a single Int under "type", which is always 1.
                putInt("type", this@ActionEServiceShortcutsFragmentToNoBrowserFragment.type)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionEServiceShortcutsFragmentToNoBrowserFragment) {
                return false
            }
            return type == other.type
        }

        override fun hashCode(): Int {
            return type
        }

        override fun toString(): String {
            return "ActionEServiceShortcutsFragmentToNoBrowserFragment(type=" + type + ")"
        }
    }

    /**
     * Being a data class, its equals and hashCode come from all four constructor properties.
     */
    private data class PinVerifyShortcut(
        private val purpose: String,
        private val verifyText: String?,
        private val setText: String?,
        private val fromEService: String?
    ) : NavDirections {

        override fun getLayoutId(): Int {
            return 2131361969
        }

        /**
         * Each value goes under a key named like its property, and null strings are stored as null
         * entries.
         */
        override fun toBundle(): Bundle {
            return Bundle().apply {
                putString("purpose", this@PinVerifyShortcut.purpose)
                putString("verifyText", this@PinVerifyShortcut.verifyText)
                putString("setText", this@PinVerifyShortcut.setText)
                putString("fromEService", this@PinVerifyShortcut.fromEService)
            }
        }

        /**
         * Replaces the generated data class toString with a label that differs from the class
         * name.
         */
        override fun toString(): String {
            return "ActionEServiceShortcutsFragmentToPinVerifyFragment(purpose=" + purpose +
                ", verifyText=" + verifyText +
                ", setText=" + setText +
                ", fromEService=" + fromEService + ")"
        }
    }
}
