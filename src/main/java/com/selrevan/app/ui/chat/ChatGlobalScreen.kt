/*
 * Combines the chat navigation child and web view screen contracts into one type for chat screens.
 */
package com.selrevan.app.ui.chat

import com.selrevan.app.integration.ui.components.webview.WebViewScreen
import com.selrevan.app.integration.ui.navigation.chat.ChatNavigationChild

interface ChatGlobalScreen : ChatNavigationChild, WebViewScreen
