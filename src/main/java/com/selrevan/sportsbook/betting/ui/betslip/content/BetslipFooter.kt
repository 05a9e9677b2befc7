/*
 * Builds the Compose footers shown under a betslip in five variants: basic live, basic prematch,
 * betgames, multiwin live and multiwin prematch. Each public footer stacks a summary row above a
 * bet row in a Column with 8dp spacing. The summary row shows the odd, alone or beside a switch,
 * and the bet row pairs a stake input, plus a copies input in multiwin, with a button that shows
 * the label and the win. The footers hold no state of their own: values come in as parameters, and
 * changes go out through callbacks. Every input selection is wrapped in an InputState tagged STAKE
 * or MULTIWIN_COUNT before it reaches onInputSelect.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.controls.DescriptionSwitch
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.gui.R
import com.selrevan.sportsbook.betting.domain.entity.BetButtonState
import com.selrevan.sportsbook.betting.domain.entity.BetslipInputValue
import com.selrevan.sportsbook.betting.domain.entity.InputState
import com.selrevan.sportsbook.betting.domain.entity.InputType
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.BetslipInputBounds
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddChangeType
import com.selrevan.sportsbook.betting.ui.components.BetslipDescriptionOdd
import com.selrevan.sportsbook.betting.ui.components.CopiesInput
import com.selrevan.sportsbook.betting.ui.components.StakeDescriptionInput

import cz.teldedex.sts.gui.betting.multiwin.MultiwinInfoRow
import cz.teldedex.sts.gui.betting.multiwin.buildStyledValueString
import cz.teldedex.sts.gui.view.PrimaryButtonWithProgress

/**
 * Live single-stake footer: an accept-odds switch and the odd with its change arrow on top, then
 * the basic bet row. The stake, input selection and button arguments are passed straight through
 * to BasicBetRow without change.
 */
@Composable
fun BetslipBasicLiveFooter(
    odd: String,
    arrow: OddChangeType?,
    acceptOdds: Boolean,
    onAcceptOddsChange: (Boolean) -> Unit,
    stake: String,
    onStakeChange: (String, Boolean) -> Unit,
    inputValue: BetslipInputValue?,
    onInputSelect: (InputState) -> Unit,
    buttonLabel: String,
    win: String,
    buttonState: BetButtonState,
    onBet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Positional arguments here follow LiveSummaryRow's parameter order of odd, arrow,
        // acceptOdds and callback, so reordering that signature would silently swap same-typed
        // values.
        LiveSummaryRow(odd, arrow, acceptOdds, onAcceptOddsChange)
        BasicBetRow(
            stake = stake,
            onStakeChange = onStakeChange,
            inputValue = inputValue,
            onInputSelect = onInputSelect,
            buttonLabel = buttonLabel,
            win = win,
            buttonState = buttonState,
            onBet = onBet
        )
    }
}

/**
 * Prematch single-stake footer, laid out like the live one but with a summary that holds only the
 * odd, right-aligned, with no switch and no change arrow.
 */
@Composable
fun BetslipBasicPrematchFooter(
    odd: String,
    stake: String,
    onStakeChange: (String, Boolean) -> Unit,
    inputValue: BetslipInputValue?,
    onInputSelect: (InputState) -> Unit,
    buttonLabel: String,
    win: String,
    buttonState: BetButtonState,
    onBet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PrematchSummaryRow(odd)
        BasicBetRow(
            stake = stake,
            onStakeChange = onStakeChange,
            inputValue = inputValue,
            onInputSelect = onInputSelect,
            buttonLabel = buttonLabel,
            win = win,
            buttonState = buttonState,
            onBet = onBet
        )
    }
}

/**
 * Betgames footer, built around a fastbet switch. The stake input appears in exactly one place: in
 * the summary row when allowFastbet is true, and in the bet row when it is false.
 */
@Composable
fun BetslipBasicBetgamesFooter(
    allowFastbet: Boolean,
    onAllowFastbetChange: (Boolean) -> Unit,
    stake: String,
    onStakeChange: (String, Boolean) -> Unit,
    inputValue: BetslipInputValue?,
    onInputSelect: (InputState) -> Unit,
    buttonLabel: String,
    win: String,
    buttonState: BetButtonState,
    onBet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The stake value, its callbacks and inputValue go to the summary row too, because that
        // row hosts the stake input while fastbet is on.
        BetgamesSummaryRow(
            allowFastbet, onAllowFastbetChange,
            stake, onStakeChange, inputValue, onInputSelect,
        )
        // With fastbet on, no bet row is drawn, so this footer shows no bet button and onBet
        // cannot fire from it. buttonLabel, win and buttonState then have no visible effect.
        if (!allowFastbet) {
            BasicBetRow(
                stake = stake,
                onStakeChange = onStakeChange,
                inputValue = inputValue,
                onInputSelect = onInputSelect,
                buttonLabel = buttonLabel,
                win = win,
                buttonState = buttonState,
                onBet = onBet
            )
        }
    }
}

