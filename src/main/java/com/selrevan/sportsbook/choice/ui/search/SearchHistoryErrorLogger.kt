/*
 * Logs any error from observing search history through Kermit at error level, without rethrowing
 * it.
 */
package com.selrevan.sportsbook.choice.ui.search

import co.touchlab.kermit.Logger

internal object SearchHistoryErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e { "Error observing search history: $error" }
    }

}
