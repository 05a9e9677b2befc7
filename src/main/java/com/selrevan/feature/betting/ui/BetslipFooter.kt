/*
 * Renders the bottom strip of a bet slip in Jetpack Compose. It always shows a stake box. In the
 * standard layout it adds a bet button and an optional fast-bet switch; in the fast layout it
 * shows a fast-bet switch but no bet button. BetslipFooter chooses the layout from betType and
 * passes the caller's state objects and callbacks down to one of two private row builders. Both
 * layouts format the stake the same way, and both turn off the stake box and the switch while
 * betInProgress is true. Tapping a switch changes nothing here; it only reports the other bet type
 * through toggleFastBet, so the caller must recompose with the new betType.
 */
package com.selrevan.feature.betting.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.components.badges.BadgeSquare
import com.selrevan.design.components.badges.BadgeType
import com.selrevan.design.theme.green100
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.superMolotNeueExp
import cz.teldedex.lib.Convert
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.PrimaryButtonWithProgress

/**
 * Fraction, not percentage: fillMaxWidth(0.33f) gives the stake box a third of the width it is
 * offered.
 */
private const val INPUT_WIDTH_PERCENTAGE = 0.33f

/**
 * Holds no state of its own: the bet type, stake, button state and progress flag all come from the
 * caller. When toggleFastBet is null the switch is still drawn, but tapping it does nothing,
 * because the lambdas below call it with ?.invoke.
 */
@Composable
fun BetslipFooter(
    stakeInputState: BetslipFooterState.StakeInput,
    betButtonState: BetslipFooterState.BetButton,
    betInProgress: Boolean,
    onBetClick: () -> Unit,
    modifier: Modifier = Modifier,
    betType: BetType = BetType.STANDARD,
    includeBetTypeToggle: Boolean = false,
    toggleFastBet: ((BetType) -> Unit)? = null,
    onInputClick: () -> Unit = {}
) {
    // The fixed 16dp horizontal padding comes before the caller's modifier, so anything the caller
    // adds, such as a background, applies inside that padding.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp).then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only STANDARD and FAST draw anything. For any other BetType the Column has no children
        // and takes no height.
        when (betType) {
            // The standard layout uses every input. Its switch lambda always asks for FAST.
            BetType.STANDARD -> StandardFooter(
                betButtonState,
                stakeInputState,
                includeBetTypeToggle,
                betInProgress,
                onBetClick,
                { toggleFastBet?.invoke(BetType.FAST) },
                onInputClick
            )

            // The fast layout never receives betButtonState, includeBetTypeToggle or onBetClick,
            // so those arguments have no effect when betType is FAST. Its switch lambda always
            // asks for STANDARD.
            BetType.FAST -> FastbetFooter(
                stakeInputState,
                betInProgress,
                { toggleFastBet?.invoke(BetType.STANDARD) },
                onInputClick
            )

            // other bet types have no footer
            else -> {}
        }
    }
}

/**
 * Builds the standard footer: an optional fast-bet switch, then a row with the stake box and the
 * bet button. As a ColumnScope extension it can only be called inside BetslipFooter's Column, and
 * its children stack vertically there.
 */
