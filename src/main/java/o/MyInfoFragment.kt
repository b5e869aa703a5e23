/*
 * Shows categories and their sub-categories as rows with a divider after each one, and records the
 * user's show or hide choice for each sub-category. onCreateView inflates the binding, sends back
 * presses and toolbar navigation to navigateBack, and queues a first load if no list is cached.
 * onResume also reloads the list on every stateStore.state emission. Each switch row shares one
 * listener, which writes the choice onto the sub-category in its tag, sets categoryChanged and
 * asks the view model to save. binding is non-null only between onCreateView and onDestroyView.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.events.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.model.MyInfoSubCategory
import sg.zentanix.viewModel.MyInfoFragmentViewModel

class MyInfoFragment : LambdaFactoryBase() {

    private val viewModel: MyInfoFragmentViewModel by viewModels()
    private var binding: FragmentBinding? = null
    /**
     * Nothing in this class assigns it, so screenFlags() returns 0.
     */
    private var screenFlags: Int = 0
    /**
     * Last list built by showCategories; while it is null, onCreateView queues a load.
     */
    internal var categories: List<MyInfoCategory>? = null
    @Injected
    lateinit var stateStore: StateStore
    @JvmField
    var categoryChanged = false

    // Stores the user's choice on the tagged sub-category and marks the screen as changed.
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val tag = (buttonView.tag as? MyInfoSubCategory) ?: return@OnCheckedChangeListener
        // Local choice wins, then the stored show flag, then true. Example: localSelected null,
        // show false, isChecked true gives current false, so the choice is recorded.
        val current = tag.localSelected ?: tag.show ?: true
        // A callback that matches the current state is ignored, so it is neither marked nor saved.
        if (current != isChecked) {
            tag.localSelected = isChecked
            categoryChanged = true
            // Started from the view lifecycle, but runs to completion even if the view is destroyed.
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                withContext(NonCancellable) {
                    viewModel.saveCategorySelection()
                }
            }
        }
    }

    override fun resourceId(): Int? = 2131362875

    protected override fun screenFlags(): Int = screenFlags

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The callback is tied to the view lifecycle, so it is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { navigateBack() }
        binding = DataBindingUtil.inflate(inflater, 2131558513, container, false)
        val toolbar = binding!!.toolbarLayout.toolbar
        val title = ToolbarHelper.resolveTitle(NavHostFragment.findNavController(this), getString(2131952157))
        ToolbarHelper.setupToolbar(toolbar, title, onNavigationClick = { navigateBack() })
        if (categories == null) {
            // The first load waits until the fragment is resumed.
            viewLifecycleOwner.lifecycle.coroutineScope.launchWhenResumed {
                showCategories()
            }
        }
        return binding!!.mRoot
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        barController()?.setVisible(false)
        // collectLatest cancels an unfinished reload when a new state arrives.
        viewScope().launch {
            stateStore.state.collectLatest { showCategories() }
        }
        stateStore.update(1)
    }

    // Loads the categories off the main thread and rebuilds the list with a divider after every row.
    private suspend fun showCategories() {
        val model = viewModel
        val list = withContext(Dispatchers.IO) { model.loadCategories() }
        val inflater = LayoutInflater.from(parentActivity)
        val group: ViewGroup = binding!!.categoryList
        // Old rows are cleared first so that a reload does not add duplicates.
        binding!!.categoryList.removeAllViews()
        for (category in list) {
            val item = CategoryItemBinding.inflate(inflater, group)
            item.setCategory(category)
            binding!!.categoryList.addView(item.mRoot)
            binding!!.categoryList.addView(inflater.inflate(2131558585, group, false))
            // A category with null subcategories gets only its header row and divider.
            val subcategories = category.subcategories ?: continue
            for (subCategory in subcategories) {
                val row = CategoryItemBinding.SubCategoryBinding.inflate(inflater, group)
                row.setSubCategory(subCategory)
                row.refreshBindings()
                // The tag lets the shared listener find this row's model.
                row.selectionSwitch.tag = subCategory
                row.selectionSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
                binding!!.categoryList.addView(row.mRoot)
                binding!!.categoryList.addView(inflater.inflate(2131558585, group, false))
            }
        }
        // The list is cached only after the rebuild has finished.
        categories = list
    }

    // Passes the change flag to the previous screen before leaving.
    private fun navigateBack() {
        val navController = NavHostFragment.findNavController(this)
        // The flag is stored only if each call in the chain returns non-null; otherwise it is
        // silently skipped.
        navController.`INotificationSideChannel$Default`()
            ?.`INotificationSideChannel$Default`()
            ?.`INotificationSideChannel$Default`("MYINFO_SHOW_HIDE_CATEGORY_CHANGED", categoryChanged)
        navController.setDefaultImpl()
    }

    /**
     * Holds an entry and an event so that EventHandlers.dispatch can run later as a Runnable;
     * either value may be null and is passed on as is.
     */
    class EventTask private constructor() : Runnable {
        private var entry: Map.Entry<*, *>? = null
        private var event: Event<*>? = null

        constructor(entry: Map.Entry<*, *>?, event: Event<*>?) : this() {
            this.entry = entry
            this.event = event
        }

        override fun run() {
            EventHandlers.dispatch(entry, event)
        }
    }
}
