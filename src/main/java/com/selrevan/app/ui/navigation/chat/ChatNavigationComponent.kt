/*
 * Ties the chat section's bottom-menu navigation to chat destinations and children, and supplies a
 * stub that needs no real navigation. The stub keeps a one-entry stack and three visibility flags
 * in MutableValue holders. Nothing here updates those holders, so observers only ever see the
 * starting values.
 */
package com.selrevan.app.ui.navigation.chat

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.components.webview.WebViewScreenStub
import com.selrevan.app.integration.ui.navigation.chat.ChatNavigationChild
import com.selrevan.app.integration.ui.navigation.chat.ChatNavigationDestination
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent

public interface ChatNavigationComponent : BottomMenuNavigationComponent<ChatNavigationDestination, ChatNavigationChild>

public fun ChatNavigationComponentStub(): ChatNavigationComponent = object : ChatNavigationComponent {
    /**
     * A single ChatGlobal entry backed by a web view stub; no navigation source is attached, so
     * this stack never changes.
     */
    override val stack: Value<ChildStack<ChatNavigationDestination, ChatNavigationChild>> =
        MutableValue(ChildStack(ChatNavigationDestination.ChatGlobal, WebViewScreenStub()))
    /**
     * The bottom bar, the header and the betslip all report visible.
     */
    override val showBottomBar: Value<Boolean> = MutableValue(true)
    override val showHeader: Value<Boolean> = MutableValue(true)
    override val showBetslip: Value<Boolean> = MutableValue(true)
}
