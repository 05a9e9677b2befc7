/*
 * Shows the video area of an offer detail header in one of three states: a centered progress
 * spinner while loading, a centered white caption when info text is given, or a video player
 * filling the box when a stream URL is present. The caller sets the size through the modifier. Two
 * previews cover the info-text and loading states.
 */
package com.selrevan.sportsbook.choice.gui.live.components.offerDetail.overviewHeader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.design.theme.StsTheme
import com.selrevan.gui.components.video.UniversalVideoPlayer

// region CONSTANTS

private val LOADING_BOX_HEIGHT = 200.dp

// endregion

@Composable
fun OfferDetailTv(
    streamUrl: String?,
    modifier: Modifier = Modifier,
    isWebPlayer: Boolean = false,
    isLoading: Boolean = false,
    infoText: String? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Loading takes priority, so infoText and streamUrl are ignored while it is true.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        } else {
            // A non-null infoText hides the player even when a URL exists. If both are null, the
            // box stays empty.
            if (infoText != null) {
                Text(
                    text = infoText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = StsTheme.typography.caption,
                )
            } else if (streamUrl != null) {
                // isWebPlayer is forwarded unchanged.
                UniversalVideoPlayer(
                    streamUrl = streamUrl,
                    modifier = Modifier.fillMaxSize(),
                    isWebPlayer = isWebPlayer,
                )
            }
        }
    }
}


// region PREVIEW
@Preview
@Composable
fun OfferDetailTvPreview_error() {
    OfferDetailTv(
        streamUrl = null,
        isWebPlayer = false,
        isLoading = false,
        infoText = "Error message shown in case of the video loading error",
    )
}

@Preview
@Composable
fun OfferDetailTvPreview_loading() {
    // The box gets an explicit 200 dp height because, without a size, it would only be as large as
    // the spinner.
    OfferDetailTv(
        streamUrl = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(LOADING_BOX_HEIGHT),
        isWebPlayer = false,
        isLoading = true,
        infoText = null,
    )
}

// endregion PREVIEW
