/*
 * Carries a dialog's outcome, meaning its tag, result code and optional checkbox and radio
 * choices, through an Android Parcel. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order: tag, code, then a flag and optional value for each nullable field.
 * Changing one side alone shifts every later read.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

data class NavCompCustomDialogFragmentResult (
    val dialogTag: String?,
    val code: Int,
    val isCheckBoxPromptChecked: Boolean? = null,
    val radioIndexSelected: Int? = null
) : Parcelable {
    /** Whether the positive button (code 33) gave the result. */
    val isPositive: Boolean get() = code == 33

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavCompCustomDialogFragmentResult> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dialogTag)
        parcel.writeInt(code)
        if (isCheckBoxPromptChecked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as int 1 or 0, so true with no radio index writes 1, 1, 0
            // after the code.
            parcel.writeInt(if (isCheckBoxPromptChecked) 1 else 0)
        }

        if (radioIndexSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(radioIndexSelected)
        }
    }

    class Creator: Parcelable.Creator<NavCompCustomDialogFragmentResult> {
        /**
         * Reading ints 1, 0, 1, 2 after tag and code gives checkbox false and radio index 2.
         */
        override fun createFromParcel(parcel: Parcel): NavCompCustomDialogFragmentResult {
            val dialogTag = parcel.readString()
            val code = parcel.readInt()
            val hasCheckBox = parcel.readInt()
            var isCheckBoxPromptChecked: Boolean? = null
            // Any nonzero flag counts as present.
            if (hasCheckBox != 0) {
                isCheckBoxPromptChecked = parcel.readInt() != 0
            }
            val hasIndex = parcel.readInt()
            var radioIndexSelected: Int? = null
            if (hasIndex != 0) {
                radioIndexSelected = parcel.readInt()
            }
            return NavCompCustomDialogFragmentResult(dialogTag, code, isCheckBoxPromptChecked, radioIndexSelected)
        }

        override fun newArray(size: Int): Array<NavCompCustomDialogFragmentResult?> {
            // The array starts with nulls for the caller to fill.
            return arrayOfNulls(size)
        }
    }
}
