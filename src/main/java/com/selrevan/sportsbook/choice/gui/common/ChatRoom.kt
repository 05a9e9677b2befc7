/*
 * Hosts a chat in a remembered ChatView that the WebView composable receives from its factory
 * lambda; on update it assigns the room name and calls loadChat. A layout callback scrolls the
 * page to the bottom once each time the keyboard appears.
 */
package com.selrevan.sportsbook.choice.gui.common

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.graphics.toArgb
import com.selrevan.design.theme.neutral900
import com.selrevan.gui.components.webview.WebView
import com.selrevan.gui.components.webview.rememberWebViewState
import cz.teldedex.sts.ui.ChatView
import cz.teldedex.sts.util.Utils

@Composable
fun ChatRoom(chatRoom: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Keyed on context, so recompositions reuse one ChatView and a new context builds a fresh one.
    val chatView = remember(context) { ChatView(context) }
    chatView.idGame = ""
    chatView.roomName = chatRoom
    chatView.setBackgroundColor(neutral900.toArgb())
    var scrolled = false
    val localView = LocalView.current
    WebView(
        state = rememberWebViewState(chatRoom),
        modifier = modifier
            .fillMaxSize()
            .onGloballyPositioned {
                // Scroll the chat to the bottom when the keyboard shows up
                if (with(Utils) { localView.keyboardIsVisible } && !scrolled) {
                    // The empty callback discards the script's result.
                    chatView.evaluateJavascript(
                        "window.scrollTo({ top: document.body.scrollHeight});"
                    ) { }
                    // Later layout passes while the keyboard stays open skip scrolling.
                    scrolled = true
                } else if (!with(Utils) { localView.keyboardIsVisible }) {
                    // A layout pass with the keyboard hidden clears the flag, so the next pass that
                    // finds the keyboard visible scrolls again.
                    scrolled = false
                }
            },
        onUpdate = remember(chatRoom) {
            {
                (it as ChatView).roomName = chatRoom
                // Remembering by chatRoom gives a new lambda when the room changes.
                it.loadChat()
            }
        },
    ) {
        chatView
    }
}
