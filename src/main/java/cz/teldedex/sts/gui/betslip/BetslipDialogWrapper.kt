/*
 * Hosts Compose betslip dialogs inside an Android view and shows at most one at a time, chosen by
 * a nullable DialogType state. Callers pass openDialog a variant that carries the dialog's data
 * and callbacks. Content then recomposes, wraps the matching dialog composable in a Dialog and
 * sends each close request and dismiss request to closeDialog, which clears the state. The stake
 * change variant also drives one shared StakeChangeDialogController. Opening starts its timer,
 * confirming stops it, and closing calls onDismiss unless the controller reports RESOLVED, then
 * stops the timer.
 */
package cz.teldedex.sts.gui.betslip

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.window.DialogProperties

import com.selrevan.design.components.layout.Dialog
import com.selrevan.sportsbook.betting.domain.entity.BettingStoreSettings
import com.selrevan.sportsbook.betting.domain.entity.CouponCombiCombinationItem
import com.selrevan.sportsbook.betting.domain.entity.CouponWinInfoItem

import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.model.CouponItem
import cz.teldedex.sts.gui.betslip.dialog.CombiCombinationsDialog
import cz.teldedex.sts.gui.betslip.dialog.ConflictInfoDialog
import cz.teldedex.sts.gui.betslip.dialog.CouponMultiwinInfoDialog
import cz.teldedex.sts.gui.betslip.dialog.CouponOddsAcceptDialog
import cz.teldedex.sts.gui.betslip.dialog.CouponSafeBetDialog
import cz.teldedex.sts.gui.betslip.dialog.MultiwinInfoDialog
import cz.teldedex.sts.gui.betslip.dialog.SettingsDialog
import cz.teldedex.sts.gui.betslip.dialog.StakeChangeDialog
import cz.teldedex.sts.gui.betslip.dialog.StakeChangeDialogController
import cz.teldedex.sts.gui.betslip.dialog.WinInfoDialog

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * in code or inflated from layout XML.
 */
class BetslipDialogWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Null means no dialog is shown. Because it is backed by mutableStateOf, each assignment here
     * recomposes Content. Only openDialog and closeDialog write it.
     */
    private var state by mutableStateOf<DialogType?>(null)

    // Controller driving the stake change dialog timer
    private val stakeChangeDialogController = mutableStateOf(
        StakeChangeDialogController(
            { closeDialog() }
        )
    )

    /**
     * Each variant holds only what its dialog needs, and the wrapper adds the onClose callback
     * itself. A new variant needs a matching branch in the when inside Content.
     */
    sealed interface DialogType {
        object ConflictInfoDialog : DialogType

        data class WinInfoDialog(
            val items: List<CouponWinInfoItem>,
            val title: String,
        ) : DialogType

        data class CouponMultiwinDialog(
            val couponItem: CouponItem,
        ) : DialogType

        data class MultiwinInfoDialog(
            val couponItem: CouponItem,
            val onAboutClick: () -> Unit,
        ) : DialogType

        data class CouponSafeBetDialog(
            val isTurnedOnSafeBet: Boolean,
            val isAllowedSafeBet: Boolean,
            val checkForMaxCourse: Boolean,
            val checkForTotalOddsValue: Boolean,
            val checkForMaxBet: Boolean,
            val betValue: Double,
            val onMessageRefresh: () -> Unit,
            val setSafeBet: (Boolean) -> Unit,
            val onMessageClear: () -> Unit,
        ) : DialogType

        data class CombiCombinationsDialog(
            val combinations: List<CouponCombiCombinationItem>,
        ) : DialogType

        data class CouponOddsAcceptDialog(
            val onAccept: () -> Unit,
        ) : DialogType

        // onDismiss is called only when this dialog is closed while the controller is not in
        // RESOLVED. onConfirm is wrapped so the timer stops before it runs.
        data class StakeChangeDialog(
            val onConfirm: () -> Unit,
            val onDismiss: () -> Unit,
            val changedStake: String,
        ) : DialogType

        // This is the only variant whose Dialog gets decorFitsSystemWindows set to false.
        data class SettingsDialog(
            val settings: BettingStoreSettings,
            val onSettingsSave: (BettingStoreSettings) -> Unit,
        ) : DialogType
    }

    /**
     * Assigning the state replaces whatever dialog is shown without running closeDialog for the
     * previous one.
     */
    fun openDialog(type: DialogType) {
        state = type
        // If opening stake change dialog, start the timer
        if (type is DialogType.StakeChangeDialog) {
            // The same controller instance, created once per view, is restarted for every stake
            // change dialog that is opened.
            stakeChangeDialogController.value.startTimer()
        }
    }

    @Composable
    override fun Content() {
        // With no dialog selected, Content emits nothing, so clearing the state removes the Dialog
        // from composition.
        val viewState = state ?: return

        // Dismiss requests go through closeDialog rather than just clearing the state, so the
        // stake change timer and dismiss callback are handled the same way as an explicit close.
        Dialog(
            onDismissRequest = { closeDialog() },
            properties = DialogProperties(
                decorFitsSystemWindows = viewState !is DialogType.SettingsDialog
            )
        ) {
            // Every branch passes closeDialog as onClose. The stake change branch also takes
            // currentDuration from the controller, and the combination and settings branches take
            // currency from LibMain.envrs.
            when (viewState) {
                is DialogType.ConflictInfoDialog -> ConflictInfoDialog(
                    onClose = { closeDialog() }
                )

                is DialogType.WinInfoDialog -> WinInfoDialog(
                    title = viewState.title,
                    items = viewState.items,
                    onClose = { closeDialog() }
                )

                is DialogType.CouponSafeBetDialog -> CouponSafeBetDialog(
                    isTurnedOnSafeBet = viewState.isTurnedOnSafeBet,
                    isAllowedSafeBet = viewState.isAllowedSafeBet,
                    checkForMaxCourse = viewState.checkForMaxCourse,
                    checkForTotalOddsValue = viewState.checkForTotalOddsValue,
                    checkForMaxBet = viewState.checkForMaxBet,
                    betValue = viewState.betValue,
                    onMessageRefresh = viewState.onMessageRefresh,
                    setSafeBet = viewState.setSafeBet,
                    onMessageClear = viewState.onMessageClear,
                    onClose = { closeDialog() }
                )

                is DialogType.CombiCombinationsDialog -> CombiCombinationsDialog(
                    combinations = viewState.combinations,
                    currency = LibMain.envrs.currency,
                    onClose = { closeDialog() }
                )

                is DialogType.CouponOddsAcceptDialog -> CouponOddsAcceptDialog(
                    onAccept = { viewState.onAccept() },
                    onClose = { closeDialog() }
                )

                is DialogType.CouponMultiwinDialog -> CouponMultiwinInfoDialog(
                    couponItem = viewState.couponItem,
                    onClose = { closeDialog() }
                )

                is DialogType.MultiwinInfoDialog -> MultiwinInfoDialog(
                    couponItem = viewState.couponItem,
                    onAboutClick = viewState.onAboutClick,
                    onClose = { closeDialog() }
                )

                is DialogType.StakeChangeDialog -> StakeChangeDialog(
                    onConfirm = {
                        // Stop timer before confirming
                        stakeChangeDialogController.value.stopTimer()
                        // Execute original callback
                        viewState.onConfirm()
                    },
                    changedStake = viewState.changedStake,
                    currentDuration = stakeChangeDialogController.value.currentDuration,
                    onClose = { closeDialog() }
                )

                is DialogType.SettingsDialog -> SettingsDialog(
                    settings = viewState.settings,
                    onSettingsSave = viewState.onSettingsSave,
                    currency = LibMain.envrs.currency,
                    onClose = { closeDialog() },
                )
            }
        }
    }

    /**
     * Called by every dialog's onClose, by the Dialog's dismiss request and by the controller
     * through the lambda it was built with.
     */
    fun closeDialog() {
        // The delegated state property cannot be smart-cast, so a local copy is taken in order to
        // read the StakeChangeDialog fields.
        val currentState = state
        if (currentState is DialogType.StakeChangeDialog) {
            // If closing without confirming, trigger the dismiss callback
            if (stakeChangeDialogController.value.state != StakeChangeDialogController.State.RESOLVED) {
                // For example, when the controller already reports RESOLVED, closing skips
                // onDismiss, while any other controller state calls it once here.
                currentState.onDismiss()
            }
            // The timer is stopped after the RESOLVED check, so that check reads the controller
            // state before stopTimer runs.
            stakeChangeDialogController.value.stopTimer()
        }
        // The state is cleared last, so the dialog stays selected while the callbacks above run.
        // For every other variant this is the only step.
        state = null
    }
}
