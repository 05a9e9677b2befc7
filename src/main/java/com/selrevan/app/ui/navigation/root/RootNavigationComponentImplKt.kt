package com.selrevan.app.ui.navigation.root

import com.selrevan.app.integration.domain.entity.BottomNavigationItem
import com.selrevan.app.integration.ui.navigation.root.RootNavigationState

/** Marks bottom navigation items of type [T] as selected and all others as deselected. */
internal inline fun <reified T : BottomNavigationItem> RootNavigationState.select(): RootNavigationState {
    // Every item goes through selected() or deselected(); other state fields keep their values.
    return copy(
        bottomNavigationItems = bottomNavigationItems.map { item ->
            if (item is T) item.selected() else item.deselected()
        },
    )
}
