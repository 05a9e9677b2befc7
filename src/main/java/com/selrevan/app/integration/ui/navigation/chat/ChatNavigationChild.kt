/*
 * Marker interface adding no members to BottomMenuNavigationChild; it only groups chat-section
 * children.
 */
package com.selrevan.app.integration.ui.navigation.chat

import com.selrevan.app.integration.ui.BottomMenuNavigationChild

interface ChatNavigationChild : BottomMenuNavigationChild
