/*
 * Renders RootNavigationUi on a stub root component built from a default RootNavigationState
 * instead of a real navigation component.
 */
package com.selrevan.app.gui.navigation

import androidx.compose.runtime.Composable
import com.selrevan.app.integration.ui.navigation.root.RootNavigationState
import com.selrevan.app.ui.navigation.root.RootNavigationComponentStub

@Composable
internal fun RootNavigationPreview() {
    RootNavigationUi(
        rootNavigationComponent = RootNavigationComponentStub(
            state = RootNavigationState()
        )
    )
}
