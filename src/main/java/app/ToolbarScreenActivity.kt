/*
 * Hosts a screen whose layout binding is created on first use in onCreate, which then lets content
 * extend behind the system bars, installs the bound toolbar as the action bar and makes its home
 * button act as back. The app lock is skipped when the launching intent carries FROM_APP_LOCK, and
 * finish plays a custom exit transition. A nested adapter forwards Play Core intent-sender starts
 * to a supplied function.
 */
package app

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import com.google.android.play.core.common.IntentSenderForResultStarter

class ToolbarScreenActivity : BaseActivity() {
   /**
    * Bound lazily, so the content view is set on first access, which happens in onCreate after
    * super.onCreate.
    */
   private val controller: ScreenBinding by lazy {
      LayoutBinder.bindContentView(this, 2131558442) as ScreenBinding
   }

   // Coming straight from the app lock screen, so the lock is not shown again
   protected override fun showAppLockIfNeeded() {
      // A missing extra reads as false, so the lock check runs unless the launcher sets the flag.
      if (!this.intent.getBooleanExtra("FROM_APP_LOCK", false)) {
         super.showAppLockIfNeeded()
      }

   }

   protected override fun onScreenReady() {
   }

   public override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      val root = this.controller.mRoot
      // Let the content draw behind the system bars
      if (Build.VERSION.SDK_INT >= 30) {
         this.window.setDecorFitsSystemWindows(false)
      } else {
         root.setSystemUiVisibility(768)
      }

      var binding = this.controller
      // The toolbar is installed before currentAppBar is queried; each later call re-fetches the
      // bar and skips that setting when it is null.
      this.useToolbarAsActionBar(binding.toolbarLayout.toolbar as ToolbarWidget)
      var appBar = this.currentAppBar()
      if (appBar != null) {
         appBar.setHomeIndicator(2131230991)
      }

      appBar = this.currentAppBar()
      if (appBar != null) {
         appBar.setHomeAsUpEnabled(true)
      }

      appBar = this.currentAppBar()
      if (appBar != null) {
         appBar.setHomeButtonEnabled(true)
      }

      appBar = this.currentAppBar()
      if (appBar != null) {
         appBar.setHomeDescription("back" as CharSequence)
      }

      binding = this.controller
      this.setUpToolbar(binding.toolbarLayout, null)
   }

   override fun finish() {
      super.finish()
      // Runs after super.finish so this transition replaces the default exit animation.
      this.overridePendingTransition(2130772011, 2130772016)
   }

   public override fun attachBaseContext(context: Context?) {
      super.attachBaseContext(context)
   }

   override fun getApplicationContext(): Context? {
      return super.getApplicationContext()
   }

   override fun getBaseContext(): Context? {
      return super.getBaseContext()
   }

   override fun getResources(): Resources? {
      return super.getResources()
   }

   public override fun onPause() {
      super.onPause()
   }

   public override fun onResume() {
      super.onResume()
   }

   class IntentSenderStarter(private val startFunction: (IntentSender?, Int, Intent?, Int, Int, Int, Bundle?) -> Unit) : IntentSenderForResultStarter {
      override fun startIntentSenderForResult(sender: IntentSender?, requestCode: Int, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int, extraFlags: Int, options: Bundle?) {
         this.startFunction(sender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options)
      }
   }
}
