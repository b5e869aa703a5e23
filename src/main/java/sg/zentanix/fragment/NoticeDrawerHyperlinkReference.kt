/*
 * Delegates each String invocation to the fragment's bound dynamicHyperlinkClick reference.
 */
package sg.zentanix.fragment

private class NoticeDrawerHyperlinkReference(
    private val receiver: NoticeBottomSheetDrawerFragment
) : (String) -> Unit by receiver::dynamicHyperlinkClick
