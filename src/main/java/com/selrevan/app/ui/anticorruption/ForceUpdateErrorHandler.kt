/*
 * Logs a failed force-update check and takes no other action, so no restart happens.
 */
package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e

internal class ForceUpdateErrorHandler(private val logger: Logger) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = logger.e(error)
}
