/*
 * Shows a live match tracker for a screen. Tracker subscribes to the screen's view state and keeps
 * a centered box with a zero-width spacer that holds the given height. It then picks, by the state
 * of the tracker URL, between a web page, a "not available" notice, or nothing. TrackerContent
 * loads the URL in an Android WebView with scripts and DOM storage on, zoom off and a transparent
 * background.
 */
package com.selrevan.sportsbook.choice.gui.live.components.offerDetail

import android.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.design.components.layout.StatusFeedback
import com.selrevan.design.components.layout.StatusFeedbackType
import com.selrevan.design.components.tooling.translate
import com.selrevan.gui.components.webview.WebView
import com.selrevan.gui.components.webview.rememberWebViewState
import com.selrevan.sportsbook.choice.ui.live.detail.tab.tracker.LiveTrackerScreen

import cz.teldedex.sts.R

import dev.icerock.moko.resources.desc.desc

@Composable
fun Tracker(
  screen: LiveTrackerScreen,
  modifier: Modifier = Modifier,
  largestKnownSize: Dp? = null
) {
  val state by screen.viewState.subscribeAsState()
  // The tracker URL state is re-read only when the subscribed view state changes.
  val tracker = remember(state) {
    state.trackerUrl
  }

  Box(
    modifier = modifier,
    contentAlignment = Alignment.Center
  ) {

    // Reserves the largest known height
    Box(modifier = Modifier.size(0.dp,largestKnownSize ?: 0.dp))

    // Empty and error states both show the same info notice. Loading and any other state draw
    // nothing, so only the reserved height remains.
    when (tracker) {
      is StateContent -> TrackerContent(tracker.item)
      StateEmpty, is StateError -> StatusFeedback(
        title = SharedRes.strings.live_tracker_not_available.desc().translate(),
        type = StatusFeedbackType.Info,
      )
      StateLoading -> Unit
      else -> Unit
    }
  }
}



@Composable
fun TrackerContent(url: String, modifier: Modifier = Modifier) {

  WebView(
    state = rememberWebViewState(url),
    modifier = modifier,
  ) { context ->
    android.webkit.WebView(context).apply {

      // Pages loaded here may run JavaScript and use DOM storage.
      settings.javaScriptEnabled = true
      settings.domStorageEnabled = true
      isScrollbarFadingEnabled = false
      this.settings.setSupportZoom(false)
      // The transparent background lets the surrounding box show through behind the page.
      setBackgroundColor(Color.TRANSPARENT)
      setBackgroundResource(R.color.transparent)
    }
  }
}
