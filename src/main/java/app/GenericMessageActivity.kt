/*
 * Shows a message screen built from intent extras: the texts, image, button label, link text and
 * the numeric button and link action codes are all read in onCreate. The stored buttonAction then
 * decides four things: what the button does, what each resume checks against the injected
 * maintenance state flow, how back is handled and which exit transition finish applies. Clicks
 * arrive as flows, are conflated and debounced by 300 ms, and are collected in lifecycleScope.
 * restartApp starts the initialization activity and then finishes this activity together with
 * those below it in the task that share its affinity.
 */
package app

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import common.HyperlinkHandler
import sg.zentanix.BackForeGrdAppLifecycleObserver
import sg.zentanix.activity.InitializationActivity
import sg.zentanix.model.MaintenanceAppUpdateSubject
import java.nio.ByteBuffer
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Named
import common.clicks
import sg.zentanix.sp.R

class GenericMessageActivity : Hilt_GenericMessageActivity() {

    /**
     * The first read of binding inflates the layout and calls setContentView, so the screen's
     * content is attached when onCreate first touches binding.root.
     */
    private val binding: ActivityGenericMessageBinding by lazy {
        DataBindingUtil.setContentView<ActivityGenericMessageBinding>(this, R.layout.activity_generic_message)
    }

    /**
     * Read only through vibratorOf, and only when the armed reset runs, so the system service is
     * not fetched otherwise.
     */
    private val vibrator by lazy { getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }

    private val vibrationPattern by lazy { longArrayOf(0L, 200L) }

    @JvmField
    var linkAction:Int = -1

    /**
     * Each debounced tap on the reset icon flips this flag, and a toolbar tap restarts the app
     * only while it is true.
     */
    var isBackEnabled:Boolean = false

    /**
     * Each value of this flow supplies updateMaintenanceObject and notificationsEnabled to the
     * checks in onResume.
     */
    @Inject
    @field:Named("APP_UPDATE_NOTIFICATION_MAINTENANCE_SUBJECT")
    lateinit var maintenanceSubject:MutableStateFlow<MaintenanceAppUpdateSubject>

    /**
     * Set from BUTTON_ACTION in onCreate. It is matched against 0, 1, 2, 3, 5, 6 and 10 on click,
     * against 1, 3 and 4 on resume, against 1, 5 and 10 on back and against 2 in finish. The
     * default of -1 matches none of them.
     */
    @JvmField
    var buttonAction:Int = -1

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = binding.root
        // Below API 30 the older systemUiVisibility flags are set on the root view; from API 30
        // the window is told not to fit system windows, so the layout extends under the system
        // bars.
        if (Build.VERSION.SDK_INT < 30) {
            root.systemUiVisibility = 768
        } else {
            window.setDecorFitsSystemWindows(false)
        }
        setSupportActionBar(binding.toolbarLayout.toolbar)
        // A missing or blank TOOLBAR_TEXT falls back to the default title.
        val toolbarTitle = intent.getStringExtra("TOOLBAR_TEXT").takeUnless { it.isNullOrBlank() } ?: "Singpass"
        setToolbarTitle(binding.toolbarLayout, toolbarTitle)

        val showBackIcon = intent.getBooleanExtra("SHOW_BACK_BUTTON", false)

