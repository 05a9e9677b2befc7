/*
 * A closed set of trailing icons for a menu item: either an expand indicator with its state or a
 * favourite toggle with a click callback.
 */
package com.selrevan.design.components.layout

sealed interface MenuItemEndIcon {
    class Expandable(
        val isExpanded: Boolean,
    ) : MenuItemEndIcon

    class Favourite(
        val isFavourite: Boolean,
        val onClick: (Boolean) -> Unit
    ) : MenuItemEndIcon
}
