/*
 * Holds fixed composable lambdas for the inbox screens as fields of one object, so each is built
 * once and reused rather than recreated. The lambdas cover a placeholder row and a loading row for
 * lazy lists, swipe action content that takes a Float offset inside a row scope, empty and search
 * states, banner and promo blocks, a category chip group and a two-button action row. Several
 * Scaffold lambdas take the PaddingValues lambda defined just before them as their body.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.model.InboxMessageCategory

public object ComposableSingletonsInboxMainScreensKt {
  /**
   * Placeholder list row: a shimmer item inset by spacing07 on both sides, then a divider inset
   * only at the start. The divider's background comes before its padding, so the background colour
   * also fills the inset gap.
   */
  public val lambda1: @Composable LazyItemScope.() -> Unit = {
    inboxMessageShimmerListItem(Modifier.padding(start = MaterialTheme.spacing.spacing07,
        end = MaterialTheme.spacing.spacing07))
    Divider(modifier = Modifier.background(MaterialTheme.colors.background)
        .padding(start = MaterialTheme.spacing.spacing07),
        color = MaterialTheme.extraColors.divider)
  }

  /**
   * fillMaxWidth makes the row span the list, then wrapContentWidth lets the indicator keep its
   * own size and centres it; without it the full-width constraint would reach the indicator
   * itself.
   */
  public val lambda2: @Composable LazyItemScope.() -> Unit = {
    CircularProgressIndicator(modifier = Modifier.fillMaxWidth()
        .padding(top = MaterialTheme.spacing.spacing03, bottom = MaterialTheme.spacing.spacing03)
        .wrapContentWidth(Alignment.CenterHorizontally))
  }

  public val lambda3: @Composable RowScope.(Float) -> Unit = {
  }

  /**
   * Delete action for a swipeable row, spacing11 wide and as tall as the row, with the row scope's
   * Float passed on unchanged as the offset.
   */
  public val lambda4: @Composable RowScope.(Float) -> Unit = { offset ->
    // 2131231392 is the delete action's drawable resource id
    IconButtonContent(Modifier.width(MaterialTheme.spacing.spacing11).fillMaxHeight()
        .align(Alignment.CenterVertically), 2131231392, stringResource(R.string.inbox_delete), offset)
  }

  /**
   * The PaddingValues come from the enclosing Scaffold; applying them before fillMaxSize keeps the
   * view clear of the scaffold's bars.
   */
  public val lambda5: @Composable (PaddingValues) -> Unit = {
    inboxGenericZenView(Modifier.padding(it).fillMaxSize(), R.drawable.img_empty_zen,
        R.string.inbox_empty_zen, subtitleRes = R.string.inbox_empty_zen)
  }

  /**
   * Hosts lambda5 as the Scaffold body, which is how it receives its PaddingValues.
   */
  public val lambda6: @Composable () -> Unit = {
    Scaffold(content = lambda5)
  }

  public val lambda7: @Composable () -> Unit = {
    InboxNotificationPersistentBanner(Modifier.fillMaxWidth()) {}
  }

  public val lambda8: @Composable () -> Unit = {
    inboxNotificationPromo(DebouncedClickCallback()) {}
  }

  /**
   * The five categories and the selection are remembered, so they survive recomposition. Selecting
   * a chip copies the current selection with only category replaced, so the other constructor
   * values stay those of the ALL entry: picking PINNED gives ("PINNED", "All", 10, 10).
   */
  public val lambda9: @Composable () -> Unit = {
    val categories = remember {
      mutableStateListOf(InboxMessageCategory("ALL", "All", 10, 10),
          InboxMessageCategory("PINNED", "Pinned", 11, 11),
          InboxMessageCategory("FOR_ACTION", "For Action", 12, 12),
          InboxMessageCategory("TRANSACTIONS", "Transactions", 13, 13),
          InboxMessageCategory("NEWS_AND_INFO", "News & Info", 6, 6))
    }
    val selectedFilter: MutableState<InboxMessageCategory> = remember { mutableStateOf(categories[0]) }
    val onCategorySelected: (String) -> Unit = remember {
      { category: String ->
        selectedFilter.value = selectedFilter.value.copy(category = category)
      }
    }
    ScrollableChipGroup(contentPadding = PaddingValues(start = MaterialTheme.spacing.spacing07,
        end = MaterialTheme.spacing.spacing07), categories = categories,
        selectedCategory = selectedFilter.value.category, onCategorySelected = onCategorySelected)
  }

  public val lambda10: @Composable () -> Unit = {
    IconButtonContent(iconRes = R.drawable.ic_open_envelope,
        text = stringResource(R.string.inbox_menu_multi_read), offset = 1.0f)
  }

  /**
   * A 100dp row with two equal-width buttons, the first showing lambda10, and pinState remembered
   * so the second button's toggle survives recomposition.
   */
  public val lambda11: @Composable () -> Unit = {
    var pinState by remember { mutableStateOf(false) }
    Row(modifier = Modifier.height(100.dp).fillMaxWidth()) {
      IconButton(onClick = {}, modifier = Modifier.background(MaterialTheme.extraColors.secondaryOnBackground)
          .width(MaterialTheme.spacing.spacing11).fillMaxHeight().align(Alignment.CenterVertically),
          content = lambda10)
      // The background is green60 on a light theme and green40 otherwise, and each click flips
      // pinState.
      IconButton(onClick = { pinState = !pinState }, modifier = Modifier.background(
          if (MaterialTheme.colors.isLight) Color.green60 else Color.green40)
          .width(MaterialTheme.spacing.spacing11).fillMaxHeight().align(Alignment.CenterVertically)) {
        // While pinState is false the button shows the pin icon and label; one click switches both
        // to unpin, a second switches back.
        IconButtonContent(iconRes = if (!pinState) R.drawable.ic_pin else R.drawable.ic_unpin,
            text = if (!pinState) stringResource(R.string.inbox_pin) else stringResource(R.string.inbox_unpin),
            offset = 1.0f)
      }
    }
  }

  /**
   * Scaffold padding is applied first, then an extra spacing10 at the top; the view takes full
   * width but only its own height, unlike lambda5.
   */
  public val lambda12: @Composable (PaddingValues) -> Unit = {
    inboxGenericZenView(Modifier.padding(it).padding(top = MaterialTheme.spacing.spacing10).fillMaxWidth(),
        R.drawable.illust_search_messages, R.string.inbox_find_your_messages,
        subtitleRes = R.string.inbox_find_your_messages)
  }

  public val lambda13: @Composable () -> Unit = {
    Scaffold(content = lambda12)
  }

  /**
   * Same layout as lambda12, but the no-results text goes in as messageRes rather than
   * subtitleRes.
   */
  public val lambda14: @Composable (PaddingValues) -> Unit = {
    inboxGenericZenView(Modifier.padding(it).padding(top = MaterialTheme.spacing.spacing10).fillMaxWidth(),
        R.drawable.illust_uh_oh_error_otter, R.string.inbox_no_search_results,
        messageRes = R.string.inbox_no_search_results)
  }

  public val lambda15: @Composable () -> Unit = {
    Scaffold(content = lambda14)
  }

  /**
   * Each of these read-only properties returns the field with the same number, so every read
   * yields the single instance created when the object was initialised.
   */
  public val getLambda1: @Composable LazyItemScope.() -> Unit
    get() {
      return lambda1;
    }


  public val getLambda2: @Composable LazyItemScope.() -> Unit
    get() {
      return lambda2;
    }


  public val getLambda3: @Composable RowScope.(Float) -> Unit
    get() {
      return lambda3;
    }


  public val getLambda4: @Composable RowScope.(Float) -> Unit
    get() {
      return lambda4;
    }


  public val getLambda5: @Composable (PaddingValues) -> Unit
    get() {
      return lambda5;
    }


  public val getLambda6: @Composable () -> Unit
    get() {
      return lambda6;
    }


  public val getLambda7: @Composable () -> Unit
    get() {
      return lambda7;
    }


  public val getLambda8: @Composable () -> Unit
    get() {
      return lambda8;
    }


  public val getLambda9: @Composable () -> Unit
    get() {
      return lambda9;
    }


  public val getLambda10: @Composable () -> Unit
    get() {
      return lambda10;
    }


  public val getLambda11: @Composable () -> Unit
    get() {
      return lambda11;
    }


  public val getLambda12: @Composable (PaddingValues) -> Unit
    get() {
      return lambda12;
    }


  public val getLambda13: @Composable () -> Unit
    get() {
      return lambda13;
    }


  public val getLambda14: @Composable (PaddingValues) -> Unit
    get() {
      return lambda14;
    }


  public val getLambda15: @Composable () -> Unit
    get() {
      return lambda15;
    }

}
