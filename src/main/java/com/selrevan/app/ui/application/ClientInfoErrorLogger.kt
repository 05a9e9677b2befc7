/*
 * Logs a failed client-info fetch through the injected Logger, with no retry or state change.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.extensions.e

import kotlin.Unit

internal class ClientInfoErrorLogger(
    private val logger: Logger
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        logger.e(throwable)
    }
}
