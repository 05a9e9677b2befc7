/*
 * Shows the prematch general error state as an error-styled status block with shared title and
 * message strings and a refresh button that passes clicks to the caller's onRefresh. A Showcase
 * preview renders it with an empty callback.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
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
    onRefresh: () -> Unit
) {

    // The caller's modifier comes first, so anything it adds wraps outside the fixed padding,
    // which the two padding calls combine into 16dp on each side, 40dp on top and 24dp at the
    // bottom.
    StatusFeedback(
        title = sharedString(SharedRes.strings.prematch_general_error_title),
        type = StatusFeedbackType.Error,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 40.dp, bottom = 24.dp),
        description = sharedString(SharedRes.strings.prematch_general_error_message),
        iconRes = StatusFeedbackType.Error.iconRes
    ) {
        TertiaryButton(
            text = sharedString(SharedRes.strings.prematch_general_error_refresh),
            onClick = onRefresh
        )
    }
}

//region Previews
@Preview
@Composable
private fun Preview() = Showcase {
    GeneralErrorView(onRefresh = {})
}
//endregion
