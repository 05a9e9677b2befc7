/*
 * Draws one match as a clickable card in an offer list, with a status row on top, the live
 * scoreboard below it and optional caller content at the bottom. OfferListMatch builds the card
 * and its layout, then hands the match state to the private LiveStatusRow, which picks the badge
 * image, text colour and label from the MatchDisplayType. Nothing here holds state; everything
 * comes from parameters. The two callbacks stay separate, so tapping the card fires onClick while
 * the pin button fires pinAction. The preview renders an ended match with sample data.
 */
package com.selrevan.sportsbook.choice.gui.live.components.offerList

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.layout.HorizontalSpacer
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.card
import com.selrevan.design.theme.onSurfaceBorder
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.sportsbook.choice.gui.live.components.matchtile.LiveScoreboard
import com.selrevan.sportsbook.choice.integration.domain.entity.Match.MatchDisplayType
import com.selrevan.sportsbook.choice.ui.live.common.Scoreboard
import cz.teldedex.sts.R
import dev.icerock.moko.resources.desc.desc

/**
 * The caller's modifier goes on the Card only, and the inner padding is fixed at 16.dp. Zero
 * elevation with a 1.dp border gives a flat, outlined card.
 */
@Composable
fun OfferListMatch(
    homeTeamName: String,
    awayTeamName: String,
    matchDisplayType: MatchDisplayType,
    matchScoreboard: Scoreboard,
    matchPartName: String?,
    matchGameTime: String?,
    isPined: Boolean,
    onClick: () -> Unit,
    pinAction: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit)? = null
) = Card(
    onClick = onClick,
    modifier = modifier,
    shape = StsTheme.shapes.card,
    backgroundColor = StsTheme.colors.surface,
    border = BorderStroke(1.dp, StsTheme.colors.onSurfaceBorder),
    elevation = 0.dp,
) {
    Column(
        modifier = androidx.compose.ui.Modifier.padding(16.dp),
    ) {
        LiveStatusRow(
            type = matchDisplayType,
            matchPartName = matchPartName,
            matchGameTime = matchGameTime,
            isPined = isPined,
            onPin = pinAction,
            modifier = Modifier.fillMaxWidth(),
        )

        VerticalSpacer(height = 16.dp)

        LiveScoreboard(
            homeTeamName = homeTeamName.desc(),
            awayTeamName = awayTeamName.desc(),
            scoreboard = matchScoreboard,
            modifier = Modifier.fillMaxWidth(),
        )

        // The spacer and the content appear together only when content is given, so a card without
        // content ends right below the scoreboard with no trailing gap.
        if (content != null) {
            VerticalSpacer(height = 16.dp)
            content()
        }
    }
}

@Composable
private fun LiveStatusRow(
    type: MatchDisplayType,
    matchPartName: String?,
    matchGameTime: String?,
    isPined: Boolean,
    onPin: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only IS_RUNNING gets the red badge and the primary text colour. Every other display type,
    // including ENDED, falls through to the grey badge and the onSurface colour.
    val painter = when (type) {
        MatchDisplayType.IS_RUNNING -> painterResource(R.drawable._new_bg_live_red)
        else -> painterResource(R.drawable._new_bg_live_grey)
    }

    val textColor = when (type) {
        MatchDisplayType.IS_RUNNING -> StsTheme.colors.primary
        else -> StsTheme.colors.onSurface
    }

    // Ended matches show a fixed label instead of the part name
    val matchPartNameText = when (type) {
        MatchDisplayType.ENDED -> stringResource(R.string.zakonczony)
        else -> matchPartName
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // SpaceBetween puts the badge at the start and the text-and-pin group at the end of the
        // row.
        Image(painter = painter, contentDescription = null)

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (matchPartNameText != null) {
                Text(
                    text = matchPartNameText,
                    color = textColor,
                    style = StsTheme.typography.caption,
                )
            }

            // The dot separator is drawn only when both texts are present. An ended match with
            // game time "19:41" shows the ended label, a dot, then "19:41"; with a null game time
            // it shows only the label.
            if (matchPartNameText != null && matchGameTime != null) {
                HorizontalSpacer(width = 4.dp)
                Image(
                    painter = painterResource(R.drawable.ic_dot_time_separator),
                    contentDescription = null,
                )
                HorizontalSpacer(width = 4.dp)
            }

            // The game time still shows for ended matches, because only the part name is replaced.
            if (matchGameTime != null) {
                Text(
                    text = matchGameTime,
                    color = textColor,
                    style = StsTheme.typography.caption,
                )
            }

            HorizontalSpacer(width = 8.dp)
            // The icon only reflects isPined; changing the pinned state is left to the caller
            // through onPin.
            IconButton(onClick = onPin) {
                Icon(
                    painter = painterResource(
                        if (isPined) R.drawable._new_ic_pin_selected
                        else R.drawable._new_ic_pin_unselected
                    ),
                    contentDescription = null
                )
            }
        }
    }
}

@Preview
@Composable
fun OfferListMatchPreview() = Showcase {
    // Because the type is ENDED, the preview replaces the "1. Polčas" part name with the ended
    // label.
    OfferListMatch(
        homeTeamName = "ŠKF Sereď",
        awayTeamName = "MŠK ICOM Transport Námestovo",
        matchDisplayType = MatchDisplayType.ENDED,
        matchPartName = "1. Polčas",
        matchGameTime = "19:41",
        matchScoreboard = Scoreboard(
            parts = listOf(Scoreboard.Score(homeTeamValue = "1", awayTeamValue = "1")),
            service = null,
        ),
        onClick = {},
        isPined = false,
        pinAction = {}
    )
}
