/*
 * Sets up a screen built on the navigation library and decides its start page and bottom views
 * from a Boolean read at launch. onCreate picks a theme on older SDKs and passes the launch intent
 * on before calling the superclass. It then inflates the data-binding layout and takes the
 * NavController from the nav host fragment. A reflective call supplies the Boolean, which chooses
 * the graph's start destination and whether restart shows or hides three views. The controller and
 * binding live in nullable fields filled by onCreate, and the companion functions give outside
 * code access to both.
 */
package sg.zentanix.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import o.AesCtrJceCipher
import o.`AesEaxKey$Builder`
import o.RsaSsaPkcs1VerifyJce
import o.aes128CtrHmacSha2561MBTemplate
import o.aes128GcmHkdf1MBTemplate
import o.clearX
import o.collapseActionView
import o.finishAffinity
import o.getBoundsAsRectF
import o.getHmacParams
import o.getReferrer
import o.newInput
import o.onDetachedFromLayoutParams
import o.onTabSelected
import o.setNavigationIcon
import o.setScaleType
import sg.zentanix.sp.R

class DeepLinkDashBoardActivity : `AesEaxKey$Builder`(), newInput.getApp {


    /**
     * Filled once in onCreate from the nav host and later dereferenced with !!, so it is non-null
     * only after onCreate has run.
     */
    private var setUserAttributes: onDetachedFromLayoutParams? = null


    @onTabSelected
    lateinit var stop: aes128GcmHkdf1MBTemplate


    /**
     * Binding cast from the inflated layout; restart dereferences it with !!, so calling restart
     * before onCreate throws.
     */
    private var setUserId: clearX? = null

    override fun attachBaseContext(newBase: Context?) {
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


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // SDK 31以下, 在這裡按CDI_MODE設置theme
        if (Build.VERSION.SDK_INT < 31) {
            val app = application as getHmacParams
            // The theme is applied before super.onCreate so the window is created with it; on SDK
            // 31 and up this block is skipped and collapseActionView runs after super.onCreate
            // instead.
            if (app.start.getBoolean("CDI_MODE", false)) {
                setTheme(2132017445)
            } else {
                setTheme(ndi.fbs.android.sdk.R.style.AppTheme)
            }
        }

        val intent = getIntent()
        if (intent != null) {
            // Runs before super.onCreate, so it receives the launch intent ahead of the
            // superclass's own setup.
            aes128CtrHmacSha2561MBTemplate.ABBI(intent)
        }

        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= 31) {
            val screen = collapseActionView(this, 0.toByte())
            collapseActionView.restart(screen)
        }

        setUserId = setScaleType.getApp<ViewDataBinding>(this, 2131558430) as clearX?

        setNavigationIcon.clearPrivateUserAttributes(window, false)

        val rmp = RsaSsaPkcs1VerifyJce.ABBI
        rmp.dismissCampaign("Debug -- %s (info) -- %s", *arrayOf<Any>("setupBottomNavigationBar", "setupBottomNavigationBar called"))


        val androidFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // A missing nav host or controller throws here, so onCreate stops instead of leaving
        // setUserAttributes null for the later !! calls.
        val navController = (androidFragment as? NavHostFragment)?.dismissCampaign()
            ?: throw RuntimeException("NavController is null!")
        setUserAttributes = navController


        // The listener, built from this activity, is registered before the graph is applied below.
        setUserAttributes!!.dismissCampaign(
            `DeepLinkDashBoardActivity$dismissCampaign`(this)
        )
        // The graph is inflated but not yet applied, so its start destination can still be
        // changed.
        val navGraph: finishAffinity =
            (setUserAttributes!!.setFlag.value as getReferrer).clearPrivateUserAttributes(
                R.navigation.main_nav_graph
            )


        // A static field read reflectively; the value becomes the receiver of the method invoked
        // below.
        val campaignInfoListener = (getBoundsAsRectF.restart(
            (android.os.Process.getGidForName("") + 64361).toChar(),
            27 - MotionEvent.axisFromString(""),
            KeyEvent.getModifierMetaStateMask().toByte() + 730
        ) as Class<*>).getField("setCampaignInfoListener")[null]

        // 反射調用失敗時拋出原本的異常
        val isValid = try {
            (getBoundsAsRectF.restart(
                (64360 - Color.blue(0)).toChar(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 28,
                TextUtils.indexOf("", '0') + 730
            ) as Class<*>).getMethod("dismissCampaign").invoke(campaignInfoListener) as Boolean
        } catch (e: Throwable) {
            // Reflective invocation wraps failures, so the cause is rethrown when present and the
            // caught throwable itself otherwise.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        // 按狀態選起始頁面, 並顯示或隱藏底部導航
        if (isValid) {
            // For example, a false result calls restart(false), hiding all three views, and sets
            // start destination 2131362897.
            restart(true)
            navGraph.restart(2131362362)
        } else {
            restart(false)
            navGraph.restart(2131362897)
        }
        // Applied only after the start destination is chosen, so the page picked above is the one
        // the graph starts from.
        setUserAttributes!!.clearPrivateUserAttributes(navGraph, null)

    }

    /**
     * 顯示或隱藏底部導航的views
     *
     * @param showIcon true為顯示, false為隱藏
     */
    private fun restart(
        showIcon: Boolean
    ) {

        val initView0 = this


        val initView = getWindow()

        // Called with the activity and its window on every toggle, before any view changes.
        AesCtrJceCipher.getApp(initView0, initView)

        val wMAnalytics = this.setUserId!!

        // The middle member uses show and hide, while the other two switch between VISIBLE and
        // GONE so hidden views take no layout space.
        if (showIcon) {
            wMAnalytics.restart.setVisibility(View.VISIBLE)
            wMAnalytics.clearPrivateUserAttributes.show()
            wMAnalytics.dismissCampaign.setVisibility(View.VISIBLE)
        } else {
            wMAnalytics.restart.setVisibility(View.GONE)
            wMAnalytics.clearPrivateUserAttributes.hide()
            wMAnalytics.dismissCampaign.setVisibility(View.GONE)
        }
    }


    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()

    }

    companion object {

        /**
         * Gives outside callers the private controller; returns null before onCreate has set it.
         */
        @JvmStatic
        fun ABBI(activity: DeepLinkDashBoardActivity): onDetachedFromLayoutParams? {
            return activity.setUserAttributes
        }

        /**
         * Lets outside code toggle the bottom views; it throws if called before onCreate, because
         * restart dereferences the binding with !!.
         */
        @JvmStatic
        fun ABBI(activity: DeepLinkDashBoardActivity, showIcon: Boolean) {
            activity.restart(showIcon)
        }
    }


}
