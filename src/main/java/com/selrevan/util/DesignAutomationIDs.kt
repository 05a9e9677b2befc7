/*
 * Holds Android resource ID strings in package:id/name form for the bottom menu button, its icon
 * and text, and an icon button.
 */
package com.selrevan.util

object DesignAutomationIDs {

    const val BOTTOM_MENU_BUTTON = "cz.teldedex.sts:id/bottom_menu_button"
    const val BOTTOM_MENU_BUTTON_ICON = "cz.teldedex.sts:id/bottom_menu_button_icon"
    const val BOTTOM_MENU_BUTTON_TEXT = "cz.teldedex.sts:id/bottom_menu_button_text"
    const val ICON_BUTTON = "cz.teldedex.sts:id/icon_button"
}
