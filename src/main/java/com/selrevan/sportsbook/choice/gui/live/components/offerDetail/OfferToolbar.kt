/*
 * Draws the header bar of a live match offer: a back arrow at the start, then the two team names
 * stacked on the left and their scores stacked on the right. The caller supplies every value as
 * ready-made text, so no formatting or score logic happens here. The only interaction is the back
 * arrow, which forwards taps to the caller's onClick. A private preview renders the bar with
 * sample teams.
 */
package com.selrevan.sportsbook.choice.gui.live.components.offerDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.liveMatch
import com.selrevan.design.theme.lightPrimary
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.whitePure

/**
 * The caller's modifier is applied first, and then the bar is forced to full width on the
 * lightPrimary background, so width settings the caller passes in are overridden.
 */
@Composable
fun OfferToolbar(
    homeTeam: String,
    awayTeam: String,
    homeScore: String,
    awayScore: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) = Box(
    modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(lightPrimary),
    contentAlignment = Alignment.TopStart
) {
    // The content row has a fixed 56.dp height; 16.dp end padding keeps the scores off the right
    // edge.
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With the default onClick, tapping the arrow does nothing.
        IconButton(
            onClick = onClick
        ) {
            // A null contentDescription gives screen readers no label for the back arrow.
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null
            )
        }
        // weight(1f) gives this row all the width left after the icon, and SpaceBetween pushes the
        // names column to its start and the scores column to its end.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The names use the same body1 style and 4.dp by 2.dp padding as the score boxes,
                // so each name lines up with its score while the text stays on one line.
                Text(
                    text = homeTeam,
                    style = StsTheme.typography.body1.copy(color = whitePure),
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp)
                )
                Text(
                    text = awayTeam,
                    style = StsTheme.typography.body1.copy(color = whitePure),
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp)
                )
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Because background comes before padding, the liveMatch colour also fills the
                // padding around the score.
                Box(
                    modifier = Modifier
                        .background(liveMatch)
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = homeScore,
                        style = StsTheme.typography.body1.copy(color = orange300)
                    )
                }
                Box(
                    modifier = Modifier
                        .background(liveMatch)
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = awayScore,
                        style = StsTheme.typography.body1.copy(color = orange300)
                    )
                }
            }
        }
    }
}

/**
 * Shows the bar with sample teams and 0:0 scores, leaving onClick at its default.
 */
@Composable
private fun OfferToolbarPreview() =
    Showcase(Modifier.fillMaxSize()) {
        OfferToolbar(
            homeTeam = "Lech Poznań",
            awayTeam = "Legia Warszawa",
            homeScore = "0",
            awayScore = "0"
        )
    }
