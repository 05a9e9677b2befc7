/*
 * Logout configuration used for the InvalidUserState relogin status; it adds no callbacks to the
 * builder.
 */
package com.selrevan.app.ui.application

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal object LogoutUseCaseConfig : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {

    override fun invoke(builder: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
    }
}
