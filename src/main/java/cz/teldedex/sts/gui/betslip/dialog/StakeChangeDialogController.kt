/*
 * Runs a countdown of DIALOG_DURATION seconds as Compose state and calls onCloseDialog when it
 * expires. startTimer marks the state pending and starts the countdown; stopTimer marks it
 * resolved and cancels it, so onCloseDialog is skipped.
 */
package cz.teldedex.sts.gui.betslip.dialog

import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class StakeChangeDialogController(
    val onCloseDialog: () -> Unit
) {
    companion object {
        const val DIALOG_DURATION = 95
        const val DURATION_KEY = "stake_change_duration"
        const val DURATION_TIMESTAMP_KEY = "stake_change_duration_timestamp"
    }

    var state by mutableStateOf(State.PENDING)

    var currentDuration by mutableStateOf(DIALOG_DURATION)

    private val countDownTimer: CountDownTimer =
        object : CountDownTimer((DIALOG_DURATION * 1000L), 1000L ) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 94,600 ms left shows 94.
                currentDuration = (millisUntilFinished / 1000).toInt()
            }

            override fun onFinish() {
                currentDuration = 0
                onCloseDialog()
            }
        }

    fun startTimer() {
        state = State.PENDING
        // Calling this again restarts the same timer from the full 95 seconds.
        countDownTimer.start()
    }

    fun stopTimer() {
        state = State.RESOLVED
        countDownTimer.cancel()
    }

    enum class State {
        PENDING,
        RESOLVED,
    }
}
