/*
 * Defines the two menu actions: opening a given menu item, or opening online help.
 */
package com.selrevan.feature.menu

import cz.teldedex.lib.model.menu.MenuItem

sealed interface MenuAction {
    data class Menu(val item: MenuItem) : MenuAction
    object OnlineHelp : MenuAction
}
