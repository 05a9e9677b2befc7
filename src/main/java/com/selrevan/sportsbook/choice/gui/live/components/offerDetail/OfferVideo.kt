/*
 * Renders the video area of a live event detail, choosing between a "not allowed" notice, an
 * embedded web stream and a native player with a control overlay. The view state comes from
 * LiveDetailVideoComponent and flows through VideoContent, which picks the branch from matchStream
 * and isWebStream. Taps on the overlay and its buttons call back into
 * LiveDetailVideoScreen.Actions, which is expected to update soundOn, fullscreenOn and overlayShow
 * in the next view state. When collapsed, the video area is narrowed to 240dp and kept at the top
 * end.
 */
package com.selrevan.sportsbook.choice.gui.live.components.offerDetail

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.app.gui.generalWebView.GeneralWebViewPage
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.contentOrNull
import com.selrevan.design.components.buttons.IconButton
import com.selrevan.design.components.layout.StatusFeedback
import com.selrevan.design.components.layout.StatusFeedbackType
import com.selrevan.design.components.layout.VideoPlayer
import com.selrevan.design.components.layout.VideoType
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.ext.modifier.pressedStateClickable
import com.selrevan.design.theme.blackPure
import com.selrevan.design.theme.overlay
import com.selrevan.design.theme.transparent
import com.selrevan.gui.R
import com.selrevan.sportsbook.choice.ui.live.detail.video.LiveDetailVideoComponent
import com.selrevan.sportsbook.choice.ui.live.detail.video.LiveDetailVideoScreen
import com.selrevan.sportsbook.choice.ui.live.detail.video.LiveDetailVideoViewState

@Composable
fun OfferVideo(screen: LiveDetailVideoComponent, isCollapsed: Boolean, modifier: Modifier = Modifier) {
    // subscribeAsState turns the component's observable value into Compose state, so each new view
    // state recomposes the whole video area.
    val viewState by screen.viewState.subscribeAsState()
    // Keyed on screen, so actions and the web stream component are read again only when a
    // different screen instance is passed in, not on every recomposition.
    val actions = remember(screen) { screen.actions }
    val component = remember(screen) { screen.webStreamScreen }
    VideoContent(viewState, actions, component, isCollapsed, modifier)
}

@Composable
private fun VideoContent(
    viewState: LiveDetailVideoViewState,
    actions: LiveDetailVideoScreen.Actions,
    webStreamComponent: WebViewComponent,
    isCollapsed: Boolean,
    modifier: Modifier = Modifier
) = Box(
    contentAlignment = Alignment.TopStart,
    modifier = modifier
        .fillMaxWidth()
        .animateContentSize()
        .stsTestTag("eventDetailVideoComponent")
) {
    // A StateError shows the notice; any other state renders video only when contentOrNull yields
    // data, so a null result leaves the outer Box empty.
    when (viewState.matchStream) {
        is StateError -> VideoNotAllowed()
        else -> viewState.matchStream.contentOrNull()?.let { videoData ->
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.then(
                    if (isCollapsed) Modifier.width(240.dp) else Modifier.fillMaxWidth()
                ).align(Alignment.TopEnd)
            ) {
                // Both branches play the same streamUrl; isWebStream alone decides whether it is
                // loaded in a web view or in the native player.
                when {
                    videoData.isWebStream -> WebViewStream(
                        url = videoData.streamUrl,
                        component = webStreamComponent,
                    )
                    else -> PlayerStream(
                        url = videoData.streamUrl,
                        soundOn = viewState.soundOn,
                        fullscreenOn = viewState.fullscreenOn,
                        overlayVisible = viewState.overlayShow,
                        actions = actions
                    )
                }
            }
        }
    }
}

/**
 * The IntrinsicSize.Min height lets the overlay's fillMaxSize take the player's height instead of
 * growing beyond it.
 */
