/*
 * Builds the navigation requests that lead away from the MyInfo category screen, including one
 * that opens another instance of the same category screen. Callers use only the companion
 * factories, which return a private NavDirections class per target holding that target's
 * arguments. When navigation reads `arguments`, the class packs those fields into a new Bundle
 * under fixed string keys, which the receiving screen must read back under the same names. The
 * cached-date explainer target takes no arguments and uses the library's ActionOnlyNavDirections
 * instead. Each private class writes its own equals, hashCode and toString, comparing and printing
 * field by field.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.core.model.MyInfoCategoryData
import sg.zentanix.core.model.MyInfoPhotoCard
import o.AppResources

/**
 * Only holds the private direction classes and the companion factories; no member reads instance
 * state, so the factories are the way in.
 */
class MyInfoCategoryFragmentDirections {
    /**
     * This class is kept private so callers only obtain it through the companion factory, typed as
     * NavDirections. The action id is fixed per class and is the same for every instance.
     */
    private class ActionMyInfoCategoryFragmentToMyInfoCategoryFragment(
        public val categoryId: Int,
        public val title: String?,
        public val actionBarTitle: String?,
        public val cards: Array<MyInfoCategoryData>?,
        public val returnFragmentResult: Boolean
    ) : NavDirections {
        /**
         * Resolved once when the instance is built; the navigation graph uses this id to choose
         * the destination and transition.
         */
        public override val actionId: Int =
                AppResources.NavIds.action_myInfoCategoryFragment_to_myInfoCategoryFragment

        /**
         * A getter, not a stored Bundle, so every read returns a fresh Bundle and changes made by
         * a caller never reach this object's fields.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key strings are the contract with the destination: renaming one here without
                // matching it on the receiving side leaves that value missing there.
                result.putInt("categoryId", this.categoryId)
                // A null title or actionBarTitle is stored as a null entry under its key rather
                // than leaving the key out.
                result.putString("title", this.title)
                result.putString("actionBarTitle", this.actionBarTitle)
                // Because `cards` can go to putParcelableArray, MyInfoCategoryData must be
                // Parcelable; a null array is stored as a null entry.
                result.putParcelableArray("cards", this.cards)
                result.putBoolean("returnFragmentResult", this.returnFragmentResult)
                return result
            }

        /**
         * Checks identity first, then the type, then each constructor field in declaration order,
         * returning false at the first one that differs.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMyInfoCategoryFragmentToMyInfoCategoryFragment) return false
            if (this.categoryId != other.categoryId) return false
            if (this.title != other.title) return false
            if (this.actionBarTitle != other.actionBarTitle) return false
            if (this.cards != other.cards) return false
            if (this.returnFragmentResult != other.returnFragmentResult) return false
            return true
        }

        /**
         * Combines the fields in the same order as equals, multiplying by 31 at each step; null
         * fields count as 0 and the array is hashed by its elements. Example: categoryId 5, both
         * titles null, cards null, returnFragmentResult false gives 5, 155, 4805, 148955, then 31
         * × 148955 + 1237 (the JVM hash of false) = 4618842.
         */
        public override fun hashCode(): Int {
            var result = categoryId.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (actionBarTitle?.hashCode() ?: 0)
            result = 31 * result + (cards?.contentHashCode() ?: 0)
            result = 31 * result + returnFragmentResult.hashCode()
            return result
        }

        /**
         * contentToString prints the array's elements, or "null" for a null array, instead of the
         * array's identity.
         */
        public override fun toString(): String =
                "ActionMyInfoCategoryFragmentToMyInfoCategoryFragment(categoryId=$categoryId, title=$title, actionBarTitle=$actionBarTitle, cards=${cards.contentToString()}, returnFragmentResult=$returnFragmentResult)"
    }

    /**
     * Leads to the show/hide category screen, passing only whether that screen should return a
     * fragment result.
     */
    private class ActionMyInfoCategoryFragmentToMyInfoShowHideCategoryFragment(
        public val returnFragmentResult: Boolean = false
    ) : NavDirections {
        public override val actionId: Int =
                AppResources.NavIds.action_myInfoCategoryFragment_to_myInfoShowHideCategoryFragment

        /**
         * The Bundle always holds exactly one key, "returnFragmentResult".
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("returnFragmentResult", this.returnFragmentResult)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMyInfoCategoryFragmentToMyInfoShowHideCategoryFragment) return false
            if (this.returnFragmentResult != other.returnFragmentResult) return false
            return true
        }

        /**
         * With one field the hash is just that Boolean's hash: 1231 for true and 1237 for false on
         * the JVM.
         */
        public override fun hashCode(): Int {
            var result = returnFragmentResult.hashCode()
            return result
        }

        public override fun toString(): String =
                "ActionMyInfoCategoryFragmentToMyInfoShowHideCategoryFragment(returnFragmentResult=$returnFragmentResult)"
    }

