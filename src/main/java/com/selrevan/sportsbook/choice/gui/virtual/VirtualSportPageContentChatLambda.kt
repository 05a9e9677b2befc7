/*
 * Renders the chat room held in a virtual sport view state as composable content that takes an
 * animated-visibility scope.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.selrevan.sportsbook.choice.gui.common.ChatRoom
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportViewState

private class VirtualSportPageContentChatLambda(private val viewState: VirtualSportViewState) {
    @Composable
    fun invoke(visibilityScope: AnimatedVisibilityScope) {
        ChatRoom(chatRoom = viewState.chatRoom)
    }
}
