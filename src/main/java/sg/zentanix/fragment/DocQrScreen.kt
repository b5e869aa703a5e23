package sg.zentanix.fragment

/**
 * Selects the QR screen to show: the list, or one document's detail.
 */
sealed class DocQrScreen {

    object List : DocQrScreen()
    class Detail(val docQrViewData: DocWalletQrListFragment.DocQrViewData) : DocQrScreen()
}
