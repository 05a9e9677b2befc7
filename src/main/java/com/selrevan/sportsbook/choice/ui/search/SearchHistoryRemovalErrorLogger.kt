/*
 * Logs a failure to remove a search-history entry by passing the throwable to the imported e
 * extension on Logger.
 */
package com.selrevan.sportsbook.choice.ui.search

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e

internal object SearchHistoryRemovalErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e(error)
    }

}
