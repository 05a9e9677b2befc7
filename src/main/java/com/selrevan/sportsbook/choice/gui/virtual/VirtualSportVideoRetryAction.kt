/*
 * Retries a failed virtual sport video by clearing the error flag, resetting the stream component,
 * and then loading the URL again as a generic web link.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import androidx.compose.runtime.MutableState

import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportWebViewComponent

private class VirtualSportVideoRetryAction(
    private val isVideoError: MutableState<Boolean>,
    private val streamComponent: VirtualSportWebViewComponent,
    private val videoUrl: String?,
) : () -> Unit {
    override fun invoke() {
        isVideoError.value = false
        streamComponent.actions.onResetState()
        // When the URL is null, the component stays reset and no new page is loaded.
        videoUrl?.let { streamComponent.actions.onNewType(WebViewType.GenericWebLink(it)) }
    }
}
