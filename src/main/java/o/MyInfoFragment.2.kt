/*
 * Builds a screen of step-by-step instruction pages shown in a tabbed pager. At construction the
 * fragment reads a "myinfo" boolean from preferences, reaching them through an object found by
 * reflection; that flag decides whether one page or two are built and whether the tab strip, title
 * and subtitle change. onCreateView inflates the binding, builds line-item lists, wraps them in
 * pages for the pager adapter, attaches custom tab views and a selection listener, then returns
 * the root, and onDestroyView drops the binding. Two counters in the companion object are
 * rewritten between most steps, and several branches throw depending on the parity of the value
 * just computed.
 */
package o

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.model.StepByStepButtonItem
import sg.zentanix.model.StepByStepLineItem
import sg.zentanix.model.StepByStepPageItem
import java.util.Arrays
import java.util.Collections

/**
 * Also implements the cancelAll callback of writeBoolNoTag, which calls setDefaultImpl on this
 * fragment's nav controller.
 */
class MyInfoFragment : MultiFactorInfo(), writeBoolNoTag.cancelAll {

    /**
     * Non-null only between the assignment in onCreateView and onDestroyView; every binding!! in
     * onCreateView depends on that assignment having run.
     */
    private var binding: MyInfoBinding? = null

    /**
     * Wraps Provider; the value read from it in init is the receiver handed to the reflected
     * cancel method.
     */
    private val successor: edgeOrder<Any?> = successors(Provider)
    /**
     * Fixed for the fragment's lifetime: true gives two pages with visible tabs, false gives one
     * page, hidden tabs and replaced title and subtitle texts.
     */
    private val isDefault: Boolean

    init {
        val value = successor.INotificationSideChannel()
        // The preferences accessor lives on a class that is resolved by reflection
        val preferences = try {
            (populateThreadsList.INotificationSideChannel(
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                TextUtils.indexOf("", "", 0) + 86,
                21 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            ) as Class<*>).getMethod("cancel").invoke(value) as SharedPreferences
        } catch (e: Throwable) {
            // Method.invoke wraps errors thrown inside cancel, so the cause is rethrown when
            // present, otherwise the original throwable.
            throw e.cause ?: e
        }
        // A missing key reads as false, which selects the single-page layout.
        isDefault = preferences.getBoolean("myinfo", false)
    }

