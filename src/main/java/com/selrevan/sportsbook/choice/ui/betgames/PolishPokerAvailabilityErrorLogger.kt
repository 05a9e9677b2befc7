/*
 * Passes any thrown error to the global Kermit Logger through the e extension.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e

internal object PolishPokerAvailabilityErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e(error)
    }
}
