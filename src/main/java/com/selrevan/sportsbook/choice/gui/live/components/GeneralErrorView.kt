/*
 * Shows the live section's error state: a title, a description and one refresh button whose click
 * is passed straight to the caller's onRefresh. All three texts come from shared string resources.
 * StatusFeedback lays them out in its Error style and icon. The private preview renders it inside
 * Showcase with an empty callback.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.TertiaryButton
import com.selrevan.design.components.layout.StatusFeedback
import com.selrevan.design.components.layout.StatusFeedbackType
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.gui.components.tooling.Showcase

@Composable
fun GeneralErrorView(
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
) {
    val title = sharedString(SharedRes.strings.live_general_error_title)
    val message = sharedString(SharedRes.strings.live_general_error_message)
    // The caller's modifier comes first and the fixed spacing is chained after it (16dp at the
    // sides, 40dp above and 24dp below), so callers cannot remove or shrink that spacing.
    StatusFeedback(
        title = title,
        type = StatusFeedbackType.Error,
        modifier = modifier.padding(horizontal = 16.dp).padding(top = 40.dp, bottom = 24.dp),
        description = message,
        iconRes = StatusFeedbackType.Error.iconRes,
        buttonsSlot = {
            TertiaryButton(
                text = sharedString(SharedRes.strings.live_general_error_refresh),
                onClick = onRefresh,
            )
        },
    )
}

@Composable
private fun Preview() {
    Showcase {
        GeneralErrorView(
            onRefresh = {}
        )
    }
}
