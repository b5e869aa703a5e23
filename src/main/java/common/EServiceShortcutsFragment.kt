/*
 * Builds a fragment that lazily resolves its own view model and an activity-scoped shared model,
 * returns a fixed root view id and its current mode, and exposes static helpers that run
 * setupViews and observeViewModel. Two static integers, counter and index, are updated on almost
 * every call, each computed from the other modulo 128. Some paths throw depending on whether an
 * intermediate sum is odd or even. The companion initializer runs initStatics before index is
 * first derived.
 */
package common

import androidx.fragment.app.Fragment
import sg.zentanix.viewModel.EServiceShortcutsFragmentViewModel

class EServiceShortcutsFragment : BaseFragment() {
    @JvmField
    var isReady = false
    private var mode = 0
    private var binding: ShortcutsBinding? = null
    @JvmField
    var shouldNotify = false
    private val viewModelLazy: LazyValue
    private val sharedViewModelLazy: SharedModelLazy<*>

    init {
        val fragment = this as Fragment
        val fragmentProducer: Producer<Fragment> = ShortcutsFragmentProducer(fragment)
        var factoryProducer: Producer<*>? = null
        val viewModelClass: ClassRef = ClassRefs.classOf(EServiceShortcutsFragmentViewModel::class.java)
        // The store producer wraps the fragment producer, so the view model is scoped to this
        // fragment.
        val storeProducer: Producer<*> = ShortcutsStoreOwnerProducer(fragmentProducer)
        // factoryProducer is still null here, so the default factory built from this fragment is
        // always installed.
        if (factoryProducer == null) {
            factoryProducer = FactoryProducers.DefaultFactory(fragment)
            // This equals index + 0x44: with index 0 it gives 136 - 68 = 68, and the next step
            // subtracts one, so counter becomes (index + 67) % 128.
            val i1 = ((index or 0x44) shl 1) - (index xor 0x44)
            counter = (i1.inv() + ((i1 and 0.inv()) shl 1)) % 128
        }
        viewModelLazy = FragmentViewModelLazy(viewModelClass, storeProducer, factoryProducer)
        val sharedModelClass: ClassRef = ClassRefs.classOf(MainSharedViewModel::class.java)
        val activityStoreProducer: Producer<*> = ShortcutsActivityStoreProducer(fragment)
        // This uses the activity's store, so fragments of the same activity share this model.
        val sharedLazy = SharedModelLazy(sharedModelClass, activityStoreProducer)
        val sum = index + 0x61
        counter = sum % 128
        sharedViewModelLazy = sharedLazy
        // An even counter value fails the construction on purpose
        if (sum % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        private var stubLong: Long = 0
        private var counter = 1
        private var chars: CharArray? = null
        private var index = 0

        init {
            initStatics()
            val c = counter
            // This equals counter + 13, so counter 1 gives index 14.
            index = ((c xor 0xd) + ((c and 0xd) shl 1)) % 128
        }

        @JvmStatic
        fun accessSetupViews(eager: EServiceShortcutsFragment) {
            counter = (index + 0x49) % 128
            eager.setupViews()
            val sum = counter + 0x1b
            index = sum % 128
            // An odd counter value fails the call on purpose
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun accessObserveViewModel(eager: EServiceShortcutsFragment) {
            // This sets index to (counter + 77) % 128 before delegating.
            index = (counter + 78 - 1) % 128
            eager.observeViewModel()
            index = (counter + 0x5b) % 128
        }
    }

    override fun rootViewId(): Int? {
        val i = index and 0x73
        // This equals index + 0x73: with index 0, 0 - (-116) - 1 = 115.
        val i1 = i - ((index xor 0x73 or i).inv()) - 1
        counter = i1 % 128
        val integer = 2131362360
        val sum = counter + 0x5d
        index = sum % 128
        // An odd counter value fails the call on purpose
        if (sum % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return integer
    }

    override fun currentMode(): Int {
        counter = (index + 0x49) % 128
        val modeValue = this.mode
        val asBinder = counter
        index = (asBinder + 0x43) % 128
        return modeValue
    }
}
