package com.selrevan.app.gui.navigation

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import com.selrevan.app.gui.generalWebView.GeneralWebViewPage
import com.selrevan.app.integration.ui.navigation.chat.ChatNavigationChild
import com.selrevan.app.integration.ui.navigation.chat.ChatNavigationDestination
import com.selrevan.app.ui.chat.ChatGlobalComponent
import com.selrevan.app.ui.chat.ChatGlobalScreen

/**
 * Renders the chat tab's active child. A ChatGlobalScreen must also be a ChatGlobalComponent, or
 * the cast throws ClassCastException.
 */
@Composable
internal fun ChatNavigationContent(
    child: Child.Created<ChatNavigationDestination, ChatNavigationChild>
) {
    val screen = child.instance
    when (screen) {
        is ChatGlobalScreen -> GeneralWebViewPage(screen as ChatGlobalComponent)
    }
}
