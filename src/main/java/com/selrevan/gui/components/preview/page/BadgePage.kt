/*
 * Shows fixed badge samples in four groups for visual comparison. BadgePage wraps the content in
 * ContentPage, titled from the Badge tab entry. BadgePreview lays the badges out in a centered
 * column and holds no state.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.badges.BadgeCircle
import com.selrevan.design.components.badges.BadgeSquare
import com.selrevan.design.components.badges.BadgeType
import com.selrevan.gui.components.preview.ComponentsPreview

@Composable
fun BadgePage() {
    // The heading is taken from ComponentsPreview.TabType.Badge, so it matches the tab name.
    // BadgePreview is a ColumnScope extension, so it can be called here only because this lambda's
    // receiver supplies a ColumnScope.
    ContentPage(title = ComponentsPreview.TabType.Badge.title) {
        BadgePreview()
    }
}

// Content of the badge preview page: every badge variant stacked in a centered column.
@Composable
private fun ColumnScope.BadgePreview() {
    // Badges within a group are 12.dp apart, and groups are 36.dp apart, so each group reads as
    // one block.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The red group shows text content: square badges in Large and Small, then circle badges
        // holding "0" and "15".
        BadgeSquare(Color.Red, Color.White, "LABEL", BadgeType.Large)
        Spacer(Modifier.height(12.dp))
        BadgeSquare(Color.Red, Color.White, "LABEL", BadgeType.Small)
        Spacer(Modifier.height(12.dp))
        BadgeCircle(Color.Red, Color.White, "0", BadgeType.Small)
        Spacer(Modifier.height(12.dp))
        BadgeCircle(Color.Red, Color.White, "15", BadgeType.Large)
        Spacer(Modifier.height(36.dp))
        // The yellow group repeats the red layout with other colours and the circle texts "120"
        // and "9".
        BadgeSquare(Color.Yellow, Color.DarkGray, "LABEL", BadgeType.Large)
        Spacer(Modifier.height(12.dp))
        BadgeSquare(Color.Yellow, Color.DarkGray, "LABEL", BadgeType.Small)
        Spacer(Modifier.height(12.dp))
        BadgeCircle(Color.Yellow, Color.DarkGray, "120", BadgeType.Small)
        Spacer(Modifier.height(12.dp))
        BadgeCircle(Color.Yellow, Color.DarkGray, "9", BadgeType.Large)
        Spacer(Modifier.height(36.dp))
        // This blue Large group passes an Int count instead of text. The first badge passes only
        // the count of 0; the next rows pair 0 or 10000 with a Modifier and a trailing Int of 99,
        // 999 or 9999.
        BadgeCircle(Color.Blue, Color.White, 0, BadgeType.Large)
        Spacer(Modifier.height(12.dp))
        BadgeCircle(Color.Blue, Color.White, 0, BadgeType.Large, Modifier, 99)
        Spacer(Modifier.height(12.dp))
        BadgeCircle(Color.Blue, Color.White, 10000, BadgeType.Large, Modifier, 99)
        Spacer(Modifier.height(12.dp))
        BadgeCircle(Color.Blue, Color.White, 10000, BadgeType.Large, Modifier, 999)
        Spacer(Modifier.height(12.dp))
        BadgeCircle(Color.Blue, Color.White, 10000, BadgeType.Large, Modifier, 9999)
        Spacer(Modifier.height(36.dp))
        // This repeats the Large sequence with BadgeType.Small, so both sizes can be compared row
        // by row.
        BadgeCircle(Color.Blue, Color.White, 0, BadgeType.Small)
        Spacer(Modifier.height(12.dp))
        BadgeCircle(Color.Blue, Color.White, 0, BadgeType.Small, Modifier, 99)
        Spacer(Modifier.height(12.dp))
        BadgeCircle(Color.Blue, Color.White, 10000, BadgeType.Small, Modifier, 99)
        Spacer(Modifier.height(12.dp))
        BadgeCircle(Color.Blue, Color.White, 10000, BadgeType.Small, Modifier, 999)
        Spacer(Modifier.height(12.dp))
        BadgeCircle(Color.Blue, Color.White, 10000, BadgeType.Small, Modifier, 9999)
    }
}