/**
 * Multiwin live footer, drawn top to bottom as the live summary, the two multiwin calculation
 * rows, and the multiwin bet row with stake and copies inputs above the button.
 */
@Composable
fun BetslipMultiwinLiveFooter(
    odd: String,
    arrow: OddChangeType?,
    acceptOdds: Boolean,
    onAcceptOddsChange: (Boolean) -> Unit,
    stake: String,
    onStakeChange: (String, Boolean) -> Unit,
    copyCount: String,
    copyCountBetslipInputBounds: BetslipInputBounds,
    onCopyCountChange: (String, Boolean) -> Unit,
    inputValue: BetslipInputValue?,
    onInputSelect: (InputState) -> Unit,
    buttonLabel: String,
    win: String,
    winPerCoupon: String,
    buttonState: BetButtonState,
    onBet: () -> Unit,
    onMultiwinInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        LiveSummaryRow(odd, arrow, acceptOdds, onAcceptOddsChange)

        // The two info rows land directly in this Column, so each gets the same 8dp spacing as the
        // summary and bet rows.
        MultiwinCalculations(
            stake = stake,
            winPerCoupon = winPerCoupon,
            copyCount = copyCount,
            onMultiwinInfoClick = onMultiwinInfoClick
        )
        MultiwinBetRow(
            stake = stake,
            onStakeChange = onStakeChange,
            copyCount = copyCount,
            copyCountBetslipInputBounds = copyCountBetslipInputBounds,
            onCopyCountChange = onCopyCountChange,
            inputValue = inputValue,
            onInputSelect = onInputSelect,
            buttonLabel = buttonLabel,
            win = win,
            buttonState = buttonState,
            onBet = onBet
        )
    }
}

/**
 * Prematch multiwin footer; it differs from the live multiwin footer only in the summary row,
 * which shows the odd alone.
 */
@Composable
fun BetslipMultiwinPrematchFooter(
    odd: String,
    stake: String,
    onStakeChange: (String, Boolean) -> Unit,
    copyCount: String,
    copyCountBetslipInputBounds: BetslipInputBounds,
    onCopyCountChange: (String, Boolean) -> Unit,
    inputValue: BetslipInputValue?,
    onInputSelect: (InputState) -> Unit,
    buttonLabel: String,
    win: String,
    winPerCoupon: String,
    buttonState: BetButtonState,
    onBet: () -> Unit,
    onMultiwinInfoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PrematchSummaryRow(odd)
        MultiwinCalculations(
            stake = stake,
            winPerCoupon = winPerCoupon,
            copyCount = copyCount,
            onMultiwinInfoClick = onMultiwinInfoClick
        )
        MultiwinBetRow(
            stake = stake,
            onStakeChange = onStakeChange,
            copyCount = copyCount,
            copyCountBetslipInputBounds = copyCountBetslipInputBounds,
            onCopyCountChange = onCopyCountChange,
            inputValue = inputValue,
            onInputSelect = onInputSelect,
            buttonLabel = buttonLabel,
            win = win,
            buttonState = buttonState,
            onBet = onBet
        )
    }
}

/**
 * Emits two MultiwinInfoRows without its own layout container, so they are placed by whatever
 * layout calls it; in both multiwin footers they stack inside the footer Column. Only the first
 * row gets an icon and a click handler.
 */
@Composable
fun MultiwinCalculations(
    stake: String,
    winPerCoupon: String,
    copyCount: String,
    onMultiwinInfoClick: () -> Unit
) {
    // The total-pay row shows the stake string unchanged as its value; its information icon calls
    // onMultiwinInfoClick.
    MultiwinInfoRow(
        leftText = sharedString(SharedRes.strings.betslip_multiwin_total_pay),
        rightText = AnnotatedString(stake),
        icon = R.drawable.ic_information,
        onClick = onMultiwinInfoClick
    )

    // The possible-win row is built from copyCount and winPerCoupon with " × " as the separator.
    // For example, copyCount "3" and winPerCoupon "190,00" are the inputs, and the styling comes
    // from buildStyledValueString.
    MultiwinInfoRow(
        leftText = sharedString(SharedRes.strings.betslip_multiwin_possible_win),
        rightText = buildStyledValueString(copyCount, winPerCoupon, " × ")
    )
}

