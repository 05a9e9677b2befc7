/*
 * Stores each received flag as the root state's headerVisible through copy, leaving the other
 * fields unchanged.
 */
package com.selrevan.app.ui.navigation.root

internal class HeaderVisibilityObserver(
    private val root: RootNavigationComponentImpl
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        root.stateInternal.value = root.stateInternal.value.copy(
            headerVisible = value
        )
    }
}
