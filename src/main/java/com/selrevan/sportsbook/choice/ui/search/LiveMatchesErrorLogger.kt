/*
 * Logs any error from observing live matches through Kermit at error level, without rethrowing it.
 */
package com.selrevan.sportsbook.choice.ui.search

import co.touchlab.kermit.Logger

internal object LiveMatchesErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e { "Error observing live matches: $error" }
    }

}
