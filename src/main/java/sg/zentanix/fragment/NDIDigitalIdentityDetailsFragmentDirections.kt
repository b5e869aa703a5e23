/*
 * Builds the navigation action from the digital identity details screen to the certificate details
 * screen, carrying one CertType argument. Callers go through the companion factory, since the data
 * class behind it is private. That class supplies the action id and packs the certificate type
 * into a new Bundle under "certType" each time arguments is read.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.CertType
import o.AppResources

class NDIDigitalIdentityDetailsFragmentDirections private constructor() {
  private data class ActionNDIDigitalIdentityDetailsFragmentToNDICertDetailsFragment(
    public val certType: CertType
  ) : NavDirections {
    public override val actionId: Int =
        AppResources.NavIds.actionNdiCertDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the value. A Parcelable type is stored as a
        // parcelable; otherwise a Serializable type, which includes any enum, is stored as
        // serializable.
        if (Parcelable::class.java.isAssignableFrom(CertType::class.java)) {
          result.putParcelable("certType", this.certType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CertType::class.java)) {
          result.putSerializable("certType", this.certType as Serializable)
        } else {
          throw UnsupportedOperationException(CertType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The returned value is typed only as NavDirections, so callers see just the action id and the
     * arguments.
     */
    public fun actionNDIDigitalIdentityDetailsFragmentToNDICertDetailsFragment(certType: CertType):
        NavDirections =
        ActionNDIDigitalIdentityDetailsFragmentToNDICertDetailsFragment(certType)
  }
}
