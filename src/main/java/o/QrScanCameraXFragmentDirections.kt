/*
 * Each nested class holds the arguments for one destination, returns a fixed R.id action constant
 * from INotificationSideChannel(), and packs those arguments into a Bundle from cancelAll() under
 * keys spelled like its property names. The outer class has a private constructor and an empty
 * companion object, so it serves only as a namespace for these eight types. Every cancelAll() call
 * builds a new Bundle, so a caller can change the result without touching the holder. Data classes
 * take equality from all their constructor properties, while the three plain classes define equals
 * and hashCode by hand over the same fields they write to the Bundle.
 */
package o

import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.ResourceHubCard.ResourceHubItemObject

class QrScanCameraXFragmentDirections private constructor() {
  /**
   * errorType defaults to 1 when the caller omits it; as a data class, equality and hashCode
   * depend on errorType alone, and the toString below replaces the generated one.
   */
  public data class ToDigitalSigningUnavailable(
    public val errorType: Int = 1
  ) : `NotificationCompat$1` {
    public override fun INotificationSideChannel(): Int = R.id.actionQrScanFragmentToDigitalSigningUnavailable

    @SuppressWarnings("CheckResult")
    public override fun cancelAll(): Bundle {
        val result = Bundle()
        // The Int is stored under the key "errorType", the same text as the property name, which
        // is how the reading side must look it up.
        result.putInt("errorType", this.errorType)
        return result
      }

    public override fun toString(): String =
        "ActionQrScanFragmentToDigitalSigningUnavailable(errorType=$errorType)"
  }

  // The flag arguments are not stored; both flags are always false.
  @Suppress("UNUSED_PARAMETER")
  public class ToQrId2Fragment(
    qrString: String,
    appLinkMode: Boolean,
    fromNFC: Boolean
  ) : `NotificationCompat$1` {
    public val qrString: String = qrString
    public val appLinkMode: Boolean = false
    public val fromNFC: Boolean = false

    public override fun INotificationSideChannel(): Int = R.id.actionQrScanCameraXFragmentToQrId2Fragment

    @SuppressWarnings("CheckResult")
    public override fun cancelAll(): Bundle {
        val result = Bundle()
        // The Bundle always carries three entries, and the two Boolean entries always hold the
        // constant false values from the properties above.
        result.putString("qrString", this.qrString)
        result.putBoolean("appLinkMode", this.appLinkMode)
        result.putBoolean("fromNFC", this.fromNFC)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToQrId2Fragment) return false
      // Because both flags are constant, two instances compare equal exactly when their qrString
      // values are equal.
      return qrString == other.qrString && appLinkMode == other.appLinkMode &&
          fromNFC == other.fromNFC
    }

    public override fun hashCode(): Int {
      // With both flags false, each of the next two steps adds 0, so the result is
      // qrString.hashCode() times 961; a string hashing to 2 gives 2*31*31 = 1922.
      var result = qrString.hashCode()
      result = result * 31 + (if (appLinkMode) 1 else 0)
      result = result * 31 + (if (fromNFC) 1 else 0)
      return result
    }

