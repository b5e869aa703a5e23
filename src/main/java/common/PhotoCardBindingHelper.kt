package common

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import sg.zentanix.core.model.MyInfoPhotoCard
import sg.zentanix.core.model.MyInfoPhotoCardDetail
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sp.R

/**
 * Puts an identity card ([photoCard]) on the views of its layout (id_card, from
 * [layoutBindingGetter], null while the screen has no view): its title and summary, its photo,
 * its details (masked ones show their masked form until the user taps them), the toggle between
 * its summary and full details, and the button to its barcode or QR code. What the toggle and the
 * code button do is the screen's ([onShowDetailsClicked], [onShowBarcodeViewClicked]).
 */
abstract class PhotoCardBindingHelper(
    val photoCard: MyInfoPhotoCard,
    protected val debouncer: DebouncedClickCallback,
    protected val activityGetter: () -> Activity?,
    private val layoutBindingGetter: () -> IdCardBinding?,
) {
    /** Only the card's summary details, with no toggle to the full ones (the code screens). */
    var isCondensedOnly: Boolean = false

    abstract fun onShowDetailsClicked()

    /** Opens the card's code screen; a card already shown on a code screen opens none. */
    open fun onShowBarcodeViewClicked(photoCard: MyInfoPhotoCard?, view: View?, hasBarcode: Boolean, isQr: Boolean) {}

    /** Shows the photo's progress while a card that has a photo waits for it. */
    fun startPreLoading() {
        val binding = layoutBindingGetter() ?: return
        val waiting = photoCard.hasPhoto && photoCard.photoData == null && !photoCard.isLoadingFailed
        binding.pbPhoto.visibility = if (waiting) View.VISIBLE else View.GONE
    }

    /** Puts the card, its details in their current form and the photo it holds on its views. */
    fun bindingPendingItems() {
        val binding = layoutBindingGetter() ?: return
        bindCard(binding, photoCard)
        fillDetails(photoCard.showingFullDetails)
        photoCard.photoData?.let { loadPhoto(it) }
    }

    /** Shows [photoData] (the photo's image bytes) as the card's photo; none or unreadable: none. */
    fun loadPhoto(photoData: ByteArray?) {
        val binding = layoutBindingGetter() ?: return
        binding.pbPhoto.visibility = View.GONE
        val bitmap = photoData?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        photoCard.isLoadingFailed = photoCard.hasPhoto && bitmap == null
        binding.ivPhoto.setImageBitmap(bitmap)
        binding.ivPhoto.visibility = if (bitmap == null) View.INVISIBLE else View.VISIBLE
    }

    /** The clicks of the details toggle and of the code button, through [debouncer]. */
    fun addListener() {
        val binding = layoutBindingGetter() ?: return
        binding.tvShowDetails.setOnClickListener { debouncer.onClick { onShowDetailsClicked() } }
        binding.tvShowCode.setOnClickListener {
            debouncer.onClick {
                val summary = photoCard.cardSummary
                onShowBarcodeViewClicked(photoCard, binding.cvMyInfoCard, !summary?.barcode.isNullOrBlank(), !summary?.qrcode.isNullOrBlank())
            }
        }
    }

    /**
     * Lists the card's full details ([showFullDetails], where it has them and is not condensed)
     * or its summary ones; a masked detail shows its masked form until tapped, and a tap masks it
     * again.
     */
    fun fillDetails(showFullDetails: Boolean) {
        val full = showFullDetails && !isCondensedOnly && photoCard.cardFullDetails != null
        photoCard.showingFullDetails = full
        val binding = layoutBindingGetter() ?: return
        val details = (if (full) photoCard.cardFullDetails else photoCard.cardDetails).orEmpty()
        binding.llDetails.removeAllViews()
        details.forEach { detail -> binding.llDetails.addView(detailRow(binding.llDetails, detail)) }
        binding.tvShowDetails.visibility =
            if (isCondensedOnly || photoCard.cardFullDetails == null) View.GONE else View.VISIBLE
        binding.tvShowDetails.setText(if (full) R.string.myinfo_card_show_less else R.string.myinfo_card_show_more)
    }

    private fun detailRow(parent: LinearLayout, detail: MyInfoPhotoCardDetail): View =
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = detail.label })
            val value = TextView(context)
            fun show() {
                value.text = if (detail.hidden && detail.maskedValue != null) detail.maskedValue else detail.value
            }
            show()
            addView(value)
            if (detail.maskedValue != null) {
                setOnClickListener {
                    debouncer.onClick {
                        detail.hidden = !detail.hidden
                        show()
                    }
                }
            }
        }

    /**
     * The masked state of the card's details ("cardId" and, by list, each detail's hidden flag),
     * for the screen it is handed to or back from.
     */
    fun saveMaskedMap(): Bundle = Bundle().apply {
        putInt("cardId", photoCard.cardId)
        putBoolean("showingFullDetails", photoCard.showingFullDetails)
        photoCard.cardDetails?.let { list -> putBooleanArray("cardDetails", BooleanArray(list.size) { list[it].hidden }) }
        photoCard.cardFullDetails?.let { list -> putBooleanArray("cardFullDetails", BooleanArray(list.size) { list[it].hidden }) }
    }

    /** Takes the masked state [saveMaskedMap] gave (of the same card) back onto the details. */
    fun restoreMaskedMap(bundle: Bundle) {
        if (bundle.getInt("cardId", -1) != photoCard.cardId) return
        photoCard.showingFullDetails = bundle.getBoolean("showingFullDetails", photoCard.showingFullDetails)
        bundle.getBooleanArray("cardDetails")?.forEachIndexed { i, hidden -> photoCard.cardDetails?.getOrNull(i)?.hidden = hidden }
        bundle.getBooleanArray("cardFullDetails")?.forEachIndexed { i, hidden -> photoCard.cardFullDetails?.getOrNull(i)?.hidden = hidden }
    }

    companion object {
        /** The card's own views: [bindCardViews] and its code button where it has a barcode or QR code. */
        @JvmStatic
        fun bindCard(binding: IdCardBinding, card: MyInfoPhotoCard) {
            bindCardViews(binding, card)
            val summary = card.cardSummary
            val code = when {
                !summary?.barcode.isNullOrBlank() -> R.string.myinfo_card_barcode
                !summary?.qrcode.isNullOrBlank() -> R.string.myinfo_card_qr
                else -> null
            }
            binding.tvShowCode.visibility = if (code == null) View.GONE else View.VISIBLE
            code?.let { binding.tvShowCode.setText(it) }
        }

        /** The card's title, its summary ("label value") and its text colour from its style. */
        @JvmStatic
        fun bindCardViews(binding: IdCardBinding, card: MyInfoPhotoCard) {
            binding.tvCardTitle.text = card.cardTitle
            val summary = card.cardSummary
            binding.tvCardSummary.text = listOfNotNull(summary?.label, summary?.value).joinToString(" ")
            binding.tvCardSummary.visibility = if (summary == null) View.GONE else View.VISIBLE
            card.cardStyle?.fontColor?.let { color ->
                runCatching { Color.parseColor(color) }.getOrNull()?.let {
                    binding.tvCardTitle.setTextColor(it)
                    binding.tvCardSummary.setTextColor(it)
                }
            }
        }
    }
}
