package o

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Receives a pair of numbers and, when it holds 1 and 5, runs the host's work on the main dispatcher.
 */
internal class DefaultImplCoroutine(
    private val host: DefaultImplHost
) : suspend (Pair<*, *>) -> Unit {

    override suspend fun invoke(value: Pair<*, *>) {
        // Both elements must be Numbers or the cast throws; toInt truncates, so 1.7 and 5.2 also
        // match.
        if ((value.first as Number).toInt() == 1 && (value.second as Number).toInt() == 5) {
            withContext(Dispatchers.Main, DefaultImplMainCoroutine(host, null))
        }
    }
}