/**
 * Preview of the live basic footer with an upward odd change, accept-odds on and no selected
 * input.
 */
@Preview
@Composable
private fun BetslipBasicLiveFooterPreview() {
    BetslipBasicLiveFooter(
        odd = "1.9",
        arrow = OddChangeType.UP,
        acceptOdds = true,
        onAcceptOddsChange = {},
        stake = "100",
        onStakeChange = { _, _ -> },
        inputValue = null,
        onInputSelect = {},
        buttonLabel = "OBSTAW I GRAJ O",
        win = "190,00",
        buttonState = BetButtonState(true, false),
        onBet = {}
    )
}

/**
 * Preview of the prematch basic footer with the same stake and odd as the live preview.
 */
@Preview
@Composable
private fun BetslipBasicPrematchFooterPreview() {
    BetslipBasicPrematchFooter(
        odd = "1.9",
        stake = "100",
        onStakeChange = { _, _ -> },
        inputValue = null,
        onInputSelect = {},
        buttonLabel = "OBSTAW I GRAJ O",
        win = "190",
        buttonState = BetButtonState(true, false),
        onBet = {}
    )
}

/**
 * Preview of the live multiwin footer using the default multiwin copy-count bounds and a single
 * copy.
 */
@Preview
@Composable
private fun BetslipMultiwinLiveFooterPreview() {
    BetslipMultiwinLiveFooter(
        odd = "1.9",
        arrow = OddChangeType.UP,
        acceptOdds = true,
        onAcceptOddsChange = {},
        stake = "100",
        onStakeChange = { _, _ -> },
        copyCount = "1",
        copyCountBetslipInputBounds = BetslipInputBounds.DEFAULT_MULTIWIN_COPY_COUNT,
        onCopyCountChange = { _, _ -> },
        inputValue = null,
        onInputSelect = {},
        buttonLabel = "OBSTAW I GRAJ O",
        win = "190,00",
        winPerCoupon = "190,00",
        buttonState = BetButtonState(true, false),
        onBet = {},
        onMultiwinInfoClick = {}
    )
}

/**
 * Preview of the prematch multiwin footer with one copy and the default copy-count bounds.
 */
@Preview
@Composable
private fun BetslipMultiwinPrematchFooterPreview() {
    BetslipMultiwinPrematchFooter(
        odd = "1.9",
        stake = "100",
        onStakeChange = { _, _ -> },
        copyCount = "1",
        copyCountBetslipInputBounds = BetslipInputBounds.DEFAULT_MULTIWIN_COPY_COUNT,
        onCopyCountChange = { _, _ -> },
        inputValue = null,
        onInputSelect = {},
        buttonLabel = "OBSTAW I GRAJ O",
        win = "190",
        winPerCoupon = "190",
        buttonState = BetButtonState(true, false),
        onBet = {},
        onMultiwinInfoClick = {}
    )
}

/**
 * Preview with fastbet off, where the stake input and the bet button sit in the bet row.
 */
@Preview
@Composable
private fun BetslipBetgamesFooterPreview() {
    BetslipBasicBetgamesFooter(
        allowFastbet = false,
        onAllowFastbetChange = {},
        stake = "100",
        onStakeChange = { _, _ -> },
        inputValue = null,
        onInputSelect = {},
        buttonLabel = "OBSTAW I GRAJ O",
        win = "190,00",
        buttonState = BetButtonState(true, false),
        onBet = {}
    )
}

/**
 * Preview with fastbet on, where the stake input moves into the summary row and no bet button is
 * drawn.
 */
@Preview
@Composable
private fun BetslipBetgamesFooterWithFastBetEnabledPreview() {
    BetslipBasicBetgamesFooter(
        allowFastbet = true,
        onAllowFastbetChange = {},
        stake = "100",
        onStakeChange = { _, _ -> },
        inputValue = null,
        onInputSelect = {},
        buttonLabel = "OBSTAW I GRAJ O",
        win = "190,00",
        buttonState = BetButtonState(true, false),
        onBet = {}
    )
}

/**
 * Preview of the prematch summary row on its own.
 */
