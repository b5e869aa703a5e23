/*
 * Builds the navigation actions that leave the home screen. Each action is a NavDirections that
 * pairs a navigation resource action id with a Bundle of arguments. Callers reach the actions only
 * through the companion factory functions, which hide the private data classes behind the
 * NavDirections type. The three actions without arguments use ActionOnlyNavDirections. The Bundle
 * keys written here are the same keys that IdentityCardBarcodeFragmentArgs and
 * IdentityCardFragmentArgs look up in fromBundle, so renaming a key on one side means renaming it
 * on the other.
 */
package sg.zentanix.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.core.model.MyInfoPhotoCard

/**
 * The constructor is private, so the class is never instantiated and only groups the companion
 * factories.
 */
class HomeFragmentDirections private constructor() {
    /**
     * The default of false on this flag cannot be reached through the companion factory, because
     * the factory requires the value to be passed.
     */
    private data class ActionHomeFragmentToCdiSwitchFragment(
        val fragmentResultApi: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_cdiSwitchFragment

        /**
         * A new Bundle is built on each read and holds only the fragmentResultApi flag under that
         * key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fragmentResultApi", this.fragmentResultApi)
                return result
            }
    }

    /**
     * maskedMap may be null, and returnFragmentResult has no default here because the factory
     * supplies false.
     */
    private data class ActionHomeFragmentToIdentityCardBarcodeFragment(
        val photoCard: MyInfoPhotoCard,
        val maskedMap: Bundle?,
        val returnFragmentResult: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_identityCardBarcodeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch depends on which interface MyInfoPhotoCard implements, and Parcelable
                // is checked first. If it implements neither, every read of arguments throws
                // rather than building a Bundle.
                if (Parcelable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
                    result.putParcelable("photoCard", this.photoCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
                    result.putSerializable("photoCard", this.photoCard as Serializable)
                } else {
                    throw UnsupportedOperationException(MyInfoPhotoCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Bundle implements Parcelable, so the first branch is taken. A null maskedMap is
                // still written under its key, which lets
                // IdentityCardBarcodeFragmentArgs.fromBundle find the key it requires.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putParcelable("maskedMap", this.maskedMap as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putSerializable("maskedMap", this.maskedMap as Serializable?)
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("returnFragmentResult", this.returnFragmentResult)
                return result
            }
    }

    /**
     * Because this data class has an Array property, equals and hashCode compare nricCards by
     * array identity, not by its contents.
     */
    private data class ActionHomeFragmentToIdentityCardFragment(
        val photoCard: MyInfoPhotoCard,
        val nricCards: Array<MyInfoPhotoCard>
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_identityCardFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
                    result.putParcelable("photoCard", this.photoCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
                    result.putSerializable("photoCard", this.photoCard as Serializable)
                } else {
                    throw UnsupportedOperationException(MyInfoPhotoCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The array is stored as a parcelable array, and
                // IdentityCardFragmentArgs.fromBundle reads it back with getParcelableArray and
                // casts each element.
                result.putParcelableArray("nricCards", this.nricCards)
                return result
            }
    }

    /**
     * This action takes the same arguments and writes the same keys as the barcode action, but it
     * targets the QR code destination.
     */
    private data class ActionHomeFragmentToIdentityCardQrCodeFragment(
        val photoCard: MyInfoPhotoCard,
        val maskedMap: Bundle?,
        val returnFragmentResult: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_identityCardQrCodeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
                    result.putParcelable("photoCard", this.photoCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
                    result.putSerializable("photoCard", this.photoCard as Serializable)
                } else {
                    throw UnsupportedOperationException(MyInfoPhotoCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Bundle is Parcelable, so maskedMap is stored here too, null included. Unlike the
                // barcode action, there is no third branch that throws.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putParcelable("maskedMap", this.maskedMap as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putSerializable("maskedMap", this.maskedMap as Serializable?)
                }
                result.putBoolean("returnFragmentResult", this.returnFragmentResult)
                return result
            }
    }

    companion object {
        /**
         * Each factory returns only the NavDirections interface, so callers cannot depend on the
         * concrete action classes.
         */
        fun actionHomeFragmentToIdentityCardFragment(photoCard: MyInfoPhotoCard,
                nricCards: Array<MyInfoPhotoCard>): NavDirections =
                ActionHomeFragmentToIdentityCardFragment(photoCard, nricCards)

        /**
         * maskedMap has no default here, so callers must pass it explicitly, even when it is null.
         */
        fun actionHomeFragmentToIdentityCardBarcodeFragment(photoCard: MyInfoPhotoCard,
                maskedMap: Bundle?, returnFragmentResult: Boolean = false): NavDirections =
                ActionHomeFragmentToIdentityCardBarcodeFragment(photoCard,
                maskedMap, returnFragmentResult)

        /**
         * maskedMap defaults to null here, so callers can omit it, unlike with the barcode
         * factory.
         */
        fun actionHomeFragmentToIdentityCardQrCodeFragment(photoCard: MyInfoPhotoCard,
                maskedMap: Bundle? = null, returnFragmentResult: Boolean = false): NavDirections =
                ActionHomeFragmentToIdentityCardQrCodeFragment(photoCard, maskedMap,
                returnFragmentResult)

        fun actionHomeFragmentToCdiSwitchFragment(fragmentResultApi: Boolean): NavDirections =
                ActionHomeFragmentToCdiSwitchFragment(fragmentResultApi)

        /**
         * The three argument-free actions use ActionOnlyNavDirections, which carries only the
         * action id and an empty arguments Bundle.
         */
        fun actionHomeFragmentToEServiceEditFavouritesFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_homeFragment_to_eServiceEditFavouritesFragment)

        fun actionHomeFragmentToEServiceMainFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_homeFragment_to_eServiceMainFragment)

        fun actionHomeFragmentToMyInfoIdentityWalletExplainerFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_homeFragment_to_myInfoIdentityWalletExplainerFragment)
    }
}
