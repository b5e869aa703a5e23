/*
 * Renders a wallet balance screen with Jetpack Compose. GovWalletScreen wraps a LazyColumn in a
 * scaffold; the list holds a header item, then either an empty-state item or one card per balance.
 * The caller owns the balance list and the refresh action, and the screen calls fetchBalanceList
 * and logEvent only when the refresh menu entry is tapped. One scroll state is shared by the app
 * bar title, which appears once the header scrolls away, and by the title tap, which animates back
 * to the first item. BalanceListItem lays out each card and hands each credit row to
 * CreditListItem.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.launch
import o.AppResources
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.NetworkFetchedImage
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.model.GovWalletBalance
import sg.zentanix.model.GovWalletCreditMetadata
import resources.ResourceIds

/**
 * Wallet balance screen with a refresh menu item; tapping the title scrolls the list back to the top.
 */
@Composable
fun GovWalletScreen(
  debouncer: DebouncedClickCallback,
  balanceList: List<GovWalletBalance>,
  onBackPressed: () -> Unit,
  fetchBalanceList: () -> Unit,
  logEvent: (String) -> Unit,
) {
  // This list is rebuilt on every recomposition, but only the first build is used, because the
  // remember initializer below runs once.
  val defaultMenuItems = listOf(
    MenuItem.NORMAL(
      title = stringResource(AppResources.string.refreshTitle),
      contentDescription = stringResource(AppResources.string.refreshDescription),
      icon = AppResources.drawable.refreshIcon,
      menuItemId = AppResources.id.refreshMenuId,
    ),
  )
  // remember keeps the same state list across recompositions, so the scaffold sees a stable menu.
  // Strings resolved after the first composition do not reach it.
  val menuItems = remember { mutableStateListOf<MenuItem>().apply { addAll(defaultMenuItems) } }
  // The empty state uses the surface colour behind the whole list. The header still paints its own
  // background colour on top.
  val backgroundColor = if (balanceList.isEmpty())
    MaterialTheme.colors.surface
  else
    MaterialTheme.colors.background

  val lazyListState = rememberLazyListState()
  val coroutineScope = rememberCoroutineScope()
  val title = stringResource(id = AppResources.string.screenTitle)
  // The title only shows in the app bar once the header has scrolled away.
  val topAppBarTitle = remember {
    // derivedStateOf makes readers recompose only when the result flips between null and the
    // title, not on every scroll index change. remember has no key, so the title string captured
    // on first composition is kept.
    derivedStateOf {
      // Index 0 is always the header item. At index 0 the app bar shows nothing, and at index 2 it
      // shows the title.
      when (lazyListState.firstVisibleItemIndex) {
        0 -> null
        else -> title
      }
    }
  }

  // animateScrollToItem is a suspend call, so it needs the composition-bound scope. Leaving the
  // screen cancels any running animation.
  val scrollToTop: () -> Unit = {
    coroutineScope.launch {
      lazyListState.animateScrollToItem(0)
    }
  }

  // Only the refresh id is handled, and any other menu item is ignored. The refresh and the
  // analytics event fire in that order.
  val onMenuItemClick: (MenuItem) -> Unit = {
    if (it.menuItemId == AppResources.id.refreshMenuId) {
      fetchBalanceList()
      logEvent("gov_wallet_refresh")
    }
  }

  BasicScreenScaffold(
    debouncer = debouncer,
    topAppBarTitle = topAppBarTitle,
    topAppBarContentColor = colorResource(ResourceIds.ColorIds.navigationIconRes),
    topAppBarClick = scrollToTop,
    topAppBarBackIconClick = { onBackPressed() },
    menuItems = menuItems,
    menuItemClick = onMenuItemClick,
    content = { paddingValues: PaddingValues ->
      LazyColumn(
        modifier = Modifier
          .fillMaxSize()
          .background(backgroundColor),
        state = lazyListState,
        contentPadding = paddingValues,
      ) {
        // The header must stay the first item, because topAppBarTitle treats index 0 as the header
        // being visible.
        item {
          GovWalletHeader()
        }

        if (balanceList.isEmpty()) {
          item {
            Empty()
          }
        } else {
          // Compose rejects duplicate keys in a lazy list, so the accountId and campaign pair must
          // differ for every balance. Stable keys let rows keep their state when the list is
          // refreshed and reordered.
          items(
            count = balanceList.size,
            key = { balanceList[it].accountId + balanceList[it].campaign },
            contentType = {
              null //return type instead of null if there are any different type of composable items. eg. header, footer etc.
            }
          ) { idx: Int ->
            BalanceListItem(balanceList[idx])
            // A page-margin spacer follows every card, including the last one.
            Spacer(modifier = Modifier.height(dimensionResource(ResourceIds.DimenIds.pageMargin)))
          }
        }
      }
    }
  )
}

