package common

import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Build

/** What the phone offers for the registration (told to the registration page in its headers). */
object DeviceCapabilities {
    /** 0: NFC present and on; 1: present but off; 2: the phone has no NFC. */
    fun getNfcStatus(application: Application): Int {
        val adapter = NfcAdapter.getDefaultAdapter(application) ?: return 2
        return if (adapter.isEnabled) 0 else 1
    }

    /** Whether the system can read an identity card's chip over NFC (reader mode, Android 4.4 on). */
    fun isNfcSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

    /** Whether the phone has a camera that no device policy has turned off. */
    fun isCameraEnabled(application: Application): Boolean {
        if (!application.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) return false
        val policy = application.getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager
        return policy?.getCameraDisabled(null) != true
    }
}
