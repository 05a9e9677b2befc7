/*
 * Error callback that writes each throwable to the injected Kermit logger through the e extension
 * and does not rethrow it.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e

internal class ObserveOfferErrorLogger3(private val logger: Logger): (Throwable) -> Unit {
    public override fun invoke(throwable: Throwable) {
        logger.e(throwable)
    }
}
