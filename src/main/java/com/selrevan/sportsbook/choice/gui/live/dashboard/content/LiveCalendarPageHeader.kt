/*
 * Shows the live calendar page's title as an item in a lazy list, using HeaderLabel at the H2 size
 * with the text taken from the shared string resources.
 */
package com.selrevan.sportsbook.choice.gui.live.dashboard.content

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.sportsbook.choice.gui.prematch.components.HeaderLabel
import com.selrevan.sportsbook.choice.gui.prematch.components.LabelSize

@Composable
internal fun LazyItemScope.LiveCalendarPageHeader() {
    // The test tag lets UI tests find the title, and the modifiers give it a fixed 84 dp height
    // with 16 dp padding on the left and right.
    HeaderLabel(
        text = SharedRes.strings.live_calendar.sharedString(),
        modifier = Modifier
            .stsTestTag("live_calendar_header_text")
            .padding(horizontal = 16.dp)
            .height(84.dp),
        labelSize = LabelSize.H2
    )
}
