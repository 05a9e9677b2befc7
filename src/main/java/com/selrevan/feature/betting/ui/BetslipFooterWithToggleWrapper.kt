/*
 * Hosts a Compose betslip footer inside a classic Android View. Callers push click callbacks and
 * display values through the refresh methods, and both are held in Compose state, so each update
 * recomposes the footer. Nothing renders until both have been supplied at least once. The view
 * owns the current bet type: it switches it on toggle and reports the change through
 * onToggleChange. A switch to fast bet first shows a confirmation dialog unless the stored
 * don't-show-again flag is set.
 */
package com.selrevan.feature.betting.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.selrevan.design.components.layout.Dialog
import cz.teldedex.sts.App
import cz.teldedex.sts.dialog.ConfirmationDialogContent

class BetslipFooterWithToggleWrapper @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {
    private data class ClickActions(
        val onBetClick: () -> Unit,
        val onInputClick: () -> Unit,
        val onToggleChange: () -> Unit,
    )

    private data class DisplayValues(
        val stake: Double,
        val potentialWinning: String,
        val primaryButtonlabelOverride: String,
        val stakeViable: Boolean,
        val highlightInput: Boolean,
        val inProgress: Boolean,
        val forceHideBetButton: Boolean,
    )

    // Both stay null until the first refresh call, and Content returns early while either is null,
    // so the footer draws nothing until then.
    private var clickActions: ClickActions? by mutableStateOf(null)
    private var displayValues: DisplayValues? by mutableStateOf(null)

    // Hosts can read this but only the view writes it. It starts as STANDARD and resetBetFlow
    // returns it there.
    var betType by mutableStateOf(BetType.STANDARD)
        private set

    fun refreshClickActions(onBetClick: () -> Unit, onInputClick: () -> Unit, onToggleChange: () -> Unit) {
        clickActions = ClickActions(onBetClick, onInputClick, onToggleChange)
    }

    fun refreshDisplayedValues(
        inProgress: Boolean,
        primaryButtonlabelOverride: String,
        stake: Double,
        forceHideBetButton: Boolean,
        potentialWinning: String,
        stakeViable: Boolean,
        highlightInput: Boolean,
    ) {
        displayValues =
            DisplayValues(
                stake = stake,
                potentialWinning = potentialWinning,
                primaryButtonlabelOverride = primaryButtonlabelOverride,
                stakeViable = stakeViable,
                highlightInput = highlightInput,
                inProgress = inProgress,
                forceHideBetButton = forceHideBetButton,
            )
    }

    // Does nothing before refreshDisplayedValues has run. copy produces a new object, so the state
    // change triggers recomposition.
    fun overrideStakeViable(viable: Boolean) {
        if (displayValues != null) displayValues = displayValues!!.copy(stakeViable = viable)
    }

    fun overridePotentialWinning(text: String) {
        if (displayValues != null) displayValues = displayValues!!.copy(potentialWinning = text)
    }

    // Changes only the bet type and does not invoke onToggleChange. Callbacks and display values
    // are kept.
    fun resetBetFlow() {
        betType = BetType.STANDARD
    }

    @Composable
    override fun Content() {
        // Local flag for the info dialog. It survives recompositions but not disposal of the
        // composition.
        var fastbetInfoVisible by remember { mutableStateOf(false) }
        val actions = clickActions ?: return
        val display = displayValues ?: return

        BetslipFooter(
            stakeInputState =
                BetslipFooterState.StakeInput(
                    currentStake = display.stake,
                    highlightInput = display.highlightInput,
                ),
            betButtonState =
                BetslipFooterState.BetButton(
                    forceHide = display.forceHideBetButton,
                    potentialWinning = display.potentialWinning,
                    primaryButtonlabel = display.primaryButtonlabelOverride,
                    stakeViable = display.stakeViable,
                ),
            betInProgress = display.inProgress,
            onBetClick = actions.onBetClick,
            toggleFastBet = {
                if (it == BetType.FAST && !App.setting.loadBoolean("fastBetInfoDontShowAgain", false)) {
                    // A request for FAST with the flag unset opens the dialog instead of
                    // switching. Any other request, including going back to STANDARD, switches at
                    // once.
                    fastbetInfoVisible = true
                } else {
                    performFastbetToggle(it)
                }
            },
            onInputClick = actions.onInputClick,
            betType = betType,
            includeBetTypeToggle = true,
        )

        if (fastbetInfoVisible) {
            // Dismissing or cancelling leaves betType unchanged; only onConfirm switches to FAST.
            Dialog(onDismissRequest = { fastbetInfoVisible = false }) {
                // onDontShowChange saves the flag immediately, even if the user then cancels.
                // After cancelling with the box ticked, the next fast toggle switches directly.
                ConfirmationDialogContent(
                    onCancel = { fastbetInfoVisible = false },
                    onConfirm = {
                        performFastbetToggle(BetType.FAST)
                        fastbetInfoVisible = false
                    },
                    dontShowAgainInit = App.setting.loadBoolean("fastBetInfoDontShowAgain", false),
                    onDontShowChange = { App.setting.saveBoolean("fastBetInfoDontShowAgain", it) },
                )
            }
        }
    }

    // betType is set before the callback runs, so a host reading betType inside onToggleChange
    // sees the new value.
    private fun performFastbetToggle(type: BetType) {
        betType = type
        clickActions?.onToggleChange?.invoke()
    }
}
