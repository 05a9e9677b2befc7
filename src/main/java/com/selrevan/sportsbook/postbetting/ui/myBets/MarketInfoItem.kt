/*
 * Renders one bet selection (an Odd) as a rounded card with three stacked parts. The header shows
 * the selection name and one of a live score, a start time or a result. The body shows the market
 * text, the odds value and a state icon. The footer shows the sport icon, region and league, plus
 * a bet builder list when the odd has custom bets. MarketInfoItem turns the optional MatchScore
 * into plain strings and hands pieces of the odd to Header, Body and Footer, and the odd's state
 * drives text, colours, icons and per-row results.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.tools.getDateTimeHoursMinutesFormat
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.red200
import com.selrevan.design.theme.transparent20
import com.selrevan.sportsbook.choice.gui.prematch.components.SportIcon
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetBuilderItem
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetBuilderResult
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CustomBet
import com.selrevan.sportsbook.postbetting.integration.domain.entity.MatchScore
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Odd
import cz.teldedex.sts.R
import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.collections.immutable.toImmutableList

/**
 * Header : name, score
 * Body : name, result
 * Footer : sport code, league, betBuilders
 */
@Composable
fun MarketInfoItem(
    odd: Odd,
    score: MatchScore?,
    modifier: Modifier = Modifier
) {
    // A null score becomes an empty string, which Header treats as having no live score, so it
    // falls back to the start time or the final result.
    val scoreOverall = score?.scoreOverall ?: ""
    // The period label is translated here, so Header and LiveScoreRow only deal with nullable
    // plain strings; it stays null when there is no score.
    val timePart = score?.timePart?.translate()
    Column(
        modifier = modifier
            .border(1.dp, neutral800, RoundedCornerShape(8.dp))
            .background(neutral800, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(
            odd = odd,
            score = scoreOverall,
            modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp),
            set = timePart,
            time = score?.timeLive
        )
        Body(
            odd = odd,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
        )
        // Footer receives only values pulled out of the odd's match, not the odd itself, so it can
        // also be used for other callers.
        Footer(
            sportCode = odd.oppty.match.sport.code,
            region = odd.oppty.match.region.name,
            leagueName = odd.oppty.match.league.name,
            oddState = odd.state,
            customBet = odd.customBets,
            modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 8.dp)
        )
    }
}

