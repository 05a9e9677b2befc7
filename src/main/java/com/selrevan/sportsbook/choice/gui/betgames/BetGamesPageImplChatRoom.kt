/*
 * Shows the chat room inside an animated-visibility scope, using the chat address from the view
 * state.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.selrevan.sportsbook.choice.gui.common.ChatRoom
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState

internal class BetGamesPageImplChatRoom(
    private val viewState: BetGamesViewState,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        ChatRoom(
            chatRoom = viewState.chatUrl.orEmpty(),
        )
    }
}