    /**
     * Returns the layout resource id only when sum2 is even and throws otherwise; with flagA 0,
     * sum is 85 so flagB becomes 85, then mixed is 16 and carry 138, giving sum2 154, flagA 26 and
     * a normal return.
     */
    override fun INotificationSideChannel(): Int? {
        val state = flagA
        val low = state and 0x55
        val high = -(-((state xor 0x55) or low))
        val sum = (low xor high) + ((high and low) shl 1)
        flagB = sum % 128
        val result = 2131361810
        val state2 = flagB
        val mixed = (state2 and 0x45.inv()) or (state2.inv() and 0x45)
        val carry = -(-((state2 and 0x45) shl 1))
        val sum2 = ((mixed or carry) shl 1) - (carry xor mixed)
        flagA = sum2 % 128
        if (sum2 % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val state = flagB
        val low = state and 0x77
        val high = -(-((state xor 0x77) or low))
        val sum = ((low or high) shl 1) - (high xor low)
        flagA = sum % 128
        val inflated = JobIntentService.cancel(inflater, 2131558492, container, false) as MyInfoBinding?
        var isLeftToRight = sum % 2 != 0
        val state2 = flagB
        val sum2 = (state2 and 2) + (state2 or 2) - 0 - 1
        flagA = sum2 % 128
        // Stored before the parity check, so the field holds the binding even if the throw below
        // happens.
        binding = inflated
        if (sum2 % 2 != 0) {
            throw NullPointerException()
        }

        getInstallerPackageName.notify(
            binding!!.cancel.notify,
            getInstallerPackageName.cancelAll(NavHostFragment.findNavController(this), getString(2131952157)),
            null, null, null, null, 0, null, null, null, 494
        )

        // Both lists share the same titles; they differ in descriptions and in the second icon,
        // and this first list is shown only when isDefault is true.
        val listItems = arrayOf(
            StepByStepLineItem(getString(2131952663), getString(2131952261), 2131230934, 0),
            StepByStepLineItem(getString(2131952665), getString(2131952263), 2131230935, 0),
            StepByStepLineItem(getString(2131952664), getString(2131952262), 2131230936, 0)
        )
        // The returned list must be mutable because a button item is appended to it below.
        val registerUrl = transitiveClosure.cancel(*listItems)

        val list = arrayOf(
            StepByStepLineItem(getString(2131952663), getString(2131952704), 2131230934, 0),
            StepByStepLineItem(getString(2131952665), getString(2131952706), 2131231257, 0),
            StepByStepLineItem(getString(2131952664), getString(2131952705), 2131230936, 0)
        )
        val registerUrl2 = transitiveClosure.cancel(*list)

        // One button instance is appended to the second list always and to the first list only
        // when isDefault is true.
        val item = StepByStepButtonItem()
        if (isDefault) {
            val state3 = flagA
            val low3 = state3 and 0x27
            val shifted3 = ((state3 xor 0x27) or low3) shl 1
            val negated3 = -((state3 or 0x27) and low3.inv())
            val sum3 = ((shifted3 or negated3) shl 1) - (negated3 xor shifted3)
            flagB = sum3 % 128
            registerUrl.add(item)
            flagA = (flagB + 89) % 128
        }
        registerUrl2.add(item)

        val context = requireContext()
        val state4 = flagA
        flagB = ((state4 and 9) + (state4 or 9)) % 128
        val drawable = setCancelable.notify(context, 2131231008)
        val drawable1 = setCancelable.notify(requireContext(), 2131231092)
        val state5 = flagA
        val low5 = state5 and 0x71
        val sum5 = (((state5 xor 0x71) or low5) shl 1) - (-((state5 or 0x71) and low5.inv())).inv() - 1
        flagB = sum5 % 128

        // Page order matters: the adapter, tab views and tab indices all follow this list.
        val pages: List<StepByStepPageItem>
        if (isDefault) {
            val state6 = flagB
            val shifted6 = ((state6 xor 5) or (state6 and 5)) shl 1
            val negated6 = -((state6 and 5.inv()) or (state6.inv() and 5))
            val sum6 = ((shifted6 or negated6) shl 1) - (negated6 xor shifted6)
            flagA = sum6 % 128
            val firstPage = StepByStepPageItem(registerUrl, getString(2131952655), drawable)
            val secondPage = StepByStepPageItem(registerUrl2, getString(2131952657), drawable1)
            val state7 = flagA
            flagB = ((state7 xor 0x5b) + ((state7 and 0x5b) shl 1)) % 128
            pages = Arrays.asList(firstPage, secondPage)
            val state8 = flagA
            flagB = ((state8 and 0x6b) + (state8 or 0x6b)) % 128
            flagA = (flagB + 109) % 128
            flagA = (flagB + 11) % 128
        } else {
            val onlyPage = StepByStepPageItem(registerUrl2, getString(2131952657), drawable1)
            val state6 = flagA
            val sum6 = (state6 xor 0x27) - ((state6 and 0x27) shl 1).inv() - 1
            flagB = sum6 % 128
            pages = Collections.singletonList(onlyPage)
            if (sum6 % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Everything set on the pager and tab layout below depends on this adapter built from
        // pages.
        val pagerAdapter = spaceLeft(pages, requireContext(), true, this)
        val state9 = flagA
        val low9 = state9 and 0x61
        val rest9 = (state9 or 0x61) and low9.inv()
        val carry9 = -(-(low9 shl 1))
        val sum9 = (rest9 xor carry9) + ((rest9 and carry9) shl 1)
        flagB = sum9 % 128
        if (sum9 % 2 == 0) {
            throw NullPointerException()
        }
        binding!!.viewPager.adapter = pagerAdapter

        val state10 = flagB
        val sum10 = (state10 and 0x7d) + (state10 or 0x7d)
        flagA = sum10 % 128
        if (sum10 % 2 != 0) {
            throw NullPointerException()
        }
        val state11 = flagA
        val sum11 = (state11 and 0xc) + (state11 or 0xc)
        flagB = (sum11.inv() + ((sum11 and 0.inv()) shl 1)) % 128
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)

        val context2 = requireContext()
        val state12 = flagB
        flagA = ((state12 xor 0x1d) + ((state12 and 0x1d) shl 1)) % 128
        val state13 = flagB
        val shifted13 = (state13 or 0x6f) shl 1
        val negated13 = -((state13.inv() and 0x6f) or (state13 and 0x6f.inv()))
        val sum13 = (shifted13 and negated13) + (negated13 or shifted13)
        flagA = sum13 % 128
        val tabGroup = binding!!.tabLayout
        if (sum13 % 2 != 0) {
            throw NullPointerException()
        }
        val state14 = flagB
        val sum14 = ((state14 and 0x31.inv()) or (state14.inv() and 0x31)) - ((state14 and 0x31) shl 1).inv() - 1
        flagA = sum14 % 128
        // Indexed by tab position in the loop below, so it needs an entry for every tab the layout
        // reports.
        val tabViews = pagerAdapter.cancel(context2, tabGroup)

        // With only one page, the tab strip is hidden and the header texts are replaced.
        if (!isDefault) {
            val next15 = flagA + 20
            val sum15 = ((next15 or -1) shl 1) - next15.inv()
            flagB = sum15 % 128
            if (sum15 % 2 == 0) {
                throw NullPointerException()
            }
            binding!!.title.text = getString(2131952700)
            val sum16 = flagB + 63
            flagA = sum16 % 128
            if (sum16 % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            binding!!.subtitle.text = getString(2131952698)
            val state17 = flagA
            val low17 = state17 and 0x47
            val shifted17 = ((state17 xor 0x47) or low17) shl 1
            val negated17 = -((state17 or 0x47) and low17.inv())
            flagB = ((shifted17 xor negated17) + ((negated17 and shifted17) shl 1)) % 128
            val state18 = flagA
            flagB = ((state18 xor 0x47) + ((state18 and 0x47) shl 1)) % 128

            binding!!.tabLayout.visibility = View.GONE

            val state19 = flagA
            flagB = (((state19 or 0x66) shl 1) - (state19 xor 0x66) - 1) % 128
        }

        val state20 = flagA
        val low20 = state20 and 0x6b
        val shifted20 = ((state20 xor 0x6b) or low20) shl 1
        val negated20 = -((state20 or 0x6b) and low20.inv())
        flagB = ((shifted20 and negated20) + (negated20 or shifted20)) % 128
        // sum21 works out to flagB plus 13, so the loop starts at index 1 when flagB is even and
        // at 0 when it is odd.
        val tabCount = binding!!.tabLayout.tabCount
        if (tabCount > 0) {
            val state21 = flagB
            val low21 = state21 and 0xd
            val high21 = (state21 xor 0xd) or low21
            val sum21 = ((low21 or high21) shl 1) - (high21 xor low21)
            flagA = sum21 % 128
            var i = if (sum21 % 2 != 0) 1 else 0
            val state22 = flagA
            val sum22 = ((state22 or 0x5a) shl 1) - (state22 xor 0x5a)
            flagB = (sum22.inv() + ((sum22 and 0.inv()) shl 1)) % 128
            // next is i plus 1 written as bit operations; with i 0, or23 is 1, shifted23 is 2,
            // negated23 is -1 and next is -2 minus -3, which is 1, so the loop ends after index
            // tabCount minus 1.
            while (true) {
                val or23 = i or 1
                val shifted23 = or23 shl 1
                val negated23 = -(or23 and (i and 1).inv())
                val next = ((shifted23 or negated23) shl 1) - (negated23 xor shifted23)
                val state24 = flagB
                flagA = ((state24 xor 0x53) + ((state24 and 0x53) shl 1)) % 128
                val tab = binding!!.tabLayout.getTabAt(i)
                // Tabs that getTabAt cannot find keep their default view.
                if (tab != null) {
                    val state25 = flagB
                    flagA = (((state25 or 0x4b) shl 1) - (state25 xor 0x4b)) % 128
                    tab.customView = tabViews[i]
                    val state26 = flagB
                    val low26 = state26 and 0x4f
                    val high26 = (state26 xor 0x4f) or low26
                    flagA = (((low26 or high26) shl 1) - (high26 xor low26)) % 128
                    val sum27 = flagA + 124
                    flagB = ((sum27 and 0.inv()) + (sum27 or -1)) % 128
                }
                if (next >= tabCount) {
                    break
                }
                flagA = (flagB + 40 - 0 - 1) % 128
                flagB = (flagA + 60 - 1) % 128
                i = next
            }
        }

        // Under a right-to-left layout the parity value set earlier is kept.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            val state28 = flagA
            flagB = (((state28 or 0x13) shl 1) - (-(state28 xor 0x13)).inv() - 1) % 128
            isLeftToRight = true
        }

        // The listener is built from the same adapter and the direction settled above.
        val listener = TabSelectedListener(pagerAdapter, isLeftToRight)
        val state29 = flagA
        val sum29 = (state29 xor 0x67) + ((state29 and 0x67) shl 1)
        flagB = sum29 % 128
        binding!!.tabLayout.addOnTabSelectedListener(listener)
        if (sum29 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }

        // The binding is held after this returns, until the view is destroyed.
        val root: View = binding!!.root
        flagB = (flagA + 30 - 1) % 128
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here keeps the destroyed view hierarchy from being retained by the
        // fragment.
        binding = null
    }

    /**
     * sum is flagB plus 0x47; with flagB 1 it is 72, even, so the call only navigates, while an
     * odd sum navigates and then throws.
     */
    override fun cancelAll() {
        val state = flagB
        val low = state and 0x47
        val high = state or 0x47
        val sum = (low and high) + (high or low)
        flagA = sum % 128
        if (sum % 2 == 0) {
            NavHostFragment.findNavController(this).setDefaultImpl()
        } else {
            NavHostFragment.findNavController(this).setDefaultImpl()
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Supplies the value that successor wraps: invoke reads a factory from a static field reached
     * by reflection and creates the value from it.
     */
    private object Provider : sha384<Any?>(0), asBytes<Any?> {
        /**
         * stateCounter and cancelCode are rewritten from each other each time invoke runs.
         */
        private var stateCounter = 0
        private var cancelCode = 1

        init {
            val state = stateCounter
            val sum = (state xor 0x60) + ((state and 0x60) shl 1)
            // adjusted equals sum minus 1 and sum equals stateCounter plus 0x60, so starting from
            // 0 cancelCode becomes 95.
            val adjusted = ((sum or -1) shl 1) - sum.inv()
            cancelCode = adjusted % 128
        }

        override fun invoke(): Any? {
            // The factory instance is read from a static field of a class resolved by reflection
            val factory = (populateThreadsList.INotificationSideChannel(
                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                (android.os.Process.myPid() shr 22) + 86,
                Color.green(0) + 21
            ) as Class<*>).getField("INotificationSideChannel").get(null) as CurrentTimeProvider.notify
            // The factory receives a newly constructed Application instance.
            val value = factory.create(Application())
            val state = cancelCode
            val low = state and 0x43
            // sum is cancelCode plus 0x43; from 95 that is 162, even, so stateCounter becomes 34
            // and the value is returned.
            val sum = low + ((state xor 0x43) or low)
            stateCounter = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }
    }

    /**
     * Kept in the companion object, so the two counters are shared by every instance of this
     * fragment and each write keeps the remainder modulo 128.
     */
    private companion object {
        private var flagA = 0
        private var flagB = 1
    }
}