@Composable
private fun Header(
    odd: Odd,
    score: String,
    modifier: Modifier = Modifier,
    set: String? = "",
    time: String? = ""
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // The name has weight 1f. In the non-live case the right-hand text also has weight 1f, so
        // the two split the row equally. The live row has no weight, so it takes its measured
        // width and the name gets the rest.
        Text(
            text = odd.name,
            style = Style.header,
            modifier = Modifier.weight(1f)
        )

        // This is a var because the cancelled and fallback branches overwrite it. It is null when
        // the match has no start date.
        var dateTime = odd.oppty.match.dateStart?.getDateTimeHoursMinutesFormat()
        val isLive: Boolean
        val text: String

        // Cancelled always wins, even when a live score exists. Otherwise a usable score selects
        // the live row, and failing that the start time or the match's final score is shown.
        when (odd.state) {
            Odd.State.CANCELLED -> {
                dateTime = SharedRes.strings.ticket_canceled.translate()
                isLive = false
                text = dateTime
            }

            else -> {
                // The literal "null" is rejected alongside the empty string. Example: score "3:1"
                // sets isLive, so LiveScoreRow shows the period, a dot and then "3:1".
                if (score.isNotEmpty() && score != "null") {
                    isLive = true
                    text = score
                } else {
                    // Without a start date, or once resolved, the final score is shown instead
                    if (dateTime.isNullOrEmpty() || !odd.isNotResolved) {
                        // Example: no start date and match scoreOverall "2:0" shows "2:0". If that
                        // is null, empty or "null" as well, the placeholder "-:-" is shown.
                        dateTime = odd.oppty.match.scoreOverall
                        if (dateTime == "null" || dateTime.isNullOrEmpty()) {
                            dateTime = "-:-"
                        }
                    }
                    isLive = false
                    text = dateTime
                }
            }
        }
        // Only the live branch passes set and time on. Start times and results are shown as plain
        // end-aligned text.
        if (isLive) {
            LiveScoreRow(text, set = set, time = time)
        } else {
            Text(
                text = text,
                style = Style.header,
                textAlign = TextAlign.End,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Lays out a red live icon, the period label or match time, a small dot separator and the score,
 * left to right.
 */
@Composable
private fun LiveScoreRow(
    displayText: String,
    modifier: Modifier = Modifier,
    set: String? = "",
    time: String? = ""
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier,
    ) {
        Icon(
            painterResource(R.drawable.ic_live),
            contentDescription = null,
            tint = red200,
            modifier = Modifier
                .size(18.dp)
                .padding(end = 3.dp)
        )
        // A non-empty set label takes priority over time. A null time yields empty text. With the
        // previews' "2 set" and empty time, "2 set" is shown.
        Text(
            text = set?.takeIf { it.isNotEmpty() } ?: time.orEmpty(),
            style = Style.headerLive,
            textAlign = TextAlign.End
        )
        // Padding is applied before size, so a 3dp dot sits inside a 9dp footprint and leaves 3dp
        // of space on each side.
        Box(
            modifier = Modifier
                .padding(3.dp)
                .size(3.dp)
                .background(
                    color = transparent20,
                    shape = CircleShape
                )
        )
        Text(
            text = displayText,
            style = Style.headerLive,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Places the market text in the left 70% of the row and the odds value with its state icon in the
 * right 30%.
 */
@Composable
private fun Body(
    odd: Odd,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier.fillMaxWidth()
    ) {
        // An empty or literal "null" nameLong counts as absent. With custom bets the line reads
        // like "Name: 3 <translated count word>", where the count word depends on the bet count.
        val text =
            if (odd.nameLong != "null" && odd.nameLong.isNotEmpty()) "${odd.oppty.name}: ${odd.nameLong}"
            else if (odd.customBets.isNotEmpty()) {
                "${odd.oppty.name.capitalize()}: ${odd.customBets.size} ${
                    odd.getCountNameBetBuilder(
                        odd.customBets.size
                    ).translate()
                }"
            } else odd.oppty.name
        // The label colour depends only on the odd's state.
        val textColor = Style.getColorFromStatus(odd.state)
        Text(
            text = text,
            style = Style.body.copy(color = textColor),
            maxLines = 2,
            modifier = Modifier.weight(.7f)
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
            modifier = Modifier.weight(.3f)
        ) {
            // The same state is looked up with the second argument set to true, so the value
            // colour can differ from the label colour for the same state.
            val valueColor = Style.getColorFromStatus(odd.state, true)
            Text(
                text = odd.value.toString(),
                style = Style.body.copy(color = valueColor),
                modifier = Modifier.padding(end = 8.dp)
            )
            // PAY_BACK uses the cancelled icon. Every other state, CANCELLED included, falls
            // through to Unsettled, which is told whether the odd has custom bets.
            when (odd.state) {
                Odd.State.WINNING -> Icons.Win()
                Odd.State.NON_WINNING -> Icons.Loss()
                Odd.State.PAY_BACK -> Icons.Cancelled()
                else -> Icons.Unsettled(isBetbuilder = odd.customBets.isNotEmpty())
            }
        }
    }
}

/**
 * Public so it can be reused outside this card. It takes plain values rather than an Odd, and the
 * odd's state is needed only to decide the bet builder row results.
 */
@Composable
fun Footer(
    sportCode: String,
    region: String,
    leagueName: String,
    customBet: List<CustomBet>,
    oddState: Odd.State,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            SportIcon(
                sportCode = sportCode,
                tint = neutral100,
                modifier = Modifier
                    .size(12.dp, 12.dp)
                    .align(Alignment.CenterVertically)
            )
            // Region and league are joined with a comma.
            Text(
                text = "$region, $leagueName",
                style = Style.footer,
                modifier = Modifier.padding(start = 4.dp)
            )
        }
        // With no custom bets the footer is just the sport and league row.
        if (customBet.isNotEmpty()) {
            BetBuilderList(
                customBet.map {
                    // The order of checks matters: a PAY_BACK odd forces every row to VOID,
                    // whatever its own outcome. Otherwise the nullable flag maps true to WIN,
                    // false to LOST and null to DEFAULT. Example: a WINNING odd with legs true and
                    // null gives WIN and DEFAULT.
                    val result = if (oddState == Odd.State.PAY_BACK) {
                        BetBuilderResult.VOID
                    } else if (it.oddIsWinning == true) {
                        BetBuilderResult.WIN
                    } else if (it.oddIsWinning == false) {
                        BetBuilderResult.LOST
                    } else BetBuilderResult.DEFAULT

                    // Each custom bet becomes one row carrying its display name, its opportunity
                    // name and the computed result, with false as the last argument for every row.
                    BetBuilderItem(
                        it.oddDisplayName,
                        it.displayOpptyName,
                        result,
                        false
                    )
                }.toImmutableList(),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Preview
@Composable
private fun UnSettledItemPreview() {
    // All four previews share the same score: the "3:1" string, a period description returning "2
    // set" and an empty live time. So every preview except the cancelled one takes the live header
    // path.
    MarketInfoItem(
        odd = Odd.UNSETTLED_STATE,
        score = MatchScore(
            "3:1",
            object : StringDesc {
                // The period text is fixed whatever context is passed, so the preview resolves no
                // string resources.
                override fun toString(context: Context): String = "2 set"
            },
            ""
        )
    )
}

@Preview
@Composable
private fun WinItemPreview() {
    MarketInfoItem(
        odd = Odd.WINNING_STATE,
        score = MatchScore(
            "3:1",
            object : StringDesc {
                override fun toString(context: Context): String = "2 set"
            },
            ""
        )
    )
}

@Preview
@Composable
private fun LostItemPreview() {
    MarketInfoItem(
        odd = Odd.LOSING_STATE,
        score = MatchScore(
            "3:1",
            object : StringDesc {
                override fun toString(context: Context): String = "2 set"
            },
            ""
        )
    )
}

@Preview
@Composable
private fun CancelledItemPreview() {
    // Although a score is supplied, the CANCELLED state makes the header show the translated
    // cancel text instead of the live row.
    MarketInfoItem(
        odd = Odd.CANCELLED_STATE,
        score = MatchScore(
            "3:1",
            object : StringDesc {
                override fun toString(context: Context): String = "2 set"
            },
            ""
        )
    )
}
