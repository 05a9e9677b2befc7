/*
 * Draws one compact line of a betslip entry: the competition name, an optional live icon, the
 * date, a small dot separator and an optional score. When the row is disabled, all of its text is
 * dimmed together. The name takes whatever width is left and is cut to one line, so the date, dot
 * and score stay fully visible. Each child has a test tag, and the row exposes those tags as
 * resource ids for UI tests, which is why the file opts in to the experimental Compose UI API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.betslip

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.design.theme.light200
import com.selrevan.design.theme.LocalBetslipTypography
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral400

import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.Dot

@Composable
fun BetslipCompetitionRow(
    name: String,
    date: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    @DrawableRes liveIconRes: Int? = null,
    score: String? = null
) {
    val typography = LocalBetslipTypography.current
    // A disabled row is dimmed twice: its text uses the neutral400 color and is also drawn at half
    // opacity through the alpha below.
    val color = if (isEnabled) neutral200 else neutral400
    // Only the Text children apply this alpha, so the live icon and the dot keep full opacity when
    // the row is disabled.
    val alpha = if (isEnabled) 1f else 0.5f

    Row(
        // Expose the test tags below as resource ids for UI tests
        modifier = modifier
            .semantics { testTagsAsResourceId = true },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because of weight(1f), the fixed-size children are measured first and the name gets the
        // remaining width; a long name ends in an ellipsis instead of pushing the date out of the
        // row.
        Text(
            text = name,
            modifier = Modifier
                .weight(1f)
                .alpha(alpha = alpha)
                .testTag("cz.teldedex.sts:id/match_name"),
            color = color,
            style = typography.caption,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // With a null resource, neither the image nor its 5dp padding is added, so the date
        // follows the name directly.
        liveIconRes?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .padding(5.dp)
                    .testTag("cz.teldedex.sts:id/live_icon")
            )
        }

        Text(
            text = date,
            modifier = Modifier
                .padding(4.dp)
                .alpha(alpha = alpha)
                .testTag("cz.teldedex.sts:id/match_date"),
            color = color,
            style = typography.caption
        )

        // The dot is drawn even when the score is null, so a row without a score ends with the
        // dot.
        Dot(size = 3.dp, color = light200)

        // UI tests find the score under the match_time id, not under a score-named id.
        score?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .alpha(alpha = alpha)
                    .testTag("cz.teldedex.sts:id/match_time"),
                color = color,
                style = typography.caption
            )
        }
    }
}

/**
 * Each preview passes fixed sample strings, so the three states can be compared side by side in
 * the IDE.
 */
@Preview
@Composable
fun BetslipCompetitionRowPreview_enabled() {
    BetslipCompetitionRow(
        name = "Competition",
        date = "1.1.2023",
        score = "1:0"
    )
}

@Preview
@Composable
fun BetslipCompetitionRowPreview_disabled() {
    BetslipCompetitionRow(
        name = "Competition",
        date = "1.1.2023",
        isEnabled = false,
        score = "1:0"
    )
}

@Preview
@Composable
fun BetslipCompetitionRowPreview_live_icon() {
    BetslipCompetitionRow(
        name = "Competition",
        date = "1.1.2023",
        score = "1:0",
        liveIconRes = R.drawable.ic_live,
    )
}
