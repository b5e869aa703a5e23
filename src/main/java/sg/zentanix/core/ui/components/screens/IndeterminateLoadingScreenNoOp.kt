package sg.zentanix.core.ui.components.screens

/**
 * No-op callback used by IndeterminateLoadingScreen
 */
internal val IndeterminateLoadingScreenNoOp = {}
