package sg.zentanix.sgnotify.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.paging.LoadState
import com.evernote.android.state.State
import common.ViewModelFactory
import common.registerNavResultListener
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import o.setupToolbar
import sg.zentanix.fragment.BaseFragment
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.sgnotify.InboxNavigationDirections
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.adapter.InboxSpecialMessagesPagingDataAdapter
import sg.zentanix.sgnotify.databinding.FragmentInboxSpecialMessagesBinding
import sg.zentanix.sgnotify.di.component.SgNotifyComponent
import sg.zentanix.sgnotify.model.InboxListSpecialMessageItem
import sg.zentanix.sgnotify.viewModel.InboxFragmentViewModel

/**
 * One sender's special messages (SafeEntry's passes, HealthCerts' certificates), which the topic
 * list leaves out: the cached messages newest first, each opening the message screen; the menu
 * marks them all read or deletes them all after a confirmation worded for the sender. It shares
 * the inbox graph's view model with the topic list.
 */
class InboxSpecialMessagesFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /** The message whose deletion waits for the user's answer (kept across recreation). */
    @State
    var messageIdToDelete: String? = null

    internal val args: InboxSpecialMessagesFragmentArgs by navArgs()

    internal val viewModel: InboxFragmentViewModel by navGraphViewModels(R.id.inbox_nav_graph) {
        ViewModelFactory.SavedStateFactory(this, arguments, viewModelFactory)
    }

    internal var binding: FragmentInboxSpecialMessagesBinding? = null

    internal val adapter by lazy { InboxSpecialMessagesPagingDataAdapter { openMessage(it) } }

    private val messages by lazy { viewModel.specialMessageStream(args.senderName) }

    override val fragmentId: Int get() = R.id.inboxSpecialMessagesFragment

    override fun onAttach(context: Context) {
        SgNotifyComponent.getComponent(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentInboxSpecialMessagesBinding>(
            inflater, R.layout.fragment_inbox_special_messages, container, false
        )
        this.binding = binding
        binding.incToolbar.toolbar.setupToolbar(
            title = args.title,
            menuResId = R.menu.inbox_menu,
            debouncer = debouncer,
            onMenuItemClicked = Toolbar.OnMenuItemClickListener { onMenuItemClick(it) },
            onNavigationClicked = { findNavController().navigateUp() },
            // Choosing messages one by one needs the list's selection tracker, which this build
            // does not have (recyclerview-selection is not served).
            configureMenu = { it.findItem(R.id.select_messages)?.isVisible = false }
        )
        binding.rvMessageList.adapter = adapter
        binding.srlLayout.setOnRefreshListener { adapter.refresh() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                messages.collectLatest { adapter.submitData(it) }
            }
        }
        // The empty illustration shows once a load ends with no messages.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collect { state ->
                binding.srlLayout.isRefreshing = state.refresh is LoadState.Loading
                binding.grpZen.visibility =
                    if (state.refresh is LoadState.NotLoading && adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }

        findNavController().registerNavResultListener(fragmentId, viewLifecycleOwner, listOf("DIALOG_ACTION")) { _, result ->
            val confirmed = result.code == 33
            when (result.dialogTag) {
                DIALOG_TAG_DELETE_ALL_MESSAGE -> if (confirmed) viewModel.deleteSenderMessages(args.senderName)
                DIALOG_TAG_DELETE_MESSAGE -> {
                    if (confirmed) messageIdToDelete?.let { viewModel.deleteMessages(listOf(it)) }
                    messageIdToDelete = null
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mark_all_read -> viewModel.markAllAsRead(args.senderName)
            R.id.delete_all -> showDialog(
                getString(R.string.inbox_delete_title),
                getString(
                    when (args.senderName) {
                        "SafeEntry" -> R.string.inbox_delete_all_safe_entry
                        "HealthCerts" -> R.string.inbox_delete_all_safe_travel
                        else -> R.string.inbox_delete_all_message
                    }
                ),
                getString(R.string.inbox_delete_all),
                getString(R.string.dialog_btn_cancel),
                DIALOG_TAG_DELETE_ALL_MESSAGE
            )
            else -> return false
        }
        return true
    }

    private fun openMessage(item: InboxListSpecialMessageItem) {
        findNavController().navigate(InboxNavigationDirections.globalActionToInboxMessageFragment(item.id))
    }

    private fun showDialog(title: String, message: String, positive: String, negative: String, tag: String) {
        findNavController().navigate(
            InboxNavigationDirections.globalActionToNavCompCustomDialogFragment(
                NavComponentCustomDialogFragmentArguments.GenericDialog(
                    dialogTitle = title,
                    contentText = message,
                    positiveText = positive,
                    negativeText = negative,
                    ownFragmentTag = tag
                )
            )
        )
    }

    companion object {
        const val DIALOG_TAG_DELETE_ALL_MESSAGE = "DIALOG_TAG_DELETE_ALL_MESSAGE"
        const val DIALOG_TAG_DELETE_MESSAGE = "DIALOG_TAG_DELETE_MESSAGE"
    }
}
