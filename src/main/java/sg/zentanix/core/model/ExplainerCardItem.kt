/*
 * Describes one explainer card item: optional text or image, subtitles, a view type tag and an
 * action type.
 */
package sg.zentanix.core.model

/**
 * Open so that subclasses can override the text, title flag, image and view type. The image
 * resource id defaults to 0.
 */
open class ExplainerCardItem(
    open val text: String? = null,
    open val isTextTitle: Boolean = false,
    open val imageResId: Int = 0,
    val includeImageBackground: Boolean = true,
    open val viewType: ViewType,
    val preSubtitle: String? = null,
    val subtitle: String? = null,
    val indentSubtitle: Boolean = false,
    val actionType : ActionType = ActionType.ACTION_TYPE_NONE
) {
    enum class ViewType {
        IMAGE_ITEM,
        GIF_ITEM,
        LOTTIE_ITEM,
        TEXT_ITEM
    }

    /**
     * Every item gets ACTION_TYPE_NONE unless a caller passes another action type.
     */
    enum class ActionType{
        ACTION_TYPE_NONE, ACTION_TYPE_HREF
    }
}
