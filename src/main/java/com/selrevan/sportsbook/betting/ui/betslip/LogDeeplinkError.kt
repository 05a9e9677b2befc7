/*
 * Sends any throwable to Logger.e, so it can serve as a (Throwable) -> Unit error callback.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.extensions.e

internal object LogDeeplinkError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e(error)
    }
}
