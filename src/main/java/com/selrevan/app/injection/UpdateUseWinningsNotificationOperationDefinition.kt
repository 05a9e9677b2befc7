/*
 * Creates UpdateUseWinningsNotificationOperationImpl over the settings store resolved from the
 * Koin scope; parameters are ignored, and the result is typed only as Any.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.operation.UpdateUseWinningsNotificationOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateUseWinningsNotificationOperationDefinition {
	@Suppress("UnusedParameter")
	fun invoke(scope: Scope, parameters: ParametersHolder): Any =
		UpdateUseWinningsNotificationOperationImpl(settingsStore = scope.get())
}
