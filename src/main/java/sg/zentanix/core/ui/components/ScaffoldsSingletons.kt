/*
 * Supplies composable lambdas that render app bars and a full screen scaffold with fixed sample
 * text and menus. The fourth lambda remembers its titles, colours, menu list and flags as state
 * and passes those holders to BasicScreenScaffold. It reuses the third lambda as the body. Its
 * close, back and search callbacks only flip the contextual-bar and search-mode flags, so the
 * scaffold recomposes from that shared state.
 */
package sg.zentanix.core.ui.components

import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import sg.zentanix.sp.R

internal object ScaffoldsSingletons {
	/**
	 * Every callback here is a no-op, so the bar renders but clicks and search input change
	 * nothing.
	 */
	internal val lambda1: @Composable () -> Unit = {
		BasicEditableAppBar(
			title = "some title",
			onBackButtonClick = {},
			menuItems = buildDemoMenu(),
			menuClick = { _, _ -> },
			onSearchActivationClick = {},
			onSearch = {},
			onEndSearchMode = {},
			isTopBarTitleCentered = false,
		)
	}

	/**
	 * Both items share one icon but carry distinct resource ids, and clicks are ignored.
	 */
	internal val lambda2: @Composable () -> Unit = {
		ContextualAppBar(
			title = "contextual bar",
			menuItems = setOf(
				MenuItem.NORMAL(
					mainLabel = "menu title one",
					icon = R.drawable.ic_icon,
					id = R.id.menu_title_one
				),
				MenuItem.NORMAL(
					mainLabel = "doss art...",
					icon = R.drawable.ic_icon,
					id = R.id.menu_doss
				),
			),
			menuClick = {},
		)
	}

	/**
	 * Applying the padding the caller passes in keeps the text out of any space the caller
	 * reserves.
	 */
	internal val lambda3: @Composable (contentPadding: PaddingValues) -> Unit = { contentPadding ->
		Text(
			text = "<- this is the content un-selectable text ->",
			modifier = Modifier.padding(contentPadding)
		)
	}

	/**
	 * Each value is wrapped in remember so it survives recomposition. The theme colours are read
	 * once on first composition, so a later theme change does not reach primaryColor or
	 * surfaceColor.
	 */
	internal val lambda4: @Composable () -> Unit = {
		val title = remember {
			mutableStateOf("some title")
		}
		val ctxBarTitle = remember {
			mutableStateOf("contextual bar")
		}
		val primary = MaterialTheme.colors.primary
		val surface = MaterialTheme.colors.surface
		val primaryColor = remember { mutableStateOf(primary) }
		val surfaceColor = remember { mutableStateOf(surface) }
		val menuItems = remember {
			// View.generateViewId runs only when this list is first remembered, so ids stay stable
			// across recompositions. The two group children share labels yet get different ids.
			mutableStateListOf(
				MenuItem.NORMAL(
					mainLabel = "some title 1",
					secondaryLabel = "some title",
					icon = R.drawable.leaf,
					id = View.generateViewId()
				),
				MenuItem.NORMAL(
					mainLabel = "some title 2",
					secondaryLabel = "some title",
					icon = R.drawable.ic_icon,
					id = View.generateViewId()
				),
				MenuItem.GROUP(
					mainLabel = "some group",
					secondaryLabel = "some title",
					icon = R.drawable.ic_search,
					id = View.generateViewId(),
					groupItems = linkedSetOf(
						MenuItem.NORMAL(
							mainLabel = "some title grp",
							secondaryLabel = "some title",
							icon = R.drawable.leaf,
							id = View.generateViewId()
						),
						MenuItem.NORMAL(
							mainLabel = "some title grp",
							secondaryLabel = "some title",
							icon = R.drawable.leaf,
							id = View.generateViewId()
						),
					)
				),
			)
		}
		val showContextualAppBar = remember { mutableStateOf(true) }
		var searchMode by remember { mutableStateOf(false) }

		val time = DebouncedClickCallback()

		BasicScreenScaffold(
			showProgressBarInTopBar = true,
			showActionButton = false,
			onActionClick = time,
			isTopBarTitleCentered = true,
			barColor = primaryColor,
			topBarTitle = title,
			showTopBar = true,
			navigationIcon = R.drawable.ic_navigation,
			menuItems = menuItems,
			searchMode = searchMode,
			shouldShowContextualBar = showContextualAppBar,
			ctxBarColor = surfaceColor,
			ctxBarTitle = ctxBarTitle,
			ctxNavigationIcon = R.drawable.ic_close,
			onCloseBtnClick = {
				showContextualAppBar.value = false
				searchMode = false
			},
			onCtxActionButtonClick = null,
			ctxMenuClick = null,
			onSearchActivationClick = {
				searchMode = true
			},
			onBackButtonClick = {
				showContextualAppBar.value = false
			},
			bodyContent = lambda3
		)
	}
}
