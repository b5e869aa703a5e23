package o

import kotlin.jvm.internal.Lambda
/** Shows the "no network" dialog on the marker fragment's child fragment manager. */
internal class NoNetworkDialogAction(
    private val marker: CrashlyticsFileMarker
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // The child fragment manager belongs to this fragment; the tag names the dialog there.
        UserInfo.showDialog(marker.getChildFragmentManager(), "NO_NETWORK_DIALOG_TAG", marker.getString(0x7f13029b), null, marker.getString(0x7f130323), marker.getString(0x7f130043), marker.getString(0x7f130030), false, false, true, false)
        return Unit
    }
}
