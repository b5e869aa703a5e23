/*
 * Shows a screen where the user ticks which subcategories of a profile card stay visible, and can
 * report back whether anything was toggled. After the view is created the fragment asks the view
 * model to load cached data. The Compose content then branches on the view model's loading state:
 * on success it lists categories with a checkbox row per subcategory, and on fetch failure it
 * opens an English error dialog. Each toggle writes to the view model's category manager, saves,
 * and marks showHideChanged. Dialog state lives in fields that are assigned during composition, so
 * showCustomDialog does nothing until the content has composed at least once.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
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
import com.evernote.android.state.State
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import common.findNavControllerOrNull
import common.ThemeProvider
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.getExtraColors
import sg.zentanix.core.ui.theme.getSpacing
import sg.zentanix.model.CPLoadingState
import sg.zentanix.model.CPMainCard
import sg.zentanix.model.CPMainCardCategory
import sg.zentanix.model.CPMainCardSubcategory
import sg.zentanix.model.CPShowHideCategoryManager
import sg.zentanix.viewModel.CdiProfileShowHideCategoriesFragmentViewModel

// ================================================================================================
// Fragment – CdiProfileShowHideCategoriesFragment
// ================================================================================================

@AndroidEntryPoint
class CdiProfileShowHideCategoriesFragment : Hilt_CdiProfileShowHideCategoriesFragment() {
   private val args by navArgs<CdiProfileShowHideCategoriesFragmentArgs>()

   /**
    * Returns this screen's navigation destination id.
    */
   override val fragmentId: Int get() = R.id.cdiProfileShowHideCategoriesFragment

   private val viewModel: CdiProfileShowHideCategoriesFragmentViewModel by viewModels()

   // English-locale context used for the error dialog texts
   private val enContext by lazy {
      // Copies the configuration so setting the locale does not alter the fragment context's own
      // configuration. Because this is lazy, it is first built on first use, when requireContext
      // is valid.
      val configuration = Configuration(requireContext().resources.configuration)
      configuration.setLocale(Locale.ENGLISH)
      requireContext().createConfigurationContext(configuration)
   }

   /**
    * These two fields are null until the first composition assigns them, and are reassigned on
    * every recomposition so they point at the current composition's state objects.
    */
   private var showDialog: MutableState<Boolean>? = null
   private var dialogState: MutableState<DialogState>? = null

   /**
    * Annotated for the android-state library's saved-instance handling. Once any row is toggled it
    * stays true, even if the row is toggled back.
    */
   @State
   var showHideChanged: Boolean = false

   /**
    * Copied from the view model each time the success branch composes. SubCategoryRow reads it to
    * seed each checkbox.
    */
   var showHideManager: CPShowHideCategoryManager? = null

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      // Wraps the context with cdiProfileTheme so that createMdcTheme, called inside the
      // composition, reads that theme's attributes.
      val context = ContextThemeWrapper(requireContext(), R.style.cdiProfileTheme)
      val view = ComposeView(context).apply {
         // Ties disposal of the composition to the view tree's lifecycle, so it is torn down with
         // the fragment's view rather than with the fragment.
         setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
         setContent {
            val context = LocalContext.current
            val globalSettings = ThemeProvider.isDarkTheme(context)
            val theme = createMdcTheme(context = context, layoutDirection = LocalLayoutDirection.current)

            SpmCdiThemeFromMdcAdapter(
               globalSettings,
               true,
               colors = theme.colors,
               typography = theme.typography,
               shapes = theme.shapes
            ) {
               // rememberSaveable keeps the dialog's visibility across configuration changes, and
               // the field is refreshed with it on each recomposition.
               showDialog = rememberSaveable { mutableStateOf(false) }
               showDialog?.also {
                  dialogState = rememberDialogState(it)
                  dialogState?.let { state ->
                     with(state.value) {
                        // The trailing callback clears the view model's loading state and pops
                        // this screen directly, so no fragment result is posted on this path.
                        TitleTextPopUpDialog(
                           title = dialogTitle,
                           bodyText = contentText,
                           show = it,
                           positiveButton = positiveText,
                           negativeButton = negativeText,
                           dismissOnClickOutside = dismissOnClickOutside,
                           debouncer = debouncer,
                        ) {
                           viewModel.clearLoadingState()
                           findNavController().popBackStack()
                        }
                     }
                  }
               }
               // Sends system back presses through popBackWithChange so that the change flag is
               // reported the same way as the toolbar back icon.
               BackHandler(enabled = true) { popBackWithChange() }

               LargeScreenSupport {
                  // Only the first component of loadingState is used. A null state, and any state
                  // other than the two handled below, renders nothing.
                  viewModel.loadingState?.let { (state, _) ->
                     when (state) {
                        CPLoadingState.LOAD_SUCCESS -> {
                           // Assigned as a side effect of composition, before the rows that read
                           // it are composed.
                           showHideManager = viewModel.categoryManager
                           CdiProfileShowHideCategoriesScreen(viewModel.mainCard)
                        }

                        // Called from composition, so it can run on every recomposition. The
                        // !it.value guard in showCustomDialog keeps an open dialog from being
                        // reset.
                        CPLoadingState.FETCH_LOAD_FAIL -> errorLoadFail()
                        else -> Unit
                     }
                  }
               }
            }
         }
      }

      return view
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // Starts the load. The composition renders whatever loadingState holds at that time.
      viewModel.loadCachedData()
   }

   /**
    * Left empty so that this screen applies no system bar color of its own.
    */
   override fun setSystemBarColor() {
      //NOP
   }

   /**
    * Does nothing, and posts no result, when no nav controller is found. The result is set before
    * popping. For example, toggling one row and then pressing back posts a bundle with the key
    * mapped to true.
    */
   private fun popBackWithChange() {
      findNavControllerOrNull(this)?.let { nav ->
         if (args.returnFragmentResult) {
            setFragmentResult(RESULT_CATEGORY_CHANGED, bundleOf(RESULT_CATEGORY_CHANGED to showHideChanged))
         }

         nav.popBackStack()
      }
   }

   private fun showCustomDialog(
      dialogTitle: String,
      contentText: String,
      positiveText: String,
      negativeText: String? = null,
      neutralText: String? = null,
      dismissOnClickOutside: Boolean = false,
      ownFragmentTag: String
   ) {
      // Returns without effect when the field is not yet assigned or a dialog is already showing.
      // Otherwise it stores the new content before making the dialog visible.
      showDialog?.let {
         if (!it.value) {
            val dialogInfo = DialogState(
               dialogTitle = dialogTitle,
               contentText = contentText,
               positiveText = positiveText,
               negativeText = negativeText,
               neutralText = neutralText,
               dismissOnClickOutside = dismissOnClickOutside,
               dialogTag = ownFragmentTag
            )
            dialogState?.value = dialogInfo
            it.value = true
         }
      }
   }

   //---- Ui Related Functions ----

   private fun errorLoadFail() {
      // All three strings come from the English-locale context, whatever the device language.
      val message = enContext.getString(R.string.cdi_error_title)
      val contentText = enContext.getString(R.string.cdi_error_failure)
      val positiveText = enContext.getString(R.string.nts_ok)
      showCustomDialog(
         dialogTitle = message,
         contentText = contentText,
         positiveText = positiveText,
         negativeText = null,
         neutralText = null,
         ownFragmentTag = "DLG_TAG_LOAD_FAIL"
      )
   }

   // ================= Compose Section ====================

   @Composable
   private fun CdiProfileShowHideCategoriesScreen(card: CPMainCard?) {
      val backgroundColor = MaterialTheme.colors.background
      // Remembered once with the theme background and passed to the scaffold as the top app bar
      // color.
      var screenColor = remember { mutableStateOf(backgroundColor) }
      BasicScreenScaffold(
         debouncer = debouncer,
         topAppBarColor = screenColor,
         topAppBarBackIconClick = { popBackWithChange() }
      ) { innerPadding ->
         Column(modifier = Modifier.padding(innerPadding), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ContentScreen(card)
         }
      }
   }

   @Composable
   private fun ContentScreen(card: CPMainCard?) {
      // Renders the heading strip, then one item per category. A null card or null category list
      // leaves only the heading. categoryID is the lazy key, so it must be unique across
      // categories or the list throws.
      LazyColumn(modifier = Modifier.background(MaterialTheme.colors.background)) {
         item { HeadingStrip() }
         card?.categories?.let { categories ->
            items(categories, key = { data -> data.categoryID }) { category ->
               val spacing = getSpacing(MaterialTheme)
               Column(
                  modifier = Modifier.background(MaterialTheme.colors.surface),
                  verticalArrangement = Arrangement.Top,
                  horizontalAlignment = Alignment.Start
               ) {
                  Text(
                     text = category.label ?: "",
                     modifier = Modifier.padding(start = spacing.spacing07, top = spacing.spacing06, end = spacing.spacing07, bottom = spacing.spacing06),
                     color = MaterialTheme.colors.onBackground,
                     maxLines = 3,
                     style = MaterialTheme.typography.h6
                  )
                  // Subcategories are composed inline inside the category item, not as separate
                  // lazy items. A null list adds no rows.
                  category.subcategories?.forEach { subCategory ->
                     SubCategoryRow(category, subCategory)
                  }
                  // Draws a background-colored gap that separates this category from the next.
                  Box(
                     Modifier
                        .fillMaxWidth()
                        .height(spacing.spacing03)
                        .padding(top = spacing.spacing02)
                        .background(MaterialTheme.colors.background)
                  )
               }
            }
         }
      }
   }

   @Composable
   fun SubCategoryRow(category: CPMainCardCategory, subCategory: CPMainCardSubcategory) {
      // Resolution order is the manager's answer, then the subcategory's own show flag, then true.
      // For example, with no manager and show = null, the row starts checked.
      val subCategoryShown: Boolean = showHideManager?.isSubCategoryShown(category.categoryID, subCategory.subcategoryID) ?: (subCategory.show ?: true)
      // Writes the resolved value back on every composition, so the manager holds an entry for
      // each rendered row even if that row is never toggled.
      showHideManager?.setSubCategoryShown(category.categoryID, subCategory.subcategoryID, subCategoryShown)

      // Without a key, this value is captured only on the row's first composition. After that, the
      // checkbox follows only this row's own clicks.
      val checkedState = remember { mutableStateOf(subCategoryShown) }

      val dividerColor = getExtraColors(MaterialTheme).divider
      val spacing = getSpacing(MaterialTheme)

      //Row Divider
      Divider(
         modifier = Modifier
            .padding(start = spacing.spacing07)
            .fillMaxWidth()
            .height(1.dp),
         color = dividerColor
      )
      Row(
         modifier = Modifier.clickable {
            // Clicking anywhere on the row toggles it through the same path as the checkbox.
            checkedState.value = !checkedState.value
            updateCategoryShowHide(category, subCategory, checkedState.value)
         }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
      ) {
         Text(
            text = subCategory.label ?: "",
            modifier = Modifier
               .padding(
                  start = spacing.spacing07,
                  top = spacing.spacing05,
                  end = spacing.spacing07,
                  bottom = spacing.spacing05
               )
               .weight(1f),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.subtitle1
         )

         Checkbox(
            checked = checkedState.value,
            onCheckedChange = {
               checkedState.value = it
               updateCategoryShowHide(category, subCategory, checkedState.value)
            },
            modifier = Modifier.wrapContentSize(),
            colors = CheckboxDefaults.colors(checkedColor = getExtraColors(MaterialTheme).success, checkmarkColor = Color.BrandWhite)
         )
      }
   }

   /**
    * After a successful load this manager is the same object as showHideManager. Saving and
    * marking the change happen even when the manager is null.
    */
   private fun updateCategoryShowHide(category: CPMainCardCategory, subCategory: CPMainCardSubcategory, show: Boolean) {

      viewModel.categoryManager?.let {
         it.setSubCategoryShown(category.categoryID, subCategory.subcategoryID, show)
      }
      viewModel.saveCategories()
      showHideChanged = true
   }

   companion object {
      /**
       * Used both as the fragment-result request key and as the bundle key for the boolean.
       */
      private const val RESULT_CATEGORY_CHANGED = "CDI_PROFILE_SHOW_HIDE_CATEGORY_CHANGED"
   }
}

/**
 * Draws a fixed-height strip in the background color above the first category.
 */
@Composable
private fun HeadingStrip() {
   val spacing = getSpacing(MaterialTheme)

   Box(
      Modifier
         .fillMaxWidth()
         .height(spacing.spacing03)
         .background(MaterialTheme.colors.background)
   )
}
