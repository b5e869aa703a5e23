/*
 * Renders one entry of a lazy list of category items, picked by index: a title entry becomes a
 * heading, and a card entry is drawn according to its card's integer cardItemType. Type -1 shows
 * the show/hide categories link, type 5 an expandable card that also receives scroll state, sticky
 * header height and a coroutine scope, and type 4 a plain card. Any other type or item kind
 * renders nothing. The private callback classes reshape the constructor's three-argument callbacks
 * into the two-argument forms the cards take, binding either the screen title or the current item.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope

import o.Analytics
import o.CategoryItem

import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoCardDetail
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing

/**
 * All callbacks and shared state are held once here, so invoke can be called per index with only a
 * LazyItemScope and an index. The same expandableDataIdState map instance is handed to every
 * expandable card.
 */
class CategoryDataListItemContent(
    private val items: List<CategoryItem>,
    private val debouncer: DebouncedClickCallback,
    private val onViewNotes: (String, String, String) -> Unit,
    private val title: String,
    private val onViewSource: (MyInfoCardDetail) -> Unit,
    private val onHyperlinkClick: (String) -> Unit,
    private val onShowHideCategories: (String) -> Unit,
    private val analytics: Analytics,
    private val categoryId: Int,
    private val expandableDataIdState: HashMap<String, List<String>>,
    private val listState: LazyListState,
    private val stickyHeaderSizeHeight: MutableIntState,
    private val coroutineScope: CoroutineScope,
    private val fetchOnDemandContent: (MyInfoCard) -> Unit,
    private val onViewAll: (MyInfoCardDetail, MyInfoCard, CategoryItem) -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
            // items[index] throws IndexOutOfBoundsException unless index is in 0 until items.size,
            // so the caller must size its list from this same items list.
            when (val item = items[index]) {
                is CategoryItem.TitleItem -> {
                    // The bottom padding is zero, so the gap below a title comes from the next
                    // entry's own top padding.
                    Text(
                        text = item.title,
                        modifier = Modifier.padding(
                            start = MaterialTheme.spacing.spacing07,
                            end = MaterialTheme.spacing.spacing07,
                            top = MaterialTheme.spacing.spacing07,
                            bottom = 0.dp,
                        ),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.h5,
                    )
                }

                is CategoryItem.CardItem -> {
                    // Unmatched type values fall into the else branch and emit no composable, so
                    // that entry has no visible content.
                    when (item.card.cardItemType) {
                        // Link for showing or hiding categories
                        -1 -> {
                            // The clicked link's string goes straight to onShowHideCategories, and
                            // the debouncer is passed through as it is for the cards.
                            TextFromHtml(
                                html = stringResource(R.string.showHideCategories),
                                color = MaterialTheme.colors.secondary,
                                debouncer = debouncer,
                                onLinkClicked = onShowHideCategories,
                                textColor = MaterialTheme.extraColors.secondaryOnBackground,
                                style = MaterialTheme.typography.body1,
                                modifier = Modifier.padding(
                                    top = MaterialTheme.spacing.spacing06,
                                    start = MaterialTheme.spacing.spacing07,
                                    end = MaterialTheme.spacing.spacing07,
                                ),
                            )
                        }

                        // Only the expandable card receives the list state, sticky header height
                        // and coroutine scope. Reading stickyHeaderSizeHeight.intValue during
                        // composition makes this item recompose whenever the header height
                        // changes.
                        5 -> {
                            // remember keyed on onViewNotes and title keeps one ViewNotesCallback
                            // across recompositions until either key changes. ViewAllCallback is
                            // built again on each recomposition because it binds this index's
                            // item.
                            CategoryDataExpandableCard(
                                analytics,
                                categoryId,
                                item.card,
                                expandableDataIdState,
                                listState,
                                stickyHeaderSizeHeight.intValue,
                                coroutineScope,
                                debouncer,
                                remember(onViewNotes, title) { ViewNotesCallback(onViewNotes, title) },
                                ViewAllCallback(onViewAll, item),
                                onViewSource,
                                onHyperlinkClick,
                                fetchOnDemandContent
                            )
                        }

                        4 -> {
                            // The plain card gets neither scroll nor expansion state. Its notes
                            // callback is remembered the same way, and its view-all callback is
                            // rebuilt on each recomposition.
                            CategoryDataCard(
                                item.card,
                                debouncer = debouncer,
                                onViewNotes = remember(onViewNotes, title) { ViewNotesCardCallback(onViewNotes, title) },
                                onViewAll = ViewAllCardCallback(onViewAll, item),
                                onViewSource = onViewSource,
                                onHyperlinkClick = onHyperlinkClick,
                            )
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }

    /**
     * Puts the screen title in front of the card's arguments: invoking it with ("A", "B") calls
     * onViewNotes(title, "A", "B").
     */
    private class ViewNotesCallback(
        private val onViewNotes: (String, String, String) -> Unit,
        private val title: String
    ) : (String, String) -> Unit {
        override operator fun invoke(noteTitle: String, notes: String) {
                onViewNotes(title, noteTitle, notes)
            }
    }

    /**
     * Same title-prepending adaptation as ViewNotesCallback, here for the type 4 card.
     */
    private class ViewNotesCardCallback(
        private val onViewNotes: (String, String, String) -> Unit,
        private val title: String
    ) : (String, String) -> Unit {
        override operator fun invoke(noteTitle: String, notes: String) {
                onViewNotes(title, noteTitle, notes)
            }
    }

    /**
     * Adds the list item bound at construction as the third argument, so onViewAll learns which
     * CategoryItem the tap came from.
     */
    private class ViewAllCallback(
        private val onViewAll: (MyInfoCardDetail, MyInfoCard, CategoryItem) -> Unit,
        private val item: CategoryItem
    ) : (MyInfoCardDetail, MyInfoCard) -> Unit {
        override operator fun invoke(detail: MyInfoCardDetail, card: MyInfoCard) {
                onViewAll(detail, card, item)
            }
    }

    /**
     * Same item-binding adaptation as ViewAllCallback, here for the type 4 card.
     */
    private class ViewAllCardCallback(
        private val onViewAll: (MyInfoCardDetail, MyInfoCard, CategoryItem) -> Unit,
        private val item: CategoryItem
    ) : (MyInfoCardDetail, MyInfoCard) -> Unit {
        override operator fun invoke(detail: MyInfoCardDetail, card: MyInfoCard) {
                onViewAll(detail, card, item)
            }
    }
}
