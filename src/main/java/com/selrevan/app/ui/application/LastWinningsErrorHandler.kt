/*
 * Logs a failed last-winnings lookup with a tagged message and the throwable.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

internal object LastWinningsErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e(error) { "LAST_WINNINGS - could not get the winnings" }
    }
}
