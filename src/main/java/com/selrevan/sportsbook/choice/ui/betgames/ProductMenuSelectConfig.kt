/*
 * Use-case configuration that sets nothing and leaves every builder option as it was.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

object ProductMenuSelectConfig : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {
    override fun invoke(config: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
    }
}
