/*
 * Defines the closed set of drawer variants that NoticeBottomSheetDrawerObject nests with
 * writeParcelable. Each subtype carries its own CREATOR and writeToParcel. The parcel records the
 * concrete class name, so unparceling goes straight to the matching subtype's CREATOR and never
 * through the sealed parent. MessageDrawer is a singleton that writes one placeholder int. Every
 * other subtype writes a single string tag, either nullable or required.
 */
package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable

sealed class NoticeBottomSheetDrawerType : Parcelable {
    companion object {
        const val MESSAGE_DRAWER_TAG = "MESSAGE_DRAWER_TAG"
        const val AUTH_REQ_DRAWER_TAG = "AUTH_REQ_DRAWER_TAG"
        const val SIGN_V2_DRAWER_TAG = "SIGN_V2_DRAWER_TAG"
        const val INBOX_MSG_DRAWER_TAG = "INBOX_MSG_DRAWER_TAG"
    }

    /**
     * createFromParcel returns this same object rather than a copy, so identity checks against
     * MessageDrawer still hold after a round trip.
     */
    object MessageDrawer : NoticeBottomSheetDrawerType() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageDrawer> {
            override fun createFromParcel(parcel: Parcel): MessageDrawer {
                // The value is discarded, but reading it consumes the int that writeToParcel wrote
                // and keeps the parcel position in step.
                parcel.readInt()
                return MessageDrawer
            }

            override fun newArray(size: Int): Array<MessageDrawer?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * A plain class, so equality is by reference: an instance rebuilt from a parcel is never equal
     * to the one that was written.
     */
    class StepUpAuthReq constructor(
            val stepUpAuthTag: String?
    ) : NoticeBottomSheetDrawerType() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StepUpAuthReq> {
                override fun createFromParcel(parcel: Parcel): StepUpAuthReq =
                        StepUpAuthReq(
                                stepUpAuthTag = parcel.readString(),
                        )

                override fun newArray(size: Int): Array<StepUpAuthReq?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(stepUpAuthTag)
        }
    }

    /**
     * As a data class, it compares equal to any instance with the same tag, including one rebuilt
     * from a parcel.
     */
    data class SignV2ConsentDrawer constructor(
            val signV2ConsentTag: String
    ) : NoticeBottomSheetDrawerType() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SignV2ConsentDrawer> {
                // The constructor takes a non-null tag, so writeToParcel always writes a string;
                // the !! throws only if the parcel holds null at this position.
                override fun createFromParcel(parcel: Parcel): SignV2ConsentDrawer =
                        SignV2ConsentDrawer(
                                signV2ConsentTag = parcel.readString()!!,
                        )

                override fun newArray(size: Int): Array<SignV2ConsentDrawer?> = arrayOfNulls(size)
            }
        }

        /**
         * Replaces the generated toString and shows the tag under the label d instead of the
         * property name.
         */
        override fun toString(): String = "SignV2ConsentDrawer(d=$signV2ConsentTag)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(signV2ConsentTag)
        }
    }

    /**
     * The tag defaults to null and is written as a nullable string, so a null tag survives the
     * round trip.
     */
    class AcknowledgementDrawer constructor(
            val acknowledgementTag: String? = null
    ) : NoticeBottomSheetDrawerType() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AcknowledgementDrawer> {
                override fun createFromParcel(parcel: Parcel): AcknowledgementDrawer =
                        AcknowledgementDrawer(
                                acknowledgementTag = parcel.readString(),
                        )

                override fun newArray(size: Int): Array<AcknowledgementDrawer?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(acknowledgementTag)
        }
    }

    data class InboxMessageDrawer constructor(
            val inboxMessageTag: String,
    ) : NoticeBottomSheetDrawerType() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InboxMessageDrawer> {
                // As with SignV2ConsentDrawer, !! throws if a null string is read where the
                // required tag should be.
                override fun createFromParcel(parcel: Parcel): InboxMessageDrawer =
                        InboxMessageDrawer(
                                inboxMessageTag = parcel.readString()!!,
                        )

                override fun newArray(size: Int): Array<InboxMessageDrawer?> = arrayOfNulls(size)
            }
        }

        /**
         * Replaces the generated toString and shows the tag under the label a.
         */
        override fun toString(): String = "InboxMessageDrawer(a=$inboxMessageTag)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(inboxMessageTag)
        }
    }
}
