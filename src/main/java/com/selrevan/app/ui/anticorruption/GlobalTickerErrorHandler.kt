/*
 * Logs errors from the global ticker use case through the injected logger and does nothing more.
 */
package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e

internal class GlobalTickerErrorHandler(private val logger: Logger) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = logger.e(error)
}
