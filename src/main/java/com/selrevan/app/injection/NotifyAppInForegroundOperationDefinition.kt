/*
 * Creates NotifyAppInForegroundOperationImpl over the session store resolved from the Koin scope;
 * parameters are ignored, and the result is typed as Any.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.operation.NotifyAppInForegroundOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotifyAppInForegroundOperationDefinition {
	@Suppress("UnusedParameter")
	fun invoke(scope: Scope, parameters: ParametersHolder): Any =
		NotifyAppInForegroundOperationImpl(sessionStore = scope.get())
}
