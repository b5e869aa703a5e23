/*
 * Routes the result of a closed dialog, identified by its tag string and an integer result code,
 * to one of a few follow-ups on this screen. The follow-ups are: navigating with a directions
 * payload, calling cancel on the view model reached through cancelHandler, or checking the parent
 * activity's isDefault flag. When isDefault is true the activity goes to
 * getInstallerPackageName.INotificationSideChannel; otherwise setDefaultImpl is called on the
 * navigation controller. The companion counters tick and cursor are shared by every instance and
 * advanced on every static call. For several tags, their parity decides which result code a check
 * accepts, so the accepted codes depend on earlier calls. The nested notify class passes an
 * enabled flag on to keys for one owner.
 */
package o

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel

/**
 * Holds the state that handleDialog reads: cancelHandler for cancelling, and
 * parentActivity$delegate for the activity checks. handleDialog casts the instance to Fragment for
 * navigation and calls requireActivity on it, so it must be a Fragment attached to an activity
 * when a dialog result arrives.
 */
class UserProfileChangeRequest : getInterface() {

    /**
     * Callback bound to one keys owner; the no-argument constructor is private, so the only way to
     * build one from outside is the constructor that supplies the owner.
     */
    class notify private constructor() : onItemsRemoved.cancel {
        /**
         * lateinit because the private no-argument constructor leaves it unset; the secondary
         * constructor assigns it before any cancelAll call can run.
         */
        private lateinit var owner: keys

        /**
         * Delegates to the private constructor first, then stores the owner that every later
         * cancelAll call reports to.
         */
        constructor(owner: keys) : this() {
            this.owner = owner
        }

        /**
         * Reports the flag to keys.cancel(owner, enabled) in both branches; the branches differ
         * only in their follow-up step after that report.
         */
        override fun cancelAll(enabled: Boolean) {
            if (enabled) {
                // Enabled path: the flag goes to keys first, then the pending runnable
                // scheduled.notify is removed from scheduled.cancelAll with removeCallbacks.
                keys.cancel(owner, true)
                // owner.cancel is read once, so the object whose cancelAll removes the callback is
                // the same one that supplies notify.
                val scheduled = owner.cancel
                scheduled.cancelAll.removeCallbacks(scheduled.notify)
            } else {
                // Disabled path: the flag is reported as false, and nothing is removed from the
                // scheduler.
                keys.cancel(owner, false)
                // The one-argument keys.cancel(owner) acts as a guard: only when it returns true
                // is INotificationSideChannel called on keys.cancelAll(owner).
                if (keys.cancel(owner)) {
                    keys.cancelAll(owner).INotificationSideChannel()
                }
            }
        }
    }

    /**
     * Starts as null and is read only by getExtension, which returns it unchanged, so callers must
     * handle null.
     */
    private var extension: hasExtension? = null
    private var counter = 0
    /**
     * lateinit and public; handleDialog calls INotificationSideChannel on it for the cancel result
     * codes and casts the value to DSAuthenticationFragmentViewModel. Reading it before assignment
     * throws UninitializedPropertyAccessException, and a value of another type throws
     * ClassCastException.
     */
    lateinit var cancelHandler: edgeOrder
    private lateinit var notifier: getShowWhen
    private lateinit var defaultHandler: edgeOrder

