package sg.zentanix.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import common.Clock
import common.MyInfoApi
import common.Tally
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.viewModel.MyInfoFragmentViewModel

class MyInfoWorker (app: Context, workerParameters: WorkerParameters, secureMyInfoDB: SecureMyInfoDB) :
    CoroutineWorker(app, workerParameters) {

    private val context: Context
    private val myInfoDb: SecureMyInfoDB

    init {
        context = app
        myInfoDb = secureMyInfoDB
    }

    override suspend fun doWork(): Result {
        val myInfoApi: MyInfoApi = myInfoDb.myInfoApi()
        val myInfoTimeWithIds = myInfoApi.getAllUidTimeStamps()

        // The context passed in must implement Clock, or this cast throws ClassCastException.
        val clock = (context as Clock).getClock()
        val deleteCount = Tally()
        // Remove every cached entry whose timestamp has expired
        for(item in myInfoTimeWithIds){
            val isExpired = MyInfoFragmentViewModel.compare(clock, item.getTimestamp())
            if(isExpired){
                val categoryId = item.getCategoryId()
                myInfoApi.delete(categoryId)
                deleteCount.count++
            }
        }
        val count =  "DELETE CACHE ROWS = ${deleteCount.count}"

        // Success only when at least one row was deleted; an empty cache or no expired rows
        // returns retry, so WorkManager runs the sweep again later.
        if(deleteCount.count > 0) return Result.success()

        return Result.retry()
    }

    companion object
}
