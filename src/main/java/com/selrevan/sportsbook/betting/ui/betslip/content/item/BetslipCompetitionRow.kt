/*
 * Draws one compact betslip line: the competition name, then an optional live icon, an optional
 * date and an optional dot-separated score, laid out left to right. The whole row takes its
 * opacity from the surrounding content alpha. Three previews render sample rows.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.design.theme.light200
import com.selrevan.design.theme.LocalBetslipTypography

import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.Dot

/**
 * One line within betslip item, with competition name, date and score.
 *
 * @param name Name of competition.
 * @param date Date of match, or null.
 * @param score Score of match, or null.
 * @param modifier [Modifier] to be applied to the layout.
 * @param live Whether or not this match is live.
 */
@Composable
fun BetslipCompetitionRow(
    name: String,
    date: String?,
    score: String?,
    modifier: Modifier = Modifier,
    live: Boolean = false,
) {
    // All three texts share this caption style, read from the composition local, so the row
    // follows whichever betslip typography is provided above it.
    val label = LocalBetslipTypography.current

    // The alpha applies to the whole row, so the icon and dot dim together with the text.
    Row(
        modifier = modifier
            .alpha(LocalContentAlpha.current),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight(1f), the name gets only the width left after the other children are
        // measured. No wrapping and one line make a long name end in an ellipsis rather than push
        // the date or score off the row.
        Text(
            text = name,
            modifier = Modifier
                .weight(1f)
                .testTag("cz.teldedex.sts:id/match_name"),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = label.caption,
        )

        // The null content description keeps accessibility services from announcing the icon.
        if (live) {
            Image(
                painter = painterResource(id = R.drawable.ic_live),
                modifier = Modifier
                    .testTag("cz.teldedex.sts:id/live_icon"),
                contentDescription = null,
            )
        }

        // A null date drops the text entirely; spacedBy adds gaps only between the children that
        // are present.
        date?.let {
            Text(
                text = it,
                modifier = Modifier.testTag("cz.teldedex.sts:id/match_date"),
                style = label.caption,
            )
        }

        // The dot appears only with a score. If the date is null, the dot follows the name or icon
        // directly.
        score?.let {
            Dot(size = 3.dp, color = light200)

            Text(
                text = it,
                modifier = Modifier.testTag("cz.teldedex.sts:id/match_time"),
                style = label.caption,
            )
        }
    }
}

@Composable
@Preview
fun BetslipCompetitionRowPreview_enabled() {
    BetslipCompetitionRow(
        name = "Competition",
        date = "1.1.2023",
        score = "1:0",
    )
}

@Composable
@Preview
fun BetslipCompetitionRowPreview_disabled() {
    BetslipCompetitionRow(
        name = "Competition",
        date = "1.1.2023",
        score = "1:0",
    )
}

@Composable
@Preview
fun BetslipCompetitionRowPreview_live() {
    // The live flag places the icon between the name and the date.
    BetslipCompetitionRow(
        name = "Competition",
        date = "1.1.2023",
        score = "1:0",
        live = true,
    )
}
