/*
 * Error callback that passes every throwable it receives to the e extension of the logger given at
 * construction.
 */
package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e

internal class LoginStatusErrorLogger(
    private val receiver: Logger,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        receiver.e(error)
    }
}
