/*
 * Shows a Compose list of MyInfo categories whose subcategories can each be switched between shown
 * and hidden, and saves each change through the view model. The view model supplies both the load
 * status and the category list. Row clicks and checkbox changes go through updateCategoryState,
 * which writes the subcategory's local selection, marks the view model dirty and saves. On back,
 * the fragment can report whether anything changed before popping itself.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import common.ThemeProvider
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.model.MyInfoSubCategory
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.viewModel.MyInfoShowHideCategoryFragmentViewModel
import sg.zentanix.viewModel.MyInfoShowHideCategoryFragmentViewModel.ViewState as LoadState
import o.AppResources

@AndroidEntryPoint
class MyInfoShowHideCategoryFragment : Hilt_MyInfoShowHideCategoryFragment() {

    override val fragmentId: Int
        get() = AppResources.NavIds.myInfoShowHideCategoryFragment

    /**
     * Holds the navigation arguments; only returnFragmentResult is read, to decide whether leaving
     * reports a result.
     */
    private val args: MyInfoShowHideCategoryFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so its load status, list and dirty flag outlive view recreation.
     */
    private val viewModel: MyInfoShowHideCategoryFragmentViewModel by viewModels()

    /**
     * Null until assigned; while null, showCustomDialog does nothing.
     */
    private var showDialog: MutableState<Boolean>? = null

    private var dialogState: MutableState<DialogState?>? = null

    private fun updateCategoryState(
        myInfoCategory: MyInfoCategory,
        myInfoSubCategory: MyInfoSubCategory,
        newShowCategoryState: Boolean,
    ) {
        // The effective current state prefers the unsaved local choice, then the server's show
        // flag, then true. For example, localSelected null, show false and a new value of true
        // differ, so the change is saved; a new value of false would do nothing.
        val currentShowState = myInfoSubCategory.localSelected ?: myInfoSubCategory.show ?: true
        if (currentShowState != newShowCategoryState) {
            myInfoSubCategory.localSelected = newShowCategoryState
            // Marked before saving, so the dirty flag is set even if the save itself fails.
            viewModel.markDirty(true)
            viewModel.saveShowHideCategory(myInfoCategory.categoryID, myInfoSubCategory)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, not to the
            // window, so a view on the back stack releases its composition when it is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val localContext = LocalContext.current
                val (colors, typography, shapes) = createMdcTheme(
                    context = localContext,
                    layoutDirection = LocalLayoutDirection.current
                )
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(localContext),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    MyinfoShowHideCategoriesScreen {
                        Surface(modifier = Modifier
                            .fillMaxSize()
                            .padding(it)) {
                            // Reads the second part of the view model state, a possibly null
                            // category list, and treats null as an empty list, which draws
                            // nothing.
                            ContentScreen(viewModel.getState().second.orEmpty())
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads only from the initial status, so a view recreated over an already loaded or
        // loading view model doesn't load again.
        if (viewModel.getState().first == LoadState.INITIAL_STATE) {
            viewModel.startLoad()
        }
    }

    internal fun handleBackPressed() {
        val navController = findNavController()
        if (args.returnFragmentResult) {
            // The same string is used as both the result request key and the bundle key, and the
            // value is the view model's dirty flag.
            setFragmentResult(
                "MYINFO_SHOW_HIDE_CATEGORY_CHANGED",
                bundleOf("MYINFO_SHOW_HIDE_CATEGORY_CHANGED" to viewModel.isDirty())
            )
        }
        // Pops whether or not a result was set, so the result must be set first to be delivered to
        // the listener.
        navController.popBackStack()
    }

    @Composable
    private fun MyinfoShowHideCategoriesScreen(
        content: @Composable (PaddingValues) -> Unit,
    ) {
        val background = MaterialTheme.colors.background
        // The colour is captured on first composition, and later theme changes don't update this
        // state.
        val backgroundColor = remember { mutableStateOf(background) }
        BasicScreenScaffold(
            debouncer = debouncer,
            topAppBarColor = backgroundColor,
            topAppBarBackIconClick = { handleBackPressed() },
            content = { content(it) }
        )
    }

    @Composable
    private fun ContentScreen(myInfoCategoryList: List<MyInfoCategory>) {
        LazyColumn(
            modifier = Modifier.background(MaterialTheme.colors.background),
            content = {
                myInfoCategoryList.forEach { category ->
                    val displaySubCategories = category.getSubCategoriesToShow()
                    // Categories whose visible subcategory list is null or empty get no heading at
                    // all.
                    if (displaySubCategories?.isNotEmpty() == true) {
                        // Each category becomes one lazy item holding its heading and every
                        // subcategory row, so a category is composed or skipped as a whole.
                        item {
                            CategoryRow(category)
                            displaySubCategories.forEach { subCategory ->
                                SubCategoryRow(category, subCategory)
                            }
                        }
                    }
                }
            }
        )
    }

    /** A category's heading above its subcategories' rows. */
    @Composable
    private fun CategoryRow(category: MyInfoCategory) {
        Text(
            text = category.label,
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .padding(
                    start = MaterialTheme.spacing.spacing07,
                    top = MaterialTheme.spacing.spacing06,
                    end = MaterialTheme.spacing.spacing07,
                    bottom = MaterialTheme.spacing.spacing06
                ),
            color = MaterialTheme.colors.onBackground,
            maxLines = 3,
            style = MaterialTheme.typography.h6
        )
    }

    @Composable
    fun SubCategoryRow(
        category: MyInfoCategory,
        subCategory: MyInfoSubCategory,
    ) {
        // Uses the same precedence as updateCategoryState, so the checkbox starts from the choice
        // that saving would compare against.
        val selectedInitialValue =
            subCategory.localSelected ?: subCategory.show
            ?: true // default value to show if api response did not have this field
        // The value is seeded only once per composition of this row. Later changes to the
        // subcategory's fields don't reset it; only clicks do.
        val shouldChecked = remember { mutableStateOf(selectedInitialValue) }
        Divider(
            modifier = Modifier
                .padding(start = MaterialTheme.spacing.spacing07)
                .fillMaxWidth()
                .height(1.dp),
            color = MaterialTheme.extraColors.divider
        )
        Row(
            modifier = Modifier
                .clickable {
                    // Clicking anywhere on the row toggles the box the same way as the checkbox,
                    // and both paths hand the new value to updateCategoryState.
                    shouldChecked.value = !shouldChecked.value
                    updateCategoryState(category, subCategory, shouldChecked.value)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = subCategory.label ?: "",
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.spacing07,
                        top = MaterialTheme.spacing.spacing05,
                        end = MaterialTheme.spacing.spacing07,
                        bottom = MaterialTheme.spacing.spacing05
                    )
                    .weight(1f),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.subtitle1
            )
            // Unchecked means hidden. The change is stored in the row's state before saving, so
            // the box updates even if the value matches and nothing is saved.
            Checkbox(
                checked = shouldChecked.value,
                onCheckedChange = { isChecked: Boolean ->
                    shouldChecked.value = isChecked
                    updateCategoryState(category, subCategory, shouldChecked.value)
                },
                modifier = Modifier.wrapContentSize(),
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.extraColors.success,
                    checkmarkColor = Color.BrandWhite
                )
            )
        }
    }

    /**
     * Shows a dialog only when the visibility state exists and is false, so a second call while a
     * dialog is visible is ignored.
     */
    private fun showCustomDialog(
        dialogTitle: String,
        contentText: String,
        positiveText: String,
        negativeText: String? = null,
        ownFragmentTag: String?
    ) {
        showDialog?.let { isDialogVisible ->
            if (!isDialogVisible.value) {
                // A null tag becomes an empty string in the dialog state.
                val newDialogState = DialogState(
                    dialogTitle = dialogTitle,
                    contentText = contentText,
                    positiveText = positiveText,
                    negativeText = negativeText,
                    dialogTag = ownFragmentTag.orEmpty()
                )
                // The contents are set before visibility flips, so observers of showDialog see the
                // new title and texts when the dialog appears.
                dialogState?.value = newDialogState
                isDialogVisible.value = true
            }
        }
    }

    companion object
}