@Composable
@Preview
private fun PrematchSummaryRowPreview() {
    PrematchSummaryRow(odd = "1.9")
}

/**
 * Preview of the live summary row with the switch on and an upward arrow.
 */
@Composable
@Preview
private fun LiveSummaryRowPreview() {
    LiveSummaryRow(odd = "1.9", arrow = OddChangeType.UP, acceptOdds = true, onAcceptOddsChange = {})
}

/**
 * Preview of the betgames summary row with fastbet on, so the stake input is visible in it.
 */
@Composable
@Preview
private fun BetgamesSummaryRowPreview() {
    BetgamesSummaryRow(
        allowFastbet = true,
        onAllowFastbetChange = {},
        stake = "100",
        onStakeChange = { _, _ -> },
        inputValue = null,
        onInputSelect = {}
    )
}

/**
 * Preview of the basic bet row on its own.
 */
@Composable
@Preview
private fun BetRowPreview() {
    BasicBetRow(
        stake = "100",
        onStakeChange = { _, _ -> },
        inputValue = null,
        onInputSelect = {},
        buttonLabel = "OBSTAW I GRAJ O",
        win = "190",
        buttonState = BetButtonState(true, false),
        onBet = {}
    )
}

/**
 * Arrangement.End on a full-width row pushes the odd to the right edge. In the live row,
 * SpaceBetween also puts the odd at the end, with the switch on the left.
 */
@Composable
private fun PrematchSummaryRow(odd: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.End
    ) {
        BetslipDescriptionOdd(odd = odd)
    }
}

/**
 * SpaceBetween places the accept-odds switch at the start and the odd at the end, both vertically
 * centred. arrow is passed through as is, including null.
 */
@Composable
private fun LiveSummaryRow(
    odd: String,
    arrow: OddChangeType?,
    acceptOdds: Boolean,
    onAcceptOddsChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AcceptOddsSwitch(checked = acceptOdds, onCheckedChange = onAcceptOddsChange)
        BetslipDescriptionOdd(odd = odd, arrow = arrow)
    }
}

/**
 * Holds the fastbet switch and, only while allowFastbet is true, a 120dp stake input, the same
 * width as the one in BasicBetRow.
 */
@Composable
private fun BetgamesSummaryRow(
    allowFastbet: Boolean,
    onAllowFastbetChange: (Boolean) -> Unit,
    stake: String,
    onStakeChange: (String, Boolean) -> Unit,
    inputValue: BetslipInputValue?,
    onInputSelect: (InputState) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FastbetSwitch(checked = allowFastbet, onCheckedChange = onAllowFastbetChange)
        // With fastbet on, the stake is entered here instead of in the bet row
        if (allowFastbet) {
            // This stake input gets no enabled argument, because this row has no buttonState to
            // read. Its selection is reported as an InputState tagged STAKE, as in the bet rows.
            StakeDescriptionInput(
                modifier = Modifier.width(120.dp),
                stake = stake,
                onStakeChange = onStakeChange,
                inputValue = inputValue,
                onSelect = { value, selected -> onInputSelect(InputState(InputType.STAKE, value, selected)) }
            )
        }
    }
}

/**
 * One row holding a fixed 120dp stake input and the bet button, 8dp apart and vertically centred.
 */
@Composable
private fun BasicBetRow(
    stake: String,
    onStakeChange: (String, Boolean) -> Unit,
    inputValue: BetslipInputValue?,
    onInputSelect: (InputState) -> Unit,
    buttonLabel: String,
    win: String,
    buttonState: BetButtonState,
    onBet: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // enabled = !buttonState.inProgress locks the stake while the button shows progress, so
        // the stake cannot be edited during submission. Each selection is wrapped as
        // InputState(InputType.STAKE, value, selected) before being passed up.
        StakeDescriptionInput(
            modifier = Modifier.width(120.dp),
            stake = stake,
            onStakeChange = onStakeChange,
            inputValue = inputValue,
            enabled = !buttonState.inProgress,
            onSelect = { value, selected -> onInputSelect(InputState(InputType.STAKE, value, selected)) }
        )
        // The button is gated only by buttonState.enabled, while inProgress switches it to its
        // progress display. The two flags are read separately, so a button can be enabled and in
        // progress at once.
        BetButton(label = buttonLabel, win = win, enabled = buttonState.enabled, inProgress = buttonState.inProgress, onBet = onBet)
    }
}

