package sg.zentanix.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import common.Clock
import kotlin.jvm.internal.Ref.IntRef as Tally
import o.MyInfoCacheStore
import o.MyInfoDataSource as MyInfoApi
import sg.zentanix.db.SecureMyInfoDB

class MyInfoWorker (app: Context, workerParameters: WorkerParameters, secureMyInfoDB: SecureMyInfoDB) :
    CoroutineWorker(app, workerParameters) {

    private val context: Context
    private val myInfoDb: SecureMyInfoDB

    init {
        context = app
        myInfoDb = secureMyInfoDB
    }

    override suspend fun doWork(): Result {
        val myInfoApi: MyInfoApi = myInfoDb.getRawPersonDao()
        val myInfoTimeWithIds = myInfoApi.getTimesWithIds().orEmpty().filterNotNull()

        // The context passed in must implement Clock, or this cast throws ClassCastException.
        val clock = (context as Clock).now()
        val deleteCount = Tally()
        // Remove every cached entry whose timestamp has expired
        for(item in myInfoTimeWithIds){
            val isExpired = MyInfoCacheStore.isExpired(item.timestamp, clock)
            if(isExpired){
                val categoryId = item.categoryId
                myInfoApi.removePersonData(categoryId)
                deleteCount.element++
            }
        }
        val count =  "DELETE CACHE ROWS = ${deleteCount.element}"

        // Success whether or not rows were deleted; an empty cache or no expired rows
        // is a completed sweep, not a failure.
        if(deleteCount.element > 0) return Result.success()

        return Result.success()
    }

    companion object
}
