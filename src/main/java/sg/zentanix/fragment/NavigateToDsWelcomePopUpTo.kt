package sg.zentanix.fragment

import o.Ii

internal object NavigateToDsWelcomePopUpTo : (Ii) -> Unit {
    override fun invoke(builder: Ii) {
        // Calls only bx(true) and names no destination, unlike the other options objects.
        builder.bx(true)
    }
}