        if (showBackIcon) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_toolbar_back)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
        }
        val genericMsg = intent.getStringExtra("GENERIC_MSG")
        val genericMsg2 = intent.getStringExtra("GENERIC_MSG_2")
        val btnTxt = intent.getStringExtra("BUTTON_TEXT")
        buttonAction = intent.getIntExtra("BUTTON_ACTION", -1)
        val imgId = intent.getIntExtra("IMAGE_RES_ID", R.drawable.ic_generic_message)
        val genericMsg2Color = intent.getIntExtra("GENERIC_MSG_2_COLOR", -1)
        // The primary action starts out visible; only the link branch below can hide it, and only
        // for action 5.
        binding.setPrimaryActionVisible(true)
        val linkTxt = intent.getStringExtra("LINK_TEXT")
        linkAction = intent.getIntExtra("LINK_ACTION", -1)

        binding.txtMessage.text = genericMsg

        binding.txtMessage2.text = genericMsg2
        // A blank or missing BUTTON_TEXT leaves the button GONE, so its click flow never fires.
        if (!btnTxt.isNullOrBlank()) {
            binding.btnAction.visibility = View.VISIBLE
            binding.btnAction.text = btnTxt
        } else {
            binding.btnAction.visibility = View.GONE
        }

        if (!linkTxt.isNullOrBlank()) {
            if (buttonAction == 5) {
                binding.setPrimaryActionVisible(false)
            }
            binding.txtLink.visibility = View.VISIBLE
            binding.txtLink.text = linkTxt
            // The whole link text is quoted and compiled as a case-insensitive pattern, so it
            // matches literally; tapping the match only closes this
            // screen.
            val pattern1: Pattern = Pattern.compile(Pattern.quote(linkTxt), Pattern.CASE_INSENSITIVE)
            val color = ContextCompat.getColor(this, R.color.genericMessageLink)
            SpanHelper().apply {
                rules.add(
                    SpanHelper.Rule(
                        pattern1,
                        SpanHelper.ColorStyle(color),
                        SpanHelper.OnClickListener { finish() }
                    )
                )
            }.setText(binding.txtLink, linkTxt)
        } else {
            binding.txtLink.visibility = View.GONE
        }

        binding.imgIcon.setImageResource(imgId)

        // GENERIC_MSG_2_COLOR holds a color resource id that is resolved through
        // ContextCompat.getColor; -1 keeps the layout's own color.
        if (genericMsg2Color != -1)
            binding.txtMessage2.setTextColor(ContextCompat.getColor(this, genericMsg2Color))

        // conflate keeps only the latest pending click, and debounce emits only after 300 ms
        // without a new one. For example, taps at 0 ms and 200 ms run the action once, at about
        // 500 ms.
        val btnFlow = binding.btnAction.clicks()
        btnFlow.conflate().debounce(300L).onEach {
            when (buttonAction) {
                0 -> { restartApp(this@GenericMessageActivity) }
                1 -> { openNotificationSettings() }
                2 -> { finish() }
                3 -> { endSession() }
                // appUpdateManager is called through a safe call, so when it is null this tap does
                // nothing.
                5 -> { appUpdateManager?.launchStore(this@GenericMessageActivity, "com.android.chrome", 12345) }
                6 -> { endSession() }
                10 -> {
                    // The transition is overridden right after finish so that it applies to this
                    // exit.
                    finish()
                    overridePendingTransition(android.R.anim.fade_in, 2130772014)
                }
            }
        }.launchIn(lifecycleScope)

        // With this image, tapping the icon arms a reset that a later tap on the toolbar carries out
        if (imgId == R.drawable.ic_generic_message_reset) {
            // Two taps within 300 ms collapse into one emission, so they flip the flag once, not
            // twice.
            binding.imgIcon.clicks().conflate().debounce(300L).onEach {
                isBackEnabled = !isBackEnabled
            }.launchIn(lifecycleScope)

            binding.toolbarLayout.toolbar.clicks().conflate().debounce(300L).onEach {
                if (isBackEnabled) {
                    // The observer is marked as not in the foreground and reset, and the device
                    // vibrates, before restartApp clears the task.
                    BackForeGrdAppLifecycleObserver.setAppInForeground(false)
                    BackForeGrdAppLifecycleObserver.reset()
                    VibrationUtils.vibrate(
                        vibratorOf(this@GenericMessageActivity),
                        vibrationPatternOf(this@GenericMessageActivity)
                    )
                    restartApp(this@GenericMessageActivity)
                } else {
                    isBackEnabled = false
                }
            }.launchIn(lifecycleScope)
        }
    }


    public override fun onResume() {
        super.onResume()
        // A state flow hands over its current value when collection starts, so the checks run once
        // on each resume and again on every later value. The empty catch ends the collection
        // quietly on any exception.
        maintenanceSubject.onEach { subject ->
            if (subject != null) {
                val updateMaintenanceObject = subject.updateMaintenanceObject
                val notificationsEnabled = subject.notificationsEnabled
                when (buttonAction) {
                    // Action 1 leaves as soon as notifications are reported enabled.
                    1 -> {
                        if (notificationsEnabled)
                            finish()
                    }
                    3 -> {
                        if (updateMaintenanceObject != null) {
                            // If appUpdateManager is null, status is null, which differs from 54,
                            // so the app restarts.
                            val status = appUpdateManager?.checkUpdateType(updateMaintenanceObject, false)
                            if (status != 54)
                                restartApp(this@GenericMessageActivity)
                        }
                    }
                    4 -> {
                        // Restarts when a maintenance object exists and inMaintenance is false or
                        // null; only true keeps the screen open.
                        if (updateMaintenanceObject != null &&
                            updateMaintenanceObject.maintenance?.inMaintenance != true)
                            restartApp(this@GenericMessageActivity)
                    }
                }
            }
        }.catch { }.launchIn(activityScope())

        if (buttonAction == 5) {
            // For action 5, a non-null intent from HyperlinkHandler makes the screen finish with
            // result -1, which is Activity.RESULT_OK.
            if (HyperlinkHandler.createIntent("https://google.com", this, null) != null) {
                setResult(-1)
                finish()
            }
        }
    }


    override fun onBackPressed() {
        // Action 1 blocks back and shows a toast; actions 5 and 10 go back with the same
        // transition that action 10's button uses.
        if (buttonAction == 1) {
            NdiApplication.showToast("Please enable notifications in settings!", application)
        } else if ( buttonAction == 5 || buttonAction == 10) {
            super.onBackPressed()
            overridePendingTransition(android.R.anim.fade_in, 2130772014)

        }else{
            super.onBackPressed()
        }
    }

    /**
     * Every exit path runs through here, including the button, the link tap and the resume checks,
     * but only action 2 gets its own transition.
     */
    override fun finish() {
        super.finish()

        if(buttonAction == 2)
            overridePendingTransition(android.R.anim.fade_in, 2130772016)
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    override fun getBaseContext(): Context {
        return super.getBaseContext()
    }

    override fun getResources(): Resources {
        return super.getResources()
    }

    public override fun onPause() {
        super.onPause()
    }

    companion object{
        /**
         * The static accessors expose the private lazy vibrator and pattern to the toolbar
         * handler; each first call creates its value.
         */
        @JvmStatic
        fun vibratorOf(size: GenericMessageActivity): Vibrator = size.vibrator
        @JvmStatic
        fun vibrationPatternOf(size: GenericMessageActivity): LongArray = size.vibrationPattern

        @JvmStatic
        fun restartApp(size: GenericMessageActivity): Unit {
            val mIntent = Intent(size, InitializationActivity::class.java)
            size.startActivity(mIntent)
            ActivityCompat.finishAffinity(size)
        }
    }


    class BufferSet(
        @JvmField var buffer: ByteBuffer?,
        @JvmField var offset: Long,
        @JvmField var position: Long,
        @JvmField var limit: Long,
        @JvmField var secondaryBuffer: ByteBuffer?
    ) {
        private constructor() : this(null, 0L, 0L, 0L, null)
    }

}
