package o

import java.security.cert.X509Certificate
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The certificates the app holds, by their key store alias, shared by the screens that show or
 * remove them (a revoked identity certificate leaves it).
 */
object CertToAliasMap {
    val sharedMap: MutableStateFlow<MutableMap<String, X509Certificate>> = MutableStateFlow(mutableMapOf())
}
