/*
 * Follows the bottom navigation pattern for developer menu entries, but with a plain String title;
 * its only entry, DevSettings, toggles selection by returning a copy.
 */
package com.selrevan.app.integration.domain.entity

sealed class DeveloperNavigationItem {
    abstract val title: String
    abstract val isSelected: Boolean

    abstract fun selected(): DeveloperNavigationItem
    abstract fun deselected(): DeveloperNavigationItem

    data class DevSettings(
        override val isSelected: Boolean,
        override val title: String = "Some title"
    ) : DeveloperNavigationItem() {
        override fun selected(): DeveloperNavigationItem = copy(isSelected = true)
        override fun deselected(): DeveloperNavigationItem = copy(isSelected = false)
    }
}
