/*
 * Draws the live dashboard footer: one line of shared-resource text, centered in small, dimmed
 * type and tagged "liveFooter" for UI tests.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.theme.sportsTypography
import com.selrevan.design.theme.transparent55

@Composable
fun LiveFooter(
    modifier: Modifier = Modifier,
) {
    val text = sharedString(SharedRes.strings.live_dashboard_footer)
    // Copying keeps every other subtitle1 attribute and changes only the colour and the size,
    // which drops to 10sp.
    val style = sportsTypography.subtitle1.copy(color = transparent55, fontSize = 10.sp)
    // The padding comes before fillMaxWidth, so the text fills the width left inside the 16dp side
    // insets and is centered there.
    Text(
        text = text,
        modifier = modifier.stsTestTag("liveFooter")
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
            .fillMaxWidth(),
        style = style,
        textAlign = TextAlign.Center,
    )
}
