/*
 * Three composables render the empty states of a live match detail: not started, finished and
 * unavailable. Each builds a single Info-type StatusFeedback from shared string resources, with
 * the same 16dp horizontal and 48dp vertical padding and its own tag string. Only the finished
 * state adds a button, and three previews show each state with default arguments.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.layout.StatusFeedback
import com.selrevan.design.components.layout.StatusFeedbackType
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.components.tooling.sharedString

@Composable
fun MatchNotStarted(modifier: Modifier = Modifier) {
    // The padding and tag are chained after the caller's modifier, so any size or offset the
    // caller passes applies outside this fixed padding.
    StatusFeedback(
        title = sharedString(SharedRes.strings.live_match_empty_not_started_title),
        type = StatusFeedbackType.Info,
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 48.dp)
            .stsTestTag("match_empty_not_started"),
        description = sharedString(SharedRes.strings.live_match_empty_not_started_message),
    )
}

/**
 * onClick defaults to a no-op, so a caller that omits it still shows the button, but pressing it
 * does nothing.
 */
@Composable
fun MatchFinished(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    StatusFeedback(
        title = sharedString(SharedRes.strings.live_match_empty_finished_title),
        type = StatusFeedbackType.Info,
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 48.dp)
            .stsTestTag("match_empty_finished"),
        description = sharedString(SharedRes.strings.live_match_empty_finished_message),
        buttonsSlot = {
            PrimaryButton(
                text = sharedString(SharedRes.strings.live_match_empty_finished_button),
                onClick = onClick,
            )
        },
    )
}

/**
 * Differs from MatchNotStarted only in its strings and tag, and also has no button.
 */
@Composable
fun MatchUnavailable(modifier: Modifier = Modifier) {
    StatusFeedback(
        title = sharedString(SharedRes.strings.live_match_empty_unavailable_title),
        type = StatusFeedbackType.Info,
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 48.dp)
            .stsTestTag("match_empty_unavailable"),
        description = sharedString(SharedRes.strings.live_match_empty_unavailable_message),
    )
}

@Composable
@Preview
fun MatchNotStartedPreview() {
    Showcase { MatchNotStarted() }
}

@Composable
@Preview
fun MatchFinishedPreview() {
    // Relies on the default empty onClick, so the preview's button has no action.
    Showcase { MatchFinished() }
}

@Composable
@Preview
fun MatchUnavailablePreview() {
    Showcase { MatchUnavailable() }
}
