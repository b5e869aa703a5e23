/*
 * Shows the MyInfo transaction history as a list with a fixed header row in front, driven by the
 * view model's history and status LiveData. onCreateView sets up insets, the toolbar and a layout
 * manager that reports bottom overscroll into overScrollState. A debounced collector on that flow
 * requests the next page, and swipe-to-refresh or the refresh menu item requests a full reload.
 * fetchIsRefresh records which kind of fetch was last requested, so retries from the error dialogs
 * repeat it. Observers are attached only when authenticatedState runs. Status codes then switch
 * between shimmer loading, the list, the empty view, the loading-more footer and error dialogs,
 * whose results return through the nav result listener.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import common.ThemeProvider
import common.DialogFactory
import o.LocalAuthManager
import o.MyInfoTransactionHistoryBinding
import common.NavigationDispatcher
import common.NavigationEvent
import common.navigateTo
import common.registerNavResultListener
import xyz.talrerio.shimmerlayout.ShimmerGroup
import o.TransactionAdapter
import common.fitSystemWindowsAllEnabled
import o.setupToolbar
import sg.zentanix.core.model.MyInfoTransactionHistory
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.viewModel.MyInfoTransactionHistoryFragmentViewModel
import timber.log.Timber

@AndroidEntryPoint
class MyInfoTransactionHistoryFragment : Hilt_MyInfoTransactionHistoryFragment(), TransactionAdapter.Listener {
    companion object


    private lateinit var binding: MyInfoTransactionHistoryBinding
    /**
     * True for full reloads (swipe, menu, first load) and false for overscroll page loads.
     * handleDialogCallback passes it again on a retry, and the StateSaver keeps it across
     * recreation.
     */
    var fetchIsRefresh = false
    override val fragmentId: Int get() = R.id.myInfoTransactionHistoryFragment

    private val viewModel: MyInfoTransactionHistoryFragmentViewModel by viewModels()

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Resumes the enter transition postponed on the list once it is about to draw; returning true
     * lets that frame proceed. It is lazy so clearLeaks removes the same instance that was added.
     */
    private val onPreDrawListener: ViewTreeObserver.OnPreDrawListener by lazy {
        ViewTreeObserver.OnPreDrawListener {
            startPostponedEnterTransition()
            true
        }
    }

    private val headerAdapter = HeaderAdapter()
    private val transAdapter: TransactionAdapter by lazy {
        TransactionAdapter(this, debouncer)
    }

    /**
     * The header adapter comes first, so position 0 is always the header row and transactions
     * start at position 1.
     */
    private val adapter: ConcatAdapter by lazy {
        ConcatAdapter(headerAdapter, transAdapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyInfoTransactionHistoryBinding.inflate(inflater, container, false)
        val hostActivity = requireActivity()
        // Only tablets adjust the root for insets, and then only on the sides whose flags are not
        // turned off here.
        if (ThemeProvider.isTablet(hostActivity)) {
            binding.flRoot.fitSystemWindowsAllEnabled(
                paddingTop = false, paddingBottom = false, marginLeft = false,
                consume = false
            )
        }
        binding.rvMyInfo.fitSystemWindowsAllEnabled(
            paddingLeft = false, paddingTop = false, paddingRight = false, marginLeft = false,
            consume = false,
        )
        binding.flLoadingMore.fitSystemWindowsAllEnabled(
            paddingLeft = false, paddingTop = false, paddingRight = false, paddingBottom = false, marginLeft = false,
            marginBottom = true, consume = false,
        )
        binding.loadingLayout.root.fitSystemWindowsAllEnabled(
            paddingLeft = false, paddingTop = false, paddingRight = false, marginLeft = false,
            consume = false
        )
        binding.appBar.root.fitSystemWindowsAllEnabled(
            paddingLeft = false, paddingRight = false, paddingBottom = false, marginLeft = false,
            consume = false
        )

        binding.appBar.toolbar.setupToolbar(
            title = "",
            menuResId = R.menu.menu_myinfo_transaction_history,
            debouncer = debouncer,
            onMenuItemClicked = onMenuItemClickListener,
            onNavigationClicked = {
                findNavController().navigateUp()
            },
            configureMenu = { menu ->
                val fetch = viewModel.statusLiveData.value
                fetch?.let {
                    when (fetch.first) {
                        1, 4 -> {
                            menu.findItem(R.id.action_refresh)?.isVisible = false
                        }

                        else -> {
                            menu.findItem(R.id.action_refresh)?.isVisible = true
                        }
                    }
                }

            }
        )

        // overScrollState lives on the fragment and outlives the view. Resetting it keeps the new
        // collector below from starting on a stale value above 50 and fetching a page right away.
        overScrollState.value = 0
        var lm = object : LinearLayoutManager(requireContext()) {
            override fun scrollVerticallyBy(
                dy: Int,
                recycler: RecyclerView.Recycler,
                state: RecyclerView.State
            ): Int {
                val scrolled = super.scrollVerticallyBy(dy, recycler, state)
                // Overscroll is the part of the requested scroll the list could not consume. For
                // example, dy 80 at the bottom with 20 scrolled gives 60, which passes the filter
                // below. Upward drags give negative values and are ignored.
                val overScroll = dy - scrolled
                if (overScroll > 0) {
                    Timber.d("MyInfoTransactionHistory list OverScroll :-> BOTTOM OVERSCROLL $overScroll")
                    overScrollState.value = (overScroll)
                }
                // Leaves the title blank while the header row is the first visible item, and shows
                // it once the header has scrolled away.
                binding.appBar.toolbar.title =
                    if (findFirstVisibleItemPosition() > 0) getString(R.string.myinfo_transaction_history_title) else ""
                return scrolled
            }
        }
        lm.initialPrefetchItemCount = 4
        binding.rvMyInfo.layoutManager = lm
        binding.rvMyInfo.isNestedScrollingEnabled = true
        binding.rvMyInfo.adapter = adapter
        binding.rvMyInfo.setItemViewCacheSize(3)
        // Loads the next page once the list is pulled far enough past its bottom
        overScrollState.filter { it > 50 }
            .debounce(300)
            .onEach {
                // Because of the 300 ms debounce, a burst such as 60 then 70 within that window
                // triggers one fetch. The flag is set to false so a dialog retry also appends a
                // page. Collection stops with the view's lifecycle.
                fetchIsRefresh = false
                viewModel.fetchTransactionHistory(fetchIsRefresh)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.rvMyInfo.apply {
            // postponeEnterTransition belongs to the fragment. It holds the enter transition until
            // the pre-draw listener added next starts it.
            postponeEnterTransition()
            viewTreeObserver.addOnPreDrawListener(onPreDrawListener)
        }
        binding.swipeRefresh.setOnRefreshListener {
            fetchIsRefresh = true
            viewModel.fetchTransactionHistory(fetchIsRefresh)
        }

        setupLoadingUi()
        // Only DIALOG_ACTION results are handled; they carry the tag and code of the dialogs shown
        // by errorLoadFail and errorNoNetwork.
        findNavController().registerNavResultListener(
            fragmentId,
            viewLifecycleOwner,
            listOf("DIALOG_ACTION")
        ) { key, result ->
            when (key) {
                "DIALOG_ACTION" -> {
                    handleDialogCallback(result.dialogTag, result.code)
                }
            }
        }
        return binding.root
    }

    override val currentFeature: LocalAuthManager.Feature
        get() = LocalAuthManager.Feature.MYINFO_TRANSACTION_HISTORY

    override fun notAuthenticatedState() {
        // Shows the unauthenticated overlay and hides refresh. Observers and fetching are left to
        // authenticatedState.
        TransitionManager.beginDelayedTransition(binding.rootContainer, materialFadeIn)
        binding.unauthLayout.root.visibility = View.VISIBLE
        val m = binding.appBar.toolbar.menu.findItem(R.id.action_refresh)
        m?.isVisible = false
    }

    override fun authenticatedState() {
        TransitionManager.beginDelayedTransition(binding.rootContainer, materialFadeOut)
        binding.unauthLayout.root.visibility = View.GONE
        attachObservers()
        // The first load runs only when no history is held yet, so coming back to a screen that
        // already has data keeps the current list.
        if (viewModel.historyLiveData.value == null) {
            fetchIsRefresh = true
            viewModel.fetchTransactionHistory(fetchIsRefresh)
        }
    }

    override fun authenticationFailedState() {
        // Pops back past myInfoFragment as well, because the inclusive flag is true.
        findNavController().popBackStack(R.id.myInfoFragment, true)
    }

    private fun setupLoadingUi() {
        // One ShimmerGroup is shared by the three placeholders so they animate together.
        val el = ShimmerGroup()
        val interpolator = DecelerateInterpolator()

        binding.loadingLayout.apply {
            shimmerTitle.setShimmerGroup(el)
            shimmerBody.setShimmerGroup(el)
            shimmerFooter.setShimmerGroup(el)

            shimmerTitle.setTimeInterpolator(interpolator)
            shimmerBody.setTimeInterpolator(interpolator)
            shimmerFooter.setTimeInterpolator(interpolator)
        }
    }

    private fun attachObservers() {
        // A null value is ignored. An empty list shows the empty view without submitting to the
        // adapter. Any other list goes to transAdapter.
        viewModel.historyLiveData.observe(viewLifecycleOwner, Observer { transHist ->
            transHist?.let { list ->
                if (list.isEmpty()) showEmptyView() else
                    transAdapter.submitList(list)
            }
        })

        viewModel.statusLiveData.observe(viewLifecycleOwner) { viewState ->
            Timber.d(
                "Debug -- %s (info) -- %s",
                "viewState",
                "view state change, ${viewState}"
            )
            // The status pair's first value selects the UI state. Values not listed here leave the
            // screen unchanged.
            when (viewState.first) {
                -2 -> errorNoNetwork()
                -1 -> errorLoadFail()
                1 -> showLoadingUI()
                2 -> gotoMyInfoContent()
                3 -> showEmptyView()
                4 -> updateLoadingMore(true)
            }
        }
    }

    /**
     * Unknown tags and codes are ignored. For the load-fail and network dialogs, code 33 retries
     * with the last fetchIsRefresh and 22 navigates up (11 also navigates up for load-fail). For
     * the fail tag, 33 navigates up instead of retrying.
     */
    private fun handleDialogCallback(dlgTag: String?, resultCode: Int) {
        when (dlgTag) {
            "MYINFO_LOAD_FAIL_DIALOGFRAG_TAG" -> {
                when (resultCode) {
                    11, 22 -> {
                        findNavController().navigateUp()
                    }

                    33 -> {
                        viewModel.fetchTransactionHistory(fetchIsRefresh)
                    }
                }
            }

            "MYINFO_NETWORK_ERROR_DIALOGFRAG_TAG" -> {
                when (resultCode) {
                    22 -> {
                        findNavController().navigateUp()
                    }

                    33 -> {
                        viewModel.fetchTransactionHistory(fetchIsRefresh)
                    }
                }
            }

            "MYINFO_FAIL_DIALOGFRAG_TAG" -> {
                when (resultCode) {
                    33 -> {
                        findNavController().navigateUp()
                    }
                }
            }


        }
    }

    /**
     * Shows the list, stops the swipe spinner, hides the empty view, shimmer and footer, and shows
     * refresh again.
     */
    private fun gotoMyInfoContent() {
        binding.swipeRefresh.visibility = View.VISIBLE
        binding.swipeRefresh.isRefreshing = false
        binding.emptyView.visibility = View.GONE
        binding.loadingLayout.root.visibility = View.GONE
        val m = binding.appBar.toolbar.menu.findItem(R.id.action_refresh)
        m?.isVisible = true
        updateLoadingMore(false)
    }

    /**
     * Keeps the refresh item visible so a reload stays possible from the empty state.
     */
    private fun showEmptyView() {
        binding.swipeRefresh.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
        binding.emptyView.visibility = View.VISIBLE
        binding.loadingLayout.root.visibility = View.GONE
        val m = binding.appBar.toolbar.menu.findItem(R.id.action_refresh)
        m?.isVisible = true
        updateLoadingMore(false)
    }

    /**
     * Leaves the loading-more footer untouched, so that footer is hidden only by the content,
     * empty and error paths.
     */
    private fun showLoadingUI() {
        binding.loadingLayout.root.visibility = View.VISIBLE
        binding.swipeRefresh.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        val m = binding.appBar.toolbar.menu.findItem(R.id.action_refresh)
        m?.isVisible = false
    }

    private fun hideLoadingUI() {
        binding.loadingLayout.root.visibility = View.GONE
        // Leaves swipeRefresh visibility as it was and stops the spinner, shimmer and loading-more footer.
        binding.swipeRefresh.isRefreshing = false
        updateLoadingMore(false)
    }

    private fun updateLoadingMore(show: Boolean) {
        binding.loadingMore.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Clicks pass through the debouncer. The listener returns true even for unhandled items, so
     * every click counts as consumed.
     */
    private val onMenuItemClickListener: Toolbar.OnMenuItemClickListener by lazy {
        Toolbar.OnMenuItemClickListener { menuItem ->

            debouncer.onClick {
                when {
                    menuItem.itemId == R.id.action_refresh -> {
                        // Sets fetchIsRefresh so a later dialog retry repeats the refresh.
                        fetchIsRefresh = true
                        viewModel.fetchTransactionHistory(fetchIsRefresh)
                    }

                    else -> {
                    }
                }
            }
            true
        }
    }

    private val overScrollState = MutableStateFlow(0)


    /**
     * Detaches the adapter and the pre-draw listener so the view tree stops referring to
     * fragment-held objects.
     */
    override fun clearLeaks() {
        binding.rvMyInfo.adapter = null
        binding.rvMyInfo.viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
    }

    override fun onTransactionItemClick(view: View) {
        when (view.id) {
            R.id.transactionItem, R.id.transactionItemDetails -> {
                // Taps on views whose tag is not a MyInfoTransactionHistory are dropped without
                // navigating.
                val mit = view.tag as? MyInfoTransactionHistory ?: return
                // The header is nulled on the value returned by copy() before it becomes the
                // details screen's argument.
                val transaction = mit.copy()
                transaction.header = null
                val directions =
                    MyInfoTransactionHistoryFragmentDirections.actionMyInfoTransactionHistoryFragmentToMyInfoTransactionHistoryDetailsFragment(
                        transaction,
                    )
                findNavController().navigateTo(
                    directions,
                    R.id.myInfoTransactionHistoryDetailsFragment,
                    DialogFactory.defaultNavOptions()

                )
            }

            else -> {}
        }
    }

    override fun setListeners() {
        super.setListeners()
    }

    /**
     * Supplies exactly one static row from the header layout, with nothing to bind.
     */
    private class HeaderAdapter : RecyclerView.Adapter<HeaderAdapter.VH>() {
        class VH(root: View) : RecyclerView.ViewHolder(root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_myinfo_transaction_history_header, parent, false)
            return VH(root)
        }

        override fun getItemCount() = 1
        override fun onBindViewHolder(holder: VH, position: Int) {
            // nothing
        }
    }

    private fun errorLoadFail() {
        // Stops every loading indicator before showing a non-cancelable dialog whose tag
        // handleDialogCallback matches on its return.
        hideLoadingUI()
        val dialogConfig = NavComponentCustomDialogFragmentArguments.GenericDialog(
            dialogTitle = getString(R.string.myinfo_load_fail_title),
            contentText = getString(R.string.myinfo_load_fail_message),
            positiveText = getString(R.string.retry),
            negativeText = getString(R.string.cancel),
            cancelable = false,
            cancelableOnOutsideTouch = false,
            ownFragmentTag = "MYINFO_LOAD_FAIL_DIALOGFRAG_TAG"
        )
        NavigationDispatcher.dispatch(
            findNavController(),
            NavigationEvent.ShowDialog(dialogConfig)
        )
    }

    private fun errorNoNetwork() {
        // Same flow as errorLoadFail, but with the network tag, so the code-11 branch does not
        // apply here.
        hideLoadingUI()

        val dialogConfig = NavComponentCustomDialogFragmentArguments.GenericDialog(
            dialogTitle = getString(R.string.no_network_title),
            contentText = getString(R.string.no_network_message),
            positiveText = getString(R.string.retry),
            negativeText = getString(R.string.cancel),
            cancelable = false,
            cancelableOnOutsideTouch = false,
            ownFragmentTag = "MYINFO_NETWORK_ERROR_DIALOGFRAG_TAG"
        )
        NavigationDispatcher.dispatch(
            findNavController(),
            NavigationEvent.ShowDialog(dialogConfig)
        )

    }

}
