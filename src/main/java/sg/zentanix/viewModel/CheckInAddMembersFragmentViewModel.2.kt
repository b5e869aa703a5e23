package sg.zentanix.viewModel

import android.app.Application
import android.text.TextUtils
import android.view.ViewConfiguration
import kotlinx.coroutines.CoroutineScope
import o.AesSivKeyManager
import o.ElementOrder
import o.Var
import o.approximateElementCount
import o.edgeValueOrDefault_internal
import o.fromBytes
import o.hashLong
import o.isCompatible
import o.populateThreadsList
import sg.zentanix.model.SafeEntryFamilyMember

class CheckInAddMembersFragmentViewModel {

    /**
     * Coroutine body for adding one family member: it resolves a name from the premises code, then
     * stores the member, using label to know where to resume.
     */
    class checkSupport(
        private val methodBuffer: CheckInAddMembersFragmentViewModel,
        private val premisesCode: String?,
        private val iconRes: String?,
        completion: approximateElementCount<checkSupport>
    ) : fromBytes(2, completion), hashLong {

        private var label = 0

        override fun invoke(p1: Any?, p2: Any?): Any? {
            val scope = p1 as CoroutineScope
            val count = p2 as approximateElementCount<*>
            return (create(scope, count) as checkSupport).invokeSuspend(ElementOrder.`INotificationSideChannel$Default`)
        }

        /**
         * Label 0 starts fresh, label 1 resumes after the name lookup, and label 2 resumes after
         * the insert.
         */
        override fun invokeSuspend(flowPosition: Any?): Any? {
            val suspended = isCompatible.COROUTINE_SUSPENDED
            var outcome: Any? = flowPosition
            when (label) {
                0 -> if (flowPosition is edgeValueOrDefault_internal.cancelAll) {
                    throw flowPosition.cancel
                }
                1, 2 -> {
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            if (label == 2) {
                if (flowPosition is edgeValueOrDefault_internal.cancelAll) {
                    throw flowPosition.cancel
                }
            } else {
                // Any failure while resolving the name leaves it null
                val name: String? = try {
                    if (label == 1) {
                        if (flowPosition is edgeValueOrDefault_internal.cancelAll) {
                            throw flowPosition.cancel
                        }
                    } else {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val lookupTarget = (populateThreadsList.INotificationSideChannel(
                            (43467 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                            15 - TextUtils.lastIndexOf("", '0'),
                            19 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        ) as Class<*>).getField("asBinder").get(null)
                        val application: Application? = methodBuffer.mApplication
                        // A null premisesCode fails this cast, and the catch below turns that into
                        // a null name.
                        val trimmedCode = AesSivKeyManager.INotificationSideChannel(premisesCode as CharSequence).toString()
                        // Set before the call so that, if the lookup suspends, resumption goes
                        // straight to reading the name from flowPosition.
                        label = 1
                        outcome = try {
                            (populateThreadsList.INotificationSideChannel(
                                (43466 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                16 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                19 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            ) as Class<*>).getMethod(
                                "INotificationSideChannel\$Default",
                                Application::class.java,
                                String::class.java,
                                approximateElementCount::class.java
                            ).invoke(lookupTarget, application, trimmedCode, this)
                        } catch (e: Throwable) {
                            // Surface the real failure of the reflectively invoked call
                            throw e.cause ?: e
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    // A non-String result also lands in the catch and yields a null name.
                    outcome as String?
                } catch (e: Exception) {
                    null
                }

                val ownerId: String? = methodBuffer.ownerId
                // The listener gets the name even when it is null, before the validation below.
                methodBuffer.onNameResolved(name)
                // A name or ownerId that is missing or rejected by this check posts -2 and stores
                // nothing.
                if (name == null || AesSivKeyManager.`INotificationSideChannel$Default`(name as CharSequence) ||
                    ownerId == null || AesSivKeyManager.`INotificationSideChannel$Default`(ownerId as CharSequence)
                ) {
                    methodBuffer.postStatus(-2, null)
                    return ElementOrder.`INotificationSideChannel$Default`
                }

                val created = methodBuffer.timeProvider.cancel()
                // Only a masked form of the entered code is stored
                val maskedCode = AesSivKeyManager.`INotificationSideChannel$Default`(
                    premisesCode as CharSequence,
                    "\u2022\u2022\u2022\u2022" as CharSequence
                ).toString()
                val trimmedIcon = AesSivKeyManager.INotificationSideChannel(iconRes as CharSequence).toString()
                val member = SafeEntryFamilyMember(ownerId, name, trimmedIcon, created, maskedCode)
                val memberDao: Var = methodBuffer.database.safeEntryFamilyMemberDao()
                // Set before the insert so that a resumed call skips the lookup and goes directly
                // to the count check.
                label = 2
                outcome = memberDao.cancelAll(member, this)
                if (outcome === suspended) {
                    return suspended
                }
            }

            // A positive insert result posts 4, while zero or a negative result posts -2.
            if ((outcome as Number).toLong() > 0L) {
                methodBuffer.postStatus(4, null)
            } else {
                methodBuffer.postStatus(-2, null)
            }
            return ElementOrder.`INotificationSideChannel$Default`
        }

        /**
         * Each invoke works on a fresh copy with label 0, so the state from a previous run is
         * never reused.
         */
        override fun create(p1: Any?, p2: approximateElementCount<*>): approximateElementCount<ElementOrder> {
            return checkSupport(methodBuffer, premisesCode, iconRes, p2 as approximateElementCount<checkSupport>) as approximateElementCount<ElementOrder>
        }
    }
}
