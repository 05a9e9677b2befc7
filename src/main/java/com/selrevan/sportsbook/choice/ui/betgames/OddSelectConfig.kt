/*
 * Use-case configuration that routes every error reported to the builder into the Logger.e
 * extension through a function reference.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

object OddSelectConfig : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {
    override fun invoke(config: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
        config.onError(Logger.Companion::e)
    }
}