@Composable
private fun ColumnScope.StandardFooter(
    button: BetslipFooterState.BetButton,
    input: BetslipFooterState.StakeInput,
    includeBetTypeToggle: Boolean,
    inProgress: Boolean,
    onBetClick: () -> Unit,
    toggleFastbet: () -> Unit,
    onInputClick: () -> Unit
) {
    // includeBetTypeToggle is read only here; FastbetFooter always shows its switch. This switch
    // gets false where the fast one gets true, and it gets the same !inProgress flag that the
    // stake box uses for enabled.
    if (includeBetTypeToggle) SwitchWithDescription(
        false,
        toggleFastbet,
        Modifier.padding(vertical = 12.dp),
        !inProgress,
        false,
        primaryLabel = stringResource(R.string.fast_bet),
        secondaryLabel = stringResource(R.string.fast_bet_toggle_note),
        badge = {
            BadgeSquare(green100, neutral900, stringResource(R.string.fast_bet_toggle_badge), BadgeType.Tiny)
        }
    )

    // The stake box has no weight, so it claims its share of the row first. The bet button is then
    // laid out in whatever width is left.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null result from the formatter throws during composition because of the !!.
        // FastbetFooter repeats the same call with the same false flag, so change both together or
        // the two layouts will show the stake differently.
        val stakeFormatted = Convert.prettyMoneyValue(input.currentStake, false)!!

        // Padding comes before fillMaxWidth, so the fraction applies to the width left after the
        // 8dp gap. On a 360dp row the box is 0.33 × 352 = 116.16dp wide, and the slot including
        // the gap is 124.16dp.
        BetslipStake(
            currentValue = stakeFormatted,
            modifier = Modifier
                .padding(end = 8.dp)
                .fillMaxWidth(INPUT_WIDTH_PERCENTAGE),
            enabled = !inProgress,
            onClick = onInputClick,
            highlight = input.highlightInput
        )

        // forceHide removes the button entirely and leaves the stake box alone in the row, while
        // stakeViable only turns the button off. inProgress is passed on as well, so one flag
        // drives both the button's progress state and the stake box's enabled state.
        if (!button.forceHide) {
            PrimaryButtonWithProgress(
                enabled = button.stakeViable,
                inProgress = inProgress,
                onClick = onBetClick
            ) {
                // The two strings from the button state are shown as given, with no formatting
                // here. They share colour, font family and weight and differ only in size, line
                // height and letter spacing.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = button.primaryButtonlabel,
                        style = TextStyle(
                            fontFamily = superMolotNeueExp,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 10.sp,
                            lineHeight = 12.sp,
                            letterSpacing = 0.75.sp
                        ),
                        color = neutral900,
                    )
                    Text(
                        text = button.potentialWinning,
                        style = TextStyle(
                            fontFamily = superMolotNeueExp,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 16.sp,
                            lineHeight = 16.sp,
                            letterSpacing = 0.5.sp
                        ),
                        color = neutral900
                    )
                }
            }
        }
    }
}

/**
 * Builds the fast footer as a single row with the switch and the stake box. This layout has no bet
 * button, so onBetClick cannot be reached while betType is FAST.
 */
@Composable
private fun ColumnScope.FastbetFooter(
    input: BetslipFooterState.StakeInput,
    betInProgress: Boolean,
    toggleFastbet: () -> Unit,
    onInputClick: () -> Unit
) {
    // SpaceBetween pins the stake box to the right edge. The 8dp top and 4dp bottom padding take
    // the place of the 12dp vertical padding around the standard switch.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the row measure the switch after the stake box, so the switch gets only
        // the width the box leaves over.
        SwitchWithDescription(
            true,
            toggleFastbet,
            Modifier.weight(1f),
            !betInProgress,
            false,
            primaryLabel = stringResource(R.string.fast_bet),
            secondaryLabel = stringResource(R.string.fast_bet_toggle_note),
            badge = {
                BadgeSquare(green100, neutral900, stringResource(R.string.fast_bet_toggle_badge), BadgeType.Tiny)
            }
        )


        // Only the fast footer overrides the border colour; the standard stake box keeps the default.
        BetslipStake(
            currentValue = Convert.prettyMoneyValue(input.currentStake, false)!!,
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth(INPUT_WIDTH_PERCENTAGE),
            defaultBorderColorOverride = R.color.transparent_light_200,
            enabled = !betInProgress,
            onClick = onInputClick,
            highlight = input.highlightInput
        )
    }
}

/**
 * DefaultFooter1 relies on the defaults (STANDARD, no switch) and so matches Footer1. Every
 * preview passes no toggleFastBet, so none of their switches react to taps.
 */
