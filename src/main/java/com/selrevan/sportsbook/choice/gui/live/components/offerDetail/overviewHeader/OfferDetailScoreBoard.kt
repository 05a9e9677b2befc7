/*
 * Renders a live match scoreboard card for an offer detail header, with a switch and label for
 * match notifications below it. OfferDetailScoreBoard builds the content and passes it to
 * ScoreBoardCard, which draws an optional background image across the card and pads the content
 * over it. The toggle state is not held here: the caller supplies isChecked and receives changes
 * through onCheckedChange. The preview sends sample scoreboards and backgrounds through the same
 * path.
 */
package com.selrevan.sportsbook.choice.gui.live.components.offerDetail.overviewHeader

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.transparentBlack40
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.sportsbook.choice.gui.live.components.matchtile.DetailScoreboardPreviewParameterProvider
import com.selrevan.sportsbook.choice.gui.live.components.matchtile.LiveScoreboard
import com.selrevan.sportsbook.choice.gui.live.components.matchtile.ScoreboardPreviewParams
import com.selrevan.sportsbook.choice.ui.live.common.Scoreboard

import cz.teldedex.sts.R

import dev.icerock.moko.resources.desc.desc

/**
 * The default onCheckedChange does nothing, so a caller that omits it gets a switch that never
 * changes.
 */
@Composable
fun OfferDetailScoreBoard(
    scoreboard: Scoreboard?,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    backgroundRes: Int? = null,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // With a null scoreboard nothing is emitted, so neither the card, its background nor the
    // switch appears.
    if (scoreboard == null) return
    ScoreBoardCard(modifier = modifier, backgroundRes = backgroundRes) {
        Column {
            // Team names are passed as empty descriptions instead of being read from the
            // scoreboard.
            LiveScoreboard(
                homeTeamName = "".desc(),
                awayTeamName = "".desc(),
                scoreboard = scoreboard,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(transparentBlack40, RoundedCornerShape(2.dp))
                    .padding(horizontal = 12.dp, vertical = 15.dp),
            )
            VerticalSpacer(height = 20.dp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The switch is stateless: it shows isChecked and only reports taps, so the thumb
                // moves only after the caller passes a new isChecked.
                Switch(
                    checked = isChecked,
                    onCheckedChange = onCheckedChange,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = StsTheme.colors.primary,
                        checkedTrackColor = Color.DarkGray,
                        uncheckedThumbColor = Color.DarkGray,
                        uncheckedTrackColor = Color.DarkGray,
                    ),
                )
                Text(
                    text = stringResource(R.string.notify_match),
                    modifier = Modifier.padding(start = 2.dp),
                    color = StsTheme.colors.onSurface,
                    style = StsTheme.typography.scoreboard.copy(
                        fontSize = 12.sp,
                    ),
                )
            }
        }
    }
}

/**
 * The caller's modifier sets the card's size, and both the background and the padded content fill
 * that box.
 */
@Composable
fun ScoreBoardCard(
    modifier: Modifier = Modifier,
    backgroundRes: Int? = null,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier,
    ) {
        if (backgroundRes != null) {
            // FillHeight scales the image to the box height and keeps its aspect ratio, so its
            // width can differ from the box width.
            Image(
                painter = painterResource(backgroundRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillHeight,
            )
        }
        // This box is declared after the image, so the content draws on top of the background,
        // inset 10dp horizontally and 16dp vertically.
        Box(Modifier.fillMaxSize().padding(horizontal = 10.dp, vertical = 16.dp)) {
            content()
        }
    }
}

@Composable
@Preview
private fun OfferDetailScoreBoard_basePreview(
    @PreviewParameter(DetailScoreboardPreviewParameterProvider::class)
    params: ScoreboardPreviewParams,
) = Showcase {
    // The fixed 170dp height gives the card's fillMaxSize children a bounded height in the
    // preview.
    OfferDetailScoreBoard(
        scoreboard = params.scoreboard,
        modifier = Modifier.fillMaxWidth().height(170.dp),
        isChecked = true,
        backgroundRes = params.backgroundRes,
    )
}
