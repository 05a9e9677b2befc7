/*
 * Stores each received flag as the root state's bottomNavVisible through copy, so all other state
 * fields keep their values.
 */
package com.selrevan.app.ui.navigation.root

internal class BottomNavVisibilityObserver(
    private val root: RootNavigationComponentImpl
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        root.stateInternal.value = root.stateInternal.value.copy(
            bottomNavVisible = value
        )
    }
}
