/*
 * Logs a login-status flow failure through the injected Logger without changing login state.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.extensions.e

import kotlin.Unit

internal class LoginStatusErrorLogger(
    private val logger: Logger
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        logger.e(throwable)
    }
}
