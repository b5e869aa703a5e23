package o

import com.google.android.play.core.splitcompat.j
import com.google.android.play.core.splitcompat.k
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.ZipFile

class InstallCallback(
    private val paused: k?,
    private val timeout: SplitFileSource?,
    private val copy: MutableSet<File>?,
    private val active: AtomicBoolean?
) : SplitZipHandler, SplitFileCallback {

    private constructor() : this(null, null, null, null)

    override fun onFileReady(split: j, sequence: File, simulateSplitInstall: Boolean) {
        // Each ready file is recorded. A non-simulated install also clears the active flag.
        // Built through the no-arg constructor, these fields are null and the !! calls throw
        // NullPointerException.
        copy!!.add(sequence)
        if (!simulateSplitInstall) {
            active!!.set(false)
        }
    }

    @Throws(IOException::class)
    override fun processZip(f: ZipFile, splits: Set<j>) {
        paused!!.`INotificationSideChannel$Default`(timeout, splits, this)
    }
}
