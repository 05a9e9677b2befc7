/*
 * Renders the combination-bet part of a ticket detail as two collapsible tables: one for bet
 * errors and one for wagers. TicketDetailCombi owns each table's expanded flag in separate
 * remembered state. It passes the flag down to CombiTableComponent, which reports header clicks
 * back through onExpandChange, and the parent then flips the flag. When a table is expanded, it
 * animates in a divider, a three-column caption row and one value row per item, with each item
 * first mapped to a CombiValue. Caption and value rows share the same equal-weight column layout,
 * so their cells line up.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.layout.BasePrimaryMenuItem
import com.selrevan.design.components.layout.MenuItemDefaults
import com.selrevan.design.components.layout.MenuItemEndIcon
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.transparent12
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetError
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Wager

/**
 * Duration in milliseconds, shared by the fade and the expand or shrink, so both halves of each
 * transition run together and end together.
 */
private const val ANIMATION_DURATION = 300

/**
 * Caption style; it differs from styleValue only in weight (SemiBold against Normal).
 */
private val styleDescription = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = inter,
    letterSpacing = 0.2.sp,
    lineHeight = 16.sp
)

private val styleValue = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = inter,
    letterSpacing = 0.2.sp,
    lineHeight = 16.sp
)

/**
 * Both tables start in the state given by isExpandDefault, then toggle independently of each
 * other. Each table receives only its own list, so the error table never draws wagers and the
 * wager table never draws errors.
 */
@Composable
fun TicketDetailCombi(
    modifier: Modifier = Modifier,
    errors: List<BetError> = emptyList(),
    wagers: List<Wager> = emptyList(),
    isExpandDefault: Boolean = false
) {
    Column(modifier = modifier.padding(16.dp)) {
        // remember has no key, so isExpandDefault is read only on first composition; a later
        // change to the argument does not reset a table that is already shown.
        val errorsIsExpanded = remember { mutableStateOf(isExpandDefault) }
        val errorsTitle = sharedString(SharedRes.strings.betslip_combi_mistakes_title)

        // The click callback writes the new value back into this state, which recomposes the table
        // with the flipped flag.
        CombiTableComponent(
            isExpanded = errorsIsExpanded.value,
            title = errorsTitle,
            isErrorTable = true,
            errors = errors,
            onExpandChange = { errorsIsExpanded.value = it }
        )

        // Fixed 8 dp gap between the two rounded tables.
        Spacer(modifier = Modifier.height(8.dp))

        val wagersIsExpanded = remember { mutableStateOf(isExpandDefault) }
        val wagersTitle = sharedString(SharedRes.strings.my_bets_combi_wager)

        CombiTableComponent(
            isExpanded = wagersIsExpanded.value,
            title = wagersTitle,
            isErrorTable = false,
            wagers = wagers,
            onExpandChange = { wagersIsExpanded.value = it }
        )
    }
}

/**
 * Stateless: the visible state is whatever isExpanded the caller passes. With the default no-op
 * onExpandChange, clicking the header does nothing and the table stays as it was. isErrorTable
 * only selects the caption texts; the rows come from whichever lists are non-empty.
 */
@Composable
fun CombiTableComponent(
    isExpanded: Boolean,
    title: String,
    isErrorTable: Boolean,
    modifier: Modifier = Modifier,
    errors: List<BetError> = emptyList(),
    wagers: List<Wager> = emptyList(),
    onExpandChange: (Boolean) -> Unit = {}
) {
    // Clipping comes before the background, so the fill is cut to the 8 dp rounded corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(neutral800),
    ) {
        // The header stays visible in both states; a click asks for the negation of the current
        // flag, e.g. false becomes a request for true.
        CombiHeaderRow(
            isExpanded = isExpanded,
            title = title,
            onClick = {
                onExpandChange(!isExpanded)
            }
        )
        // Once the exit transition finishes, the content inside is removed from composition, not
        // merely hidden.
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn(animationSpec = tween(ANIMATION_DURATION)) +
                    expandVertically(animationSpec = tween(ANIMATION_DURATION)),
            exit = fadeOut(animationSpec = tween(ANIMATION_DURATION)) +
                    shrinkVertically(animationSpec = tween(ANIMATION_DURATION))
        ) {
            Column(modifier = Modifier.padding(bottom = 8.dp)) {
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .background(transparent12)
                )
                // The caption row is drawn even when both lists are empty, so an expanded empty
                // table shows only the divider and the captions.
                CombiDescriptionRow(isErrorDescription = isErrorTable)

                // Rows keep list order; errors are drawn before wagers if a caller passes both.
                errors.forEach { error ->
                    CombiValueRow(combiValue = CombiValue.fromError(error))
                }

                wagers.forEach { wager ->
                    CombiValueRow(combiValue = CombiValue.fromWager(wager))
                }
            }
        }
    }
}