/**
 * A Column with a row of inputs above a bet button of its own. It differs from BasicBetRow, which
 * puts the button beside the stake.
 */
@Composable
private fun MultiwinBetRow(
    stake: String,
    onStakeChange: (String, Boolean) -> Unit,
    copyCount: String,
    copyCountBetslipInputBounds: BetslipInputBounds,
    onCopyCountChange: (String, Boolean) -> Unit,
    inputValue: BetslipInputValue?,
    onInputSelect: (InputState) -> Unit,
    buttonLabel: String,
    win: String,
    buttonState: BetButtonState,
    onBet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Alignment.Top keeps the two inputs aligned at their top edges even if one is taller, for
        // example because the stake input carries its own description text.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // At 140dp, this stake input is wider than the basic 120dp one and uses the multiwin
            // stake description; it locks during progress the same way.
            StakeDescriptionInput(
                modifier = Modifier.width(140.dp),
                description = sharedString(SharedRes.strings.betslip_desc_stake_multiwin),
                stake = stake,
                onStakeChange = onStakeChange,
                inputValue = inputValue,
                enabled = !buttonState.inProgress,
                onSelect = { value, selected -> onInputSelect(InputState(InputType.STAKE, value, selected)) }
            )
            // min and max come straight from copyCountBetslipInputBounds, and weight(1f) gives the
            // copies input the row width left after the 140dp stake and the 8dp gap. Selections
            // are tagged MULTIWIN_COUNT so that, with both inputs sharing one inputValue and one
            // onInputSelect, the receiver can tell the fields apart.
            CopiesInput(
                copyCount = copyCount,
                onCopyCountChange = onCopyCountChange,
                inputValue = inputValue,
                min = copyCountBetslipInputBounds.min,
                max = copyCountBetslipInputBounds.max,
                onSelect = { value, selected -> onInputSelect(InputState(InputType.MULTIWIN_COUNT, value, selected)) },
                modifier = Modifier.weight(1f),
                enabled = !buttonState.inProgress
            )
        }
        // The button sits below the inputs and keeps its default modifier.
        BetButton(label = buttonLabel, win = win, enabled = buttonState.enabled, inProgress = buttonState.inProgress, onBet = onBet)
    }
}

/**
 * Wraps DescriptionSwitch with the odd-changes label only, with no secondary text and no badge.
 */
@Composable
private fun AcceptOddsSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    DescriptionSwitch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        primaryLabel = sharedString(SharedRes.strings.betslip_switch_odd_changes)
    )
}

/**
 * Same switch as AcceptOddsSwitch plus a secondary note and an information-icon badge.
 * contentDescription = null marks the icon as decorative, so accessibility services skip it.
 */
@Composable
private fun FastbetSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    DescriptionSwitch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        primaryLabel = sharedString(SharedRes.strings.betslip_switch_fastbet),
        secondaryLabel = sharedString(SharedRes.strings.betslip_switch_fastbet_note),
        badge = {
            Icon(painter = painterResource(R.drawable.ic_information), contentDescription = null)
        }
    )
}

/**
 * Draws a two-line button content with the label over the win. enabled, inProgress and the click
 * go straight to PrimaryButtonWithProgress, which handles disabling and the progress display.
 */
@Composable
private fun BetButton(
    label: String,
    win: String,
    enabled: Boolean,
    inProgress: Boolean,
    onBet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    PrimaryButtonWithProgress(
        modifier = modifier,
        enabled = enabled,
        inProgress = inProgress,
        onClick = onBet,
        content = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The label is the smaller line at 10sp with 0.75sp letter spacing, centred above
                // the win.
                Text(
                    text = label,
                    color = neutral900,
                    style = TextStyle(
                        fontFamily = superMolotNeueExp,
                        fontWeight = FontWeight.Companion.SemiBold,
                        fontSize = 10.sp,
                        lineHeight = 12.sp,
                        letterSpacing = 0.75.sp
                    )
                )
                // A 4dp gap separates the label from the win amount.
                Spacer(Modifier.Companion.height(4.dp))
                // The win string is shown exactly as passed, with no formatting here, so callers
                // supply the final text, for example "190,00".
                Text(
                    text = win,
                    color = neutral900,
                    style = TextStyle(
                        fontFamily = superMolotNeueExp,
                        fontWeight = FontWeight.Companion.SemiBold,
                        fontSize = 16.sp,
                        lineHeight = 16.sp,
                        letterSpacing = 0.5.sp
                    )
                )
            }
        }
    )
}
