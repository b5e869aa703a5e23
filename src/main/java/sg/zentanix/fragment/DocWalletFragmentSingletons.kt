/*
 * Holds Compose content for the document wallet screen: a full-width progress bar for a lazy list
 * item, and a sample document card. The second lambda builds a DocDetailsItem from fixed metadata
 * and one QR entry. It then draws the item through DocumentCard inside a box that fills its space
 * with the theme background colour. Neither lambda keeps state between compositions, so the sample
 * data is built again on every composition.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.model.DocDetailsItem
import sg.zentanix.model.DocMetadata
import sg.zentanix.model.DocQR

/**
 * Typed as a LazyItemScope item body so it can be handed straight to a lazy list item; with no
 * progress value the bar animates without end.
 */
internal val docWalletFragmentLambda1: @Composable LazyItemScope.() -> Unit = {
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
}

/**
 * Renders a single document card filled with sample data.
 */
internal val docWalletFragmentLambda2: @Composable () -> Unit = {
    val metadata = listOf<DocMetadata>(
        DocMetadata("NAME", "Alex Sample"),
        DocMetadata("DATE OF BIRTH", "01 Jan 1990"),
        DocMetadata("PASSPORT NO.", "X1234567Z"),
        DocMetadata("NATIONALITY / CITIZENSHIP", "Singaporean"),
        DocMetadata("VACCINE NAME/BRAND/TYPE", "PFIZER-BIONTECH/COMIRNATY COVID-19 Vaccine [Tozinameran] Injection"),
        DocMetadata("VACCINE EFFECTIVE DATE", "17 Mar 2021")
    )
    val qrDetails = listOf<DocQR>(DocQR(null, "online", "https://google.com", 1639448230000L, null))
    val carouselCard0 = DocDetailsItem(
        "39d4bfcc-f337-416c-8589-a8376293b836",
        "healthcert",
        "VAC",
        "self",
        "Verified",
        "Verified",
        "Singapore-Vaccination Cert",
        1629448230000L,
        "https://cdn.example/MOH2_128x128.png",
        "Ministry of Health",
        1629448230000L,
        true,
        metadata,
        qrDetails,
        0L,
        true,
        true,
        false,
        0L
    )

    Box(
        modifier = Modifier.background(color = MaterialTheme.colors.background).fillMaxSize()
    ) {
        // The card gets an empty lambda, so that callback does nothing here, and a new
        // DebouncedClickCallback that is not remembered, so a fresh one is made on each
        // composition.
        sg.zentanix.fragment.DocumentCard(
            carouselCard0,
            {},
            DebouncedClickCallback()
        )
    }
}