/**
 * Title and description block that scrolls away with the list. It uses the background colour even
 * when the list below is empty.
 */
@Composable
fun GovWalletHeader() {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(MaterialTheme.colors.background)
      .padding(dimensionResource(ResourceIds.DimenIds.pageMargin)),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = stringResource(AppResources.string.screenTitle),
      color = MaterialTheme.colors.onBackground,
      style = MaterialTheme.typography.h2,
    )

    Spacer(modifier = Modifier.height(dimensionResource(ResourceIds.DimenIds.smallSpacing)))
    Text(
      text = stringResource(AppResources.string.headerDescription),
      color = MaterialTheme.extraColors.secondaryOnSurface,
      style = MaterialTheme.typography.body1,
    )
  }
}

/**
 * The outer Box insets the surface-coloured card by the page margin. The inner padding then spaces
 * the content inside the card.
 */
@Composable
fun BalanceListItem(balance: GovWalletBalance) {
  Box(
    modifier = Modifier.padding(horizontal = dimensionResource(ResourceIds.DimenIds.pageMargin)),
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colors.surface)
        .padding(
          vertical = dimensionResource(ResourceIds.DimenIds.mediumSpacing),
          horizontal = dimensionResource(ResourceIds.DimenIds.pageMargin)
        ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        text = balance.title,
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.h5,
      )
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The logo is square, sized by the same dimension as the card's vertical padding. Its
        // content description reuses the agency name shown next to it.
        NetworkFetchedImage(
          modifier = Modifier
            .size(dimensionResource(ResourceIds.DimenIds.mediumSpacing))
            .align(Alignment.CenterVertically),
          imageUrl = balance.agencyLogo,
          placeHolderImage = AppResources.drawable.agencyLogoPlaceholder,
          contentDescription = balance.agencyName,
        )
        Text(
          modifier = Modifier.padding(start = dimensionResource(ResourceIds.DimenIds.smallSpacing)),
          text = balance.agencyName,
          color = MaterialTheme.extraColors.secondaryOnSurface,
          style = MaterialTheme.typography.subtitle1,
        )
      }

      Text(
        modifier = Modifier.padding(top = dimensionResource(ResourceIds.DimenIds.itemSpacing)),
        text = balance.description,
        color = MaterialTheme.extraColors.secondaryOnSurface,
        style = MaterialTheme.typography.subtitle1,
      )
      // The divider separates the agency details from the credit rows.
      Divider(modifier = Modifier.padding(vertical = dimensionResource(ResourceIds.DimenIds.itemSpacing)))
      // Each credit entry gets a label-over-value block and a spacer. An empty metadata list puts
      // the expiry text directly under the divider.
      balance.creditMetadata.forEach { meta ->
        CreditListItem(meta)
        Spacer(modifier = Modifier.height(dimensionResource(ResourceIds.DimenIds.itemSpacing)))
      }
      // The expiry line is drawn only when creditExpiry is non-null.
      balance.creditExpiry?.let { creditExpiry ->
        Text(
          text = creditExpiry,
          color = MaterialTheme.colors.onSurface,
          style = MaterialTheme.extraTypography.labelLarge,
        )
      }
    }
  }

}

/**
 * Draws one credit as a small secondary label above a larger value.
 */
@Composable
private fun CreditListItem(credit: GovWalletCreditMetadata) {
  Column {
    Text(
      text = credit.label,
      color = MaterialTheme.extraColors.secondaryOnSurface,
      style = MaterialTheme.extraTypography.labelBase,
    )
    Text(
      text = credit.value,
      color = MaterialTheme.colors.onSurface,
      style = MaterialTheme.typography.h6,
    )
  }
}

/**
 * Shown in place of balance cards when the list is empty.
 */
@Composable
fun Empty() {
  Column(
    modifier = Modifier
      .fillMaxSize()
      .padding(dimensionResource(ResourceIds.DimenIds.pageMargin)),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The image's content description reuses the message string, which is also displayed below it.
    Image(
      painter = painterResource(id = AppResources.drawable.emptyIllustration),
      contentDescription = stringResource(AppResources.string.emptyMessage),
    )

    Text(
      modifier = Modifier.padding(top = dimensionResource(ResourceIds.DimenIds.emptyTopSpacing)),
      text = stringResource(AppResources.string.emptyMessage),
      color = MaterialTheme.colors.onSurface,
      style = MaterialTheme.typography.h2,
      textAlign = TextAlign.Center,
    )
  }
}
