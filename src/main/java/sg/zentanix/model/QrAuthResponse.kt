/*
 * Carries a QR authentication status and an optional error message across Parcel boundaries.
 * writeToParcel stores the enum's name and then the message, and the Creator reads them back in
 * that same order, so the two must change together.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import sg.zentanix.viewModel.QrAuthenticationFragmentViewModel

data class QrAuthResponse(
    var authRequestState: QrAuthenticationFragmentViewModel.ProcessStatus,
    var errorMsg: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authRequestState.name)
        parcel.writeString(errorMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QrAuthResponse> {
        override fun createFromParcel(parcel: Parcel): QrAuthResponse {
            return QrAuthResponse(
                QrAuthenticationFragmentViewModel.ProcessStatus.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QrAuthResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrAuthResponse> = QrAuthResponse.Creator()
    }
}
