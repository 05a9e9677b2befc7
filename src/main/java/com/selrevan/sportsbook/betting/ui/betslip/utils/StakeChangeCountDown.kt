/*
 * Runs one cancellable countdown of DIALOG_DURATION seconds in a coroutine scope the caller
 * supplies, reporting each drop in the remaining seconds and then completion. startTimer sets
 * PENDING and replaces any running job, and stopTimer sets RESOLVED and cancels it; a countdown
 * that finishes on its own leaves the state PENDING.
 */
package com.selrevan.sportsbook.betting.ui.betslip.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

internal class StakeChangeCountDown{
    enum class State {
        PENDING, RESOLVED
    }

    var state = State.PENDING
        private set
    private var countDownJob: Job? = null
    private suspend fun startCountdown(onTick: (Int) -> Unit, onDone: () -> Unit) {
        val union = Clock.System.now().epochSeconds
        var i = DIALOG_DURATION
        if (i <= 0) {
            onDone()
            return
        }
        delay(100)
        while (true) {
            // Remaining time is measured from the wall-clock start rather than by counting delays,
            // so late wake-ups cause no drift; for example, 3 s elapsed gives 92, which is
            // reported once as it falls below the last value.
            val seconds = (Clock.System.now().epochSeconds - union).toInt()
            val timeRemaining = DIALOG_DURATION - seconds
            if (timeRemaining < i) {
                i = (DIALOG_DURATION - seconds)
                onTick(i)
            }
            if (i <= 0) {
                onDone()
                return
            }
            delay(100)
        }
    }

    fun startTimer(scope: CoroutineScope, onTick: (Int) -> Unit, onDone: () -> Unit) {
        state = State.PENDING
        countDownJob?.cancel()
        countDownJob = scope.launch {
            startCountdown(onTick, onDone)
        }
    }

    fun stopTimer() {
        state = State.RESOLVED
        countDownJob?.cancel()
    }

    companion object {
        const val DIALOG_DURATION = 95 //seconds
    }


}