@Preview(name = "Default")
@Composable
private fun DefaultFooter1() {
    BetslipFooter(
        stakeInputState = BetslipFooterState.StakeInput(currentStake = 255.0, highlightInput = false),
        betButtonState = BetslipFooterState.BetButton(
            potentialWinning = "winning",
            primaryButtonlabel = "label",
            stakeViable = true
        ),
        betInProgress = false, onBetClick = {})
}


/**
 * Standard layout with an enabled bet button and no switch.
 */
@Preview(name = "Standard no fastbet")
@Composable
private fun Footer1() {
    BetslipFooter(
        stakeInputState = BetslipFooterState.StakeInput(currentStake = 255.0, highlightInput = false),
        betButtonState = BetslipFooterState.BetButton(
            potentialWinning = "winning",
            primaryButtonlabel = "label",
            stakeViable = true
        ),
        betInProgress = false, onBetClick = {}, includeBetTypeToggle = false,
        betType = BetType.STANDARD
    )
}

/**
 * Same as Footer1, except stakeViable is false, which turns off only the bet button.
 */
@Preview(name = "Standard no fastbet - disabled")
@Composable
private fun Footer2() {
    BetslipFooter(
        stakeInputState = BetslipFooterState.StakeInput(currentStake = 255.0, highlightInput = false),
        betButtonState = BetslipFooterState.BetButton(
            potentialWinning = "winning",
            primaryButtonlabel = "label",
            stakeViable = false
        ),
        betInProgress = false, onBetClick = {}, includeBetTypeToggle = false,
        betType = BetType.STANDARD
    )
}

/**
 * betInProgress is true, so the stake box is off and the button shows its progress state.
 */
@Preview(name = "Standard no fastbet - progress")
@Composable
private fun Footer3() {
    BetslipFooter(
        stakeInputState = BetslipFooterState.StakeInput(currentStake = 255.0, highlightInput = false),
        betButtonState = BetslipFooterState.BetButton(
            potentialWinning = "winning",
            primaryButtonlabel = "label",
            stakeViable = true
        ),
        betInProgress = true, onBetClick = {}, includeBetTypeToggle = false,
        betType = BetType.STANDARD
    )
}

/**
 * The fast layout ignores the button state passed here.
 */
@Preview(name = "Fastbet no standard")
@Composable
private fun Footer4() {
    BetslipFooter(
        stakeInputState = BetslipFooterState.StakeInput(currentStake = 255.0, highlightInput = false),
        betButtonState = BetslipFooterState.BetButton(
            potentialWinning = "winning",
            primaryButtonlabel = "label",
            stakeViable = true
        ),
        betInProgress = false, onBetClick = {}, includeBetTypeToggle = false,
        betType = BetType.FAST
    )
}

/**
 * Differs from Footer4 only in stakeViable, which the fast layout does not read, so the two render
 * the same.
 */
@Preview(name = "Footer5")
@Composable
private fun Footer5() {
    BetslipFooter(
        stakeInputState = BetslipFooterState.StakeInput(currentStake = 255.0, highlightInput = false),
        betButtonState = BetslipFooterState.BetButton(
            potentialWinning = "winning",
            primaryButtonlabel = "label",
            stakeViable = false
        ),
        betInProgress = false, onBetClick = {}, includeBetTypeToggle = false,
        betType = BetType.FAST
    )
}

/**
 * betInProgress turns off both the switch and the stake box in the fast layout.
 */
@Preview(name = "Footer6")
@Composable
private fun Footer6() {
    BetslipFooter(
        stakeInputState = BetslipFooterState.StakeInput(currentStake = 255.0, highlightInput = false),
        betButtonState = BetslipFooterState.BetButton(
            potentialWinning = "winning",
            primaryButtonlabel = "label",
            stakeViable = true
        ),
        betInProgress = true, onBetClick = {}, includeBetTypeToggle = false,
        betType = BetType.FAST
    )
}


/**
 * includeBetTypeToggle is true, but the fast layout always shows its switch, so this looks the
 * same as Footer4.
 */
