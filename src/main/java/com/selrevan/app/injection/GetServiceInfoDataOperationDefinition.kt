/*
 * Creates GetServiceInfoDataOperationImpl from five dependencies resolved from the Koin scope,
 * with the API config fixed to AppInfoApiConfig by an explicit type argument.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.api.AppInfoApiConfig
import com.selrevan.app.infrastructure.operation.GetServiceInfoDataOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetServiceInfoDataOperationDefinition {
	@Suppress("UnusedParameter")
	fun invoke(scope: Scope, parameters: ParametersHolder): Any = GetServiceInfoDataOperationImpl(
		apiManager = scope.get(),
		apiConfig = scope.get<AppInfoApiConfig>(),
		platformInfo = scope.get(),
		appServerEnvironmentStore = scope.get(),
		testIdStore = scope.get(),
	)
}
