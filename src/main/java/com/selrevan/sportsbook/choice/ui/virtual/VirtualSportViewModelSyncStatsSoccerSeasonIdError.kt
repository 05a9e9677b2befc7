/*
 * Error callback for the soccer season-id sync; the throwable is logged and nothing else changes.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e

internal object VirtualSportViewModelSyncStatsSoccerSeasonIdError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Logger.e(throwable)
    }
}
