/*
 * Lays out a developer settings tab that shows the badge components in fixed sample states,
 * stacked in one centered column. The badges come in four groups, with 36dp gaps between groups
 * and 12dp between rows. The red and yellow groups show string labels on square and circle badges.
 * The two blue groups pass numbers to circle badges, first at Large size and then at Small.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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

@Composable
fun BadgeTabUi(
    modifier: Modifier = Modifier
) {

    // The caller's modifier comes first in the chain, so fillMaxSize is added to whatever the
    // caller set. Arrangement.Center centers the stack vertically when it is shorter than the
    // column.
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        SectionTitle("Badge")

        BadgeSquare(badgeColor = Color.Red, textColor = Color.White, text = "LABEL", type = BadgeType.Large)
        Spacer(Modifier.height(12.dp))
        BadgeSquare(badgeColor = Color.Red, textColor = Color.White, text = "LABEL", type = BadgeType.Small)
        Spacer(Modifier.height(12.dp))
        // Circle labels run from one to three characters ("0", "15", "120", "9"), so text of
        // different lengths appears on each badge size.
        BadgeCircle(badgeColor = Color.Red, textColor = Color.White, text = "0", type = BadgeType.Small)
        Spacer(Modifier.height(12.dp))
            BadgeCircle(badgeColor = Color.Red, textColor = Color.White, text = "15", type = BadgeType.Large)

        Spacer(Modifier.height(36.dp))
        // The yellow group repeats the red group's four calls in the same order, changing only the
        // colors and the circle text, so the two palettes line up row for row.
        BadgeSquare(badgeColor = Color.Yellow, textColor = Color.DarkGray, text = "LABEL", type = BadgeType.Large)
        Spacer(Modifier.height(12.dp))
        BadgeSquare(badgeColor = Color.Yellow, textColor = Color.DarkGray, text = "LABEL", type = BadgeType.Small)
        Spacer(Modifier.height(12.dp))
        BadgeCircle(badgeColor = Color.Yellow, textColor = Color.DarkGray, text = "120", type = BadgeType.Small)
        Spacer(Modifier.height(12.dp))
        BadgeCircle(badgeColor = Color.Yellow, textColor = Color.DarkGray, text = "9", type = BadgeType.Large)

        // Blue rows pass a number instead of text. 10000 is above every maxValue tried (99, 999,
        // 9999), so each cap can be compared against the same value.
        Spacer(Modifier.height(36.dp))
        // Large – default max number
        BadgeCircle(badgeColor = Color.Blue, textColor = Color.White, displayedValue = 0, type = BadgeType.Large)

        // The row above and the row below both show 0 and differ only in whether maxValue is
        // given, so the default cap can be compared with 99.
        Spacer(Modifier.height(12.dp))

        // Large – zero with max number
        BadgeCircle(badgeColor = Color.Blue, textColor = Color.White, displayedValue = 0, type = BadgeType.Large, modifier = Modifier, maxValue = 99)

        // From here displayedValue stays 10000 and type stays Large while maxValue climbs from 99
        // to 999 to 9999, so only the cap changes between rows.
        Spacer(Modifier.height(12.dp))


        // Large – with number (small)
        BadgeCircle(badgeColor = Color.Blue, textColor = Color.White, displayedValue = 10000, type = BadgeType.Large, modifier = Modifier, maxValue = 99)

        Spacer(Modifier.height(12.dp))


        // Large – with number (medium)
        BadgeCircle(badgeColor = Color.Blue, textColor = Color.White, displayedValue = 10000, type = BadgeType.Large, modifier = Modifier, maxValue = 999)

        Spacer(Modifier.height(12.dp))


        // Large – with number (big)
        BadgeCircle(badgeColor = Color.Blue, textColor = Color.White, displayedValue = 10000, type = BadgeType.Large, modifier = Modifier, maxValue = 9999)


        // The Small group repeats the five Large calls one for one with type = BadgeType.Small, so
        // each Small row matches a Large row.
        Spacer(Modifier.height(36.dp))

        // Small – default max number
        BadgeCircle(badgeColor = Color.Blue, textColor = Color.White, displayedValue = 0, type = BadgeType.Small)

        Spacer(Modifier.height(12.dp))

        // Small – zero with max number
        BadgeCircle(badgeColor = Color.Blue, textColor = Color.White, displayedValue = 0, type = BadgeType.Small, modifier = Modifier, maxValue = 99)

        Spacer(Modifier.height(12.dp))


        // Small – with number (small)
        BadgeCircle(badgeColor = Color.Blue, textColor = Color.White, displayedValue = 10000, type = BadgeType.Small, modifier = Modifier, maxValue = 99)

        Spacer(Modifier.height(12.dp))


        // Small – with number (medium)
        BadgeCircle(badgeColor = Color.Blue, textColor = Color.White, displayedValue = 10000, type = BadgeType.Small, modifier = Modifier, maxValue = 999)

        // This is the last row, and no spacer follows, so the column ends on this badge.
        Spacer(Modifier.height(12.dp))

        // Small – with number (big)
        BadgeCircle(badgeColor = Color.Blue, textColor = Color.White, displayedValue = 10000, type = BadgeType.Small, modifier = Modifier, maxValue = 9999)

    }

}
