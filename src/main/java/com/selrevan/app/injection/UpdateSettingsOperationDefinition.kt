/*
 * Creates UpdateSettingsOperationImpl over the settings store from the scope; parameters are
 * ignored, and the result is typed as Any.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.operation.UpdateSettingsOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateSettingsOperationDefinition {
	@Suppress("UnusedParameter")
	fun invoke(scope: Scope, parameters: ParametersHolder): Any = UpdateSettingsOperationImpl(
		settingsStore = scope.get()
	)
}
