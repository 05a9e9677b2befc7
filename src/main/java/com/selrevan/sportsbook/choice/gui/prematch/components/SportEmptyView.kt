/*
 * Renders an informational empty-state block for a sport listing. The caller supplies the title.
 * The description and button label come from shared string resources. A single tertiary button
 * forwards its click to onFilterClear, which does nothing unless a handler is passed.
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
fun SportEmptyView(
    title: String,
    modifier: Modifier = Modifier,
    onFilterClear: () -> Unit = {},
) {
    // The two padding calls add up to 16dp on each side, 40dp above and 24dp below. They are
    // chained after the caller's modifier, so the caller's own modifiers wrap outside this
    // spacing.
    StatusFeedback(
        title = title,
        type = StatusFeedbackType.Info,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 40.dp, bottom = 24.dp),
        description = sharedString(SharedRes.strings.prematch_sport_empty_text),
        buttonsSlot = {
            TertiaryButton(
                text = sharedString(SharedRes.strings.prematch_sport_empty_clear),
                onClick = onFilterClear,
            )
        },
    )
}

@Preview()
@Composable
fun SportEmptyPreview() {
    Showcase {
        // Only the title is set here, so the clear button falls back to the empty default handler
        // and does nothing when tapped.
        SportEmptyView(
            title = "No matches to be displayed. Change filters.",
        )
    }
}
