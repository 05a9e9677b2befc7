package com.selrevan.app.ui.navigation.chat

import com.selrevan.app.integration.ui.navigation.chat.ChatNavigationChild
import com.selrevan.app.integration.ui.navigation.chat.ChatNavigationDestination
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent

/**
 * Chat tab navigation, typed to the chat destinations and chat children.
 */
public interface ChatNavigationComponent : BottomMenuNavigationComponent<ChatNavigationDestination, ChatNavigationChild>
