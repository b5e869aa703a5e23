package internal

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.MyInfoDetailBinding
import app.PinScreenBinding
import android.widget.ImageButton
import o.ToolbarPinBinding
import sg.zentanix.core.model.MyInfoCardDetail
import sg.zentanix.sgid.databinding.FragmentSgidRequestAuthorisationBinding
import sg.zentanix.sgnotify.databinding.FragmentInboxMessageBinding
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.viewModel.InboxMessageDisplay
import sg.zentanix.sp.R

/** The tree's bindings inflate through DataBindingUtil: the app's mapper and the modules' mappers it collects. */
@RunWith(RobolectricTestRunner::class)
class DataBindingMappersTest {

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }
        .setup().get()

    @Test
    fun webPageScreenBindsItsStepTextAndIncludesCoresTopBar() {
        val binding = DataBindingUtil.setContentView<ActivityWebViewBinding>(activity(), R.layout.activity_web_view)
        binding.executePendingBindings()
        assertEquals("Step 3 of 3", binding.textView.text.toString())
        // the include is built by core's mapper
        assertNotNull(binding.toolbarLayout.toolbar)
        assertEquals(binding, DataBindingUtil.getBinding(binding.root))
    }

    @Test
    fun pinScreensClickListenerReachesItsNumberPadsKeys() {
        val binding = DataBindingUtil.setContentView<PinScreenBinding>(activity(), R.layout.pin_screen)
        val pressed = mutableListOf<Int>()
        binding.setClickListener(View.OnClickListener { pressed += it.id })
        binding.executePendingBindings()
        binding.keyboard.keys[7].performClick()
        binding.keyboard.keyDelete.performClick()
        assertEquals(listOf(R.id.key7, R.id.keyDelete), pressed)
        assertSame(binding.tvTriesLeft, binding.root.findViewById(R.id.tvTriesLeft))
    }

    @Test
    fun myInfoDetailShowsTheMaskedValueOfAHiddenDetailAndDropsAMissingSubHeader() {
        val binding = DataBindingUtil.inflate<MyInfoDetailBinding>(activity().layoutInflater, R.layout.my_info_card, null, false)
        val detail = MyInfoCardDetail("NRIC", "S1234567D", null, null, null, null, null, 0, null, null, null, null,
            "SXXXX567D", null, null, hidden = true)
        binding.setInfo(detail)
        binding.executePendingBindings()
        assertEquals("SXXXX567D", binding.valueView.text.toString())
        assertEquals(View.GONE, binding.subHeaderView.visibility)
        detail.hidden = false
        binding.setInfo(detail)
        binding.executePendingBindings()
        assertEquals("S1234567D", binding.valueView.text.toString())
    }

    @Test
    fun consentRequestCardComesFromTheFeatureMapperAndShimmersWhileLoading() {
        val activity = activity()
        val binding = DataBindingUtil.inflate<FragmentSgidRequestAuthorisationBinding>(activity.layoutInflater,
            sg.zentanix.sgid.R.layout.fragment_sgid_request_authorisation, null, false)
        binding.setClientName("Example Agency")
        binding.setShimmerVisible(true)
        binding.executePendingBindings()
        assertEquals("Example Agency", binding.tvClientName.text.toString())
        assertEquals(View.GONE, binding.tvClientName.visibility)
        assertEquals(View.VISIBLE, binding.trShimmer1.visibility)
        assertEquals(View.VISIBLE, binding.tvLoading.visibility)
        binding.setShimmerVisible(false)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.tvClientName.visibility)
        assertEquals(View.GONE, binding.tvLoading.visibility)
        assertNotNull(binding.incYesNoBtn.btnPositive)
    }

    @Test
    fun pinScreensClickHandlerBecomesItsTopBarsNavigationClick() {
        val binding = DataBindingUtil.setContentView<ToolbarPinBinding>(activity(), R.layout.toolbar_pin)
        var clicks = 0
        binding.setClickHandler(View.OnClickListener { clicks++ })
        binding.executePendingBindings()
        val toolbar = binding.mToolbarBinding.toolbar
        val navigation = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single()
        navigation.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun inboxMessageScreenShowsTheMessagesTitleSenderAndTime() {
        val binding = DataBindingUtil.inflate<FragmentInboxMessageBinding>(activity().layoutInflater,
            sg.zentanix.sgnotify.R.layout.fragment_inbox_message, null, false)
        binding.setMessage(InboxMessageDisplay(InboxMessage("m1"), "Body", "Renewal due", "Example Agency",
            "16 Dec 2026", null, null, null, null, InboxMessageDisplay.TEXT_TYPE))
        binding.executePendingBindings()
        assertEquals("Renewal due", binding.tvTitle.text.toString())
        assertEquals("Example Agency", binding.tvSender.text.toString())
        assertEquals("16 Dec 2026", binding.tvSendTime.text.toString())
    }

    @Test
    fun everyLayoutTheMappersNameInflatesToItsBinding() {
        val inflater = activity().layoutInflater
        val layouts = listOf(R.layout.layout_toolbar_light, R.layout.layout_dialog_progress, R.layout.layout_dialog_text,
            R.layout.activity_web_view, R.layout.web_view, R.layout.pin_screen, R.layout.toolbar_pin,
            R.layout.layout_pin_keyboard, R.layout.my_info_card, R.layout.my_info_value, R.layout.toolbar_banner,
            R.layout.toolbar_content, R.layout.activity_video_player, R.layout.activity_nav_host,
            sg.zentanix.sgid.R.layout.activity_sgid_request, sg.zentanix.sgid.R.layout.fragment_sgid_request_sending,
            sg.zentanix.sgnotify.R.layout.inbox_load_state_footer, sg.zentanix.sgnotify.R.layout.layout_inbox_turn_on_notification,
            sg.zentanix.sgnotify.R.layout.layout_inbox_empty_announcement, sg.zentanix.sgnotify.R.layout.dialogfragment_inbox_cta_actions,
            sg.zentanix.sgnotify.R.layout.layout_inbox_bottomsheet_cta_item, sg.zentanix.sgnotify.R.layout.layout_inbox_cta_button,
            sg.zentanix.sgnotify.R.layout.layout_inbox_special_message_group, R.layout.list_item_text,
            sg.zentanix.sgnotify.R.layout.fragment_inbox_special_messages, sg.zentanix.sgnotify.R.layout.fragment_inbox_api_call,
            sg.zentanix.sgnotify.R.layout.fragment_inbox_message)
        for (layout in layouts) {
            val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, layout, null, false)
            assertNotNull(inflater.context.resources.getResourceEntryName(layout), binding)
            binding!!.executePendingBindings()
            assertTrue(binding === DataBindingUtil.getBinding(binding.root))
        }
    }
}
