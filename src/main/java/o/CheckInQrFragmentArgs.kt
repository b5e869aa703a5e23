/*
 * Holds two required arguments, a venue item and a toolbar title, and rebuilds them from a Bundle
 * through fromBundle, which rejects a missing or null value with IllegalArgumentException. The
 * value methods combine both fields: hashCode mixes their hashes, toString prints them and equals
 * compares them field by field. Each of these members also advances two companion counters, which
 * are shared by every instance, and several branches read the counters' parity, so the order of
 * calls changes later results. A nested Default canceller looks up cancel items for a request key
 * and hands the request to them.
 */
package o

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.SafeEntryQueryResponseVenueItem

    /**
     * The primary constructor is private, so outside code gets instances only through fromBundle
     * in the companion, and both properties are non-null.
     */
    class CheckInQrFragmentArgs private constructor(val venueItem: SafeEntryQueryResponseVenueItem, val toolbarTitle: String) : FragmentArgs {
        override fun hashCode(): Int {
            // Each step adds a constant to one counter and stores the sum modulo 128, so both
            // counters stay in 0..127. Starting from the initial counterB of 1, this step sets
            // counterA to 18.
            val startStep = counterB + 17
            counterA = startStep % 128
            // Uses the usual 31-multiplier combination. A venue hash of 2 and a title hash of 5
            // give 2*31+5 = 67, so equal argument pairs produce equal hashes, as equals needs.
            val hash = venueItem.hashCode() * 31
            val midStep = counterA + 93
            counterB = midStep % 128
            val result = hash + toolbarTitle.hashCode()
            val endStep = counterB + 87
            counterA = endStep % 128
            if (endStep % 2 != 0) {
                38 / 0
            }
            return result
        }

        override fun toString(): String {
            val sb = StringBuilder()
            sb.append("CheckInQrFragmentArgs(venueItem=")
            val itemStep = counterB + 53
            counterA = itemStep % 128
            // The venue item is appended through its own toString, so this part of the text
            // depends on that class.
            sb.append(venueItem)
            sb.append(", toolbarTitle=")
            val titleStep = counterA + 85
            counterB = titleStep % 128
            val closing = if (titleStep % 2 != 0) {
                sb.append(toolbarTitle)
                41
            } else {
                sb.append(toolbarTitle)
                123
            }
            sb.append(closing.toChar())
            val builtStep = counterA + 49
            counterB = builtStep % 128
            val text = sb.toString()
            val endStep = counterB + 93
            counterA = endStep % 128
            if (endStep % 2 != 0) {
                35 / 0
            }
            return text
        }

        override fun equals(other: Any?): Boolean {
            val startStep = counterB + 99
            counterA = startStep % 128
            if (this === other) {
                val sameStep = counterB + 29
                counterA = sameStep % 128
                // The result for identical objects follows the counter parity.
                val same = sameStep % 2 == 0
                val nextStep = counterA + 1
                counterB = nextStep % 128
                if (nextStep % 2 == 0) {
                    81 / 0
                }
                return same
            }
            // Any other type, including null, is unequal, and the check smart-casts other so its
            // fields can be read below.
            if (other !is CheckInQrFragmentArgs) {
                val typeStep = counterA + 41
                counterB = typeStep % 128
                return false
            }
            val otherItem = other.venueItem
            val compareStep = counterB + 33
            counterA = compareStep % 128
            val itemsEqual = if (venueItem == null) {
                val nullItemStep = counterB + 87
                counterA = nullItemStep % 128
                if (otherItem == null) {
                    val bothItemStep = counterA + 49
                    counterB = bothItemStep % 128
                    bothItemStep % 2 != 0
                } else {
                    val oneItemStep = counterA + 89
                    counterB = oneItemStep % 128
                    false
                }
            } else {
                // Delegates to the venue item's equals, so equality is only as deep as that class
                // defines it.
                val equal = venueItem == otherItem
                val equalItemStep = counterB + 65
                counterA = equalItemStep % 128
                equal
            }
            // A venue mismatch ends the comparison before the titles are read.
            if (!itemsEqual) {
                val firstItemStep = counterB + 79
                counterA = firstItemStep % 128
                val secondItemStep = counterA + 25
                counterB = secondItemStep % 128
                return false
            }
            val otherTitle = other.toolbarTitle
            val titlesEqual = if (toolbarTitle == null) {
                val nullTitleStep = counterB + 63
                counterA = nullTitleStep % 128
                if (otherTitle == null) {
                    val bothTitleStep = counterA + 5
                    counterB = bothTitleStep % 128
                    val afterTitleStep = counterB + 57
                    counterA = afterTitleStep % 128
                    true
                } else {
                    val oneTitleStep = counterA + 101
                    counterB = oneTitleStep % 128
                    false
                }
            } else {
                // String == compares contents, so two separately built titles with the same
                // characters count as equal.
                val equal = toolbarTitle == otherTitle
                val equalTitleStep = counterB + 101
                counterA = equalTitleStep % 128
                equal
            }
            if (titlesEqual) {
                val trueStep = counterB + 99
                counterA = trueStep % 128
                if (trueStep % 2 != 0) {
                    39 / 0
                }
                return true
            }
            // Both updates write counterB, so only the second value remains afterwards.
            val firstFalseStep = counterA + 41
            counterB = firstFalseStep % 128
            val secondFalseStep = counterA + 95
            counterB = secondFalseStep % 128
            return false
        }

        // Asks the delegating items collected for the request and returns the first non-null result.
        open class Default private constructor() : Canceller {
            /**
             * Only the secondary constructor sets this field. An instance made through the private
             * no-arg constructor alone would throw UninitializedPropertyAccessException on first
             * read.
             */
            private lateinit var wrapStatements: Stats

            constructor(stats: Stats): this() {
                this.wrapStatements = stats
            }
            override fun cancel(callables: CancelRequest): CancelResult? {
                val stats = wrapStatements
                val key = callables.key
                if (key == null) {
                    CancelRequest.reportNull(5)
                }
                // A fresh list is used for each call, so no items carry over between requests.
                val onCancel = ArrayList<CancelItem>()
                // CancelItemCollector.cancel fills onCancel for these stats and this key, and the
                // list order decides which delegate answers first.
                CancelItemCollector.cancel(stats, key, onCancel)
                // Items that are not DelegatingCancelItem are skipped. The non-local return leaves
                // cancel at the first non-null delegate result, and null is returned when the list
                // is empty or no delegate answers.
                onCancel.iterator().forEach { item: CancelItem? ->
                    if (item is DelegatingCancelItem) {
                        val result = item.defaultImpl.cancel(callables)
                        if (result != null) {
                            return result
                        }
                    }
                }
                return null
            }
        }

        companion object {

            @JvmStatic
            fun fromBundle(bundle: Bundle): CheckInQrFragmentArgs {
                val entryStep = counterB + 117
                counterA = entryStep % 128
                // The class loader must be set before get, so the bundle can unmarshal the app's
                // own Parcelable or Serializable venue class.
                bundle.setClassLoader(CheckInQrFragmentArgs::class.java.classLoader)
                if (bundle.containsKey("venueItem")) {
                    val venueStep = counterB + 73
                    counterA = venueStep % 128
                    val venueClass = SafeEntryQueryResponseVenueItem::class.java
                    // The declared venue type is checked before anything is read. A type that is
                    // neither Parcelable nor Serializable is rejected with
                    // UnsupportedOperationException.
                    if (!Parcelable::class.java.isAssignableFrom(venueClass)) {
                        val typeStep = counterB + 61
                        counterA = typeStep % 128
                        if (!Serializable::class.java.isAssignableFrom(venueClass)) {
                            throw UnsupportedOperationException(venueClass.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    }
                    // The cast is to a nullable type, so a key holding null reaches the explicit
                    // null check below instead of failing in the cast. A value of another type
                    // would throw ClassCastException here.
                    val venueItem = bundle.get("venueItem") as SafeEntryQueryResponseVenueItem?
                    if (venueItem == null) {
                        throw IllegalArgumentException("Argument \"venueItem\" is marked as non-null but was passed a null value.")
                    }
                    val titleStep = counterB + 109
                    counterA = titleStep % 128
                    val hasTitle = bundle.containsKey("toolbarTitle")
                    if (titleStep % 2 != 0) {
                        41 / 0
                    }
                    if (hasTitle) {
                        val readStep = counterA + 79
                        counterB = readStep % 128
                        // getString returns null both for a stored null and for a value that is
                        // not a String, so either case ends in the IllegalArgumentException below.
                        val toolbarTitle = bundle.getString("toolbarTitle")
                        if (readStep % 2 == 0) {
                            6 / 0
                        }
                        if (toolbarTitle != null) {
                            // This is the only path that returns, and it needs both keys present
                            // with non-null values.
                            val args = CheckInQrFragmentArgs(venueItem, toolbarTitle)
                            val doneStep = counterA + 17
                            counterB = doneStep % 128
                            if (doneStep % 2 == 0) {
                                throw NullPointerException()
                            }
                            return args
                        }
                        throw IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.")
                    } else {
                        throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    // A missing venueItem is reported before the title is examined, so a bundle
                    // lacking both keys names only venueItem.
                    throw IllegalArgumentException("Required argument \"venueItem\" is missing and does not have an android:defaultValue")
                }
            }

            // Step counters shared by all members; several branches depend on their parity.
            private var counterA = 0
            /**
             * These live in the companion, so every instance shares and updates them, with no
             * synchronisation between threads.
             */
            private var counterB = 1

        }
    }
