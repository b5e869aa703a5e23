/*
 * Carries the twelve navigation arguments of a PIN verification screen and converts them to and
 * from a Bundle or a SavedStateHandle. toBundle writes every property under a key equal to its
 * name, and fromBundle and fromSavedStateHandle read those same keys back, so renaming a property
 * means changing the key in all three places. Only purpose is required; every other argument falls
 * back to its constructor default when its key is absent. Those fallbacks are repeated literally
 * in both readers, so a default changed in the constructor must be changed there too.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

public data class PinVerifyFragmentArgs(
  public val purpose: String,
  public val verifyText: String? = null,
  @JvmField
  public val verifyDescText: String? = null,
  public val setText: String? = null,
  public val fromEService: String? = null,
  public val requestCode: Int = -1,
  public val cdiMode: Boolean = false,
  public val fragmentResultApi: Boolean = false,
  public val updateLastAuth: Boolean = true,
  public val bioEnrollmentChanged: Boolean = false,
  public val hasWeakBiometric: Boolean = false,
  public val networkTransaction: Boolean = false,
) : NavArgs {
  /**
   * Puts every key, even when its value is null, so a reader later finds each key present and
   * reads the stored null rather than falling to the missing-key default. A round trip through
   * toBundle and then fromBundle therefore yields an equal object.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("purpose", this.purpose)
    result.putString("verifyText", this.verifyText)
    result.putString("verifyDescText", this.verifyDescText)
    result.putString("setText", this.setText)
    result.putString("fromEService", this.fromEService)
    result.putInt("requestCode", this.requestCode)
    result.putBoolean("cdiMode", this.cdiMode)
    result.putBoolean("fragmentResultApi", this.fragmentResultApi)
    result.putBoolean("updateLastAuth", this.updateLastAuth)
    result.putBoolean("bioEnrollmentChanged", this.bioEnrollmentChanged)
    result.putBoolean("hasWeakBiometric", this.hasWeakBiometric)
    result.putBoolean("networkTransaction", this.networkTransaction)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PinVerifyFragmentArgs {
      // Sets this class's loader on the bundle before any value is read, so unparcelling its
      // contents uses it.
      bundle.setClassLoader(PinVerifyFragmentArgs::class.java.getClassLoader())
      // purpose has no default. A missing key throws, and so does a key holding null or a
      // non-string value, since getString returns null for both.
      val __purpose : String?
      if (bundle.containsKey("purpose")) {
        __purpose = bundle.getString("purpose")
        if (__purpose == null) {
          throw IllegalArgumentException("Argument \"purpose\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"purpose\" is missing and does not have an android:defaultValue")
      }
      // Optional strings: a missing key gives null, and a present key is read as it is, null
      // included.
      val __verifyText : String?
      if (bundle.containsKey("verifyText")) {
        __verifyText = bundle.getString("verifyText")
      } else {
        __verifyText = null
      }
      val __verifyDescText : String?
      if (bundle.containsKey("verifyDescText")) {
        __verifyDescText = bundle.getString("verifyDescText")
      } else {
        __verifyDescText = null
      }
      val __setText : String?
      if (bundle.containsKey("setText")) {
        __setText = bundle.getString("setText")
      } else {
        __setText = null
      }
      val __fromEService : String?
      if (bundle.containsKey("fromEService")) {
        __fromEService = bundle.getString("fromEService")
      } else {
        __fromEService = null
      }
      // A missing key gives -1, but a present key holding a non-int value reads as 0, because
      // getInt then returns its own default of 0, not -1.
      val __requestCode : Int
      if (bundle.containsKey("requestCode")) {
        __requestCode = bundle.getInt("requestCode")
      } else {
        __requestCode = -1
      }
      // The Booleans follow the same pattern, and a present key with a non-boolean value reads as
      // false through getBoolean's default.
      val __cdiMode : Boolean
      if (bundle.containsKey("cdiMode")) {
        __cdiMode = bundle.getBoolean("cdiMode")
      } else {
        __cdiMode = false
      }
      val __fragmentResultApi : Boolean
      if (bundle.containsKey("fragmentResultApi")) {
        __fragmentResultApi = bundle.getBoolean("fragmentResultApi")
      } else {
        __fragmentResultApi = false
      }
      // updateLastAuth is the one argument whose missing-key default is true, matching the
      // constructor.
      val __updateLastAuth : Boolean
      if (bundle.containsKey("updateLastAuth")) {
        __updateLastAuth = bundle.getBoolean("updateLastAuth")
      } else {
        __updateLastAuth = true
      }
      val __bioEnrollmentChanged : Boolean
      if (bundle.containsKey("bioEnrollmentChanged")) {
        __bioEnrollmentChanged = bundle.getBoolean("bioEnrollmentChanged")
      } else {
        __bioEnrollmentChanged = false
      }
      val __hasWeakBiometric : Boolean
      if (bundle.containsKey("hasWeakBiometric")) {
        __hasWeakBiometric = bundle.getBoolean("hasWeakBiometric")
      } else {
        __hasWeakBiometric = false
      }
      val __networkTransaction : Boolean
      if (bundle.containsKey("networkTransaction")) {
        __networkTransaction = bundle.getBoolean("networkTransaction")
      } else {
        __networkTransaction = false
      }
      // Arguments are passed by position in constructor order, so any reordering of the
      // constructor parameters must be mirrored here.
      return PinVerifyFragmentArgs(__purpose, __verifyText, __verifyDescText, __setText, __fromEService, __requestCode, __cdiMode, __fragmentResultApi, __updateLastAuth, __bioEnrollmentChanged, __hasWeakBiometric, __networkTransaction)
    }

    /**
     * Reads the same keys from a SavedStateHandle. Each primitive local is nullable because the
     * handle's lookup can return null, so an explicitly stored null throws here instead of
     * becoming 0 or false as it would in fromBundle. A missing key still takes the default. For
     * example, a handle holding only purpose yields requestCode -1, updateLastAuth true and every
     * other Boolean false.
     */
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PinVerifyFragmentArgs {
      val __purpose : String?
      if (savedStateHandle.contains("purpose")) {
        __purpose = savedStateHandle["purpose"]
        if (__purpose == null) {
          throw IllegalArgumentException("Argument \"purpose\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"purpose\" is missing and does not have an android:defaultValue")
      }
      val __verifyText : String?
      if (savedStateHandle.contains("verifyText")) {
        __verifyText = savedStateHandle["verifyText"]
      } else {
        __verifyText = null
      }
      val __verifyDescText : String?
      if (savedStateHandle.contains("verifyDescText")) {
        __verifyDescText = savedStateHandle["verifyDescText"]
      } else {
        __verifyDescText = null
      }
      val __setText : String?
      if (savedStateHandle.contains("setText")) {
        __setText = savedStateHandle["setText"]
      } else {
        __setText = null
      }
      val __fromEService : String?
      if (savedStateHandle.contains("fromEService")) {
        __fromEService = savedStateHandle["fromEService"]
      } else {
        __fromEService = null
      }
      val __requestCode : Int?
      if (savedStateHandle.contains("requestCode")) {
        __requestCode = savedStateHandle["requestCode"]
        if (__requestCode == null) {
          throw IllegalArgumentException("Argument \"requestCode\" of type integer does not support null values")
        }
      } else {
        __requestCode = -1
      }
      val __cdiMode : Boolean?
      if (savedStateHandle.contains("cdiMode")) {
        __cdiMode = savedStateHandle["cdiMode"]
        if (__cdiMode == null) {
          throw IllegalArgumentException("Argument \"cdiMode\" of type boolean does not support null values")
        }
      } else {
        __cdiMode = false
      }
      val __fragmentResultApi : Boolean?
      if (savedStateHandle.contains("fragmentResultApi")) {
        __fragmentResultApi = savedStateHandle["fragmentResultApi"]
        if (__fragmentResultApi == null) {
          throw IllegalArgumentException("Argument \"fragmentResultApi\" of type boolean does not support null values")
        }
      } else {
        __fragmentResultApi = false
      }
      val __updateLastAuth : Boolean?
      if (savedStateHandle.contains("updateLastAuth")) {
        __updateLastAuth = savedStateHandle["updateLastAuth"]
        if (__updateLastAuth == null) {
          throw IllegalArgumentException("Argument \"updateLastAuth\" of type boolean does not support null values")
        }
      } else {
        // Default true, as in fromBundle and the constructor.
        __updateLastAuth = true
      }
      val __bioEnrollmentChanged : Boolean?
      if (savedStateHandle.contains("bioEnrollmentChanged")) {
        __bioEnrollmentChanged = savedStateHandle["bioEnrollmentChanged"]
        if (__bioEnrollmentChanged == null) {
          throw IllegalArgumentException("Argument \"bioEnrollmentChanged\" of type boolean does not support null values")
        }
      } else {
        __bioEnrollmentChanged = false
      }
      val __hasWeakBiometric : Boolean?
      if (savedStateHandle.contains("hasWeakBiometric")) {
        __hasWeakBiometric = savedStateHandle["hasWeakBiometric"]
        if (__hasWeakBiometric == null) {
          throw IllegalArgumentException("Argument \"hasWeakBiometric\" of type boolean does not support null values")
        }
      } else {
        __hasWeakBiometric = false
      }
      val __networkTransaction : Boolean?
      if (savedStateHandle.contains("networkTransaction")) {
        __networkTransaction = savedStateHandle["networkTransaction"]
        if (__networkTransaction == null) {
          throw IllegalArgumentException("Argument \"networkTransaction\" of type boolean does not support null values")
        }
      } else {
        __networkTransaction = false
      }
      // Same positional order as in fromBundle.
      return PinVerifyFragmentArgs(__purpose, __verifyText, __verifyDescText, __setText, __fromEService, __requestCode, __cdiMode, __fragmentResultApi, __updateLastAuth, __bioEnrollmentChanged, __hasWeakBiometric, __networkTransaction)
    }
  }
}
