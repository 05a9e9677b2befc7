/*
 * Lays out one clickable Material card for the time-filter preview: a header row with the icon,
 * status and time, then one row per team. Each team's name fills the width and its score sits at
 * the end.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * One event row of the time-filter preview: sport icon, game status and time, then each team with
 * its score (blank while the event has none).
 */
@Composable
internal fun EventCard(
    leftTeamText: String,
    rightTeamText: String,
    leftTeamScore: String?,
    rightTeamScore: String?,
    timeGameStatus: String,
    matchTime: String,
    sportIcon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes before clickable, so the 16 dp horizontal and 4 dp vertical padding acts as an
    // outer margin, and taps there do not call onClick.
    Card(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(imageVector = sportIcon, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                // The status and time are joined by a single space. An empty status leaves a
                // leading space, for example " 20:45".
                Text(text = "$timeGameStatus $matchTime")
            }
            // weight(1f) gives the team name all the width that is left, which pushes the score to
            // the end. A null score shows as an empty string, so the row keeps its layout.
            Row { Text(text = leftTeamText, modifier = Modifier.weight(1f)); Text(text = leftTeamScore.orEmpty()) }
            Row { Text(text = rightTeamText, modifier = Modifier.weight(1f)); Text(text = rightTeamScore.orEmpty()) }
        }
    }
}
