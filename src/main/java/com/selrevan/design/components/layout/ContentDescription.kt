package com.selrevan.design.components.layout

/** Content descriptions that mark menu item nodes in the semantics tree. */
object ContentDescription {
    const val basePrimaryMenuItemWeakTag = "base_primary_menu_item"
    const val primaryMenuItem = "primary_menu_item_icon"
}
