/*
 * Draws a warning-styled status feedback block. It has a fixed maintenance title, a description
 * string resource from the caller and one tertiary button that calls the caller's callback. The
 * preview shows it with a sample description.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.TertiaryButton
import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.components.tooling.sharedString
import dev.icerock.moko.resources.StringResource

@Composable
fun MaintenanceState(
    onPreMatchBettingClicked: () -> Unit,
    description: StringResource,
    modifier: Modifier = Modifier,
) {
    StatusFeedback(
        title = SharedRes.strings.maintenance_state_title.sharedString(),
        type = StatusFeedbackType.Warning,
        iconRes = StatusFeedbackType.Warning.iconRes,
        modifier = modifier
            .padding(
                vertical = 50.dp,
                horizontal = 16.dp,
            )
            .wrapContentHeight(),
        description = description.sharedString(),
        buttonsSlot = {
            TertiaryButton(
                text = SharedRes.strings.maintenance_state_btn.sharedString(),
                onClick = onPreMatchBettingClicked,
            )
        },
    )
}

@Preview
@Composable
private fun Preview() = Showcase {
    MaintenanceState(
        description = SharedRes.strings.virtual_sports_maintenance_state_desc,
        onPreMatchBettingClicked = { },
    )
}
