/*
 * Reads the asset at assetPath into a clearQ and passes it to getE.cancel, closing the stream on
 * every path.
 */
package auth

import android.content.Context
import java.io.IOException
import java.io.InputStream
import o.clearQ
import o.getE
import o.setP

internal class AssetsInitializer(private val context: Context, private val assetPath: String) : setP() {
    final override fun cancel() {
        var parsed: clearQ? = null
        var inputStream: InputStream? = null
        try {
            inputStream = this.context.assets.open(this.assetPath)
            parsed = clearQ(inputStream)
        } catch (e: IOException) {
            // A missing or unreadable asset becomes an IllegalStateException naming the path, so
            // getE.cancel is not reached without a parsed value.
            throw IllegalStateException("${this.assetPath} missing from assets", e)
        } finally {
            if (inputStream != null) {
                try {
                    // Close errors are ignored so they cannot replace the parsed value or an
                    // exception already in flight.
                    inputStream.close()
                } catch (e: IOException) {
                }
            }
        }
        getE.cancel(parsed!!)
    }
}
