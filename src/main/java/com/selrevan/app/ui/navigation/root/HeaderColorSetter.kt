/*
 * Callback that passes a nullable color string straight to the header component's setHeaderColor
 * action.
 */
package com.selrevan.app.ui.navigation.root

internal class HeaderColorSetter(private val root: RootNavigationComponentImpl) : (String?) -> Unit {
    override fun invoke(color: String?) {
        root.headerComponent.actions.setHeaderColor(color)
    }
}