@Composable
private fun PlayerStream(
    url: String,
    soundOn: Boolean,
    fullscreenOn: Boolean,
    overlayVisible: Boolean,
    actions: LiveDetailVideoScreen.Actions,
    modifier: Modifier = Modifier,
) = Box(
    contentAlignment = Alignment.TopStart,
    modifier = modifier.height(IntrinsicSize.Min)
) {
    // The 16:9 ratio fixes height from width, so a 360dp wide player is 202.5dp tall, or 135dp at
    // the collapsed 240dp width.
    VideoPlayer(
        type = VideoType.Stream(url),
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ratio = 16 / 9f)
            .stsTestTag("eventDetailVideoPlayer"),
        soundOn = soundOn,
        repeatMode = androidx.media3.common.Player.REPEAT_MODE_OFF,
    )
    // Placed after the player, so it is drawn above it in the Box and receives the taps.
    VideoOverlay(
        overlayVisible = overlayVisible,
        soundOn = soundOn,
        fullscreenOn = fullscreenOn,
        onToggleSound = actions::onToggleSound,
        onToggleFullscreen = actions::toggleFullscreen,
        overlayClick = actions::onOverlayClick,
    )
}

/**
 * The clickable modifier is applied whether or not the overlay is visible, so a tap on a
 * transparent overlay still reaches overlayClick and can bring the controls back.
 */
@Composable
private fun VideoOverlay(
    overlayVisible: Boolean,
    soundOn: Boolean,
    fullscreenOn: Boolean,
    onToggleSound: () -> Unit,
    onToggleFullscreen: () -> Unit,
    overlayClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Box(
    contentAlignment = Alignment.TopStart,
    modifier = modifier
        .fillMaxSize()
        .background(color = if (overlayVisible) overlay else transparent)
        .pressedStateClickable(onClick = overlayClick)
        .stsTestTag("eventDetailVideoOverlay")
) {
    // The sound button takes the Box's TopStart alignment, while the fullscreen button overrides
    // it with BottomEnd; each icon reflects the current soundOn or fullscreenOn value.
    if (overlayVisible) {
        // sound button
        IconButton(
            icon = painterResource(
                if (soundOn) R.drawable._new_icon_sound_enable else R.drawable._new_icon_sound_disable,
            ),
            contentDescription = null,
            onClick = onToggleSound,
            modifier = Modifier
                .padding(8.dp)
                .stsTestTag("eventDetailVideoSoundButton")
        )
        // fullscreen button
        IconButton(
            icon = painterResource(
                if (fullscreenOn) R.drawable._new_ic_fullscreen_exit else R.drawable._new_ic_fullscreen,
            ),
            contentDescription = null,
            onClick = onToggleFullscreen,
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.BottomEnd)
                .stsTestTag("eventDetailVideoFullscreenButton")
        )
    }
}

@Composable
private fun WebViewStream(url: String, component: WebViewComponent, modifier: Modifier = Modifier) = with(component.viewModel) {
    // Keyed on url, so onNewType runs once per distinct stream address, and recompositions with
    // the same url do not reload the page.
    LaunchedEffect(url) {
        onNewType(WebViewType.GenericWebLink(url))
    }
    // Uses the same 16:9 sizing as the native player, so switching the stream kind does not change
    // the layout height.
    GeneralWebViewPage(
        component = component,
        onReceivedHttpError = { _, _ -> },
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(ratio = 16 / 9f)
            .stsTestTag("eventDetailVideoWeb")
    )
}

/**
 * Shown for a StateError, with a black background and fixed padding in place of the video, and a
 * centred informational message.
 */
@Composable
private fun VideoNotAllowed(
    modifier: Modifier = Modifier,
) = Box(
    contentAlignment = Alignment.TopStart,
    modifier = modifier
        .background(color = blackPure)
        .padding(horizontal = 16.dp, vertical = 24.dp)
        .stsTestTag("eventDetailVideoNotAllowed")
) {
    StatusFeedback(
        title = sharedString(SharedRes.strings.live_detail_video_not_allowed_title),
        type = StatusFeedbackType.Info,
        description = sharedString(SharedRes.strings.live_detail_video_not_allowed_desc),
        modifier = Modifier.align(Alignment.Center)
    )
}
