/*
 * Computes card sizes from the screen width and dimension resources, masks values for display,
 * filters info-source items and turns them into a navigation target or a direct eservice launch,
 * and starts Glide image loads whose results reach the caller through a NotifyTask. The only
 * shared state is stringKey, which the object's init block sets before any method runs and which
 * readFile uses. cardOrder is cardHeightOrder with a zero margin.
 */
package app

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.WindowManager
import android.widget.ExpandableListView
import com.bumptech.glide.Glide
import kotlin.math.min
import kotlin.math.roundToInt
import sg.zentanix.core.model.MyInfoViewSource
import sg.zentanix.core.model.MyInfoViewSourceItem
import sg.zentanix.model.EserviceItem

object CardLayoutHelper {

    private var stringKey: Long = 0L

    init {
        initStringKey()
    }

    @JvmStatic
    fun maskValue(value: String?): String? {
        value ?: return null
        // keeps the first character and everything from index 5, hiding the four characters in between
        if (value.length > 6) {
            return StringBuilder()
                    .append(value.substring(0, 1))
                    .append("\u2022\u2022\u2022\u2022")
                    .append(value.substring(5))
                    .toString()
        }
        return value
    }

    @JvmStatic
    fun cardHeightOrder(context: Context, margin: Int): ValuePair<Int, Int> {
        val screenWidth: Float = ScreenMetrics.screenWidth(context)
        val maxWidth: Float = context.resources.getDimension(2131165666)
        val availableWidth = min(screenWidth, maxWidth)
        val scaledMargin: Float =
                if (availableWidth == maxWidth || margin == 0) margin.toFloat() else (margin * (availableWidth / maxWidth))
        val cardWidth = (availableWidth - scaledMargin * 4).roundToInt()
        val cardHeight = cardWidth * 39 / 62

        return ValuePair(cardWidth, cardHeight)
    }

    @JvmStatic
    fun minCardWidth(context: Context, useQuarterWidth: Boolean): Int {
        val parentPadding = context.resources.getDimensionPixelSize(2131165291) +
                context.resources.getDimensionPixelSize(2131165290)
        val width = context.resources.getDimensionPixelSize(2131165289)
        val itemSpacing = context.resources.getDimensionPixelSize(2131165268)
        // API 30 and later read the window bounds. Older versions read the display size, because
        // currentWindowMetrics is not available there.
        val screenWidth = if (Build.VERSION.SDK_INT >= 30) {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .currentWindowMetrics
                    .bounds
                    .width()
        } else {
            val size = Point()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                    .getSize(size)
            size.x
        }
        val padding = ScreenMetrics.toPixels(4f).toInt()
        val minWidth = when (useQuarterWidth) {
            false -> (screenWidth - parentPadding) / 2 - width - itemSpacing - padding
            true -> (screenWidth - parentPadding * 2) / 4 - width - itemSpacing - padding
        }
        StringBuilder().append("CARD MIN ITEM WIDTH = ").append(minWidth).toString()
        return minWidth
    }

    @JvmStatic
    fun MyInfoViewSource?.itemsOf(includeBrand: Boolean): List<MyInfoViewSourceItem>? {
        return this?.items?.filter { includeBrand || it.sourceType != 0 && it.sourceType != 4 }
    }

    @JvmStatic
    fun MyInfoViewSourceItem.toNavArgs(activity: MainActivity): FragmentParams? {

        // Only types 0 and 2 produce a navigation direction. Type 1 opens the eservice itself and
        // returns null, as do all other types.
        return when (sourceType) {
            1 -> {
                try {
                    activity.startActivity(EserviceIntents.create(eServiceId.orEmpty(), activity, LaunchOptions.DEFAULT))
                } catch (e: Throwable) {
                    Logger.log(null, "Debug -- %s failed, message -- %s", "launch url", e.toString())

                    NdiApplication.showToast("Something went wrong", activity.application, 0)
                }
                null
            }

            0, 2 -> {
                val destination: String = readFile(CharArray(0), 28288 % ExpandableListView.getPackedPositionForChild(0, 0).compareTo(1L)).intern()
                // The analytics event is sent only when eServiceId matches destination.
                val isConfirmation: Boolean = if (eServiceId == null) destination == null else eServiceId == destination
                if (isConfirmation) AnalyticsLogger.logEvent(activity.analytics, "myinfo_edit_contact")
                MyInfoFragmentDirections.ActionToContactDetail(
                    EserviceItem(
                        2131230944,
                        label ?: "",
                        eServiceId ?: ""
                    )
                )
            }

            else -> null
        }

    }

    @JvmStatic
    fun cardOrder(context: Context): ValuePair<Int, Int> = cardHeightOrder(context = context, margin = 0)

    @JvmStatic
    fun loadImage(
        context: Context,
        imageUrl: String?,
        onLoaded: UnaryFunction<Drawable, ElementOrder>,
        onError: Runner<ElementOrder>? = null,
        owner: ImageOwner? = null
    ) {

        imageUrl ?: return
        // The request is made with the application context, not the caller's context.
        val requests = Glide.with(context.applicationContext) as ImageRequests
        // Clears any earlier load held by owner before the new one starts.
        if (owner != null) owner.clear(owner as ImageTarget)
        val request = requests
                .load(imageUrl)
                .priority(Priority.IMMEDIATE)
        request.into(NotifyTask(onLoaded, onError), null, request, ExecutorProvider.getExecutor())
    }

    // decodes a character array that was xor-encoded with its index, the given key and the string key
    private fun readFile(chars: CharArray, key: Int): String {
        val result = CharArray(chars.size)
        for (index in chars.indices) {
            result[index] = ((chars[index].code xor index * key).toLong() xor stringKey).toInt().toChar()
        }
        return String(result)
    }

    @JvmStatic
    internal fun initStringKey() {
        stringKey = 8489920481336149189L
    }

}
