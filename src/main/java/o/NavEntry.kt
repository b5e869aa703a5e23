package o

/** One tab of the bottom navigation: its graph, its menu item and the tag of its host fragment. */
data class NavEntry(val navGraphId: Int, val menuItemId: Int, val fragmentTag: String)
