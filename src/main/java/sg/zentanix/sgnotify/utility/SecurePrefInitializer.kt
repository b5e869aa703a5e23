/*
 * Produces a value on demand for InboxDataRepo. invoke resolves a class through TypeResolver,
 * reads its static getApp field as a WireFormat.FieldType.ABBI, and returns what that object's
 * getApp$2e59de71 method yields for the application obtained from the repository.
 */
package sg.zentanix.sgnotify.utility

import android.text.TextUtils

import common.TypeResolver
import kotlin.jvm.internal.Lambda
import o.WireFormat

// Lazy initializer for InboxDataRepo's secure preferences
internal class SecurePrefInitializer(private val repo: InboxDataRepo) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val counter = restartCounter
        val c = counter + 67 - 1 - 1
        val dismissRestart = (c % 2 == 0)
        dismissCounter = c % 128
        val typeKey = (25642 - android.os.Process.getGidForName("")).toChar()
        val p0 = 22 - TextUtils.indexOf("", "", 0)
        val cpu = android.os.Process.getElapsedCpuTime()
        // The class and field are found by reflection at run time. A missing getApp field, or a
        // null value in it, fails here with an exception.
        val factory = (TypeResolver.resolve(
            typeKey,
            p0,
            (if (cpu < 0L) -1 else if (cpu == 0L) 0 else 1) + 756
        ) as Class<*>)
            .getField("getApp")
            .get(null) as WireFormat.FieldType.ABBI
        val app = InboxDataRepo.accessApplication(repo)
        val r2 = restartCounter
        val step5 = r2 and 37
        val step6 = (r2 or 37) and step5.inv()
        val step7 = step5 shl 1
        // step8 equals restartCounter + 37. restartCounter is never written in this class and
        // stays 1, so dismissCounter is 38, isEven is true and the final return runs.
        val step8 = (step6 xor step7) + ((step6 and step7) shl 1)
        dismissCounter = step8 % 128
        val isEven = (step8 % 2 == 0)
        if (!isEven) {
            val v = factory.`getApp$2e59de71`(app)
            val t = null as Array<*>
            return t.size
        }
        return factory.`getApp$2e59de71`(app)
    }

    companion object {
        private var dismissCounter = 0
        private var restartCounter = 1
    }
}
