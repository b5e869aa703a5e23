package sg.zentanix.viewModel

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import o.ReflectionCache
import java.lang.reflect.Method
import java.security.KeyStore

/**
 * Checks whether the key, the certificate and the provisioning state exist
 * and records the results in the view model's log entries.
 */
internal class KeyStoreCheck (

    /**
     * The view model whose key alias sources are read and whose log entries are written.
     */
    private val viewModel: DiagnosticFragmentViewModel,

    /**
     * Selects the CDI key alias source when `true`, the default one otherwise.
     */
    private val cdiMode: Boolean
)  { fun invoke() {
        val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore").apply {
            load(/*param=*/null)
        }

        val alias: String? = if (cdiMode) {
            viewModel.cdiKeyAliasSource.alias
        } else {
            viewModel.keyAliasSource.alias
        }

        val hasAlias: Boolean = keyStore.containsAlias(alias)

        val hasKey: Boolean = keyStore.isKeyEntry(alias) &&
                              keyStore.getKey(alias, /*password=*/null) != null

        // check certificate
        val hasCert: Boolean = keyStore.getCertificate(alias) != null

        // check provisioning status on the reflectively resolved provider instance
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val provider = (ReflectionCache.resolveClass(
            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
            5 - KeyEvent.normalizeMetaState(0),
            TextUtils.getTrimmedLength("") + 530
        ) as Class<*>).getField("INSTANCE").get(null)

        val isProvisionActivated: Boolean
        try {
            var method = ReflectionCache.methodCache.get(-291925786)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val providerClass = ReflectionCache.resolveClass(
                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                    (Process.myPid() shr 22) + 5,
                    530 - KeyEvent.getDeadChar(0, 0)
                ) as Class<*>
                val seed: Byte = 0
                val seedBefore = (seed - 1).toByte()
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed.toInt(), seedBefore.toShort(), (seedBefore + 1).toByte(), decoded)
                method = providerClass.getMethod(decoded[0] as String)
                ReflectionCache.methodCache.put(-291925786, method)
            }
            isProvisionActivated = (method as Method).invoke(provider) as Boolean
        } catch (e: Throwable) {
            // rethrow the wrapped cause of reflective failures where there is one
            throw e.cause ?: e
        }

        // Log isProvisionActivated and basic key/cert existence info
        viewModel.logEntries.add(
            /*element=*/
            (if (isProvisionActivated) DiagnosticFragmentViewModel.UiStateType.NORMAL
             else DiagnosticFragmentViewModel.UiStateType.ERROR) to
                "isProvisionActivated: ${isProvisionActivated}"
        )

        viewModel.logEntries.add(
            /*element=*/
            DiagnosticFragmentViewModel.UiStateType.NORMAL to
                "Check if Key & cert exists\n" +
                "hasAlias: $hasAlias\n" +
                "hasKey: $hasKey\n" +
                "hasCert: $hasCert"
        )

        viewModel.logEntries.add(
            /*element=*/
            DiagnosticFragmentViewModel.UiStateType.CLEAN_UP to
                "Proceed to clean up!"
        )
    }

    private companion object {

        // String decoding
        private val stringKey = 45
        private val stringTable = byteArrayOf()

        /**
         * Decodes an obfuscated string from [stringTable] and stores it in `result[0]`.
         */
        private fun decodeString(key: Int, length: Short, offset: Byte, result: Array<Any?>) {
            var charIndex = length + 4
            val table: ByteArray? = stringTable
            var keyState = key * 4 + 98
            val size = offset * 4 + 2
            val buffer = ByteArray(size + 1)
            var bufferIndex = 0
            if (table == null) {
                keyState = charIndex + keyState - 12
            }

            while (true) {
                buffer[bufferIndex++] = keyState.toByte()
                if (bufferIndex == size + 1) break
                keyState += table!![++charIndex] - 12
            }
            result[0] = String(buffer, Charsets.ISO_8859_1)
        }
    }
}