/**
 * The end icon is driven by the same isExpanded flag as the body, so the icon and the content stay
 * in step.
 */
@Composable
fun CombiHeaderRow(
    isExpanded: Boolean,
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    BasePrimaryMenuItem(
        title = title,
        onClick = onClick,
        modifier = modifier,
        endIcon = MenuItemEndIcon.Expandable(isExpanded),
        colors = MenuItemDefaults.menuItemColors(backgroundColor = neutral800)
    )
}

/**
 * Each caption's text depends on isErrorDescription, while its position and alignment do not.
 */
@Composable
fun CombiDescriptionRow(
    isErrorDescription: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(16.dp)
    ) {
        // weight(1f) on all three texts gives each column a third of the row width; only this
        // first column keeps start alignment.
        Text(
            text = if (isErrorDescription) sharedString(SharedRes.strings.my_bets_combi_error) else sharedString(
                SharedRes.strings.my_bets_combi_wager_type
            ),
            modifier = Modifier.weight(1f),
            color = neutral100,
            style = styleDescription
        )
        Text(
            text = if (isErrorDescription) sharedString(SharedRes.strings.betslip_combi_mistakes_win_from) else sharedString(
                SharedRes.strings.my_bets_combi_wager_count
            ),
            modifier = Modifier.weight(1f),
            color = neutral100,
            textAlign = TextAlign.End,
            style = styleDescription
        )
        Text(
            text = if (isErrorDescription) sharedString(SharedRes.strings.betslip_combi_mistakes_win_to) else sharedString(
                SharedRes.strings.my_bets_combi_wager_bet
            ),
            modifier = Modifier.weight(1f),
            color = neutral100,
            textAlign = TextAlign.End,
            style = styleDescription
        )
    }
}

/**
 * Uses the same three equal weights and the same end alignment as CombiDescriptionRow, with the
 * same 16 dp horizontal padding. This keeps values under their captions; only the vertical padding
 * is smaller.
 */
@Composable
fun CombiValueRow(
    combiValue: CombiValue,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = combiValue.value1,
            modifier = Modifier.weight(1f),
            color = neutral100,
            style = styleValue
        )
        Text(
            text = combiValue.value2,
            modifier = Modifier.weight(1f),
            color = neutral100,
            textAlign = TextAlign.End,
            style = styleValue
        )
        Text(
            text = combiValue.value3,
            modifier = Modifier.weight(1f),
            color = neutral100,
            textAlign = TextAlign.End,
            style = styleValue
        )
    }
}

/**
 * Both tables collapsed, showing headers only.
 */
@Preview
@Composable
fun TicketDetailCombiPreview() {
    TicketDetailCombi(
        errors = listOf(
            BetError(count = 0, min = 1300.0, max = 1300.0),
            BetError(count = 1, min = 500.0, max = 800.0),
            BetError(count = 2, min = 20.0, max = 300.0)
        ),
        wagers = listOf(
            Wager(from = "1", to = "3", combiCount = "3", combiBet = "x 10 zl"),
            Wager(from = "2", to = "3", combiCount = "2", combiBet = "x 2 zl"),
            Wager(from = "3", to = "3", combiCount = "1", combiBet = "x 20 zl")
        )
    )
}

/**
 * Same data with isExpandDefault true, so both tables open with three rows each.
 */
@Preview
@Composable
fun TicketDetailCombiExpandPreview() {
    TicketDetailCombi(
        errors = listOf(
            BetError(count = 0, min = 1300.0, max = 1300.0),
            BetError(count = 1, min = 500.0, max = 800.0),
            BetError(count = 2, min = 20.0, max = 300.0)
        ),
        wagers = listOf(
            Wager(from = "1", to = "3", combiCount = "3", combiBet = "x 10 zl"),
            Wager(from = "2", to = "3", combiCount = "2", combiBet = "x 2 zl"),
            Wager(from = "3", to = "3", combiCount = "1", combiBet = "x 20 zl")
        ),
        isExpandDefault = true
    )
}

/**
 * Expanded with no data, showing only dividers and caption rows.
 */
@Preview
@Composable
fun TicketDetailCombiExpandEmptyPreview() {
    TicketDetailCombi(
        errors = emptyList(),
        wagers = emptyList(),
        isExpandDefault = true
    )
}
