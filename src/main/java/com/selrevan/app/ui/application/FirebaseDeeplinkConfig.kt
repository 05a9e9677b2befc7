/*
 * Configures a deeplink use case run: only an error callback is set, and it logs the failure, so a
 * Unit success is not handled.
 */
package com.selrevan.app.ui.application

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

import kotlin.Unit

internal class FirebaseDeeplinkConfig : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {
    override fun invoke(thisExecute: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
        thisExecute.onError(LogFirebaseDeeplinkError)
    }
}
