/*
 * Renders the chat tab's navigation stack. ChatNavigationUi hands the component's stack to
 * Decompose's Children with a slide animation, and each created child goes to
 * ChatNavigationContent, which picks a page from the child instance's runtime type.
 */
package com.selrevan.app.gui.navigation

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import com.selrevan.app.gui.generalWebView.GeneralWebViewPage
import com.selrevan.app.integration.ui.navigation.chat.ChatNavigationChild
import com.selrevan.app.integration.ui.navigation.chat.ChatNavigationDestination
import com.selrevan.app.ui.chat.ChatGlobalComponent
import com.selrevan.app.ui.chat.ChatGlobalScreen
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.jetpack.stack.Children
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.stackAnimation
import com.selrevan.app.ui.navigation.chat.ChatNavigationComponent

@Composable
internal fun ChatNavigationContent(
    child: Child.Created<ChatNavigationDestination, ChatNavigationChild>
) {
    val screen = child.instance
    // Only a ChatGlobalScreen child draws anything, after a cast to ChatGlobalComponent so it can
    // be shown on the general web view page. The when statement has no else branch, so a child of
    // any other type renders nothing.
    when (screen) {
        is ChatGlobalScreen -> GeneralWebViewPage(screen as ChatGlobalComponent)
    }
}

/**
 * Shows the active child of the stack through ChatNavigationContent.
 */
@Composable
fun ChatNavigationUi(component: ChatNavigationComponent, modifier: Modifier = Modifier) =
    Children(stack = component.stack, modifier = modifier, animation = stackAnimation(slide())) { ChatNavigationContent(it) }