@Preview(name = "Footer7")
@Composable
private fun Footer7() {
    BetslipFooter(
        stakeInputState = BetslipFooterState.StakeInput(currentStake = 255.0, highlightInput = false),
        betButtonState = BetslipFooterState.BetButton(
            potentialWinning = "winning",
            primaryButtonlabel = "label",
            stakeViable = true
        ),
        betInProgress = false, onBetClick = {}, includeBetTypeToggle = true,
        betType = BetType.FAST
    )
}

/**
 * Standard layout with the switch above the stake row and the bet button turned off.
 */
@Preview(name = "Footer8")
@Composable
private fun Footer8() {
    BetslipFooter(
        stakeInputState = BetslipFooterState.StakeInput(currentStake = 255.0, highlightInput = false),
        betButtonState = BetslipFooterState.BetButton(
            potentialWinning = "winning",
            primaryButtonlabel = "label",
            stakeViable = false
        ),
        betInProgress = false, onBetClick = {}, includeBetTypeToggle = true,
        betType = BetType.STANDARD
    )
}

/**
 * Standard layout with the switch, and with the progress flag turning off the switch and the stake
 * box.
 */
@Preview(name = "Footer9")
@Composable
private fun Footer9() {
    BetslipFooter(
        stakeInputState = BetslipFooterState.StakeInput(currentStake = 255.0, highlightInput = false),
        betButtonState = BetslipFooterState.BetButton(
            potentialWinning = "winning",
            primaryButtonlabel = "label",
            stakeViable = true
        ),
        betInProgress = true, onBetClick = {}, includeBetTypeToggle = true,
        betType = BetType.STANDARD
    )
}

/**
 * Fast layout, where neither the switch flag nor stakeViable changes anything.
 */
@Preview(name = "Footer10")
@Composable
private fun Footer10() {
    BetslipFooter(
        stakeInputState = BetslipFooterState.StakeInput(currentStake = 255.0, highlightInput = false),
        betButtonState = BetslipFooterState.BetButton(
            potentialWinning = "winning",
            primaryButtonlabel = "label",
            stakeViable = false
        ),
        betInProgress = false, onBetClick = {}, includeBetTypeToggle = true,
        betType = BetType.FAST
    )
}

/**
 * Fast layout while a bet is in progress. Apart from the unused switch flag it matches Footer6.
 */
@Preview(name = "Footer11")
@Composable
private fun Footer11() {
    BetslipFooter(
        stakeInputState = BetslipFooterState.StakeInput(currentStake = 255.0, highlightInput = false),
        betButtonState = BetslipFooterState.BetButton(
            potentialWinning = "winning",
            primaryButtonlabel = "label",
            stakeViable = true
        ),
        betInProgress = true, onBetClick = {}, includeBetTypeToggle = true,
        betType = BetType.FAST
    )

}

/**
 * forceHide is set, but the fast layout never draws the button, so it has no visible effect here.
 */
@Preview(name = "Footer12")
@Composable
private fun Footer12() {
    BetslipFooter(
        stakeInputState = BetslipFooterState.StakeInput(currentStake = 255.0, highlightInput = false),
        betButtonState = BetslipFooterState.BetButton(
            forceHide = true,
            potentialWinning = "winning",
            primaryButtonlabel = "label",
            stakeViable = false
        ),
        betInProgress = false, onBetClick = {}, includeBetTypeToggle = true,
        betType = BetType.FAST
    )
}

/**
 * The only preview with highlightInput true. The flag goes straight to BetslipStake's highlight
 * parameter.
 */
@Preview(name = "Footer13 - no max")
@Composable
private fun Footer13() {
    BetslipFooter(
        stakeInputState = BetslipFooterState.StakeInput(currentStake = 255.0, highlightInput = true),
        betButtonState = BetslipFooterState.BetButton(
            potentialWinning = "winning",
            primaryButtonlabel = "label",
            stakeViable = false
        ),
        betInProgress = false, onBetClick = {}, includeBetTypeToggle = true,
        betType = BetType.FAST
    )
}
