/*
 * Renders the developer settings navigation stack, and DevSettingsNavigationUi fades between
 * screens as Decompose's Children follows the component's stack. For each created child,
 * DevSettingsNavigationContent matches the instance's runtime type to one of three pages: the
 * settings screen UI, a components preview, or a deeplink debug web view.
 */
package com.selrevan.app.gui.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import com.selrevan.app.gui.devSettings.ComponentsPreviewUi
import com.selrevan.app.gui.devSettings.DevSettingsScreenUi
import com.selrevan.app.gui.generalWebView.GeneralWebViewPage
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.app.integration.ui.navigation.DevSettingsNavigationChild
import com.selrevan.app.integration.ui.navigation.devSettings.DevSettingsDestination
import com.selrevan.app.ui.devSettings.DevSettingsScreen
import com.selrevan.app.ui.devSettings.componentsPreview.ComponentsPreviewComponent
import com.selrevan.app.ui.devSettings.deeplinkwebview.DeeplinkDebugWebViewComponent
import com.arkivanov.decompose.extensions.compose.jetpack.stack.Children
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.stackAnimation
import com.selrevan.app.ui.navigation.developer.DevSettingsNavigationComponent

@Composable
internal fun DevSettingsNavigationContent(
    child: Child.Created<DevSettingsDestination, DevSettingsNavigationChild>
) {
    val screen = child.instance
    // Branches are tried top to bottom, so an instance that matches more than one type goes to the
    // first match. The deeplink debug component is cast to WebViewComponent and shown on the
    // shared web view page. A child of any unlisted type renders nothing.
    when (screen) {
        is DevSettingsScreen -> DevSettingsScreenUi(
            component = screen,
            modifier = Modifier.fillMaxSize()
        )
        is ComponentsPreviewComponent -> ComponentsPreviewUi(
            component = screen
        )
        is DeeplinkDebugWebViewComponent -> GeneralWebViewPage(screen as WebViewComponent)
    }
}

/**
 * Shows the active child of the stack through DevSettingsNavigationContent.
 */
@Composable
fun DevSettingsNavigationUi(component: DevSettingsNavigationComponent, modifier: Modifier = Modifier) =
    Children(stack = component.stack, modifier = modifier, animation = stackAnimation(fade())) { DevSettingsNavigationContent(it) }
