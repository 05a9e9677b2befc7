/*
 * Logs each Throwable it gets through Kermit's Logger and does nothing more, so the error goes no
 * further.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e

internal object ClientInfoErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.e(throwable)
    }
}