    companion object {
        // Rolling counters updated on every call; their parity selects between code paths.
        private var tick = 0
        /**
         * Starts at 1 and stays in 0..127 for the same reason. Most writes set tick from cursor or
         * cursor from tick, so each counter drives the next value of the other.
         */
        private var cursor = 1

        /**
         * Returns the stored extension while advancing both counters: tick becomes cursor + 73 and
         * cursor becomes tick + 63, both modulo 128. With the starting cursor of 1, tick becomes
         * 74 and cursor becomes 9.
         */
        @JvmStatic
        fun getExtension(request: UserProfileChangeRequest): hasExtension? {
            val seed = cursor
            // The xor of seed and 0x49, plus twice their common bits, equals seed + 0x49. For seed
            // 1: the xor is 72, and subtracting the inverse of 2 adds 3, so 72 + 3 - 1 = 74.
            val mixed = ((seed and 0x49.inv()) or (seed.inv() and 0x49)) -
                    (-(-((seed and 0x49) shl 1))).inv() - 1
            tick = mixed % 128
            val mixedParity = mixed % 2
            val extension = request.extension
            val current = tick
            // low is tick and 63, and high works out to tick or 63, so sum = low + high = tick +
            // 63. For tick 74: low 10, high 127, sum 137, cursor 9.
            val low = current and 0x3f
            val high = (current xor 0x3f) or low
            val sum = (low and high) + (high or low)
            cursor = sum % 128
            val sumParity = sum % 2
            // The field was read before the counter updates, and those updates never touch it, so
            // the result is just the current extension.
            return extension
        }

        // Handles the result of the dialog identified by tag; resultCode selects the follow-up.
        @JvmStatic
        fun handleDialog(request: UserProfileChangeRequest, tag: String?, resultCode: Int) {
            val entry = tick
            // entryMix works out to tick + 117, so cursor becomes (tick + 117) mod 128 even when
            // the tag is null.
            val entryMix = ((entry and 0x75.inv()) or (entry.inv() and 0x75)) + ((entry and 0x75) shl 1)
            cursor = entryMix % 128
            val entryParity = entryMix % 2
            if (tag != null) {
                val seed = tick
                // doubled is twice (tick or 0x77) and negated is minus (tick xor 0x77); mixed is
                // their sum, which is tick + 119.
                val doubled = ((seed xor 0x77) or (seed and 0x77)) shl 1
                val negated = -((seed.inv() and 0x77) or (seed and 0x77.inv()))
                val mixed = ((doubled or negated) shl 1) - (negated xor doubled)
                cursor = mixed % 128
                val mixedParity = mixed % 2
                val hashCode = tag.hashCode()
                // Each case compares the exact tag string before acting. In most cases a tag that
                // hashes to a known value but has different text just returns.
                when (hashCode) {
                    -685732321 -> {
                        // Error 400 dialog: one result code navigates with the directions payload;
                        // 33 runs the activity check; every other code returns.
                        if (tag == "PROCESS_ERROR_DIALOG_TAG_400") {
                            val errorSeed = tick
                            // errorSum is tick + 28 and adding (errorSum or -1), which is -1,
                            // leaves tick + 27. With tick 74 the step is 101, which is odd, so
                            // only 22 navigates; an even step would accept only 120.
                            val errorSum = (errorSeed and 0x1c) + (errorSeed or 0x1c)
                            val errorStep = (errorSum and 0.inv()) + (errorSum or -1)
                            cursor = errorStep % 128
                            if (if (errorStep % 2 == 0) resultCode == 120 else resultCode == 22) {
                                val defaults: setPhotoUri.Default = setPhotoUri.cancelAll
                                // A directions object is fetched by a fixed id and cast to
                                // NotificationPayload below; any other type makes the cast throw
                                // ClassCastException.
                                val directions = `NotificationCompat$WearableExtender`.cancel(2131361883)
                                val castStep = cursor + 18 - 1
                                tick = castStep % 128
                                val castParity = castStep % 2
                                val payload = directions as NotificationPayload
                                // findNavController needs a Fragment, so the cast throws
                                // ClassCastException if this instance is not one.
                                val action = androidx.navigation.fragment.NavHostFragment.findNavController(request as Fragment)
                                val navSeed = cursor
                                val navDoubled = (navSeed or 0x57) shl 1
                                val navNegated = -((navSeed.inv() and 0x57) or (navSeed and 0x57.inv()))
                                val navStep = (navDoubled xor navNegated) + ((navNegated and navDoubled) shl 1)
                                tick = navStep % 128
                                val navParity = navStep % 2
                                // The action id and the optional Bundle both come from the
                                // payload; they are read before navigating and passed on with the
                                // last two arguments null.
                                val actionId = payload.INotificationSideChannel()
                                val bundle: Bundle? = payload.cancelAll()
                                val argsSeed = tick
                                val argsAnd = argsSeed and 0x67
                                val argsRest = (argsSeed or 0x67) and argsAnd.inv()
                                val argsCarry = -(-(argsAnd shl 1))
                                val argsStep = (argsRest and argsCarry) + (argsRest or argsCarry)
                                cursor = argsStep % 128
                                if (argsStep % 2 != 0) {
                                } else {
                                    try {
                                        val length = (null as Array<Any?>?)!!.size
                                    } catch (e: Throwable) {
                                        throw e
                                    }
                                }
                                action.notify(actionId, bundle, null, null)
                                val doneSeed = tick
                                val doneStep = (doneSeed xor 0xb) - ((doneSeed and 0xb) shl 1).inv() - 1
                                cursor = doneStep % 128
                                val doneParity = doneStep % 2
                                return
                            }
                            // The navigation branch returned already, so this is reached by every
                            // other code, including the parity-rejected one of 120 and 22; only 33
                            // continues to the activity check.
                            if (resultCode != 33) {
                                return
                            }
                            val activitySeed = cursor
                            val activityOr = activitySeed or 0x13
                            val activityStep = (activityOr shl 1) - (((activitySeed and 0x13).inv()) and activityOr)
                            tick = activityStep % 128
                            val activityParity = activityStep % 2
                            // The delegate's value is cast to readUInt64 to read isDefault, and
                            // later to Activity; either cast throws ClassCastException if the
                            // object lacks that type.
                            val activity = request.`parentActivity$delegate`.INotificationSideChannel() as readUInt64
                            val checkSeed = tick
                            val checkAnd = checkSeed and 0x71
                            val checkOr = checkSeed or 0x71
                            val checkStep = ((checkAnd or checkOr) shl 1) - (checkOr xor checkAnd)
                            cursor = checkStep % 128
                            val checkParity = checkStep % 2
                            // When isDefault is false the navigation controller gets
                            // setDefaultImpl and nothing else runs; when it is true the activity
                            // goes to getInstallerPackageName.INotificationSideChannel below.
                            if (!activity.isDefault) {
                                androidx.navigation.fragment.NavHostFragment.findNavController(request as Fragment)
                                    .setDefaultImpl()
                                val popSeed = cursor
                                val popSum = ((popSeed or 0x48) shl 1) - (popSeed xor 0x48)
                                val popStep = (popSum and 0.inv()) + (popSum or -1)
                                tick = popStep % 128
                                if (popStep % 2 == 0) {
                                    return
                                }
                                try {
                                    val zero = 0
                                    val quotient = 36 / zero
                                    return
                                } catch (e: Throwable) {
                                    throw e
                                }
                            }
                            val finishSeed = cursor
                            // finishStep is cursor + 95 (the xor plus twice the common bits of
                            // cursor and 0x5f).
                            val finishAnd = finishSeed and 0x5f
                            val finishRest = (finishSeed or 0x5f) and finishAnd.inv()
                            val finishCarry = finishAnd shl 1
                            val finishStep = (finishRest xor finishCarry) + ((finishRest and finishCarry) shl 1)
                            tick = finishStep % 128
                            if (finishStep % 2 != 0) {
                                getInstallerPackageName.INotificationSideChannel(activity as Activity)
                                try {
                                    val length = (null as Array<Any?>?)!!.size
                                    return
                                } catch (e: Throwable) {
                                    throw e
                                }
                            }
                            // For a default activity, the activity itself, cast to Activity, is
                            // the argument of getInstallerPackageName.INotificationSideChannel.
                            getInstallerPackageName.INotificationSideChannel(activity as Activity)
                            return
                        }
                        return
                    }
                    -685731360 -> {
                        // Error 500 dialog: 11 and 99 run the activity check; one of 22 or 10
                        // navigates; one of 63 or 33 cancels through the view model; all other
                        // codes return.
                        if (tag == "PROCESS_ERROR_DIALOG_TAG_500") {
                            val errorSeed = tick
                            val errorXor = (errorSeed and 0xb.inv()) or (errorSeed.inv() and 0xb)
                            val errorCarry = (errorSeed and 0xb) shl 1
                            val errorStep = ((errorXor or errorCarry) shl 1) - (errorCarry xor errorXor)
                            cursor = errorStep % 128
                            val errorParity = errorStep % 2
                            // Result code 11 skips every other test and goes straight to the
                            // activity check after this block.
                            if (resultCode != 11) {
                                val retrySeed = cursor
                                // retryStep is cursor + 9, and cursor was just set to tick + 11.
                                // The cancel test below uses tick + 15, which is cursor + 24, so
                                // both tests share one parity. When the parity is even, 22
                                // navigates and 63 cancels; when it is odd, 10 navigates and 33
                                // cancels.
                                val retrySum = ((retrySeed or 0xa) shl 1) - (retrySeed xor 0xa)
                                val retryStep = (retrySum and 0.inv()) + (retrySum or -1)
                                tick = retryStep % 128
                                if (if (retryStep % 2 == 0) resultCode == 22 else resultCode == 10) {
                                    val defaults: setPhotoUri.Default = setPhotoUri.cancelAll
                                    val directions = `NotificationCompat$WearableExtender`.cancel(2131361883)
                                    val navSeed = cursor
                                    val navAnd = navSeed and 0x69
                                    val navDoubled = (navSeed xor 0x69 or navAnd) shl 1
                                    val navNegated = -((navSeed or 0x69) and navAnd.inv())
                                    val navStep = ((navDoubled or navNegated) shl 1) - (navNegated xor navDoubled)
                                    tick = navStep % 128
                                    // Declared without a value and assigned exactly once in each
                                    // branch, so both are definitely assigned for the navigation
                                    // call.
                                    val payload: NotificationPayload
                                    val action: `NotificationCompat$Action`
                                    if (navStep % 2 != 0) {
                                        payload = directions as NotificationPayload
                                        action = androidx.navigation.fragment.NavHostFragment.findNavController(request as Fragment)
                                        try {
                                            (null as UserProfileChangeRequest?)!!.superHashCode()
                                        } catch (e: Throwable) {
                                            throw e
                                        }
                                    } else {
                                        payload = directions as NotificationPayload
                                        action = androidx.navigation.fragment.NavHostFragment.findNavController(request as Fragment)
                                    }
                                    val idSeed = cursor
                                    val idStep = ((idSeed or 0x3b) shl 1) - (idSeed xor 0x3b)
                                    tick = idStep % 128
                                    val actionId: Int
                                    if (idStep % 2 == 0) {
                                        actionId = payload.INotificationSideChannel()
                                    } else {
                                        actionId = payload.INotificationSideChannel()
                                        try {
                                            (null as UserProfileChangeRequest?)!!.superHashCode()
                                        } catch (e: Throwable) {
                                            throw e
                                        }
                                    }
                                    // The Bundle may be null and is passed through unchanged to
                                    // action.notify.
                                    val bundle: Bundle? = payload.cancelAll()
                                    val argsSeed = cursor
                                    val argsOr = argsSeed or 0x11
                                    val argsDoubled = argsOr shl 1
                                    val argsNegated = -((argsSeed and 0x11).inv() and argsOr)
                                    val argsStep = (argsDoubled xor argsNegated) + ((argsNegated and argsDoubled) shl 1)
                                    tick = argsStep % 128
                                    if (argsStep % 2 == 0) {
                                        action.notify(actionId, bundle, null, null)
                                    } else {
                                        action.notify(actionId, bundle, null, null)
                                        try {
                                            val zero = 0
                                            val quotient = 63 / zero
                                        } catch (e: Throwable) {
                                            throw e
                                        }
                                    }
                                    return
                                }
                                val cancelSeed = tick + 17 - 1
                                // (cancelSeed or -1) is -1, so doubling it gives -2, and
                                // subtracting cancelSeed.inv() adds cancelSeed + 1. The step is
                                // therefore tick + 15; for tick 10 it is 25, which is odd, so 33
                                // cancels.
                                val cancelStep = ((cancelSeed or -1) shl 1) - cancelSeed.inv()
                                cursor = cancelStep % 128
                                if (if (cancelStep % 2 == 0) resultCode == 63 else resultCode == 33) {
                                    ((request.cancelHandler.INotificationSideChannel()) as DSAuthenticationFragmentViewModel).cancel()
                                    val doneSeed = tick
                                    val doneStep = (doneSeed and 0x25.inv() or (doneSeed.inv() and 0x25)) - ((doneSeed and 0x25) shl 1).inv() - 1
                                    cursor = doneStep % 128
                                    val doneParity = doneStep % 2
                                    return
                                }
                                // 99 falls out of this block into the activity check, like 11; any
                                // other code returns here.
                                if (resultCode != 99) {
                                    val skipSeed = cursor
                                    val skipStep = (skipSeed xor 0x53) - (-(-((skipSeed and 0x53) shl 1))).inv() - 1
                                    tick = skipStep % 128
                                    if (skipStep % 2 == 0) {
                                        return
                                    }
                                    try {
                                        val zero = 0
                                        val quotient = 69 / zero
                                        return
                                    } catch (e: Throwable) {
                                        throw e
                                    }
                                }
                            }
                            // Activity check shared by codes 11 and 99: a default activity gets
                            // the installer call, any other gets setDefaultImpl on the navigation
                            // controller.
                            val delegateValue = request.`parentActivity$delegate`.INotificationSideChannel()
                            val activitySeed = cursor
                            val activityStep = ((activitySeed or 0x67) shl 1) - (activitySeed xor 0x67)
                            tick = activityStep % 128
                            val activityParity = activityStep % 2
                            val activity = delegateValue as readUInt64
                            if (activity.isDefault) {
                                val installStep = tick + 23
                                cursor = installStep % 128
                                val installParity = installStep % 2
                                getInstallerPackageName.INotificationSideChannel(activity as Activity)
                                // finishSum is tick + 88; the inverse plus twice the value gives
                                // finishSum - 1, so the step is tick + 87.
                                val finishSum = tick + 89 - 1
                                val finishStep = (finishSum.inv()) + ((finishSum and 0.inv()) shl 1)
                                cursor = finishStep % 128
                                if (finishStep % 2 == 0) {
                                    try {
                                        val zero = 0
                                        val quotient = 35 / zero
                                        return
                                    } catch (e: Throwable) {
                                        throw e
                                    }
                                }
                                return
                            }
                            androidx.navigation.fragment.NavHostFragment.findNavController(request as Fragment)
                                .setDefaultImpl()
                            val popSeed = tick
                            val popStep = ((popSeed or 0x29) shl 1) - (popSeed xor 0x29)
                            cursor = popStep % 128
                            val popParity = popStep % 2
                            return
                        }
                        return
                    }
                    302549460 -> {
                        // Failure dialog: 11 runs the activity check, as does 22 or 126 depending
                        // on parity. One of 33 or 25 cancels through the view model, and every
                        // other code returns.
                        if (tag == "PROCESS_FAIL_DIALOG_TAG") {
                            val failSeed = cursor
                            val failAnd = failSeed and 0x2d
                            val failOr = (failSeed xor 0x2d) or failAnd
                            val failStep = ((failAnd or failOr) shl 1) - (failOr xor failAnd)
                            tick = failStep % 128
                            val failParity = failStep % 2
                            if (resultCode != 11) {
                                // cursor is unchanged since it was set to tick + 119, so retryStep
                                // is that value plus 9. The cancel step below is cursor + 63; it
                                // differs by 54, so both share one parity. Even accepts 22 and
                                // then 33; odd accepts 126 and then 25.
                                val retryStep = cursor + 10 - 1
                                tick = retryStep % 128
                                if (if (retryStep % 2 == 0) resultCode != 22 else resultCode != 126) {
                                    val cancelStep = cursor + 64 - 1
                                    tick = cancelStep % 128
                                    if (if (cancelStep % 2 == 0) resultCode != 33 else resultCode != 25) {
                                        return
                                    }
                                    val doneSeed = cursor
                                    val doneXor = doneSeed xor 0xd
                                    val doneCarry = -(-((doneSeed and 0xd) shl 1))
                                    val doneStep = (doneXor and doneCarry) + (doneCarry or doneXor)
                                    tick = doneStep % 128
                                    val doneParity = doneStep % 2
                                    ((request.cancelHandler.INotificationSideChannel()) as DSAuthenticationFragmentViewModel).cancel()
                                    return
                                }
                            }
                            // Activity check reached by 11 and by the accepted one of 22 and 126.
                            val activity = request.`parentActivity$delegate`.INotificationSideChannel() as readUInt64
                            val activityStep = tick + 104 - 1
                            cursor = activityStep % 128
                            // Leaving this block with return@checkDefault means the activity is
                            // not default, and control falls through to setDefaultImpl. Reaching
                            // the end of the block means the installer call ran and the function
                            // returned.
                            run checkDefault@{
                                if (activityStep % 2 == 0) {
                                    val isDefault = activity.isDefault
                                    val marker: Int
                                    try {
                                        (null as UserProfileChangeRequest?)!!.superHashCode()
                                        // 40 stands for a default activity and 17 for any other;
                                        // only 40 keeps the block going to the installer call.
                                        marker = if (isDefault) 40 else 17
                                    } catch (e: Throwable) {
                                        throw e
                                    }
                                    if (marker != 40) {
                                        return@checkDefault
                                    }
                                } else if (!activity.isDefault) {
                                    return@checkDefault
                                }
                                getInstallerPackageName.INotificationSideChannel(activity as Activity)
                                val installSeed = tick
                                val installDoubled = ((installSeed xor 0xf) or (installSeed and 0xf)) shl 1
                                val installNegated = -((installSeed.inv() and 0xf) or (installSeed and 0xf.inv()))
                                val installStep = ((installDoubled or installNegated) shl 1) - (installNegated xor installDoubled)
                                cursor = installStep % 128
                                val installParity = installStep % 2
                                return
                            }
                            androidx.navigation.fragment.NavHostFragment.findNavController(request as Fragment)
                                .setDefaultImpl()
                            val popSeed = tick
                            val popStep = ((popSeed or 0x6f) shl 1) - (popSeed xor 0x6f)
                            cursor = popStep % 128
                            if (popStep % 2 != 0) {
                                return
                            }
                            try {
                                (null as UserProfileChangeRequest?)!!.superHashCode()
                                return
                            } catch (e: Throwable) {
                                throw e
                            }
                        }
                        return
                    }
                    405735545 -> {
                        // Fatal failure dialog: with a matching tag it falls out of the when into
                        // the shared tail, for every result code.
                        if (tag != "PROCESS_FATAL_FAIL_DIALOG_TAG") {
                            return
                        }
                    }
                    959608338 -> {
                        // No-network dialog: 11 and 22 run the activity check; one of 33 or 86
                        // cancels through the view model; all other codes return.
                        if (tag == "NO_NETWORK_DIALOG_TAG") {
                            val networkSeed = cursor
                            val networkAnd = networkSeed and 0x69
                            val networkOr = (networkSeed xor 0x69) or networkAnd
                            val networkStep = ((networkAnd or networkOr) shl 1) - (networkOr xor networkAnd)
                            tick = networkStep % 128
                            val networkParity = networkStep % 2
                            if (resultCode != 11) {
                                val retrySeed = cursor
                                val retryAnd = retrySeed and 0x65
                                val retryRest = (retrySeed or 0x65) and retryAnd.inv()
                                val retryCarry = retryAnd shl 1
                                val retryStep = ((retryRest or retryCarry) shl 1) - (retryRest xor retryCarry)
                                tick = retryStep % 128
                                val retryParity = retryStep % 2
                                if (resultCode != 22) {
                                    val cancelSeed = cursor
                                    // The xor plus twice the common bits equals cursor + 117; an
                                    // even step requires 33 and an odd step requires 86 before
                                    // cancelling.
                                    val cancelStep = ((cancelSeed and 0x75.inv()) or (cancelSeed.inv() and 0x75)) +
                                            ((cancelSeed and 0x75) shl 1)
                                    tick = cancelStep % 128
                                    if (if (cancelStep % 2 == 0) resultCode != 33 else resultCode != 86) {
                                        return
                                    }
                                    val modelSeed = cursor
                                    val modelXor = modelSeed xor 0xd
                                    val modelDoubled = ((modelSeed and 0xd) or modelXor) shl 1
                                    val modelNegated = -modelXor
                                    val modelStep = (modelDoubled xor modelNegated) + ((modelDoubled and modelNegated) shl 1)
                                    tick = modelStep % 128
                                    // The model is assigned once in each parity branch and then
                                    // used once for cancel.
                                    val model: DSAuthenticationFragmentViewModel
                                    if (modelStep % 2 != 0) {
                                        model = request.cancelHandler.INotificationSideChannel() as DSAuthenticationFragmentViewModel
                                        try {
                                            (null as UserProfileChangeRequest?)!!.superHashCode()
                                        } catch (e: Throwable) {
                                            throw e
                                        }
                                    } else {
                                        model = request.cancelHandler.INotificationSideChannel() as DSAuthenticationFragmentViewModel
                                    }
                                    val callSeed = cursor
                                    val callAnd = callSeed and 0x2b
                                    val callRest = (callSeed or 0x2b) and callAnd.inv()
                                    val callCarry = -(-(callAnd shl 1))
                                    val callStep = (callRest and callCarry) + (callRest or callCarry)
                                    tick = callStep % 128
                                    val callParity = callStep % 2
                                    model.cancel()
                                    val doneSeed = cursor
                                    val doneXor = doneSeed xor 0x47
                                    val doneDoubled = ((doneSeed and 0x47) or doneXor) shl 1
                                    val doneNegated = -doneXor
                                    val doneStep = (doneDoubled xor doneNegated) + ((doneDoubled and doneNegated) shl 1)
                                    tick = doneStep % 128
                                    if (doneStep % 2 == 0) {
                                        return
                                    }
                                    try {
                                        (null as UserProfileChangeRequest?)!!.superHashCode()
                                        return
                                    } catch (e: Throwable) {
                                        throw e
                                    }
                                }
                            }
                            // Activity check for 11 and 22; here the labelled block handles the
                            // non-default case and the default case continues after it.
                            val delegateValue = request.`parentActivity$delegate`.INotificationSideChannel()
                            val activityStep = cursor + 10 - 1
                            tick = activityStep % 128
                            // Declared before the run block, so the value assigned inside is still
                            // usable for the installer call after the block.
                            val activity: readUInt64
                            // Leaving the block early means the activity is default, so the
                            // installer call after the block runs. Reaching the end means it is
                            // not default: setDefaultImpl runs and the function returns.
                            run installCheck@{
                                if (activityStep % 2 != 0) {
                                    activity = delegateValue as readUInt64
                                    val isDefault = activity.isDefault
                                    val marker: Int
                                    try {
                                        val zero = 0
                                        val quotient = 95 / zero
                                        // 22 stands for a default activity and 5 for any other;
                                        // only 22 leaves the block early.
                                        marker = if (isDefault) 22 else 5
                                    } catch (e: Throwable) {
                                        throw e
                                    }
                                    if (marker == 22) {
                                        return@installCheck
                                    }
                                } else {
                                    activity = delegateValue as readUInt64
                                    if (activity.isDefault) {
                                        return@installCheck
                                    }
                                }
                                androidx.navigation.fragment.NavHostFragment.findNavController(request as Fragment)
                                    .setDefaultImpl()
                                val popSeed = cursor
                                val popAnd = popSeed and 0x41
                                // popStep is cursor + 65, since subtracting the inverse of the
                                // doubled common bits and then 1 adds those bits back.
                                val popStep = ((popSeed or 0x41) and popAnd.inv()) - (popAnd shl 1).inv() - 1
                                tick = popStep % 128
                                if (popStep % 2 != 0) {
                                    try {
                                        val length = (null as Array<Any?>?)!!.size
                                        return
                                    } catch (e: Throwable) {
                                        throw e
                                    }
                                }
                                return
                            }
                            val installSeed = cursor
                            val installAnd = installSeed and 0x77
                            val installRest = (installSeed or 0x77) and installAnd.inv()
                            val installCarry = -(-(installAnd shl 1))
                            val installStep = (installRest xor installCarry) + ((installRest and installCarry) shl 1)
                            tick = installStep % 128
                            if (installStep % 2 != 0) {
                                getInstallerPackageName.INotificationSideChannel(activity as Activity)
                                try {
                                    val zero = 0
                                    val quotient = 93 / zero
                                } catch (e: Throwable) {
                                    throw e
                                }
                            } else {
                                getInstallerPackageName.INotificationSideChannel(activity as Activity)
                            }
                            return
                        }
                        return
                    }
                    1457770321 -> {
                        // Certificate-revoked dialog: acts for any result code. First the host
                        // activity, cast to readTag, gets notify(1, null); then the usual default
                        // or non-default activity check runs.
                        if (tag == "NCA_CERT_REVOKED_TAG") {
                            val revokedStep = cursor + 60 - 1
                            tick = revokedStep % 128
                            val revokedParity = revokedStep % 2
                            (request.requireActivity() as readTag).notify(1, null)
                            val notifySeed = tick
                            val notifyStep = ((notifySeed and 5.inv()) or (notifySeed.inv() and 5)) + ((notifySeed and 5) shl 1)
                            cursor = notifyStep % 128
                            val notifyParity = notifyStep % 2
                            val delegateValue = request.`parentActivity$delegate`.INotificationSideChannel()
                            val activitySeed = tick
                            val activityAnd = activitySeed and 0x2b
                            val activityOr = -(-((activitySeed xor 0x2b) or activityAnd))
                            val activityStep = ((activityAnd or activityOr) shl 1) - (activityOr xor activityAnd)
                            cursor = activityStep % 128
                            val activityParity = activityStep % 2
                            val activity = delegateValue as readUInt64
                            // A non-default activity only gets setDefaultImpl on the navigation
                            // controller; a default one goes on to the installer call.
                            if (!activity.isDefault) {
                                androidx.navigation.fragment.NavHostFragment.findNavController(request as Fragment)
                                    .setDefaultImpl()
                                val popSum = cursor + 100
                                // popSum is cursor + 100, and the inverse plus twice the value is
                                // popSum - 1, so tick becomes cursor + 99 modulo 128.
                                val popStep = popSum.inv() + ((popSum and 0.inv()) shl 1)
                                tick = popStep % 128
                                if (popStep % 2 != 0) {
                                    try {
                                        (null as UserProfileChangeRequest?)!!.superHashCode()
                                        return
                                    } catch (e: Throwable) {
                                        throw e
                                    }
                                }
                                return
                            }
                            val installSeed = tick
                            val installAnd = installSeed and 0x5f
                            val installOr = -(-((installSeed xor 0x5f) or installAnd))
                            val installStep = (installAnd and installOr) + (installOr or installAnd)
                            cursor = installStep % 128
                            if (installStep % 2 == 0) {
                                getInstallerPackageName.INotificationSideChannel(activity as Activity)
                                try {
                                    val zero = 0
                                    val quotient = 74 / zero
                                } catch (e: Throwable) {
                                    throw e
                                }
                            } else {
                                getInstallerPackageName.INotificationSideChannel(activity as Activity)
                            }
                            val doneSeed = cursor
                            // Twice (cursor or 0x68) minus their xor is cursor + 104; subtracting
                            // 1 gives cursor + 103.
                            val doneStep = ((doneSeed or 0x68) shl 1) - (doneSeed xor 0x68) - 0 - 1
                            tick = doneStep % 128
                            val doneParity = doneStep % 2
                            return
                        }
                        return
                    }
                    1776583021 -> {
                        // Inverted check: a tag with this hash but other text only advances tick
                        // and returns. The expired tag itself, for any result code, falls through
                        // to the shared tail.
                        if (tag != "PROCESS_EXPIRED_DIALOG_TAG") {
                            val expiredSeed = cursor
                            val expiredXor = (expiredSeed and 0x2d.inv()) or (expiredSeed.inv() and 0x2d)
                            val expiredCarry = (expiredSeed and 0x2d) shl 1
                            val expiredStep = (expiredXor xor expiredCarry) + ((expiredCarry and expiredXor) shl 1)
                            tick = expiredStep % 128
                            if (expiredStep % 2 != 0) {
                                try {
                                    (null as UserProfileChangeRequest?)!!.superHashCode()
                                    return
                                } catch (e: Throwable) {
                                    throw e
                                }
                            }
                            return
                        }
                    }
                    else -> {
                        // Any tag with an unlisted hash only sets cursor to tick + 73 and returns
                        // without an action.
                        val otherSeed = tick
                        val otherStep = (otherSeed xor 0x49) + ((otherSeed and 0x49) shl 1)
                        cursor = otherStep % 128
                        val otherParity = otherStep % 2
                        return
                    }
                }
                // Shared tail reached only by the fatal failure and expired tags: the same default
                // or non-default activity check as the other tags, with no result-code test.
                val activity = request.`parentActivity$delegate`.INotificationSideChannel() as readUInt64
                val tailSeed = tick
                val tailXor = (tailSeed and 0x1b.inv()) or (tailSeed.inv() and 0x1b)
                val tailCarry = (tailSeed and 0x1b) shl 1
                val tailStep = ((tailXor or tailCarry) shl 1) - (tailCarry xor tailXor)
                cursor = tailStep % 128
                val tailParity = tailStep % 2
                if (activity.isDefault) {
                    // installSum is tick + 94, and the inverse plus twice the value gives tick +
                    // 93; the installer call runs in both parity arms.
                    val installSum = tick + 95 - 1
                    val installStep = (installSum.inv()) + ((installSum and 0.inv()) shl 1)
                    cursor = installStep % 128
                    if (installStep % 2 == 0) {
                        getInstallerPackageName.INotificationSideChannel(activity as Activity)
                        try {
                            val zero = 0
                            val quotient = 97 / zero
                        } catch (e: Throwable) {
                            throw e
                        }
                    } else {
                        getInstallerPackageName.INotificationSideChannel(activity as Activity)
                    }
                    return
                }
                // For a non-default activity the navigation controller's setDefaultImpl is the
                // only follow-up; cursor is then advanced by 99 into tick.
                androidx.navigation.fragment.NavHostFragment.findNavController(request as Fragment).setDefaultImpl()
                val popSeed = cursor
                val popOr = popSeed or 0x63
                val popDoubled = popOr shl 1
                val popNegated = -((popSeed and 0x63).inv() and popOr)
                val popStep = (popDoubled xor popNegated) + ((popNegated and popDoubled) shl 1)
                tick = popStep % 128
                val popParity = popStep % 2
                return
            }
        }
    }
}
