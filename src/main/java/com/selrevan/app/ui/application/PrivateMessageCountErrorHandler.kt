/*
 * Error callback that passes each failure to the e extension on the Logger given at construction.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.extensions.e

internal class PrivateMessageCountErrorHandler(
    private val logger: Logger,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        logger.e(throwable)
    }
}
