/*
 * Draws a full-width bar 56.dp tall with the title centred and the end decoration pinned to the
 * end edge, centred vertically.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.neutral100

/** Top bar of the login and PIN screens: the centred title, with [endDecorationContent] at the end. */
@Composable
fun AuthToolbar(
    title: String,
    modifier: Modifier = Modifier,
    endDecorationContent: @Composable () -> Unit = {},
) {
    // Both children are placed in one Box, so a long title can run under the end decoration
    // instead of being pushed aside.
    Box(modifier = modifier.fillMaxWidth().height(56.dp)) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = StsTheme.typography.title,
            color = neutral100,
        )
        // The inner Box lets CenterEnd place slot content of any size; the empty default draws
        // nothing.
        Box(modifier = Modifier.align(Alignment.CenterEnd)) { endDecorationContent() }
    }
}
