package common

import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import sg.zentanix.model.UpdateMaintenanceObject

/**
 * appstore: reads the app's update and maintenance notice (a JSON file in Firebase Storage) for the
 * store feature's check: one value, or a failure where the file can't be had or read.
 */
object StorageFileReader {
    private const val MAX_SIZE = 1024L * 1024L

    fun read(reference: StorageReference): Flow<UpdateMaintenanceObject> = flow {
        val json = String(reference.getBytes(MAX_SIZE).await(), Charsets.UTF_8)
        emit(MoshiProvider.getMoshi().adapter(UpdateMaintenanceObject::class.java).fromJson(json) ?: throw IllegalStateException("Empty notice"))
    }
}
