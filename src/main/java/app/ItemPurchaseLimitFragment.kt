/*
 * Shows the purchase-quota list for the item passed in the navigation arguments, as header, item
 * and footer sections in one RecyclerView. The view model's quotaResult pairs a status code with
 * three lists. The observer in onCreateView uses that status to switch between the error, loading
 * and list views, and fills the three adapters once the quota is loaded. A fetch starts from
 * onResume only while the status is 0, and again from the retry button or pull-to-refresh.
 */
package app

import o.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sg.zentanix.viewModel.ItemPurchaseLimitFragmentViewModel
import java.util.Locale

class ItemPurchaseLimitFragment : BaseFragment() {
    /**
     * Captured when the toolbar menu is created, so it is null before then and after
     * onDestroyView; every use is null-safe for that reason.
     */
    private var optionsItem: MenuItem? = null
    private var binding: ItemPurchaseLimitFragmentBinding? = null
    private val viewModel by viewModels<ItemPurchaseLimitFragmentViewModel>()
    private val itemsAdapter by lazy {
        QuotaItemAdapter()
    }
    private val headerAdapter by lazy {
        QuotaHeaderFooterAdapter()
    }
    private val footerAdapter by lazy {
        QuotaHeaderFooterAdapter()
    }
    /**
     * Sections appear in this order. The adapters are fields of the fragment, not the view, so
     * their lists persist while the view is destroyed and recreated.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(headerAdapter, itemsAdapter, footerAdapter)
    }
    private val args by navArgs<ItemPurchaseLimitFragmentArgs>()
    private val toolbarStyle by lazy {
        AppToolbar.Default(requireContext())
    }

    override fun destinationId(): Int? = 2131362672

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The menu is supplied through setupToolbar below rather than through the fragment options
        // menu.
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model gets a key built from the item text, lowercased with spaces turned to
        // underscores, e.g. "Rice Bag" becomes "rice_bag".
        viewModel.itemKey = args.item.text.lowercase(Locale.ROOT).replace(' ', '_')
        binding = DataBindingUtil.inflate<ItemPurchaseLimitFragmentBinding>(inflater, 2131558505, container, false)
        val toolbarTitle = args.item.toolbarTitle
        val style = toolbarStyle
        binding!!.toolbarLayout.toolbar.setupToolbar(
            toolbarTitle,
            menuRes = 2131623937,
            onMenuItemClick = null,
            style = style,
            onNavigationClick = {
                // Leaving is blocked while a request is loading
                if (viewModel.quotaResult.value?.first != 1) {
                    parentActivity.onBackPressed()
                }
            },
            onMenuCreated = { menu ->
                optionsItem = menu.findItem(2131362977)
            }
        )
        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.isNestedScrollingEnabled = true
        binding!!.recyclerView.adapter = concatAdapter
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and binding is
        // null.
        viewModel.quotaResult.observe(viewLifecycleOwner) { state ->
            // 1 is loading, 2 is loaded, -4, -3, -1 and 3 are errors
            when (state.first) {
                -4, -3, -1, 3 -> {
                    binding!!.swipeRefresh.setRefreshing(false)
                    optionsItem?.isVisible = false
                    binding!!.errorView.visibility = View.VISIBLE
                    binding!!.loadingView.visibility = View.GONE
                    binding!!.recyclerView.visibility = View.GONE
                }
                1 -> {
                    optionsItem?.isVisible = false
                    binding!!.errorView.visibility = View.GONE
                    // If rows are already showing, they stay visible under the pull-to-refresh
                    // spinner; with nothing to show yet, the full-screen loading view is used
                    // instead.
                    if (concatAdapter.itemCount != 0) {
                        binding!!.swipeRefresh.setRefreshing(true)
                        binding!!.loadingView.visibility = View.GONE
                        binding!!.recyclerView.visibility = View.VISIBLE
                    } else {
                        binding!!.swipeRefresh.setRefreshing(false)
                        binding!!.loadingView.visibility = View.VISIBLE
                        binding!!.recyclerView.visibility = View.GONE
                    }
                }
                2 -> {
                    binding!!.swipeRefresh.setRefreshing(false)
                    optionsItem?.isVisible = true
                    val lists = state.second
                    // A loaded state with null lists leaves the previously submitted rows in
                    // place.
                    if (lists != null) {
                        headerAdapter.submitList(lists.first)
                        itemsAdapter.submitList(lists.second)
                        footerAdapter.submitList(lists.third)
                    }
                    binding!!.errorView.visibility = View.GONE
                    binding!!.loadingView.visibility = View.GONE
                    binding!!.recyclerView.visibility = View.VISIBLE
                }
            }
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        appBar()?.setVisible(false)
        " arg = ${args.item}"
        " arg = ${viewModel.quotaResult.value?.first}, ${viewModel.quotaResult.value?.second}"
        // Status 0 is the only case that fetches here, so coming back to a loaded, loading or
        // failed screen does not start a new request.
        if (viewModel.quotaResult.value?.first == 0) {
            " arg = ${args.item} calling"
            viewModel.fetchQuota(args.item)
        }
    }

    override fun initViews() {
        val retryButton = binding!!.retryButton
        // Conflate then a 300 ms debounce means a burst of taps triggers one fetch, 300 ms after
        // the last tap. The collection is cancelled with the view lifecycle. binding must already
        // be set, so this runs only between onCreateView and onDestroyView.
        retryButton.clicks()
            .conflate()
            .debounce(300L)
            .onEach { viewModel.fetchQuota(args.item) }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
        binding!!.swipeRefresh.setOnRefreshListener {
            binding!!.swipeRefresh.setRefreshing(true)
            viewModel.fetchQuota(args.item)
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter stops the long-lived adapters from holding on to the destroyed
        // RecyclerView.
        binding?.recyclerView?.adapter = null
        binding = null
        optionsItem = null
        super.onDestroyView()
    }

    /**
     * The Up item triggers back navigation on the host activity; any other item falls through to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            (requireActivity() as HostActivity).onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