    /**
     * Leads to the consent screen, carrying one flag under the key "noConsent".
     */
    private class ActionMyInfoCategoryFragmentToMyInfoConsentFragment(
        public val noConsent: Boolean = false
    ) : NavDirections {
        public override val actionId: Int =
                AppResources.NavIds.action_myInfoCategoryFragment_to_myInfoConsentFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("noConsent", this.noConsent)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMyInfoCategoryFragmentToMyInfoConsentFragment) return false
            if (this.noConsent != other.noConsent) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = noConsent.hashCode()
            return result
        }

        public override fun toString(): String =
                "ActionMyInfoCategoryFragmentToMyInfoConsentFragment(noConsent=$noConsent)"
    }

    /**
     * Leads to the identity card screen with the chosen card and the full array of cards.
     */
    private class ActionMyInfoCategoryFragmentToIdentityCardFragment(
        public val photoCard: MyInfoPhotoCard,
        public val nricCards: Array<MyInfoPhotoCard>
    ) : NavDirections {
        public override val actionId: Int =
                AppResources.NavIds.action_myInfoCategoryFragment_to_identityCardFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // nricCards below goes through putParcelableArray, so MyInfoPhotoCard is
                // Parcelable and this first branch is the one taken; the Serializable branch and
                // the throw are reached only for a type that is neither.
                if (Parcelable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
                    result.putParcelable("photoCard", this.photoCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java))
                        {
                    result.putSerializable("photoCard", this.photoCard as Serializable)
                } else {
                    throw UnsupportedOperationException(MyInfoPhotoCard::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The array is put into the Bundle as it is, without copying, under "nricCards".
                result.putParcelableArray("nricCards", this.nricCards)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMyInfoCategoryFragmentToIdentityCardFragment) return false
            if (this.photoCard != other.photoCard) return false
            if (this.nricCards != other.nricCards) return false
            return true
        }

        /**
         * photoCard has no null fallback because the property is non-null; the array is hashed by
         * its elements.
         */
        public override fun hashCode(): Int {
            var result = photoCard.hashCode()
            result = 31 * result + (nricCards?.contentHashCode() ?: 0)
            return result
        }

        public override fun toString(): String =
                "ActionMyInfoCategoryFragmentToIdentityCardFragment(photoCard=$photoCard, nricCards=${nricCards.contentToString()})"
    }

    /**
     * Leads to the barcode view of a card, with an optional Bundle of masking data and the result
     * flag.
     */
    private class
            ActionMyInfoCategoryFragmentToIdentityCardBarcodeFragment(
        public val photoCard: MyInfoPhotoCard,
        public val maskedMap: Bundle?,
        public val returnFragmentResult: Boolean
    ) : NavDirections {
        public override val actionId: Int =
                AppResources.NavIds.action_myInfoCategoryFragment_to_identityCardBarcodeFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same type test as in the identity card direction: MyInfoPhotoCard is Parcelable,
                // so photoCard goes in with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
                    result.putParcelable("photoCard", this.photoCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
                    result.putSerializable("photoCard", this.photoCard as Serializable)
                } else {
                    throw UnsupportedOperationException(MyInfoPhotoCard::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Bundle itself implements Parcelable, so maskedMap always takes this branch, and
                // a null maskedMap is stored as a null entry under "maskedMap".
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putParcelable("maskedMap", this.maskedMap as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putSerializable("maskedMap", this.maskedMap as Serializable?)
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("returnFragmentResult", this.returnFragmentResult)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMyInfoCategoryFragmentToIdentityCardBarcodeFragment) return false
            if (this.photoCard != other.photoCard) return false
            if (this.maskedMap != other.maskedMap) return false
            if (this.returnFragmentResult != other.returnFragmentResult) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = photoCard.hashCode()
            // A null maskedMap adds 0 to the running value, as the nullable strings do in the
            // category direction.
            result = 31 * result + (maskedMap?.hashCode() ?: 0)
            result = 31 * result + returnFragmentResult.hashCode()
            return result
        }

        public override fun toString(): String =
                "ActionMyInfoCategoryFragmentToIdentityCardBarcodeFragment(photoCard=$photoCard, maskedMap=$maskedMap, returnFragmentResult=$returnFragmentResult)"
    }

    /**
     * Leads to the QR code view of a card, taking the same three arguments under the same keys as
     * the barcode direction.
     */
    private class
            ActionMyInfoCategoryFragmentToIdentityCardQrCodeFragment(
        public val photoCard: MyInfoPhotoCard,
        public val maskedMap: Bundle?,
        public val returnFragmentResult: Boolean
    ) : NavDirections {
        public override val actionId: Int =
                AppResources.NavIds.action_myInfoCategoryFragment_to_identityCardQrCodeFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
                    result.putParcelable("photoCard", this.photoCard as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
                    result.putSerializable("photoCard", this.photoCard as Serializable)
                } else {
                    throw UnsupportedOperationException(MyInfoPhotoCard::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Bundle is Parcelable, so this branch always runs; when the factory's default
                // null is used, "maskedMap" is still present and holds null.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putParcelable("maskedMap", this.maskedMap as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putSerializable("maskedMap", this.maskedMap as Serializable?)
                }
                result.putBoolean("returnFragmentResult", this.returnFragmentResult)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMyInfoCategoryFragmentToIdentityCardQrCodeFragment) return false
            if (this.photoCard != other.photoCard) return false
            if (this.maskedMap != other.maskedMap) return false
            if (this.returnFragmentResult != other.returnFragmentResult) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = photoCard.hashCode()
            result = 31 * result + (maskedMap?.hashCode() ?: 0)
            result = 31 * result + returnFragmentResult.hashCode()
            return result
        }

        public override fun toString(): String =
                "ActionMyInfoCategoryFragmentToIdentityCardQrCodeFragment(photoCard=$photoCard, maskedMap=$maskedMap, returnFragmentResult=$returnFragmentResult)"
    }

    /**
     * Factories that hide the private classes behind the NavDirections type; each passes its
     * parameters to the constructor in the same order.
     */
    public companion object {
        /**
         * Every parameter is required here, including the nullable ones, so callers must pass null
         * explicitly for any title or cards they leave out.
         */
        public fun actionMyInfoCategoryFragmentToMyInfoCategoryFragment(
            categoryId: Int,
            title: String?,
            actionBarTitle: String?,
            cards: Array<MyInfoCategoryData>?,
            returnFragmentResult: Boolean
        ): NavDirections = ActionMyInfoCategoryFragmentToMyInfoCategoryFragment(categoryId,
                title, actionBarTitle, cards, returnFragmentResult)

        /**
         * Passes the flag through, so the constructor's default of false is never used from here.
         */
        public fun actionMyInfoCategoryFragmentToMyInfoShowHideCategoryFragment(returnFragmentResult: Boolean): NavDirections = ActionMyInfoCategoryFragmentToMyInfoShowHideCategoryFragment(returnFragmentResult)

        public fun actionMyInfoCategoryFragmentToMyInfoConsentFragment(noConsent: Boolean):
                NavDirections =
                ActionMyInfoCategoryFragmentToMyInfoConsentFragment(noConsent)

        /**
         * Both arguments are non-null, so the identity card screen always receives a card and an
         * array, though the array may be empty.
         */
        public fun actionMyInfoCategoryFragmentToIdentityCardFragment(photoCard: MyInfoPhotoCard,
                nricCards: Array<MyInfoPhotoCard>): NavDirections =
                ActionMyInfoCategoryFragmentToIdentityCardFragment(photoCard, nricCards)

        /**
         * maskedMap has no default and must be given, even as null; only returnFragmentResult
         * falls back to false.
         */
        public fun actionMyInfoCategoryFragmentToIdentityCardBarcodeFragment(photoCard:
                MyInfoPhotoCard, maskedMap: Bundle?, returnFragmentResult: Boolean = false):
                NavDirections = ActionMyInfoCategoryFragmentToIdentityCardBarcodeFragment(photoCard,
                maskedMap, returnFragmentResult)

        /**
         * Unlike the barcode factory, maskedMap defaults to null here, so a call with only a card
         * is valid.
         */
        public fun actionMyInfoCategoryFragmentToIdentityCardQrCodeFragment(photoCard:
                MyInfoPhotoCard, maskedMap: Bundle? = null, returnFragmentResult: Boolean = false):
                NavDirections = ActionMyInfoCategoryFragmentToIdentityCardQrCodeFragment(photoCard,
                maskedMap, returnFragmentResult)

        /**
         * Returns a direction with only the action id; the destination receives no values through
         * the Bundle.
         */
        public fun actionMyInfoCategoryFragmentToMyInfoCachedDateExplainerFragment(): NavDirections
                = ActionOnlyNavDirections(AppResources.NavIds.action_myInfoCategoryFragment_to_myInfoCachedDateExplainerFragment)
    }
}
