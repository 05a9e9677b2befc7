/*
 * Renders the login flow's navigation stack with a fade between screens. LoginNavigationUi passes
 * the stack to Decompose's Children, and LoginNavigationContent picks either the login screen or a
 * full-screen web view for the active child.
 */
package com.selrevan.app.gui.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import com.selrevan.acquisition.client.gui.login.NewLoginScreenUi
import com.selrevan.acquisition.client.integration.ui.login.LoginScreen
import com.selrevan.app.gui.generalWebView.GeneralWebViewPage
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.app.integration.ui.components.webview.WebViewScreen
import com.selrevan.app.integration.ui.navigation.LoginNavigationChild
import com.selrevan.app.integration.ui.navigation.login.LoginDestination
import com.arkivanov.decompose.extensions.compose.jetpack.stack.Children
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.stackAnimation
import com.selrevan.app.ui.navigation.login.LoginNavigationComponent

@Composable
internal fun LoginNavigationContent(
    child: Child.Created<LoginDestination, LoginNavigationChild>
) {
    val screen = child.instance
    when (screen) {
        is LoginScreen -> {
            // The login screen fills the whole slot, and unlike the web view branch it gets no
            // system bar padding here.
            NewLoginScreenUi(
                component = screen,
                modifier = Modifier.fillMaxSize()
            )
        }

        is WebViewScreen -> {
            // The web view screen is cast to WebViewComponent and padded by the system bars, so
            // its content stays clear of the status and navigation bars while filling the rest of
            // the space.
            GeneralWebViewPage(
                screen as WebViewComponent,
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
            )
        }
    }
}

/**
 * Shows the active child of the stack through LoginNavigationContent.
 */
@Composable
fun LoginNavigationUi(component: LoginNavigationComponent, modifier: Modifier = Modifier) =
    Children(stack = component.stack, modifier = modifier, animation = stackAnimation(fade())) { LoginNavigationContent(it) }
