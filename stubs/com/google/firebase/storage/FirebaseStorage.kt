// Stands in for firebase-storage (com.google.firebase.storage), which is not served: a bucket's
// objects are the files of a folder on this machine, named by the setting "firebase.storage.dir"
// (<dir>/<bucket>/<path>); without the setting nothing can be read. Only what the app calls: the
// storage of a bucket, a reference to an object by its path, and its bytes.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Executors

class FirebaseStorage private constructor(private val bucket: String) {

    /** The object at [location] (a path inside the bucket). */
    fun getReference(location: String): StorageReference = StorageReference(this, location.trimStart('/'))

    internal fun fileOf(path: String): File {
        val root = System.getProperty("firebase.storage.dir") ?: throw IOException("No storage set (firebase.storage.dir)")
        return File(File(root, bucket), path)
    }

    companion object {
        private val instances = HashMap<String, FirebaseStorage>()
        internal val executor = Executors.newCachedThreadPool { Thread(it, "storage").apply { isDaemon = true } }

        /** The storage of the bucket that [url] names (gs://bucket). */
        @JvmStatic
        fun getInstance(url: String): FirebaseStorage = synchronized(instances) {
            val bucket = url.removePrefix("gs://").trimEnd('/')
            instances.getOrPut(bucket) { FirebaseStorage(bucket) }
        }
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {

    /** The object's bytes, read off the calling thread; fails where there is no such object or it is larger than [maxDownloadSizeBytes]. */
    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> = Tasks.call(FirebaseStorage.executor) {
        val file = storage.fileOf(path)
        if (!file.isFile) throw FileNotFoundException("Object does not exist at location: $path")
        if (file.length() > maxDownloadSizeBytes) throw IOException("Object is larger than $maxDownloadSizeBytes bytes: $path")
        file.readBytes()
    }
}
