/*
 * Logs a global ticker flow failure through the injected Logger and does not restart the ticker.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.extensions.e

import kotlin.Unit

internal class GlobalTickerErrorLogger(
    private val logger: Logger
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        logger.e(throwable)
    }
}
