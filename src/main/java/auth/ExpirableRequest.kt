package auth

import android.os.Parcelable

/** A request handed between screens (so parcelable) that stops being valid at its expiry time. */
interface ExpirableRequest : Parcelable {
    fun getExpiryTime(): Long?
}
