/*
 * Logs a failed force-update check through the injected Logger and does nothing else.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.extensions.e

import kotlin.Unit

internal class ForceUpdateErrorLogger(
    private val logger: Logger
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        logger.e(throwable)
    }
}
