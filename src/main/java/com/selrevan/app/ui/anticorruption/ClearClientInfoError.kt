/*
 * Handles a failed client-info clear by logging the throwable; nothing is rethrown or retried.
 */
package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e

internal class ClearClientInfoError(private val logger: Logger) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = logger.e(error)
}
