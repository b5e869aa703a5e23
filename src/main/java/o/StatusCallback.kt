/*
 * Binder interface whose onResult receives a Play services Status.
 */
package o

import android.os.IInterface
import com.google.android.gms.common.api.Status

interface StatusCallback : IInterface {

    fun onResult(status: Status)
}