    public override fun toString(): String =
        "ActionQrScanCameraXFragmentToQrId2Fragment(qrString=$qrString, appLinkMode=$appLinkMode, fromNFC=$fromNFC)"
  }

  // The flag arguments are not stored; both flags are always false.
  @Suppress("UNUSED_PARAMETER")
  public class ToQrIdFragment(
    qrString: String,
    appLinkMode: Boolean,
    fromNFC: Boolean
  ) : `NotificationCompat$1` {
    public val qrString: String = qrString
    public val appLinkMode: Boolean = false
    public val fromNFC: Boolean = false

    public override fun INotificationSideChannel(): Int = R.id.actionQrScanCameraXFragmentToQrIdFragment

    @SuppressWarnings("CheckResult")
    public override fun cancelAll(): Bundle {
        val result = Bundle()
        result.putString("qrString", this.qrString)
        result.putBoolean("appLinkMode", this.appLinkMode)
        result.putBoolean("fromNFC", this.fromNFC)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The is-check means a ToQrIdFragment never equals a ToQrId2Fragment, even with the same
      // qrString, although both write identical Bundle contents and differ only in the action id.
      if (other !is ToQrIdFragment) return false
      return qrString == other.qrString && appLinkMode == other.appLinkMode &&
          fromNFC == other.fromNFC
    }

    public override fun hashCode(): Int {
      var result = qrString.hashCode()
      result = result * 31 + (if (appLinkMode) 1 else 0)
      // Same scheme as ToQrId2Fragment: with both flags false, a qrString hashing to 3 yields
      // 3*961 = 2883.
      result = result * 31 + (if (fromNFC) 1 else 0)
      return result
    }

    public override fun toString(): String =
        "ActionQrScanCameraXFragmentToQrIdFragment(qrString=$qrString, appLinkMode=$appLinkMode, fromNFC=$fromNFC)"
  }

  // The appLinkMode argument is not stored; the flag is always false.
  @Suppress("UNUSED_PARAMETER")
  public class ToQrAuthenticationNavigation(
    qrCodeString: String,
    appLinkMode: Boolean,
    param1: String?
  ) : `NotificationCompat$1` {
    public val qrCodeString: String = qrCodeString
    public val appLinkMode: Boolean = false
    /**
     * param1 is kept exactly as passed, including null.
     */
    public val param1: String? = param1

    public override fun INotificationSideChannel(): Int =
        R.id.actionQrScanCameraXFragmentToQrAuthenticationNavigation

    @SuppressWarnings("CheckResult")
    public override fun cancelAll(): Bundle {
        val result = Bundle()
        result.putString("qrCodeString", this.qrCodeString)
        result.putBoolean("appLinkMode", this.appLinkMode)
        // Bundle.putString accepts null, so a null param1 is still written as an entry under
        // "param1" rather than left out.
        result.putString("param1", this.param1)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToQrAuthenticationNavigation) return false
      return qrCodeString == other.qrCodeString && appLinkMode == other.appLinkMode &&
          param1 == other.param1
    }

    public override fun hashCode(): Int {
      var result = qrCodeString.hashCode()
      result = result * 31 + (if (appLinkMode) 1 else 0)
      // A null param1 adds 0; for example, a qrCodeString hashing to 5 with a null param1 gives
      // (5*31+0)*31+0 = 4805.
      result = result * 31 + (param1?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionQrScanCameraXFragmentToQrAuthenticationNavigation(qrCodeString=$qrCodeString, appLinkMode=$appLinkMode, param1=$param1)"
  }

  /**
   * As a data class, equality and hashCode come from signRef alone.
   */
  public data class ToTransactionSigningQrNavGraph(
    public val signRef: String
  ) : `NotificationCompat$1` {
    public override fun INotificationSideChannel(): Int = R.id.actionQrScanCameraXFragmentToTransactionsigningQrNavGraph

    @SuppressWarnings("CheckResult")
    public override fun cancelAll(): Bundle {
        val result = Bundle()
        result.putString("signRef", this.signRef)
        return result
      }

    public override fun toString(): String =
        "ActionQrScanCameraXFragmentToTransactionsigningQrNavGraph(signRef=$signRef)"
  }

  public data class ToSafeEntryCheckInQrNavGraph(
    public val resourceHubItem: ResourceHubItemObject,
    public val path: String
  ) : `NotificationCompat$1` {
    public override fun INotificationSideChannel(): Int = R.id.actionQrScanCameraXFragmentToSafeEntryCheckInQrNavGraph

    @SuppressWarnings("CheckResult")
    public override fun cancelAll(): Bundle {
        val result = Bundle()
        // The test is made on the declared class, not on the instance, so every call takes the
        // same branch; if ResourceHubItemObject implemented both interfaces, the Parcelable branch
        // would win.
        if (Parcelable::class.java.isAssignableFrom(ResourceHubItemObject::class.java)) {
          result.putParcelable("resourceHubItem", this.resourceHubItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResourceHubItemObject::class.java)) {
          result.putSerializable("resourceHubItem", this.resourceHubItem as Serializable)
        } else {
          // This branch runs only when the class implements neither interface, and then every
          // cancelAll() call on this holder throws.
          throw UnsupportedOperationException(ResourceHubItemObject::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The path entry is written only after resourceHubItem has been stored successfully, so a
        // throw above leaves no Bundle at all.
        result.putString("path", this.path)
        return result
      }

    public override fun toString(): String =
        "ActionQrScanCameraXFragmentToSafeEntryCheckInQrNavGraph(resourceHubItem=$resourceHubItem, path=$path)"
  }

  public data class ToDigitalSigningOnboardingNavigation(
    public val signRef: String,
    public val signType: Int
  ) : `NotificationCompat$1` {
    /**
     * The action id depends only on the class, never on signRef or signType.
     */
    public override fun INotificationSideChannel(): Int =
        R.id.actionQrScanCameraXFragmentToDigitalSigningOnboardingNavigation

    @SuppressWarnings("CheckResult")
    public override fun cancelAll(): Bundle {
        val result = Bundle()
        result.putString("signRef", this.signRef)
        // signType goes in as an Int under "signType" next to the String signRef, giving a
        // two-entry Bundle.
        result.putInt("signType", this.signType)
        return result
      }

    public override fun toString(): String =
        "ActionQrScanCameraXFragmentToDigitalSigningOnboardingNavigation(signRef=$signRef, signType=$signType)"
  }

  /**
   * Same shape and "signRef" key as ToTransactionSigningQrNavGraph; only the returned action id
   * and the type differ, and data-class equality never treats instances of the two types as equal.
   */
  public data class ToDigitalSigningQrNavGraph(
    public val signRef: String
  ) : `NotificationCompat$1` {
    public override fun INotificationSideChannel(): Int = R.id.actionQrScanCameraXFragmentToDigitalsigningQrNavGraph

    @SuppressWarnings("CheckResult")
    public override fun cancelAll(): Bundle {
        val result = Bundle()
        result.putString("signRef", this.signRef)
        return result
      }

    public override fun toString(): String =
        "ActionQrScanCameraXFragmentToDigitalsigningQrNavGraph(signRef=$signRef)"
  }

  /**
   * The companion object declares no members.
   */
  public companion object
}
