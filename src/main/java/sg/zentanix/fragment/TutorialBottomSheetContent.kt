package sg.zentanix.fragment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class TutorialBottomSheetContent(
    private val fragment: TutorialFragment,
) : Function4<BoxScope, PaddingValues, Composer, Int, Unit> {

    override fun invoke(
        boxScope: BoxScope,
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Record whether paddingValues changed so the group can be skipped when it did not
        if (changed and 0x70 == 0) {
            dirty = dirty or if (composer.changed(paddingValues)) 0x20 else 0x10
        }
        // Skips only when the composer allows it and the masked bits equal 0x90. With changed 0
        // and unchanged padding, dirty is only 0x10, so nothing is skipped.
        if (dirty and 0x2D1 == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                790004712,
                dirty,
                -1,
                "sg.zentanix.fragment.TutorialFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TutorialFragment.kt:353)"
            )
        }


        // Nothing is drawn when currentCardExplainer returns null.
        fragment.viewModel.currentCardExplainer()?.let {
            // The flags passed on shift paddingValues' bits down three places, so 0x20 becomes
            // 0x4.
            fragment.BasicBottomSheetExplainer(
                paddingValues,
                it.title,
                it.description,
                composer,
                dirty shr 0x3 and 0x0E or 0x1000
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
