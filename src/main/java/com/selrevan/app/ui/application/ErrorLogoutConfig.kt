/*
 * Configuration for the logout that follows a failed silent relogin; it adds no success or error
 * callbacks to the builder.
 */
package com.selrevan.app.ui.application

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal object ErrorLogoutConfig : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {

    override fun invoke(builder: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {

    }
}
