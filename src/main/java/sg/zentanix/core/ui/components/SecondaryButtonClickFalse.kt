package sg.zentanix.core.ui.components

internal class SecondaryButtonClickFalse(
    private val buttonOnClick: Function1<Boolean, Unit>,
) : Function0<Unit> {
    override fun invoke() {
        // The secondary button always reports false to the shared click handler.
        buttonOnClick(false)
    }
}
