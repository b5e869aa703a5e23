/*
 * Closes itself as soon as it is created, and every other override only delegates to the platform
 * implementation.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle

class FinishActivity : Activity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Called before the activity reaches onResume, so it ends right after creation.
    finish()
  }

  public override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(newBase)
  }

  override fun getApplicationContext(): Context = super.getApplicationContext()

  override fun getBaseContext(): Context = super.getBaseContext()

  override fun getResources(): Resources = super.getResources()

  override fun onPause() {
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
  }
}
